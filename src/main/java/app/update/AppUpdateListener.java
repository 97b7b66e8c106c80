package app.update;

import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Listener for receiving updates about the installation / update status
 */
public interface AppUpdateListener extends InstallStateUpdatedListener {
}
