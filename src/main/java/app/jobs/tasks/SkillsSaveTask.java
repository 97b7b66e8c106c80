/*
 * Sends the held skills list to the profile API's deleteSkills call and posts HiringStage when the
 * response reports success, otherwise QuizResult; the failure hook posts QuizResult as well. The
 * list is kept as given and the request is built only in execute, so a caller that changes the
 * list before execute runs changes what is sent.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.profile.SkillsRequest;
import africa.roam.jobs.model.profile.Skill;

import app.api2.ProfileApi;
import org.greenrobot.eventbus.EventBus;
import app.inject.ActivityInjector;
import app.jobs.builder.TaskBuilder;
import app.jobs.events.HiringStage;
import app.jobs.events.QuizResult;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;

import java.io.IOException;
import java.util.List;

public class SkillsSaveTask extends ApiTask {
    ProfileApi api;
    private List<Skill> skills;

    public SkillsSaveTask(List<Skill> skills) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
        this.skills = skills;

    }

    @Override
    public void execute() throws IOException {
        SkillsRequest request = new SkillsRequest(skills);
        OneAfricaMediaApiResponse response = api.deleteSkills(request);
        // A null response or missing meta is treated as failure, not as an error.
        if (response != null && response.meta != null && response.meta.success) {
            EventBus.getDefault().post(new HiringStage());
        } else {
            EventBus.getDefault().post(new QuizResult());
        }
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectSkillsSave(this);
    }

    @Override
    protected void onFailure(int errorCode, Throwable error) {
        EventBus.getDefault().post(new QuizResult());
    }
}
