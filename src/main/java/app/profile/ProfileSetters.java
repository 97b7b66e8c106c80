/*
 * Static setter assigning a JobsState to SavedAlertsFragment's alertPresenter field.
 */
package app.profile;

import app.api2.JobsState;

public final class ProfileSetters {

    public static void setSettings(SavedAlertsFragment object, JobsState settings) {
        object.alertPresenter = settings;
    }

}
