/*
 * Registers the device's Firebase instance token, together with the current user's id, through the
 * device registrar. When registration succeeds it clears filters on JobsState. SchedulePlan is
 * posted at the end of execute whichever way registration went, while InviteCode is posted only
 * from the failure hook. getRetryCount is overridden to return 2.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.user.UserDeviceRegistration;

import com.google.firebase.iid.FirebaseInstanceId;

import app.api2.AccountSession;
import app.api2.DeviceRegistrar;
import app.api2.JobsState;
import org.greenrobot.eventbus.EventBus;
import app.inject.ActivityInjector;
import app.jobs.builder.TaskBuilder;
import app.jobs.events.InviteCode;
import app.jobs.events.SchedulePlan;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;

import java.io.IOException;

public class DeviceRegistrationTask extends ApiTask {
    JobsState profileStore;
    AccountSession userStore;
    DeviceRegistrar deviceApi;

    public DeviceRegistrationTask() {
        super(new TaskBuilder(Priority.HIGH.getValue()).build());
    }

    @Override
    public void execute() throws IOException {
        UserDeviceRegistration deviceRegistration = new UserDeviceRegistration(
                FirebaseInstanceId.getInstance().getToken(),
                String.valueOf(userStore.getUser().getId())
        );
        if (deviceApi.registerDevice(deviceRegistration)) {
            profileStore.clearFilters();
        }
        EventBus.getDefault().post(new SchedulePlan());
    }

    @Override
    public void accept(ActivityInjector injector) {
        injector.injectDeviceRegistration(this);
    }

    @Override
    protected int getRetryCount() {
        return 2;
    }

    @Override
    protected void onFailure(int errorCode, Throwable error) {
        EventBus.getDefault().post(new InviteCode());
    }
}
