/*
 * Deletes the resume identified by the given username through the profile API. When the delete
 * reports success, it refetches the resume list into AccountSession and posts ProfileLoadedEvent.
 * Any unsuccessful step posts ProfileLoadFailedEvent. Both execute and the failure hook end by
 * calling setVisible(true) on the session, so that call is made whichever path runs.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

import app.api2.AccountSession;
import app.api2.ProfileApi;
import org.greenrobot.eventbus.EventBus;
import app.inject.ActivityInjector;
import app.jobs.builder.TaskBuilder;
import app.jobs.events.ProfileLoadFailedEvent;
import app.jobs.events.ProfileLoadedEvent;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;

import java.io.IOException;
import java.util.List;

public class ProfileLoadTask extends ApiTask {
    ProfileApi api;
    AccountSession userStore;
    private String username;

    public ProfileLoadTask(String username) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
        this.username = username;
    }

    @Override
    protected void onFailure(int errorCode, Throwable error) {
        EventBus.getDefault().post(new ProfileLoadFailedEvent());
        userStore.setVisible(true);
    }

    @Override
    public void execute() throws IOException {
        OneAfricaMediaApiResponse response = api.deleteResume(this.username);
        if (response != null && response.meta != null && response.meta.success) {
            // The second request runs only after a successful delete, so the stored CVs reflect
            // the list after removal.
            OneAfricaMediaApiResponse responseAfterRefresh = api.getResume();
            if (responseAfterRefresh != null) {
                userStore.setCvs((List) responseAfterRefresh.getData());
                EventBus.getDefault().post(new ProfileLoadedEvent());
            } else {
                EventBus.getDefault().post(new ProfileLoadFailedEvent());
            }
        } else {
            EventBus.getDefault().post(new ProfileLoadFailedEvent());
        }
        userStore.setVisible(true);
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectProfileLoad(this);
    }
}
