/*
 * Sends the held association list to the profile API's update call, passing the refresh flag
 * along, and reports the outcome on the default EventBus as a success event or a failed event. The
 * task is queued at high priority through TaskBuilder. accept hands the task to ActivityInjector,
 * and api must be set before execute runs, for instance through
 * AssociationsFetchTaskInjector.setApi, because execute calls it without a null check.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.profile.AssociationsRequest;
import africa.roam.jobs.model.profile.Association;

import app.api2.ProfileApi;
import org.greenrobot.eventbus.EventBus;
import app.inject.ActivityInjector;
import app.jobs.builder.TaskBuilder;
import app.jobs.events.AssociationsUpdateFailedEvent;
import app.jobs.events.AssociationsUpdateSuccessEvent;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;

import java.io.IOException;
import java.util.List;

public class AssociationsFetchTask extends ApiTask {

    ProfileApi api;
    private List<Association> associations;
    private boolean refresh;


    public AssociationsFetchTask(List<Association> associations, boolean refresh) {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
        this.associations = associations;
        this.refresh = refresh;
    }

    @Override
    public void execute() throws IOException {
        AssociationsRequest request = new AssociationsRequest(associations);
        OneAfricaMediaApiResponse updateResponse = api.updateAssociations(request, refresh);
        // Success needs all three: a non-null response, a non-null meta and meta.success true. A
        // null response or missing meta counts as failure rather than throwing.
        if (updateResponse != null && updateResponse.meta != null && updateResponse.meta.success) {
            EventBus.getDefault().post(new AssociationsUpdateSuccessEvent());
        } else {
            EventBus.getDefault().post(new AssociationsUpdateFailedEvent());
        }
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectAssociationsFetch(this);
    }

    @Override
    protected void onFailure(int errorCode, Throwable error) {
        EventBus.getDefault().post(new AssociationsUpdateFailedEvent());
    }
}
