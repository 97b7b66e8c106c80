/*
 * Static setters fill the splash activity's fields one per call: the API service as router, the
 * user account store, the jobs state as session, shared preferences, the profile API as
 * filterStore, the account session as userRepository and the remote config. The setters share no
 * state, so any calling order gives the same result, but each field stays unset until its own
 * setter runs.
 */
package africa.roam.jobs.ui;

import android.content.SharedPreferences;

import app.api2.AccountSession;
import app.api2.ApiService;
import app.api2.JobsState;
import app.api2.ProfileApi;
import app.api2.RemoteConfig;
import app.api2.UserAccountStore;

public final class SplashActivityInjector {
  public static void injectFirst(SplashActivity instance, ApiService apiService) {
    instance.router = apiService;
  }

  public static void injectSecond(SplashActivity instance, UserAccountStore userAccountStore) {
    instance.accountStore = userAccountStore;
  }

  public static void injectThird(SplashActivity instance, JobsState jobsState) {
    instance.session = jobsState;
  }

  public static void injectSharedPreferences(SplashActivity instance,
      SharedPreferences sharedPreferences) {
    instance.preferences = sharedPreferences;
  }

  public static void injectFifth(SplashActivity instance, ProfileApi profileApi) {
    instance.filterStore = profileApi;
  }

  public static void injectSixth(SplashActivity instance,
      AccountSession accountSession) {
    instance.userRepository = accountSession;
  }

  public static void injectSeventh(SplashActivity instance, RemoteConfig remoteConfig) {
    instance.config = remoteConfig;
  }
}
