/*
 * Submits an assessment enquiry for a job and reports the result on the default EventBus. execute
 * first asks listingApi to load lookups for the store's default country. It then sends the
 * description, resume id and answers together with jobId and assessmentId. A response with data
 * hands its testUrl to store.setEmail and posts its id in a StateHolder. A caught ApiException or
 * a response without data posts AssessmentFailedEvent.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.enquiries.AssessmentResponse;
import africa.roam.jobs.model.api.enquiries.EnquiryDataRequest;

import android.content.Context;
import android.util.Log;

import app.api2.AccountSession;
import app.api2.ApiException;
import app.api2.ApiService;
import app.api2.JobsState;
import app.api2.ProfileApi;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.AssessmentFailedEvent;
import app.jobs.events.StateHolder;

import app.jobs.builder.TaskBuilder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;

public class AssessmentEnquiryTask extends ApiTask {
    ApiService listingApi;

    Context context;

    JobsState store;

    ProfileApi api;

    AccountSession session;

    private String description;
    private String resumeId;
    private HashMap<Integer, String> questionAnswers;
    private String jobId;
    private String assessmentId;

    public AssessmentEnquiryTask(String description, String resumeId, HashMap<Integer, String> questionAnswers, String jobId, String assessmentId) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());

        this.description = description;
        this.resumeId = resumeId;
        this.jobId = jobId;
        this.questionAnswers = questionAnswers;
        this.assessmentId = assessmentId;
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectAssessmentEnquiry(this);
    }

    @Override
    public void execute() throws IOException {
        // The lookup result is discarded; this call only has to finish first, and an IOException
        // here ends execute before anything is submitted.
        listingApi.loadLookups(store.getDefaultCountry());

        EnquiryDataRequest enquiryDataRequest = new EnquiryDataRequest();
        enquiryDataRequest.description = description;
        enquiryDataRequest.resumeId = resumeId;
        enquiryDataRequest.questionAnswers = questionAnswers;
        OneAfricaMediaApiResponse response = null;
        try {
            response = listingApi.submitEnquiry(enquiryDataRequest, jobId, assessmentId);
        } catch (ApiException e) {
            // Logged only; response stays null, so the failure event below is posted.
            Log.e("BMLogTag", "API error: ", e);
        }

        if ((response != null) && (response.data != null)) {
            // Both reads cast data to AssessmentResponse.EnquiryResponseData.
            store.setEmail(((AssessmentResponse.EnquiryResponseData) response.data).testUrl);
            EventBus.getDefault().post(new StateHolder(String.valueOf(((AssessmentResponse.EnquiryResponseData) response.data).id)));
        } else {
            EventBus.getDefault().post(new AssessmentFailedEvent());
        }
    }

    /**
     * Failure hook; posts the same event as an unsuccessful submit and ignores its arguments.
     */
    @Override
    protected void onFailure(int code, Throwable throwable) {
        EventBus.getDefault().post(new AssessmentFailedEvent());
    }
}
