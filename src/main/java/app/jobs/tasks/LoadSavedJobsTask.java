/*
 * When repo.hasFilters() is true, loads enquiries through ProfileApi into userRepo and posts
 * ApplicantSummary; otherwise, or when the response or its data is null, posts ShiftSchedule.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.api2.ProfileApi;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.ApplicantSummary;
import app.jobs.events.ShiftSchedule;
import app.jobs.builder.TaskBuilder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;

public class LoadSavedJobsTask extends ApiTask {

    JobsState repo;
    ProfileApi profileApi;
    AccountSession userRepo;

    public LoadSavedJobsTask() {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
    }

    /**
     * An IOException from getEnquiries is not caught here and leaves run without posting an event.
     */
    @Override public void run() throws IOException {
        EventBus bus = EventBus.getDefault();
        if (repo.hasFilters()) {
            //load enquiries via API
            OneAfricaMediaApiResponse enquiries = profileApi.getEnquiries();

            // Both the response and its data must be non-null; the data is stored as a raw
            // ArrayList without checking element types.
            if (enquiries != null && enquiries.data != null) {
                userRepo.setEnquiries((ArrayList) enquiries.data);

                bus.post(new ApplicantSummary());
            } else {
                bus.post(new ShiftSchedule());
            }
        } else {
            bus.post(new ShiftSchedule());
        }
    }

    @Override public void accept(ActivityInjector injector) { injector.injectLoadSavedJobs(this); }

    /**
     * Posts ShiftSchedule, as run does on failure.
     */
    @Override protected void onFailure(int i, Throwable throwable) {
        EventBus.getDefault().post(new ShiftSchedule());
    }
}
