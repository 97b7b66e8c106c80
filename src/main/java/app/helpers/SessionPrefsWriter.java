/*
 * Persists session state: reads the domain and count from JobsState, updates the stored account,
 * then writes preference flags in one editor batch.
 */
package app.helpers;

import android.content.SharedPreferences;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.api2.UserAccountStore;

public class SessionPrefsWriter {

    public static void saveSession(JobsState jobsState, AccountSession accountSession, SharedPreferences prefs, UserAccountStore accountStore) {
        // Read and written back unchanged; defaults to true when absent, as JobsState reads it.
        boolean showIntro = prefs.getBoolean("showIntro", true);

        String domain = jobsState.getDefaultCountry();
        int stateId = jobsState.getTotalCount();
        jobsState.isSignedIn();
        accountSession.refresh();

        accountStore.updateAccount(stateId, domain);


        SharedPreferences.Editor spedit = prefs.edit();
        spedit.putBoolean("showIntro", showIntro);
        spedit.putString("CurrentDomain", domain);
        spedit.remove("logOutUserOnRestart");
        spedit.putBoolean("CurriculumVitae", true);
        // apply() updates memory at once and writes to disk in the background, without reporting
        // failure.
        spedit.apply();
    }
}
