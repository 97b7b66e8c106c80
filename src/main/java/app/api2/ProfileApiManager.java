/*
 * Sends the ProfileApi requests through a Retrofit service built by BaseApiManager and handles
 * Google credentials. Each request method stores an endpoint label in apiName, calls the matching
 * service method with the auth token from JobsState, runs the call through executeCall and returns
 * the body; getEndpointName hands the latest label back to the base class. verifyMobile,
 * updateMobile, updatePassword and resendMobileConfirmation raise ApiException on a non-2xx
 * status, while the rest return whatever body Retrofit gives. connectGoogleClient and
 * saveCredential share one GoogleApiClient, and each attaches a one-shot connection listener to
 * it.
 */
package app.api2;

import africa.roam.jobs.model.User;
import africa.roam.jobs.model.api.GeneralUpdateApiResponse;
import africa.roam.jobs.model.api.profile.AccountUpdateAPIResponse;
import africa.roam.jobs.model.api.profile.AssociationsRequest;
import africa.roam.jobs.model.api.profile.CVApiResponse;
import africa.roam.jobs.model.api.profile.CertificationsRequest;
import africa.roam.jobs.model.api.profile.EducationsRequest;
import africa.roam.jobs.model.api.profile.EnquiriesAPIResponse;
import africa.roam.jobs.model.api.profile.ExperiencesRequest;
import africa.roam.jobs.model.api.profile.FavouriteUpdateAPIResponse;
import africa.roam.jobs.model.api.profile.FavouritesAPIResponse;
import africa.roam.jobs.model.api.profile.FavouritesRequest;
import africa.roam.jobs.model.api.profile.LanguagesRequest;
import africa.roam.jobs.model.api.profile.PasswordRequest;
import africa.roam.jobs.model.api.profile.PortfoliosRequest;
import africa.roam.jobs.model.api.profile.ProfileApiResponse;
import africa.roam.jobs.model.api.profile.ProfileLookup;
import africa.roam.jobs.model.api.profile.SkillsRequest;
import africa.roam.jobs.model.api.profile.UpdateMobileRequest;
import africa.roam.jobs.model.api.profile.VerifyMobileRequest;
import africa.roam.jobs.model.profile.CV;
import africa.roam.jobs.model.profile.Profile;

import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import retrofit2.Response;

import app.helpers.HttpClientFactory;
import app.helpers.Logger;

import app.analytics.Analytics;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the connection and failure listener interfaces, but its own listener methods are
 * empty; saveCredential passes it to enableAutoManage as the failure listener, so connection
 * failures there are dropped.
 */
