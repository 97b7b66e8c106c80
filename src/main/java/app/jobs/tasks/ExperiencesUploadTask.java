/*
 * Wraps a list of experiences in an ExperiencesRequest and passes it to
 * ProfileApi.deleteExperiences. It posts ContactInfo on the default EventBus when the response
 * meta reports success, or ProfileSection otherwise.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.profile.ExperiencesRequest;
import africa.roam.jobs.model.profile.Experience;

import app.api2.ProfileApi;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.ContactInfo;
import app.jobs.events.ProfileSection;

import app.jobs.builder.TaskBuilder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

public class ExperiencesUploadTask extends ApiTask {
    ProfileApi api;

    private List<Experience> experiences;

    public ExperiencesUploadTask(List<Experience> experiences) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());

        this.experiences = experiences;
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectExperiencesUpload(this);
    }

    @Override
    public void execute() throws IOException {
        ExperiencesRequest request = new ExperiencesRequest(experiences);
        // An IOException here propagates out of execute, so neither event is posted by this
        // method.
        OneAfricaMediaApiResponse response = api.deleteExperiences(request);

        // Success needs a response, its meta, and meta.success all present and true.
        if ((response != null) && (response.meta != null) && response.meta.success) {
            EventBus.getDefault().post(new ContactInfo());
        } else {
            EventBus.getDefault().post(new ProfileSection());
        }
    }

    /**
     * Failure hook; ignores its arguments and posts ProfileSection.
     */
    @Override
    protected void onFailure(int code, Throwable throwable) {
        EventBus.getDefault().post(new ProfileSection());
    }
}
