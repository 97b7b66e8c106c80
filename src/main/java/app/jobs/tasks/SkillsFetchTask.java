/*
 * Sends the held skills list to the profile API's update call, always with the flag true. It posts
 * CourseEnrollment when the response reports success, otherwise JobShare. The failure hook posts
 * JobShare too, and accept routes the task through ActivityInjector's injectSettings.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.profile.SkillsRequest;
import africa.roam.jobs.model.profile.Skill;

import app.api2.ProfileApi;
import org.greenrobot.eventbus.EventBus;
import app.inject.ActivityInjector;
import app.jobs.builder.TaskBuilder;
import app.jobs.events.CourseEnrollment;
import app.jobs.events.JobShare;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;

import java.io.IOException;
import java.util.List;

public class SkillsFetchTask extends ApiTask {
    ProfileApi api;
    private List<Skill> skills;

    public SkillsFetchTask(List<Skill> skills) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
        this.skills = skills;

    }

    @Override
    public void execute() throws IOException {
        SkillsRequest request = new SkillsRequest(skills);
        OneAfricaMediaApiResponse response = api.updateSkills(request, true);
        // Success requires a non-null response, a non-null meta and meta.success true; anything
        // missing counts as failure.
        if (response != null && response.meta != null && response.meta.success) {
            EventBus.getDefault().post(new CourseEnrollment());
        } else {
            EventBus.getDefault().post(new JobShare());
        }
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectSettings(this);
    }

    @Override
    protected void onFailure(int errorCode, Throwable error) {
        EventBus.getDefault().post(new JobShare());
    }

}
