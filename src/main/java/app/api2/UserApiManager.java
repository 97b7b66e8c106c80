/*
 * Registers the device through the DeviceApi service held by BaseApiManager, sending the session's
 * auth token along with the registration body. Each call rebuilds the service with a fresh HTTP
 * client and a Gson instance set to a fixed date pattern, then records the endpoint name before it
 * executes the request. The overrides give the base class the session's base URL, a fixed tracking
 * source, the tracker's default parameters and the most recent endpoint name.
 */
package app.api2;

import africa.roam.jobs.model.api.user.UserDeviceRegistration;

import android.content.Context;

import app.analytics.Analytics;
import app.api.DeviceApi;
import app.helpers.HttpClientFactory;

import java.io.IOException;
import java.util.Map;

public class UserApiManager extends BaseApiManager<DeviceApi> implements DeviceRegistrar {

    /**
     * Empty until the first registration call; after that it holds the last endpoint name set.
     */
    private String endpointName = "";

    private JobsState session;

    private AnalyticsTracker headerProvider;


    public UserApiManager(Context context, Analytics analytics, JobsState session, AnalyticsTracker headerProvider) {
        super(context, "BMUserApiManagerImpl", DeviceApi.class, analytics);
        this.session = session;
        this.headerProvider = headerProvider;
    }

    private void initApi() {
        // Dates use the pattern year-month-day hour:minute:second with literal separators.
        buildService(
                HttpClientFactory.createHttpClientBuilder().build(),
                new com.google.gson.GsonBuilder()
                        .setDateFormat("yyyy'-'MM'-'dd' 'HH':'mm':'ss")
                        .create()
        );
    }

    @Override
    public boolean registerDevice(UserDeviceRegistration userDeviceRegistration) throws IOException {
        initApi();
        // Set before the call, so getEndpointName returns this name from here on.
        endpointName = "api_register_device";

        // Returns true only when the HTTP response is successful; failures inside executeCall may
        // surface as the declared IOException.
        return executeCall(service.registerDevice(session.getAuthToken(), userDeviceRegistration)).isSuccessful();
    }

    @Override
    protected String getEndpointName() {
        return endpointName;
    }

    @Override
    protected String getTrackingSource() {
        return "app_tracking";
    }

    @Override
    protected Map<String, String> getTrackingParams() {
        return headerProvider.getDefaultParams();
    }

    @Override
    protected String getBaseUrl() {
        return session.getBaseUrl();
    }
}
