/*
 * Loads the extended profile and the profile lookup data and stores both in the AccountSession. It
 * posts TravelPreference when a profile arrived, or HobbyList otherwise.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.profile.ProfileLookup;
import africa.roam.jobs.model.profile.Profile;

import app.api2.AccountSession;
import app.api2.ProfileApi;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.HobbyList;
import app.jobs.events.TravelPreference;

import app.jobs.builder.TaskBuilder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

public class ProfileLookupTask extends ApiTask {
    ProfileApi api;

    AccountSession session;

    public ProfileLookupTask() {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectProfileLookup(this);
    }

    @Override
    public void execute() throws IOException {
        OneAfricaMediaApiResponse response = api.getExtendedProfile();
        // Both requests run before anything is stored, so an IOException from either leaves the
        // session untouched.
        ProfileLookup lookup = api.getProfileLookup();

        // Stored whatever the profile result is, so lookup data is kept even when HobbyList is
        // posted.
        session.setProfileLookup(lookup);

        if ((response != null) && (response.data != null)) {
            session.setProfile((Profile) response.data);
            EventBus.getDefault().post(new TravelPreference());
        } else {
            EventBus.getDefault().post(new HobbyList());
        }
    }

    /**
     * Failure hook; posts HobbyList and ignores its arguments.
     */
    @Override
    protected void onFailure(int code, Throwable throwable) {
        EventBus.getDefault().post(new HobbyList());
    }
}
