/*
 * Static setters that fill the three package-private collaborators of a DeviceRegistrationTask.
 * All three must be set before execute, which uses userStore and deviceApi, and on success
 * profileStore, without null checks.
 */
package app.jobs.tasks;

import app.api2.AccountSession;
import app.api2.DeviceRegistrar;
import app.api2.JobsState;

public final class DeviceRegistrationTaskInjector {
    public static void setProfileStore(DeviceRegistrationTask instance, JobsState profileStore) {
        instance.profileStore = profileStore;
    }

    public static void setUserStore(DeviceRegistrationTask instance, AccountSession userStore) {
        instance.userStore = userStore;
    }

    public static void setDeviceApi(DeviceRegistrationTask instance, DeviceRegistrar deviceApi) {
        instance.deviceApi = deviceApi;
    }
}
