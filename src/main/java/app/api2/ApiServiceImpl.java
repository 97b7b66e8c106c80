/*
 * Implements ApiService on top of BaseApiManager's Retrofit JobsApi, sending each request to
 * either the default backend or a per-country one. When the requested country equals the session's
 * default country, calls go through the inherited service via executeCall, which records timing.
 * Otherwise setBaseUrl rebuilds dynamicService against the country's location URL, and several
 * methods then execute the call directly. currentHost remembers which country dynamicService
 * points at, and endpointName is set before a call so the timing event carries that label. Many
 * methods wrap non-successful or special-status responses in ApiException.
 */
package app.api2;

import africa.roam.jobs.model.PasswordResetEmailRequest;
import africa.roam.jobs.model.ResetPasswordRequest;
import africa.roam.jobs.model.SignUpRequest;
import africa.roam.jobs.model.api.AssessmentJobResponse;
import africa.roam.jobs.model.api.alerts.JobAlertAPIResponse;
import africa.roam.jobs.model.api.alerts.JobAlertDataRequest;
import africa.roam.jobs.model.api.enquiries.AssessmentResponse;
import africa.roam.jobs.model.api.enquiries.EnquiryDataRequest;
import africa.roam.jobs.model.api.enquiries.EnquiryResponse;
import africa.roam.jobs.model.api.job.AlertCreateResponse;
import africa.roam.jobs.model.api.job.BrighterMondayDeleteAlertResponse;
import africa.roam.jobs.model.api.listings.FeaturedListingAPIResponse;
import africa.roam.jobs.model.api.listings.ListingAPIResponse;
import africa.roam.jobs.model.api.listings.ListingDetailAPIResponse;
import africa.roam.jobs.model.api.listings.ListingLookupApiResponse;
import africa.roam.jobs.model.api.listings.TrackLinkoutResponse;
import africa.roam.jobs.model.api.user.DeleteAccountResponse;
import africa.roam.jobs.model.api.user.ForgotPasswordApiResponse;
import africa.roam.jobs.model.api.user.LoginOptions;
import africa.roam.jobs.model.api.user.SignUpAPIResponse;
import africa.roam.jobs.model.api.user.UserAPIResult;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jobberman.R;

