/*
 * Submits a job application built from a description, a resume id and question answers, then
 * reports the outcome on the default EventBus. execute sends the request through listingApi. On an
 * ApiException it reads the server's error body to pick one of three localized messages from
 * context. A response carrying data records jobId through store.setAuthToken and posts the enquiry
 * id in a NicknameHolder. Every other outcome posts the chosen message in a SummaryHolder. The
 * package-private dependency fields must be set before execute runs, since it dereferences
 * listingApi, context and store.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.enquiries.EnquiryDataRequest;
import africa.roam.jobs.model.api.enquiries.EnquiryResponse;

import android.content.Context;
import android.util.Log;

import com.jobberman.R;

import app.api2.AccountSession;
import app.api2.ApiException;
import app.api2.ApiService;
import app.api2.JobsState;
import app.api2.ProfileApi;
import app.helpers.Logger;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.NicknameHolder;
import app.jobs.events.SummaryHolder;

import app.jobs.builder.TaskBuilder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;

public class ApplyJobTask extends ApiTask {

    ApiService listingApi;

    Context context;

    JobsState store;

    ProfileApi api;

    AccountSession session;

    private String description;
    private String resumeId;
    private HashMap<Integer, String> questionAnswers;
    private String jobId;
    /**
     * Stays empty unless an ApiException is caught, so a call that returns no data without
     * throwing posts a SummaryHolder with an empty message.
     */
    private String errorMessage = "";

    public ApplyJobTask(String description, String resumeId, HashMap<Integer, String> questionAnswers, String jobId) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());

        this.description = description;
        this.resumeId = resumeId;
        this.questionAnswers = questionAnswers;
        this.jobId = jobId;
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectApplyJob(this);
    }

    @Override
    public void execute() throws IOException {
        EnquiryDataRequest enquiryDataRequest = new EnquiryDataRequest();
        enquiryDataRequest.description = description;
        enquiryDataRequest.resumeId = resumeId;
        enquiryDataRequest.questionAnswers = questionAnswers;
        // Stays null when applyForJob throws, which sends every error path to the SummaryHolder
        // branch below.
        OneAfricaMediaApiResponse response = null;
        try {
            response = listingApi.applyForJob(enquiryDataRequest, jobId);
        } catch (ApiException e) {
            Logger.logWithThrowable(Log.ERROR, "BMLogTag", "API error: ", e);
            try {
                String errorBody = e.getErrorBody();
                // Only the error body text tells the cases apart. An already-applied error still
                // records jobId in the store, as a success does, but response is null, so the
                // already_applied message is what gets posted.
                if (errorBody.contains("already applied for this job")) {
                    errorMessage = context.getString(R.string.already_applied);
                    store.setAuthToken(jobId);
                } else if (errorBody.contains("The salary expectation must be an integer")
                        || errorBody.contains("The salary expectation must be between 2 and 15 digits")
                        || errorBody.contains("The selected currency id is invalid")) {
                    // Any of the three salary or currency validation messages maps to the one
                    // salary-specific string.
                    errorMessage = context.getString(R.string.error_with_salary_apply_job);
                } else {
                    errorMessage = context.getString(R.string.error_apply_job);
                }
            } catch (IOException ex) {
                // getErrorBody can throw IOException; the generic apply error is used then.
                Logger.logWithThrowable(Log.ERROR, "BMLogTag", "handleActionJobApply: could not get the error body", ex);
                errorMessage = context.getString(R.string.error_apply_job);
            }
        }

        if ((response != null) && (response.data != null)) {
            store.setAuthToken(jobId);
            // Assumes data is an EnquiryResponseData; its id is posted as text.
            EventBus.getDefault().post(new NicknameHolder(String.valueOf(((EnquiryResponse.EnquiryResponseData) response.data).id)));
        } else {
            EventBus.getDefault().post(new SummaryHolder(errorMessage));
        }
    }

    /**
     * Failure hook from ApiTask; code and throwable are unused and an empty message is posted.
     */
    @Override
    protected void onFailure(int code, Throwable throwable) {
        EventBus.getDefault().post(new SummaryHolder(""));
    }
}
