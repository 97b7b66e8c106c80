/*
 * Sends the education list through ProfileApi.updateEducation with a flag from the constructor,
 * then posts HonorEntry when the response's meta reports success, otherwise ReviewReply.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.profile.EducationsRequest;
import africa.roam.jobs.model.profile.Education;

import app.api2.ProfileApi;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.HonorEntry;
import app.jobs.events.ReviewReply;
import app.jobs.builder.TaskBuilder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

public class SaveEducationsTask extends ApiTask {
    ProfileApi profileApi;

    private List<Education> educations;
    /**
     * Set from the isEmployer constructor argument and passed unchanged as updateEducation's
     * second argument.
     */
    private boolean includeHidden;

    public SaveEducationsTask(List<Education> educations, boolean isEmployer) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
        this.educations = educations;
        this.includeHidden = isEmployer;
    }

    /**
     * An IOException from updateEducation propagates out of run without posting an event.
     */
    @Override public void run() throws IOException {
        EventBus bus = EventBus.getDefault();

        EducationsRequest request = new EducationsRequest(educations);
        OneAfricaMediaApiResponse apiResponse = profileApi.updateEducation(request, includeHidden);

        // A null response or null meta is treated as failure, so ReviewReply is posted rather than
        // an exception thrown.
        if (apiResponse != null
                && apiResponse.meta != null
                && apiResponse.meta.success) {
            bus.post(new HonorEntry());
        } else {
            bus.post(new ReviewReply());
        }
    }

    @Override public void accept(ActivityInjector injector) { injector.injectSaveEducations(this); }

    /**
     * Posts ReviewReply, the same event as run's failure branch.
     */
    @Override protected void onFailure(int i, Throwable throwable) {
        EventBus.getDefault().post(new ReviewReply());
    }
}
