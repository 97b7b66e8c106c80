/*
 * Sends the given education list to ProfileApi.deleteEducations wrapped in an EducationsRequest
 * and posts AlertSchedule when the response's meta reports success, otherwise SkillSection.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.profile.EducationsRequest;
import africa.roam.jobs.model.profile.Education;

import app.api2.ProfileApi;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.events.AlertSchedule;
import app.jobs.events.SkillSection;
import app.jobs.builder.TaskBuilder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

public class SaveEducationListTask extends ApiTask {

    ProfileApi profileApi;
    private List<Education> educations;

    /**
     * The list is stored by reference, so changes made to it before run executes go into the
     * request.
     */
    public SaveEducationListTask(List<Education> cases) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
        this.educations = cases;
    }

    /**
     * An IOException from deleteEducations propagates out of run without any event posted.
     */
    @Override public void run() throws IOException {
        EventBus bus = EventBus.getDefault();

        EducationsRequest request = new EducationsRequest(educations);
        OneAfricaMediaApiResponse apiResponse = profileApi.deleteEducations(request);

        // Each check guards the next: a null response or null meta counts as failure instead of
        // throwing.
        if (apiResponse != null
                && apiResponse.meta != null
                && apiResponse.meta.success) {
            bus.post(new AlertSchedule());
        } else {
            bus.post(new SkillSection());
        }
    }

    @Override public void accept(ActivityInjector injector) { injector.injectSaveEducationList(this); }

    @Override protected void onFailure(int i, Throwable throwable) {
        EventBus.getDefault().post(new SkillSection());
    }
}
