/*
 * Runs a high-priority profile check and reports the outcome as a sticky EventBus event:
 * CoverLetter when repo has filters and updateEmail returns a non-null result, HiringManager in
 * every other handled case.
 */
package app.jobs.tasks;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.api2.ProfileApi;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.CoverLetter;
import app.jobs.events.HiringManager;
import app.jobs.builder.TaskBuilder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

public class CheckUserProfileTask extends ApiTask {

    JobsState repo;
    ProfileApi profileApi;
    AccountSession userRepo;

    public CheckUserProfileTask() {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
    }

    /**
     * An IOException from updateEmail is not caught here, so run exits without posting an event;
     * the user sent comes from userRepo.getUser().
     */
    @Override public void run() throws IOException {
        EventBus bus = EventBus.getDefault();
        if (repo.hasFilters()) {
            //check user profile details via API
            if (profileApi.updateEmail(userRepo.getUser()) != null) {
                // postSticky keeps the event so a subscriber that registers later still receives
                // it.
                bus.postSticky(new CoverLetter());
            } else {
                bus.postSticky(new HiringManager());
            }
        } else {
            bus.postSticky(new HiringManager());
        }
    }

    @Override public void accept(ActivityInjector injector) { injector.injectCheckUserProfile(this); }

    @Override protected void onFailure(int i, Throwable throwable) {
        EventBus.getDefault().postSticky(new HiringManager());
    }

}
