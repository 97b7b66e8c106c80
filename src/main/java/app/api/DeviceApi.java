package app.api;

import africa.roam.jobs.model.api.user.UserDeviceRegistration;
import africa.roam.jobs.model.api.user.UserDeviceRegistrationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Contains API calls related to the user's devices
 */
public interface DeviceApi {

    /**
     * Registers the user's device
     */
    @POST("users/me/devices")
    Call<UserDeviceRegistrationResponse> registerDevice(
            @Header("Authorization") String authorization,
            @Body UserDeviceRegistration body
    );
}
