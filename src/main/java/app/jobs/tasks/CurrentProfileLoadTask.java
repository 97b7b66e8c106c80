/*
 * Fetches the user's resumes from the profile API, stores them in AccountSession as its CVs and
 * posts Bookmark; a null response posts CurrentProfileFailedEvent instead. After a successful load
 * it also clears alerts on JobsState when that state reports filters. All three collaborators are
 * public fields that must be set before execute runs, since none is null-checked.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.api2.ProfileApi;
import org.greenrobot.eventbus.EventBus;
import app.inject.ActivityInjector;
import app.jobs.builder.TaskBuilder;
import app.jobs.events.Bookmark;
import app.jobs.events.CurrentProfileFailedEvent;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;

import java.io.IOException;
import java.util.List;

public class CurrentProfileLoadTask extends ApiTask {
    public JobsState profileStore;
    public ProfileApi api;
    public AccountSession userStore;

    @Override
    public void execute() throws IOException {
        OneAfricaMediaApiResponse response = api.getResume();
        if (response != null) {
            // The raw List cast checks only that the data is a List; element types are not checked
            // here.
            userStore.setCvs((List) response.getData());
            EventBus.getDefault().post(new Bookmark());
            if (profileStore.hasFilters()) {
                profileStore.clearAlerts();
            }
        } else {
            EventBus.getDefault().post(new CurrentProfileFailedEvent());
        }
    }

    public CurrentProfileLoadTask() {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectCurrentProfileLoad(this);
    }

    @Override
    protected void onFailure(int errorCode, Throwable error) {
        EventBus.getDefault().post(new CurrentProfileFailedEvent());
    }
}
