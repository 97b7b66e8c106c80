/*
 * Requests the assessment jobs from listingApi. When the response carries data, it stores them in
 * JobsState via setAssessmentJobs and posts RawRecord; otherwise it posts EmptyRecord on the
 * default EventBus.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;

import java.io.IOException;
import java.util.List;

import app.api2.AccountSession;
import app.api2.ApiException;
import app.api2.ApiService;
import app.api2.JobsState;
import app.api2.ProfileApi;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.EmptyRecord;
import app.jobs.events.RawRecord;

import app.jobs.builder.TaskBuilder;

import org.greenrobot.eventbus.EventBus;

public class ListingsFetchTask extends ApiTask {
    ApiService listingApi;

    JobsState store;

    ProfileApi api;

    AccountSession session;

    public ListingsFetchTask() {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectListingsFetch(this);
    }

    /**
     * Both IOException and ApiException are declared and pass out of execute uncaught; in that
     * case this method posts no event.
     */
    @Override
    public void execute() throws IOException, ApiException {
        OneAfricaMediaApiResponse response = listingApi.getAssessment();

        if (response.data != null) {
            store.setAssessmentJobs((List) response.data);
            EventBus.getDefault().post(new RawRecord());
        } else {
            EventBus.getDefault().post(new EmptyRecord());
        }
    }

    /**
     * Failure hook; posts EmptyRecord and ignores its arguments.
     */
    @Override
    protected void onFailure(int code, Throwable throwable) {
        EventBus.getDefault().post(new EmptyRecord());
    }
}
