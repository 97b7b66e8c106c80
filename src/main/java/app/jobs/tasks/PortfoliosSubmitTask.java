/*
 * Wraps the portfolios in a PortfoliosRequest and passes it to ProfileApi.deletePortfolios. It
 * posts JobPosting on the default EventBus when the response meta reports success, or
 * EducationDetail otherwise.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.profile.PortfoliosRequest;
import africa.roam.jobs.model.profile.Portfolio;

import app.api2.ProfileApi;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.EducationDetail;
import app.jobs.events.JobPosting;

import app.jobs.builder.TaskBuilder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

public class PortfoliosSubmitTask extends ApiTask {
    ProfileApi api;

    private List<Portfolio> portfolios;

    public PortfoliosSubmitTask(List<Portfolio> portfolios) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());

        this.portfolios = portfolios;
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectPortfoliosSubmit(this);
    }

    @Override
    public void execute() throws IOException {
        PortfoliosRequest request = new PortfoliosRequest(portfolios);
        // An IOException from this call is not caught and ends execute with no event posted here.
        OneAfricaMediaApiResponse response = api.deletePortfolios(request);

        // A null response, missing meta or meta.success false all take the EducationDetail branch.
        if ((response != null) && (response.meta != null) && response.meta.success) {
            EventBus.getDefault().post(new JobPosting());
        } else {
            EventBus.getDefault().post(new EducationDetail());
        }
    }

    /**
     * Failure hook; ignores its arguments and posts EducationDetail.
     */
    @Override
    protected void onFailure(int code, Throwable throwable) {
        EventBus.getDefault().post(new EducationDetail());
    }
}
