/*
 * Stores the given profile in AccountSession first, then sends it to the profile API. It posts
 * RecruiterNote when the response has no error, or OfferLetter otherwise. Because the local store
 * happens before the request, the session holds the new profile even when the update fails.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.profile.Profile;

import app.api2.AccountSession;
import app.api2.ProfileApi;
import org.greenrobot.eventbus.EventBus;
import app.inject.ActivityInjector;
import app.jobs.builder.TaskBuilder;
import app.jobs.events.OfferLetter;
import app.jobs.events.RecruiterNote;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;

import java.io.IOException;

public class ProfileSaveTask extends ApiTask {
    AccountSession userStore;
    ProfileApi api;
    private Profile profile;

    public ProfileSaveTask(Profile profile) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
        this.profile = profile;
    }

    @Override
    public void execute() throws IOException {
        userStore.setProfile(profile);
        OneAfricaMediaApiResponse updateResponse = api.updateProfile(profile);
        // Unlike the other tasks, success here means a non-null response with a null error field;
        // meta is not checked.
        if (updateResponse != null && updateResponse.error == null) {
            EventBus.getDefault().post(new RecruiterNote());
        } else {
            EventBus.getDefault().post(new OfferLetter());
        }
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectProfileSave(this);
    }

    @Override
    protected void onFailure(int errorCode, Throwable error) {
        EventBus.getDefault().post(new OfferLetter());
    }
}
