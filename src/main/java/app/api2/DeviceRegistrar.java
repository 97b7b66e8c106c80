/*
 * Declares device registration that reports success as a boolean and may throw IOException.
 */
package app.api2;

import africa.roam.jobs.model.api.user.UserDeviceRegistration;

import java.io.IOException;

public interface DeviceRegistrar {

    boolean registerDevice(UserDeviceRegistration userDeviceRegistration) throws IOException;
}
