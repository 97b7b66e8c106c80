/*
 * AsyncTaskLoader that gets its AccountSession from the application's component in the constructor
 * and returns that session's getSettings result from a background thread. onStartLoading always
 * forces a new load, so every start reads the store again.
 */
package app.loaders;

import africa.roam.jobs.JobsApplication;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import app.api2.AccountSession;
import app.jobs.model.ProfileFormViewModel;

/**
 * Loads the profile form of the signed-in user from the injected AccountSession.
 */
public class ProfileListLoader extends AsyncTaskLoader<ProfileFormViewModel> {

    AccountSession profileStore;

    public ProfileListLoader(Context context) {
        super(context);
        ((JobsApplication) context.getApplicationContext()).getComponent().injectProfileListLoader(this);
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public ProfileFormViewModel loadInBackground() {
        return profileStore.getSettings();
    }
}
