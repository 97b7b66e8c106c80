/*
 * When repo.hasFilters() is true, asks ProfileApi to verify the mobile number, marks userRepo as
 * mobile-verified on a non-null response and posts LinkHolder with the server's message; other
 * outcomes post RegionHolder with a text chosen by cause. Every event here is posted sticky, so a
 * subscriber registering later still receives the latest one of its type.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.profile.AccountUpdateAPIResponse;

import android.util.Log;

import app.api2.AccountSession;
import app.api2.ApiException;
import app.api2.JobsState;
import app.api2.ProfileApi;
import app.helpers.Logger;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.LinkHolder;
import app.jobs.events.RegionHolder;
import app.jobs.builder.TaskBuilder;

import com.jobberman.R;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

public class VerifyMobileTask extends ApiTask {

    JobsState repo;
    ProfileApi profileApi;
    AccountSession userRepo;
    /**
     * Fixed at construction and sent unchanged to verifyMobile.
     */
    private String mobileNumber;

    public VerifyMobileTask(String mobileNumber) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
        this.mobileNumber = mobileNumber;
    }

    @Override public void run() throws IOException {
        EventBus bus = EventBus.getDefault();
        try {
            if (repo.hasFilters()) {
                //verify Mobile via API
                AccountUpdateAPIResponse verified = profileApi.verifyMobile(mobileNumber);

                // Any non-null response counts as verified; its message is carried by the
                // LinkHolder event.
                if (verified != null) {
                    userRepo.setMobileVerified(true);
                    bus.postSticky(new LinkHolder(verified.message));
                } else {
                    bus.postSticky(new RegionHolder(getContext().getString(R.string.error_api_problem)));
                }
            } else {
                //show Message
                bus.postSticky(new RegionHolder(getContext().getString(R.string.login_or_sign_up)));
            }
        }catch(ApiException e){
            // ApiException is caught and its message posted; an IOException from verifyMobile
            // propagates out of run.
            Logger.logWithThrowable(Log.ERROR, "MobileVerify", e.getMessage(), e);
            bus.postSticky(new RegionHolder(e.getMessage()));
        }
    }

    @Override public void accept(ActivityInjector injector) { injector.injectVerifyMobile(this); }

    /**
     * Posts the generic error text sticky, like run's null-response branch.
     */
    @Override protected void onFailure(int i, Throwable throwable) {
        EventBus.getDefault()
                .postSticky(new RegionHolder(getContext().getString(R.string.error_api_problem)));
    }
}
