/*
 * Loads the user's favourites from the profile API, but only when JobsState reports filters. It
 * stores the returned data as listings in AccountSession before posting JobTag. Skipping the
 * request, a null response and the failure hook all post TestScore, so listeners handle a single
 * failure event.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.api2.ProfileApi;
import org.greenrobot.eventbus.EventBus;
import app.inject.ActivityInjector;
import app.jobs.builder.TaskBuilder;
import app.jobs.events.JobTag;
import app.jobs.events.TestScore;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;

import java.io.IOException;
import java.util.ArrayList;

public class ListingsLoadTask extends ApiTask {
    JobsState profileStore;
    ProfileApi api;
    AccountSession userStore;

    public ListingsLoadTask() {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
    }

    @Override
    public void execute() throws IOException {
        if (profileStore.hasFilters()) {
            OneAfricaMediaApiResponse response = api.getFavourites();
            if (response != null) {
                // Raw ArrayList cast: data must be an ArrayList or this throws ClassCastException;
                // element types are not checked.
                userStore.setListings((ArrayList) response.data);
                EventBus.getDefault().post(new JobTag());
            } else {
                EventBus.getDefault().post(new TestScore());
            }
        } else {
            EventBus.getDefault().post(new TestScore());
        }
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectListingsLoad(this);
    }

    @Override
    protected void onFailure(int errorCode, Throwable error) {
        EventBus.getDefault().post(new TestScore());
    }
}
