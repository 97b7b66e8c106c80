/*
 * Sends a list of profile experiences to ProfileApi.updateExperiences with a published flag. It
 * posts JobCategory on the default EventBus when the response meta reports success, or
 * ApplicationStatus otherwise.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.profile.ExperiencesRequest;
import africa.roam.jobs.model.profile.Experience;

import app.api2.ProfileApi;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.ApplicationStatus;
import app.jobs.events.JobCategory;

import app.jobs.builder.TaskBuilder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

public class ExperiencesSaveTask extends ApiTask {
    ProfileApi api;

    private List<Experience> experiences;
    private boolean published;

    public ExperiencesSaveTask(List<Experience> experiences, boolean published) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());

        this.experiences = experiences;
        this.published = published;
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectExperiencesSave(this);
    }

    @Override
    public void execute() throws IOException {
        ExperiencesRequest request = new ExperiencesRequest(experiences);
        // An IOException from this call is not caught here and leaves execute without posting an
        // event.
        OneAfricaMediaApiResponse response = api.updateExperiences(request, published);

        // All three checks must pass; a null response, missing meta or meta.success false each
        // count as failure.
        if ((response != null) && (response.meta != null) && response.meta.success) {
            EventBus.getDefault().post(new JobCategory());
        } else {
            EventBus.getDefault().post(new ApplicationStatus());
        }
    }

    /**
     * Failure hook; posts the same event as an unsuccessful save and ignores code and throwable.
     */
    @Override
    protected void onFailure(int code, Throwable throwable) {
        EventBus.getDefault().post(new ApplicationStatus());
    }
}
