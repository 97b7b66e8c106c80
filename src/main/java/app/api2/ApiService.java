/*
 * Declares the blocking network operations the app uses for job listings, featured listings, user
 * accounts, login, password reset, enquiries, assessments and job alerts. Most methods take a
 * country code that selects which backend the request goes to, and return the parsed response
 * body. Methods that also declare ApiException can report a rejected response that way, with the
 * response attached. Every method that returns a value may block while the request runs, so
 * callers keep them off threads that must stay responsive.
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
import africa.roam.jobs.model.api.listings.TrackLinkoutResponse;
import africa.roam.jobs.model.api.user.DeleteAccountResponse;
import africa.roam.jobs.model.api.user.ForgotPasswordApiResponse;
import africa.roam.jobs.model.api.user.LoginOptions;
import africa.roam.jobs.model.api.user.SignUpAPIResponse;
import africa.roam.jobs.model.api.user.UserAPIResult;

import java.io.IOException;
import java.util.Map;

public interface ApiService {

    FeaturedListingAPIResponse getFeaturedListingsWithIncludes(String countryCode)
            throws IOException, ApiException;

    FeaturedListingAPIResponse getFeaturedListings(String countryCode) throws IOException,
            ApiException;

    TrackLinkoutResponse trackLinkout(String callbackUrl) throws IOException, ApiException;

    ForgotPasswordApiResponse resetPassword(ResetPasswordRequest request)
            throws IOException, ApiException;

    /**
     * The filters map carries the query options for the listing search; the country code chooses
     * the backend.
     */
    ListingAPIResponse searchListings(String countryCode, Map<String, String> filters)
            throws IOException, ApiException;

    /**
     * Returns nothing and declares no checked exception, so callers learn the outcome only through
     * whatever state the implementation updates.
     */
    void loadLookups(String countryCode);

    UserAPIResult getUserByFullName(final String firstName, final String lastName,
                                    final String countryCode) throws IOException, ApiException;

    UserAPIResult login(String username, String password, String countryCode)
            throws IOException, ApiException;

    LoginOptions getLoginOptions(String countryCode) throws IOException, ApiException;

    ListingAPIResponse getSavedListings(String countryCode) throws IOException, ApiException;

    /**
     * createJobAlert, getUser, getJobAlerts, deleteJobAlert and getListingDetails declare only
     * IOException, unlike most methods here.
     */
    AlertCreateResponse createJobAlert(JobAlertDataRequest request) throws IOException;

    /**
     * Takes the request, an enquiry id and a country code, and returns an AssessmentResponse
     * rather than the EnquiryResponse that applyForJob returns.
     */
    AssessmentResponse submitEnquiry(EnquiryDataRequest request, String enquiryId,
                                     final String countryCode) throws IOException, ApiException;

    ForgotPasswordApiResponse requestPasswordReset(PasswordResetEmailRequest request)
            throws IOException, ApiException;

    AssessmentJobResponse getAssessment() throws IOException, ApiException;

    DeleteAccountResponse deleteAccount() throws IOException, ApiException;

    UserAPIResult getUser() throws IOException;

    JobAlertAPIResponse getJobAlerts(Map<String, String> filters) throws IOException;

    ListingAPIResponse getSimilarListings(String currentCountryCode)
            throws IOException, ApiException;

    EnquiryResponse applyForJob(EnquiryDataRequest request, String listingId)
            throws IOException, ApiException;

    BrighterMondayDeleteAlertResponse deleteJobAlert(JobAlertDataRequest jobAlert)
            throws IOException;

    SignUpAPIResponse signUp(SignUpRequest request, String countryCode)
            throws IOException, ApiException;

    /**
     * The include map carries extra query parameters for the detail request on the listing with
     * this id.
     */
    ListingDetailAPIResponse getListingDetails(String countryCode, String id,
                                               Map<String, String> include)
            throws IOException;
}
