package app.update;

import u9.b_2;

/**
 * Listener for receiving updates about the installation / update status
 */
public interface AppUpdateListener extends b_2 {
}