import app.analytics.Analytics;
import app.api.JobsApi;
import app.helpers.HttpClientFactory;
import app.helpers.Logger;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiServiceImpl extends BaseApiManager<JobsApi> implements ApiService {

    private final JobsState session;

    private final AnalyticsTracker tracker;
    private final OkHttpClient httpClient;
    /**
     * Service bound to the country last passed to setBaseUrl; it stays null until setBaseUrl runs
     * with a non-empty code that differs from currentHost.
     */
    private JobsApi dynamicService;
    /**
     * Country code that dynamicService was last built for. It starts empty, so the first non-empty
     * country always triggers a build.
     */
    private String currentHost = "";
    /**
     * Label that getEndpointName hands to the timing event. It is one shared field, so methods
     * that never assign it, such as trackLinkout, resetPassword or deleteAccount, report whatever
     * label the previous call left.
     */
    private String endpointName = "";

    public ApiServiceImpl(Context context, JobsState jobsState, Analytics tracking,
                          AnalyticsTracker trackerImpl) {

        super(context, "BMApiManager", JobsApi.class, tracking);
        this.session = jobsState;
        tracker = trackerImpl;

        // The client built here gets a ServerStatusInterceptor and is handed to buildService
        // below. setBaseUrl reuses it for every per-country service.
        OkHttpClient.Builder clientBuilder = HttpClientFactory.createHttpClientBuilder();
        clientBuilder.addInterceptor(new ServerStatusInterceptor());
        httpClient = clientBuilder.build();

        // Gson reads dates as year-month-day, a space, then 24-hour hours:minutes:seconds. The
        // same format is rebuilt in several methods below.
        final Gson gson = new GsonBuilder().setDateFormat("yyyy'-'MM'-'dd' 'HH':'mm':'ss").create();
        buildService(this.httpClient, gson);
    }

    @Override
    public FeaturedListingAPIResponse getFeaturedListingsWithIncludes(String countryCode)
            throws IOException, ApiException {

        endpointName = "api_get_featured_listings";

        String defaultCountry = session.getDefaultCountry();
        Map<String, String> filters = new HashMap<>();
        // Sent as the include filter on both the default and the per-country path.
        filters.put("include", "advertiser,salary,work_type,location,categories");
        // Default country: the inherited service gets the auth token and filters. Any other
        // country: dynamicService gets session.getCurrency() in that first argument instead.
        if (defaultCountry.equalsIgnoreCase(countryCode)) {
            final Response<?> response = executeCall(service.getFeaturedListings(
                    session.getAuthToken(), filters));

            // Only status 402 is turned into an ApiException here, with an empty message. Other
            // statuses fall through to body().
            if ((response != null) && (response.code() == 402)) {

                throw new ApiException("", response);
            }

            return (FeaturedListingAPIResponse) response.body();
        }

        // Rebuilds dynamicService only when it does not already point at this country. setBaseUrl
        // repeats the same check, so this guard only skips the call.
        if (TextUtils.isEmpty(currentHost) || !currentHost.equalsIgnoreCase(countryCode)) {

            setBaseUrl(countryCode);
        }
        // This request calls execute() directly instead of executeCall, so no timing event is recorded
        // for it.
        final Response<FeaturedListingAPIResponse> response = dynamicService
                .getFeaturedListings(session.getCurrency(), filters)
                .execute();

        if ((response != null) && (response.code() == 402)) {

            throw new ApiException("", response);
        }

        return response.body();
    }

    @Override
    public FeaturedListingAPIResponse getFeaturedListings(String countryCode)
            throws IOException, ApiException {

        endpointName = "api_get_featured_listings";

        final Response<?> response;
        String defaultCountry = session.getDefaultCountry();

        // Both paths call getJobsForYou with the auth token and the session's total count; only
        // the default path goes through executeCall and so records timing.
        if (defaultCountry.equalsIgnoreCase(countryCode)) {
            response = executeCall(service.getJobsForYou(session.getAuthToken(),
                    session.getTotalCount()));
        } else {

            if (TextUtils.isEmpty(currentHost) || !currentHost.equalsIgnoreCase(countryCode)) {

                setBaseUrl(countryCode);
            }
            response = dynamicService
                    .getJobsForYou(session.getAuthToken(), session.getTotalCount())
                    .execute();
        }

        // A 402 becomes an ApiException with an empty message. Any other status, success or not,
        // returns body(), which Retrofit leaves null for unsuccessful responses.
        if ((response != null) && (response.code() == 402)) {

            throw new ApiException("", response);
        }

        return (FeaturedListingAPIResponse) response.body();
    }

    @Override
    public TrackLinkoutResponse trackLinkout(String linkout) throws IOException, ApiException {

        final Response<?> response = executeCall(service.trackLinkout(linkout, session.getAuthToken()));
        if (response != null) {

            // This check recurs in most methods below. A non-2xx status raises ApiException with
            // the localized error_api_problem text and keeps the response, so callers can read its
            // status code and error body.
            if (!response.isSuccessful()) {

                throw new ApiException(context.getString(R.string.error_api_problem), response);
            }
        }

        return (TrackLinkoutResponse) response.body();
    }

    @Override
    public ForgotPasswordApiResponse resetPassword(final ResetPasswordRequest request)
            throws IOException, ApiException {

        // Always uses the default service; no country is consulted for the reset.
        final Response<?> response = executeCall(service.resetPassword(session.getAuthToken(),
                request));
        if (response != null) {

            if (!response.isSuccessful()) {

                throw new ApiException(context.getString(R.string.error_api_problem), response);
            }
        }

        return (ForgotPasswordApiResponse) response.body();
    }

    @Override
    public ListingAPIResponse searchListings(String currentCountryCode,
                                             Map<String, String> options)
            throws IOException, ApiException {

        endpointName = "api_get_listings";

        String defaultCountry = session.getDefaultCountry();

        final Response<?> response;
        if (defaultCountry.equalsIgnoreCase(currentCountryCode)) {

            // The default path sends the auth token with the options; the per-country path sends
            // the session currency in that position.
            response = executeCall(service.getListings(session.getAuthToken(), options));
        } else {

            if (TextUtils.isEmpty(currentHost) || !currentHost.equalsIgnoreCase(
                    currentCountryCode)) {

                setBaseUrl(currentCountryCode);
            }
            response = dynamicService
                    .getListings(session.getCurrency(), options)
                    .execute();
        }

        // On a 204, the session's listings are replaced by an empty list before an empty-message
        // ApiException is thrown. Other statuses return body().
        if ((response != null) && (response.code() == 204)) {

            session.saveListings(new ArrayList<>());
            throw new ApiException("", response);
        }

        return (ListingAPIResponse) response.body();
    }

    @Override
    public void loadLookups(String currentCountryCode) {

        // Rebuilds the default service from the shared client and a fresh Gson before fetching, so
        // the lookup request uses getBaseUrl's value at this moment.
        final Gson gson
                = new GsonBuilder().setDateFormat("yyyy'-'MM'-'dd' 'HH':'mm':'ss")
                .create();
        buildService(httpClient, gson);

        ListingLookupApiResponse response = null;

        // If the fetch or the first save throws, the exception is logged and swallowed. If the
        // fetch itself threw, response stays null.
        try {

            response = getListingLookups(currentCountryCode);

            session.saveListingLookup(response);
        } catch (Exception e) {

            Logger.logWithThrowable(Log.ERROR, "BMLogTag",
                    "Failure getting Lookups from API: " + e.getMessage(), e);
        }
        
        // These run whether or not the fetch succeeded. Each session method receives the same
        // response object, in this order.
        session.setListingLookup(response);
        session.cacheListingLookup(response);
        session.updateListingLookup(response);
        session.mergeListingLookup(response);
        session.replaceListingLookup(response);
        session.appendListingLookup(response);

        Logger.log(Log.ERROR, "BMLogTag", "Done!");
    }

    @Override
    public UserAPIResult getUserByFullName(final String firstname, final String lastname,
                                           final String countryCode)
            throws IOException, ApiException {

        // Joins the names with one space, e.g. "first" and "last" give "first last"; a null name
        // is written as the text "null".
        String fullName = String.format("%s %s", firstname, lastname);

        final Call<UserAPIResult> call;
        // A non-empty country code points dynamicService at that country; an empty or null one
        // rebuilds the default service and uses it. There is no default-country comparison here,
        // so the default country also goes through dynamicService.
        if (!TextUtils.isEmpty(countryCode)) {

            setBaseUrl(countryCode);
            call = dynamicService.getUser(fullName);
        } else {

            final Gson gson
                    = new GsonBuilder().setDateFormat("yyyy'-'MM'-'dd' 'HH':'mm':'ss")
                    .create();
            buildService(httpClient, gson);

            call = service.getUser(fullName);
        }

        final Response<?> response = executeCall(call);
        if (response != null) {

            if (!response.isSuccessful()) {

                throw new ApiException(context.getString(R.string.error_api_problem), response);
            }
        }

        return (UserAPIResult) response.body();
    }

    @Override
    public UserAPIResult login(String username, String password, String currentCountryCode)
            throws IOException, ApiException {

        endpointName = "api_login";

        final Call<UserAPIResult> call;
        if (!TextUtils.isEmpty(currentCountryCode)) {

            setBaseUrl(currentCountryCode);
            // The credentials go as the Basic authorization string from buildBasicAuth. getUser
            // sends the auth token and getUserByFullName sends the full name to this same
            // endpoint.
            call = dynamicService.getUser(buildBasicAuth(username, password));
        } else {

            final Gson gson
                    = new GsonBuilder().setDateFormat("yyyy'-'MM'-'dd' 'HH':'mm':'ss")
                    .create();
            buildService(httpClient, gson);

            call = service.getUser(buildBasicAuth(username, password));
        }

        final Response<?> response = executeCall(call);
        if (response != null) {

            if (!response.isSuccessful()) {

                throw new ApiException(context.getString(R.string.error_api_problem), response);
            }
        }

        return (UserAPIResult) response.body();
    }

    @Override
    public LoginOptions getLoginOptions(String currentCountryCode)
            throws IOException, ApiException {

        // Same routing as login: a non-empty code uses dynamicService, otherwise the default
        // service is rebuilt. Both paths send the session's auth token.
        final Call<LoginOptions> call;
        if (!TextUtils.isEmpty(currentCountryCode)) {

            setBaseUrl(currentCountryCode);
            call = dynamicService.getLoginOptions(session.getAuthToken());
        } else {

            final Gson gson
                    = new GsonBuilder().setDateFormat("yyyy'-'MM'-'dd' 'HH':'mm':'ss")
                    .create();
            buildService(httpClient, gson);

            call = service.getLoginOptions(session.getAuthToken());
        }

        final Response<?> response = executeCall(call);
        if (response != null) {

            if (!response.isSuccessful()) {

                throw new ApiException(context.getString(R.string.error_api_problem), response);
            }
        }

        return (LoginOptions) response.body();
    }

    @Override
    public ListingAPIResponse getSavedListings(String currentCountryCode)
            throws IOException, ApiException {

        endpointName = "api_get_listings";

        final Response<?> response;
        String defaultCountry = session.getDefaultCountry();

        // Both paths call getListingsByUrl with the session sort order as the second argument. The
        // default path sends the auth token first; the per-country path sends the currency first.
        if (defaultCountry.equalsIgnoreCase(currentCountryCode)) {

            response = executeCall(service.getListingsByUrl(
                    session.getAuthToken(),
                    session.getSortOrder()));
        } else {

            if (TextUtils.isEmpty(currentHost) || !currentHost.equalsIgnoreCase(
                    currentCountryCode)) {

                setBaseUrl(currentCountryCode);
            }

            response = dynamicService
                    .getListingsByUrl(
                            session.getCurrency(),
                            session.getSortOrder()
                    )
                    .execute();
        }

        // A 204 throws an empty-message ApiException without touching the session's listings,
        // unlike searchListings.
        if ((response != null) && (response.code() == 204)) {

            throw new ApiException("", response);
        }

        return (ListingAPIResponse) response.body();
    }

    @Override
    public AlertCreateResponse createJobAlert(JobAlertDataRequest jobAlert) throws IOException {

        endpointName = "api_post_job_alert";

        final Response<?> response;
        // A null id calls createAlert; any other id is passed as a string to updateAlert with the
        // same request. Either way body() is returned without a status check.
        if (jobAlert.id == null) {

            response = executeCall(service.createAlert(jobAlert, session.getAuthToken()));
        } else {

            response = executeCall(service.updateAlert(String.valueOf(jobAlert.id), jobAlert,
                    session.getAuthToken()));
        }

        return (AlertCreateResponse) response.body();
    }

    @Override
    public AssessmentResponse submitEnquiry(EnquiryDataRequest dataRequest, String id,
                                            final String countryCode)
            throws IOException, ApiException {

        // The session country code is set to an empty string before every submission and is reused
        // below to hold the server's notice. After the call it is therefore either empty or that
        // notice.
        session.setCountryCode("");
        Response<?> response
                = executeCall(service.submitAssessmentEnquiry(id, dataRequest, session.getAuthToken()));
        if (response != null) {

            if (!response.isSuccessful()) {

                // The body is parsed only when errorBody() has a non-empty string form.
                if (!response.errorBody().toString().isEmpty()) {

                    try {

                        // Reads meta.errors.Notice[0] from the JSON error body, e.g.
                        // {"meta":{"errors":{"Notice":["Already applied"]}}} yields "Already
                        // applied". That text becomes both the session value and the exception
                        // message.
                        String errorMessage = new JSONObject(response.errorBody().string())
                                .getJSONObject("meta")
                                .getJSONObject("errors")
                                .getJSONArray("Notice")
                                .getString(0);

                        session.setCountryCode(errorMessage);
                        // This ApiException is not a JSONException, so it escapes the catch below,
                        // and the generic throw after the block never runs.
                        throw new ApiException(errorMessage, response);
                    } catch (JSONException e) {

                        // JSON that does not parse or lacks this path is only logged; control then
                        // falls through to the generic ApiException.
                        Logger.logWithThrowable(Log.ERROR, "ApiManagerImpl",
                                "Failure getting error messages from api: " + e.getMessage(), e);
                    }
                }

                throw new ApiException(context.getString(R.string.error_api_problem), response);
            }
        }

        return (AssessmentResponse) response.body();
    }

    @Override
    public ForgotPasswordApiResponse requestPasswordReset(final PasswordResetEmailRequest request)
            throws IOException, ApiException {

        final Response<?> response = executeCall(service.requestPasswordReset(session.getAuthToken(),
                request));
        if (response != null) {

            if (!response.isSuccessful()) {

                throw new ApiException(context.getString(R.string.error_api_problem), response);
            }
        }

        return (ForgotPasswordApiResponse) response.body();
    }

    @Override
    public AssessmentJobResponse getAssessment() throws IOException, ApiException {

        // Labels its timing event with the same name that signUp uses.
        endpointName = "api_signup";

        final Response<?> response = executeCall(service.getJobAssessments(session.getAuthToken()));
        if (response != null) {

            if (!response.isSuccessful()) {

                throw new ApiException(context.getString(R.string.error_api_problem), response);
            }
        }

        return (AssessmentJobResponse) response.body();
    }

    @Override
    public DeleteAccountResponse deleteAccount() throws IOException, ApiException {

        final Response<?> response = executeCall(service.deleteAccount(session.getAuthToken()));
        if (response != null) {

            if (!response.isSuccessful()) {

                throw new ApiException(context.getString(R.string.error_api_problem), response);
            }
        }

        return (DeleteAccountResponse) response.body();
    }

    @Override
    public UserAPIResult getUser() throws IOException {

        // Rebuilds the default service on every call through ensureService. That path builds a
        // fresh client with timeouts and logging, not the ServerStatusInterceptor client made in
        // the constructor.
        ensureService();

        endpointName = "api_get_user";
        final Call<UserAPIResult> apiCall = service.getUser(session.getAuthToken());

        final Response<?> response = executeCall(apiCall);
        // There is no status check, so an unsuccessful response yields a null body rather than an
        // exception.
        return (UserAPIResult) response.body();
    }

    @Override
    public JobAlertAPIResponse getJobAlerts(Map<String, String> filters) throws IOException {

        endpointName = "api_get_job_alert";

        // body() is read straight off executeCall's result. A failing status returns null, and
        // only transport errors surface, as IOException.
        return
                (JobAlertAPIResponse) executeCall(service.getAlerts(
                        session.getAuthToken(),
                        filters))
                        .body();
    }

    @Override
    public ListingAPIResponse getSimilarListings(String currentCountryCode)
            throws IOException, ApiException {

        endpointName = "api_get_listings";

        final Response<?> response;
        String defaultCountry = session.getDefaultCountry();

        // Same routing and 204 handling as getSavedListings, except that the second argument is
        // session.getToken() rather than the sort order.
        if (defaultCountry.equalsIgnoreCase(currentCountryCode)) {

            response = executeCall(service.getListingsByUrl(
                    session.getAuthToken(),
                    session.getToken()));
        } else {

            if (TextUtils.isEmpty(currentHost) || !currentHost.equalsIgnoreCase(
                    currentCountryCode)) {

                setBaseUrl(currentCountryCode);
            }

            response = dynamicService
                    .getListingsByUrl(
                            session.getCurrency(),
                            session.getToken()
                    )
                    .execute();
        }

        if ((response != null) && (response.code() == 204)) {

            throw new ApiException("", response);
        }

        return (ListingAPIResponse) response.body();
    }

    @Override
    public EnquiryResponse applyForJob(EnquiryDataRequest dataRequest, String id)
            throws IOException, ApiException {

        endpointName = "api_apply_job";

        // Uses the default service for every country. A non-successful status gets only the
        // generic message, without the notice parsing that submitEnquiry does.
        final Response<?> response = executeCall(service.submitEnquiry(id, dataRequest,
                session.getAuthToken()));
        if (response != null) {

            if (!response.isSuccessful()) {

                throw new ApiException(context.getString(R.string.error_api_problem), response);
            }
        }

        return (EnquiryResponse) response.body();
    }

    @Override
    public BrighterMondayDeleteAlertResponse deleteJobAlert(JobAlertDataRequest jobAlert)
            throws IOException {

        endpointName = "api_delete_job_alert";

        // The id goes through String.valueOf, so a null id is sent as the text "null".
        return
                (BrighterMondayDeleteAlertResponse) executeCall(service.deleteAlert(
                        String.valueOf(jobAlert
                                .id),
                        jobAlert,
                        session
                                .getAuthToken()))
                        .body();
    }

    /**
     * Declares only IOException and returns body() whatever the status. On the non-default path, no
     * timing event is recorded.
     */
    public ListingLookupApiResponse getListingLookups(final String countryCode)
            throws IOException {

        endpointName = "api_get_listing_lookups";

        if (session.getDefaultCountry()
                .equalsIgnoreCase(countryCode)) {

            return
                    (ListingLookupApiResponse) executeCall(service.getListingLookups(
                            session.getAuthToken()))
                            .body();
        }

        // The per-country branch sends the currency instead of the auth token and skips
        // executeCall, as the comment above says.
        if (TextUtils.isEmpty(currentHost) || !currentHost.equalsIgnoreCase(
                countryCode)) {

            setBaseUrl(countryCode);
        }

        return
                (ListingLookupApiResponse) dynamicService.getListingLookups(
                        session.getCurrency())
                        .execute()
                        .body();
    }

    @Override
    public SignUpAPIResponse signUp(final SignUpRequest request, final String countryCode)
            throws IOException, ApiException {

        endpointName = "api_signup";

        // The default-service call is created first and replaced when a country code is given.
        // Both variants send the session currency together with the request.
        Call<SignUpAPIResponse> call
                = service.signUp(session.getCurrency(), request);

        if (!TextUtils.isEmpty(countryCode)) {

            setBaseUrl(countryCode);
            call = dynamicService.signUp(session.getCurrency(), request);
        }

        final Response<?> response = executeCall(call);
        if (response != null) {

            if (!response.isSuccessful()) {

                throw new ApiException(context.getString(R.string.error_api_problem), response);
            }
        }

        return (SignUpAPIResponse) response.body();
    }

    public void setBaseUrl(String currentCountryCode) {

        // Empty codes and the country already in use are ignored, so repeated calls for one
        // country build only once. For example, "ke" followed by "KE" builds nothing the second
        // time, because the comparison ignores case.
        if (TextUtils.isEmpty(currentCountryCode) ||
                currentCountryCode.equalsIgnoreCase(currentHost)) {

            return;
        }

        currentHost = currentCountryCode;

        Gson gson =
                new GsonBuilder().setDateFormat("yyyy'-'MM'-'dd' 'HH':'mm':'ss").create();
        // The session maps the country code to a base URL. Retrofit's baseUrl rejects an invalid
        // URL and needs a trailing slash when the URL has a path.
        String url = session.getLocationName(currentHost);

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(url);
        // The per-country service shares the constructor's client, so it also passes through the
        // ServerStatusInterceptor.
        dynamicService = builder
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .client(httpClient)
                .build()
                .create(JobsApi.class);
    }

    @Override
    public ListingDetailAPIResponse getListingDetails(final String countryCode, final String id,
                                                      final Map<String, String> queryParams)
            throws IOException {

        endpointName = "api_get_listing_details";

        // Routes like getListingLookups: the default country goes through executeCall with the
        // auth token, any other through dynamicService with the currency. body() is returned
        // whatever the status.
        if (session.getDefaultCountry()
                .equalsIgnoreCase(countryCode)) {

            return
                    (ListingDetailAPIResponse) executeCall(service.getListingDetail(
                            session.getAuthToken(), id, queryParams))
                            .body();
        }

        if (TextUtils.isEmpty(currentHost) || !currentHost.equalsIgnoreCase(
                countryCode)) {

            setBaseUrl(countryCode);
        }

        return
                (ListingDetailAPIResponse) dynamicService.getListingDetail(
                        session.getCurrency(), id, queryParams)
                        .execute()
                        .body();
    }

    private String buildBasicAuth(String username, String password) {

        // Encodes "username:password" in Base64 without line breaks, using the platform default
        // charset (UTF-8 on Android). For example, "a" and "b" give "Basic YTpi".
        return String.format("Basic %s", Base64.encodeToString(
                String.format("%s:%s", username, password).getBytes(), Base64.NO_WRAP));
    }

    @Override
    protected String getEndpointName() {

        // executeCall in BaseApiManager reads this when it records timing, so the value is
        // whatever the latest method assigned.
        return endpointName;
    }

    @Override
    protected String getTrackingSource() {

        return "app_tracking";
    }

    @Override
    protected Map<String, String> getTrackingParams() {

        // Every timing event carries the tracker's default parameters, recomputed from the session
        // each time.
        return tracker.getDefaultParams();
    }

    @Override
    protected String getBaseUrl() {

        // Read by buildService on each rebuild of the default service, so a change in the session
        // takes effect at the next rebuild.
        return session.getBaseUrl();
    }
}
