/*
 * Holds static setters that write the package-private fields of a JobsApplication. Being in the
 * same package is what lets it assign them, and each call replaces the previous value, null
 * included.
 */
package africa.roam.jobs;

import android.content.SharedPreferences;

import app.api2.AccountSession;
import app.api2.JobsState;

import startup.StartupTask;

import java.util.List;

public final class JobsApplicationInjector {
	public static void setSettings(final JobsApplication instance,
			final JobsState settings) {
		instance.settings = settings;
	}

	public static void setListeners(final JobsApplication instance,
			final List<StartupTask> listeners) {
		instance.listeners = listeners;
	}

	public static void setSharedPreferences(final JobsApplication instance,
			final SharedPreferences sharedPreferences) {
		instance.sharedPreferences = sharedPreferences;
	}

	public static void setRemoteConfig(final JobsApplication instance,
			final AccountSession remoteConfig) {
		instance.remoteConfig = remoteConfig;
	}
}