public class ProfileApiManager extends BaseApiManager<app.api.ProfileApi> implements ProfileApi, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

  /**
   * Built when the listener in connectGoogleClient sees the client connect; null until then.
   */
  private CredentialRequest credentialsClient;
  /**
   * Created by whichever of connectGoogleClient or saveCredential runs first and reused
   * afterwards, so whether it is auto-managed depends on which method built it.
   */
  private GoogleApiClient apiClient;
  /**
   * Label of the most recent request; each request method overwrites it before executing, and
   * getEndpointName returns it.
   */
  private String apiName = "";
  private JobsState jobsState;
  private HeaderProvider headerProvider;

  public ProfileApiManager(Context context, Analytics analytics, JobsState jobsState, HeaderProvider headerProvider) {
    // Passes a tag name, the Retrofit interface to generate and analytics to the base class.
    super(context, "BMProfileApiManager", app.api.ProfileApi.class, analytics);
    this.jobsState = jobsState;
    this.headerProvider = headerProvider;

    // Dates in responses must be numeric year-month-day, then a space, then hour:minute:second, or
    // Gson fails to parse them.
    com.google.gson.GsonBuilder gb = new com.google.gson.GsonBuilder().setDateFormat("yyyy'-'MM'-'dd' 'HH':'mm':'ss");
    // The service is built once here from an HttpClientFactory client and this Gson;
    // getExtendedProfile and getProfileLookup also call ensureService before they use it.
    buildService(HttpClientFactory.createHttpClientBuilder().build(), gb.create());
  }

  public GeneralUpdateApiResponse updateLanguages(LanguagesRequest languages, boolean create) throws IOException {
    apiName = "api_update_languages";
    // A true create flag, which ProfileApi names onlyUpdate, sends addLanguages and false sends
    // updateLanguages; the other update methods split the same way.
    if (create) {
      // Retrofit leaves body() null for a non-2xx status, so such a failure reaches the caller as
      // a null result, not as an exception.
      return executeCall(service.addLanguages(languages, jobsState.getAuthToken())).body();
    }
    return executeCall(service.updateLanguages(languages, jobsState.getAuthToken())).body();
  }

  @Override
  public void onConnectionSuspended(int i) {

  }

  @Override
  public void connectGoogleClient(final androidx.fragment.app.FragmentActivity activity) {
    // This listener builds the credentials client only once the connection reports in, then passes
    // itself to unregisterConnectionCallbacks.
    final GoogleApiClient.ConnectionCallbacks google = new GoogleApiClient.ConnectionCallbacks() {
      @Override
      public void onConnected(Bundle bundle) {
        // The request allows password logins and names two account types: the country name for the
        // default country in JobsState, and Google's own account type.
        credentialsClient = new CredentialRequest.Builder()
            .setPasswordLoginSupported(true)
            .setAccountTypes(jobsState.getCountryName(jobsState.getDefaultCountry()), "https://accounts.google.com")
            .build();

        // Turning off automatic sign-in runs asynchronously, and the empty callback ignores its
        // outcome.
        Auth.CredentialsApi.disableAutoSignIn(apiClient).setResultCallback(new ResultCallback<Status>() {
          @Override
          public void onResult(Status status) {
          }
        });
        // Removing this listener stops a later connection, such as one triggered by saveCredential
        // on the same client, from rebuilding the request and disabling auto sign-in again.
        apiClient.unregisterConnectionCallbacks(this);
      }

      @Override
      public void onConnectionSuspended(int i) {

      }
    };

    // An existing client is reused: it gets the listener and a new connect call. Otherwise a plain
    // client, not auto-managed, is built with the credentials API and connected.
    if (apiClient != null) {
      apiClient.registerConnectionCallbacks(google);
      apiClient.connect();
    } else {
      apiClient = new GoogleApiClient.Builder(activity)
          .addConnectionCallbacks(google)
          .addApi(Auth.CREDENTIALS_API)
          .build();
      apiClient.connect();
    }
  }

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {
  }

  public GeneralUpdateApiResponse deleteAssociations(AssociationsRequest data) throws IOException {
    apiName = "api_delete_associations";
    return executeCall(service.deleteAssociations(data, jobsState.getAuthToken())).body();
  }

  public GeneralUpdateApiResponse updateAssociations(AssociationsRequest data, boolean create) throws IOException {
    apiName = "api_update_associations";
    if (create) {
      return executeCall(service.addAssociations(data, jobsState.getAuthToken())).body();
    }
    return executeCall(service.updateAssociations(data, jobsState.getAuthToken())).body();
  }

  @Override
  public ProfileApiResponse getExtendedProfile() throws IOException {
    ensureService();
    apiName = "api_get_extended_profile";
    // The map holds only the include parameter, which asks for six profile sections in one
    // response.
    Map<String, String> params = new HashMap<String, String>(4) ;
    params.put("include", "educations,experiences,associations,languages,certifications,portfolios");
    return executeCall(service.getProfile(jobsState.getAuthToken(), params)).body();
  }

  public GeneralUpdateApiResponse updateSkills(SkillsRequest data, boolean create) throws IOException {
    apiName = "api_update_skills";
    if (create) {
      return executeCall(service.addSkills(data, jobsState.getAuthToken())).body();
    }

    return executeCall(service.updateSkills(data, jobsState.getAuthToken())).body();
  }

  @Override
  public void saveCredential(final androidx.fragment.app.FragmentActivity activity, final String email, final String password) {
    // With an empty email or password nothing is saved, and no client is created or connected.
    if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
      final GoogleApiClient.ConnectionCallbacks google = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle bundle) {
          // The email serves as the credential's id, and the password is stored with it.
          Credential credential = new Credential.Builder(email).setPassword(password).build();

          Auth.CredentialsApi.save(apiClient, credential).setResultCallback(new ResultCallback<Result>() {
            @Override
            public void onResult(Result result) {
              Status status = result.getStatus();

              // If a failed save offers a resolution, it is launched on the activity with request
              // code 11, so the activity's onActivityResult receives that code; a failure without
              // a resolution is dropped.
              if (!status.isSuccess()) {
                // Start the resolution the status offers, if any
                if (status.hasResolution()) {
                  try {
                    status.startResolutionForResult(activity, 11);
                  } catch (IntentSender.SendIntentException ex) {
                    // A failed launch is only logged, and the save is not retried.
                    Logger.logWithThrowable(Log.ERROR, "ProfileApiManagerImpl", "STATUS: Failed to send resolution.", ex);
                  }
                }
              }
            }
          });
          // This listener is removed after the first connection, so later connects do not save the
          // same credential again.
          apiClient.unregisterConnectionCallbacks(this);
        }

        @Override
        public void onConnectionSuspended(int i) {
        }
      };

      // An existing client gets the listener and a connect call. A client built in the else branch
      // is auto-managed: the library connects and disconnects it with the activity's lifecycle, so
      // that branch makes no explicit connect call.
      if (apiClient != null) {
        apiClient.registerConnectionCallbacks(google);
        apiClient.connect();
      } else {
        // Unlike connectGoogleClient, this build also passes the activity and this manager to enableAutoManage.
        apiClient = new GoogleApiClient.Builder(activity)
            .addConnectionCallbacks(google)
            .enableAutoManage(activity, this)
            .addApi(Auth.CREDENTIALS_API)
            .build();
      }
    }
  }

  public GeneralUpdateApiResponse deleteSkills(SkillsRequest data) throws IOException {
    apiName = "api_delete_skills";
    return executeCall(service.deleteSkills(data, jobsState.getAuthToken())).body();
  }

  public AccountUpdateAPIResponse verifyMobile(String verificationCode) throws IOException, ApiException {
    apiName = "api_verify_mobile";
    Response<AccountUpdateAPIResponse> execute = executeCall(service.verifyMobile(new VerifyMobileRequest(verificationCode), jobsState.getAuthToken()));

    // isSuccessful is false for any status outside 200 to 299. A 400, for example, makes
    // errorMessage parse the error body, and the ApiException then carries both that message and
    // the response.
    if (execute != null && !execute.isSuccessful()) {
      throw new ApiException(errorMessage(execute), execute);
    }

    return execute.body();
  }

  /**
   * Here, as in getExtendedProfile, the service takes the token first and the payload second,
   * unlike the other calls.
   */
  public GeneralUpdateApiResponse updateProfile(Profile profile) throws IOException {
    apiName = "api_update_profile";
    return executeCall(service.updateProfile(jobsState.getAuthToken(), profile)).body();
  }

  public AccountUpdateAPIResponse updateMobile(String phone, String countryIso) throws IOException, ApiException {
    apiName = "api_update_mobile";
    Response<AccountUpdateAPIResponse> execute = executeCall(service.updateMobile(new UpdateMobileRequest(phone, countryIso), jobsState.getAuthToken()));

    if (execute != null && !execute.isSuccessful()) {
      throw new ApiException(errorMessage(execute), execute);
    }

    return execute.body();
  }

  public GeneralUpdateApiResponse updatePortfolios(PortfoliosRequest request, boolean create) throws IOException {
    apiName = "api_update_portfolios";
    if (create) {
      return executeCall(service.addPortfolios(request, jobsState.getAuthToken())).body();
    }
    return executeCall(service.updatePortfolios(request, jobsState.getAuthToken())).body();
  }

  public FavouriteUpdateAPIResponse addFavourite(String uid) throws IOException {
    apiName = "api_post_favourites";
    return executeCall(service.addFavourite(new FavouritesRequest(uid), jobsState.getAuthToken())).body();
  }

  public GeneralUpdateApiResponse deleteExperiences(ExperiencesRequest experience) throws IOException {
    apiName = "api_delete_experiences";
    return executeCall(service.deleteExperiences(experience, jobsState.getAuthToken())).body();
  }

  public GeneralUpdateApiResponse updateExperiences(ExperiencesRequest request, boolean create) throws IOException {
    apiName = "api_update_experiences";
    if (create) {
      return executeCall(service.addExperiences(request, jobsState.getAuthToken())).body();
    }
    return executeCall(service.updateExperiences(request, jobsState.getAuthToken())).body();
  }

  public GeneralUpdateApiResponse deleteCertifications(CertificationsRequest data) throws IOException {
    apiName = "api_delete_certifications";
    return executeCall(service.deleteCertifications(data, jobsState.getAuthToken())).body();
  }

  public AccountUpdateAPIResponse updatePassword(String currentPassword, String password, String passwordConfirmation) throws IOException, ApiException {
    apiName = "api_update_password";
    // PasswordRequest takes the current password, the new one and its confirmation, in that order.
    Response<AccountUpdateAPIResponse> execute = executeCall(service.updatePassword(new PasswordRequest(currentPassword, password, passwordConfirmation), jobsState.getAuthToken()));
    if (execute != null && !execute.isSuccessful()) {
      throw new ApiException(errorMessage(execute), execute);
    }

    return execute.body();
  }

  public GeneralUpdateApiResponse updateCertifications(CertificationsRequest certification, boolean create) throws IOException {
    apiName = "api_update_certifications";
    if (create) {
      return executeCall(service.addCertifications(certification, jobsState.getAuthToken())).body();
    }

    return executeCall(service.updateCertifications(certification, jobsState.getAuthToken())).body();
  }

  public EnquiriesAPIResponse getEnquiries() throws IOException {
    apiName = "api_get_enquiries";
    // Enquiries come from the job applications endpoint.
    return executeCall(service.getJobApplications(jobsState.getAuthToken())).body();
  }

  public FavouritesAPIResponse getFavourites() throws IOException {
    apiName = "api_get_favourites";
    return executeCall(service.getFavourites(jobsState.getAuthToken())).body();
  }

  public CVApiResponse getResume() throws IOException {
    apiName = "api_get_resume";
    // Fetches the CV list; addResume uploads one CV, and deleteResume removes one by id.
    return executeCall(service.getCvs(jobsState.getAuthToken())).body();
  }

  public GeneralUpdateApiResponse deleteResume(String resumeId) throws IOException {
    apiName = "api_delete_resume";
    return executeCall(service.deleteCv(resumeId, jobsState.getAuthToken())).body();
  }

  public ProfileLookup getProfileLookup() throws IOException {
    apiName = "api_profile_lookups";
    ensureService();
    return executeCall(service.getProfileLookups(jobsState.getAuthToken())).body();
  }

  public GeneralUpdateApiResponse deletePortfolios(PortfoliosRequest portfoliosRequest) throws IOException {
    apiName = "api_delete_portfolios";
    return executeCall(service.deletePortfolios(portfoliosRequest, jobsState.getAuthToken())).body();
  }

  public AccountUpdateAPIResponse resendMobileConfirmation() throws IOException, ApiException {
    apiName = "api_resend_mobile_confirmation";
    Response<AccountUpdateAPIResponse> execute = executeCall(service.resendPhoneConfirmation(jobsState.getAuthToken()));

    if (execute != null && !execute.isSuccessful()) {
      throw new ApiException(errorMessage(execute), execute);
    }

    return execute.body();
  }

  public GeneralUpdateApiResponse updateEmail(User user) throws IOException {
    apiName = "api_update_email";
    // Sends the whole User through the user update endpoint, not just the email.
    return executeCall(service.updateUser(user, jobsState.getAuthToken())).body();
  }

  public GeneralUpdateApiResponse deleteEducations(EducationsRequest educations) throws IOException {
    apiName = "api_delete_educations";
    return executeCall(service.deleteEducations(educations, jobsState.getAuthToken())).body();
  }

  public GeneralUpdateApiResponse addResume(CV cv) throws IOException {
    apiName = "api_add_resume";
    return executeCall(service.uploadCv(cv, jobsState.getAuthToken())).body();
  }

  public GeneralUpdateApiResponse deleteLanguages(LanguagesRequest languagesRequest) throws IOException {
    apiName = "api_delete_languages";
    return executeCall(service.deleteLanguages(languagesRequest, jobsState.getAuthToken())).body();
  }

  public GeneralUpdateApiResponse updateEducation(EducationsRequest education, boolean create) throws IOException {
    apiName = "api_update_education";
    if (create) {
      return executeCall(service.addEducations(education, jobsState.getAuthToken())).body();
    }
    return executeCall(service.updateEducations(education, jobsState.getAuthToken())).body();
  }

  public FavouriteUpdateAPIResponse deleteFavourite(String listingId) throws IOException {
    apiName = "api_delete_favourites";
    return executeCall(service.deleteFavourite(listingId, jobsState.getAuthToken())).body();
  }

  /**
   * Empty: the real connection work happens in the one-shot listeners made by connectGoogleClient
   * and saveCredential.
   */
  @Override
  public void onConnected(Bundle bundle) {
  }

  /**
   * An unsuccessful answer has no body; its message comes in the error body.
   */
  private static String errorMessage(Response<AccountUpdateAPIResponse> response) throws IOException {
    // OkHttp's string() reads and closes the error body, so it can be read only once; the message
    // field of the parsed object becomes the exception text.
    return new com.google.gson.Gson().fromJson(response.errorBody().string(), AccountUpdateAPIResponse.class).message;
  }

  @Override
  protected String getEndpointName() {
    // Because each request sets apiName first, this reports the label of the request that is
    // running now or ran most recently.
    return apiName;
  }

  @Override
  protected String getTrackingSource() {
    return "app_tracking";
  }

  @Override
  protected Map<String, String> getTrackingParams() {
    // Tracking parameters are the same headers that HeaderProvider supplies.
    return headerProvider.getHeaders();
  }

  @Override
  protected String getBaseUrl() {
    // Delegates to JobsState, so the base URL is whatever that state holds when this is read.
    return jobsState.getBaseUrl();
  }

}
