/*
 * Declares the Retrofit endpoints for job listings, enquiries, assessments, job alerts, sign-up,
 * account deletion, login options, user data, lookups and password reset. Retrofit builds the
 * implementation, and each method returns a Call that sends nothing until the caller runs execute
 * or enqueue. Every method takes the Authorization header value as a plain string from the caller,
 * and the interface keeps no state between calls. Relative paths are resolved against the Retrofit
 * instance's base URL.
 */
package app.api;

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

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * API calls for listings, enquiries, alerts and authentication.
 */
public interface JobsApi {

    /**
     * Each entry of params becomes a query parameter, and Retrofit URL-encodes keys and values; an
     * empty map sends the bare path.
     */
    @GET("customer/listings")
    Call<ListingAPIResponse> getListings(
            @Header("Authorization") String authorization,
            @QueryMap Map<String, String> params
    );

    @GET("featured/listings")
    Call<FeaturedListingAPIResponse> getFeaturedListings(
            @Header("Authorization") String authorization,
            @QueryMap Map<String, String> params
    );

    /**
     * The int is written straight into the path, so 42 gives customer/listings/jobs-for-you/42;
     * the response type is the same one used by getFeaturedListings.
     */
    @GET("customer/listings/jobs-for-you/{userId}")
    Call<FeaturedListingAPIResponse> getJobsForYou(
            @Header("Authorization") String authorization,
            @Path(value = "userId") int userId
    );

    /**
     * shortName fills the {id} segment and is URL-encoded, while params add query parameters to
     * the same detail request.
     */
    @GET("listings/{id}")
    Call<ListingDetailAPIResponse> getListingDetail(
            @Header("Authorization") String authorization,
            @Path(value = "id") String shortName,
            @QueryMap Map<String, String> params
    );

    /**
     * Parameter order does not matter to Retrofit, so the header coming last here and first
     * elsewhere has no effect on the request; the body is serialized by the converter on the
     * Retrofit instance.
     */
    @POST("customer/job-enquiry/{id}")
    Call<EnquiryResponse> submitEnquiry(
            @Path(value = "id") String shortName,
            @Body EnquiryDataRequest body,
            @Header("Authorization") String authorization
    );

    /**
     * Takes the same EnquiryDataRequest as submitEnquiry but posts it to the assessment path and
     * parses an AssessmentResponse.
     */
    @POST("customer/job-enquiry-assessment/{id}")
    Call<AssessmentResponse> submitAssessmentEnquiry(
            @Path(value = "id") String shortName,
            @Body EnquiryDataRequest body,
            @Header("Authorization") String authorization
    );

    /**
     * Sent as a GET with no body, so the shortName in the path is the only data identifying the
     * listing.
     */
    @GET("customer/external-job-enquiry/{id}")
    Call<TrackLinkoutResponse> trackLinkout(
            @Path(value = "id") String shortName,
            @Header("Authorization") String authorization
    );

    @GET("customer/job-assessments")
    Call<AssessmentJobResponse> getJobAssessments(
            @Header("Authorization") String authorization
    );

    /**
     * Updating needs the alert id in the path, while createAlert posts the same request type
     * without one.
     */
    @PUT("customer/alerts/{id}")
    Call<AlertCreateResponse> updateAlert(
            @Path(value = "id") String id,
            @Body JobAlertDataRequest body,
            @Header("Authorization") String authorization
    );

    /**
     * Retrofit's DELETE annotation rejects a request body, so the generic HTTP annotation with
     * hasBody set is used to send the JobAlertDataRequest along with the delete.
     */
    @HTTP(method = "DELETE", path = "customer/alerts/{id}", hasBody = true)
    Call<BrighterMondayDeleteAlertResponse> deleteAlert(
            @Path(value = "id") String id,
            @Body JobAlertDataRequest body,
            @Header("Authorization") String authorization
    );

    @POST("customer/alerts")
    Call<AlertCreateResponse> createAlert(
            @Body JobAlertDataRequest body,
            @Header("Authorization") String authorization
    );


    /**
     * Query parameters come from the map as in getListings.
     */
    @GET("customer/alerts")
    Call<JobAlertAPIResponse> getAlerts(
            @Header("Authorization") String authorization,
            @QueryMap Map<String, String> params
    );

    @POST("customer/sign-up")
    Call<SignUpAPIResponse> signUp(
            @Header("Authorization") String authorization,
            @Body SignUpRequest body
    );

    @POST("users/me/delete-account")
    Call<DeleteAccountResponse> deleteAccount(
            @Header("Authorization") String authorization
    );

    /**
     * The Url parameter replaces the relative path. An absolute URL is used as given, and a
     * relative one is resolved against the base URL, so a full listings link can be fetched
     * without rebuilding its query.
     */
    @GET
    Call<ListingAPIResponse> getListingsByUrl(
            @Header("Authorization") String authorization,
            @Url String url
    );

    @GET("get-domain-login-options")
    Call<LoginOptions> getLoginOptions(
            @Header("Authorization") String authorization
    );

    /**
     * Gets the user's data
     */
    @GET("users/me")
    Call<UserAPIResult> getUser(
            @Header("Authorization") String authorization
    );

    @GET("listings/lookups")
    Call<ListingLookupApiResponse> getListingLookups(
            @Header("Authorization") String authorization
    );

    /**
     * Both password calls parse a ForgotPasswordApiResponse, so callers can handle their results
     * the same way.
     */
    @POST("user/password-remind")
    Call<ForgotPasswordApiResponse> requestPasswordReset(
            @Header("Authorization") String authorization,
            @Body PasswordResetEmailRequest body
    );

    @POST("user/password-reset")
    Call<ForgotPasswordApiResponse> resetPassword(
            @Header("Authorization") String authorization,
            @Body ResetPasswordRequest body
    );

}
