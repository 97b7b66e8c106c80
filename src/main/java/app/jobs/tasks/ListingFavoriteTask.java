/*
 * Toggles a listing in the user's favourites and then refreshes the session's saved listings from
 * the server. The toggle only runs when store.hasFilters() is true; otherwise FavoriteFailedEvent
 * is posted without any request.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.Listing;
import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

import java.io.IOException;
import java.util.ArrayList;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.api2.ProfileApi;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.FavoriteFailedEvent;
import app.jobs.events.JobBenefit;

import app.jobs.builder.TaskBuilder;

import org.greenrobot.eventbus.EventBus;

public class ListingFavoriteTask extends ApiTask {
    ProfileApi api;

    AccountSession session;

    JobsState store;

    private final String listingId;

    public ListingFavoriteTask(String listingId) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
        this.listingId = listingId;
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectListingFavorite(this);
    }

    @Override
    public void execute() throws IOException {
        if (store.hasFilters()) {
            boolean contains = false;

            // Linear scan that stops at the first listing whose id equals listingId. Example: if
            // listing "42" is already saved, deleteFavourite is called; otherwise addFavourite is.
            for (Listing l : session.getSavedListings()) {
                if (l.getListingId().equals(listingId)) {
                    contains = true;
                    break;
                }
            }

            OneAfricaMediaApiResponse response = contains ? api.deleteFavourite(listingId)
                    : api.addFavourite(listingId);

            if (response != null) {
                // Reloads the full favourites list; the session is replaced only when this reload
                // returns, but JobBenefit is posted either way.
                response = api.getFavourites();

                if (response != null) {
                    session.setListings((ArrayList<Listing>) response.data);
                }

                EventBus.getDefault().post(new JobBenefit());
            } else {
                EventBus.getDefault().post(new FavoriteFailedEvent());
            }
        } else {
            EventBus.getDefault().post(new FavoriteFailedEvent());
        }
    }

    /**
     * Failure hook; posts the same event as a failed toggle.
     */
    @Override
    protected void onFailure(int code, Throwable throwable) {
        EventBus.getDefault().post(new FavoriteFailedEvent());
    }
}
