/*
 * Sends the held association list to the profile API's deleteAssociations call and posts
 * AssociationsSuccessEvent when the response reports success, otherwise AwardSection. It is built
 * like AssociationsFetchTask: high priority, api set from outside before execute, and the same
 * three-part success test on response, meta and meta.success.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.profile.AssociationsRequest;
import africa.roam.jobs.model.profile.Association;

import app.api2.ProfileApi;
import org.greenrobot.eventbus.EventBus;
import app.inject.ActivityInjector;
import app.jobs.builder.TaskBuilder;
import app.jobs.events.AssociationsSuccessEvent;
import app.jobs.events.AwardSection;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;

import java.io.IOException;
import java.util.List;

public class AssociationsSaveTask extends ApiTask {

    ProfileApi api;
    private List<Association> associations;

    public AssociationsSaveTask(List<Association> associations) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
        this.associations = associations;
    }

    @Override
    public void execute() throws IOException {
        AssociationsRequest request = new AssociationsRequest(associations);
        OneAfricaMediaApiResponse updateResponse = api.deleteAssociations(request);
        if (updateResponse != null && updateResponse.meta != null && updateResponse.meta.success) {
            EventBus.getDefault().post(new AssociationsSuccessEvent());
        } else {
            EventBus.getDefault().post(new AwardSection());
        }
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectAssociationsSave(this);
    }

    /**
     * Posts AwardSection, the same event as the unsuccessful branch of execute, so listeners watch
     * a single failure event.
     */
    @Override
    protected void onFailure(int errorCode, Throwable error) {
        EventBus.getDefault().post(new AwardSection());
    }
}
