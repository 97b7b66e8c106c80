/*
 * Background loader that injects its AccountSession from the application component in its
 * constructor. It then fetches the saved listings on every start.
 */
package loaders;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.Listing;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import app.api2.AccountSession;

import java.util.List;

/**
 * Loads the saved listings of the signed-in user from the injected AccountSession.
 */
public class SavedListingsLoader extends AsyncTaskLoader<List<Listing>> {

    /**
     * Package-private so SavedListingsLoaderInjector can set it. loadInBackground needs it set.
     */
    AccountSession account;

    public SavedListingsLoader(Context context) {
        super(context);
        ((JobsApplication) context.getApplicationContext()).getComponent().injectProfileDetailsLoader(this);
    }

    @Override
    protected void onStartLoading() {
        // No result is cached: every start reloads.
        forceLoad();
    }

    @Override
    public List<Listing> loadInBackground() {
        return account.getSavedListings();
    }
}
