/*
 * Wraps the portfolios in a PortfoliosRequest and sends it to ProfileApi.updatePortfolios with the
 * published flag. It posts WorkSchedule on the default EventBus when the response meta reports
 * success, or AvatarSettings otherwise.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.profile.PortfoliosRequest;
import africa.roam.jobs.model.profile.Portfolio;

import app.api2.ProfileApi;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.AvatarSettings;
import app.jobs.events.WorkSchedule;

import app.jobs.builder.TaskBuilder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

public class PortfoliosSaveTask extends ApiTask {
    ProfileApi api;

    private List<Portfolio> portfolios;
    private boolean published;

    public PortfoliosSaveTask(List<Portfolio> portfolios, boolean published) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());

        this.portfolios = portfolios;
        this.published = published;
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectPortfoliosSave(this);
    }

    @Override
    public void execute() throws IOException {
        PortfoliosRequest request = new PortfoliosRequest(portfolios);
        // An IOException from this call is not caught and ends execute with no event posted here.
        OneAfricaMediaApiResponse response = api.updatePortfolios(request, published);

        // A null response, missing meta or meta.success false all take the AvatarSettings branch.
        if ((response != null) && (response.meta != null) && response.meta.success) {
            EventBus.getDefault().post(new WorkSchedule());
        } else {
            EventBus.getDefault().post(new AvatarSettings());
        }
    }

    /**
     * Failure hook; posts the same event as an unsuccessful save.
     */
    @Override
    protected void onFailure(int code, Throwable throwable) {
        EventBus.getDefault().post(new AvatarSettings());
    }
}
