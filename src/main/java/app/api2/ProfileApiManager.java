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

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

import if_.v;

import app.helpers.HttpClientFactory;
import app.helpers.Logger;

import analytics.Analytics;

import api.ProfileService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Each call stores its tracking name in apiName before executing, and getEndpointName reports
 * whichever name was set last.
 */
public class ProfileApiManager extends BaseApiManager<ProfileService> implements ProfileApi, m7.f_2.b_2, m7.f_2.c_2 {

  private com.google.android.gms.auth.api.credentials.a_2 credentialsClient;
  private m7.f_2 apiClient;
  private String apiName = "";
  private JobsState jobsState;
  private HeaderProvider headerProvider;

  public ProfileApiManager(Context context, Analytics analytics, JobsState jobsState, HeaderProvider headerProvider) {
    // The tag and the service interface are fixed here. The service is built once, using the
    // client and date pattern below.
    super(context, "BMProfileApiManager", ProfileService.class, analytics);
    this.jobsState = jobsState;
    this.headerProvider = headerProvider;

    // Date fields use this pattern: year-month-day, a space, then hour:minute:second on a 24-hour
    // clock.
    com.google.gson.g_2 gb = new com.google.gson.g_2().c("yyyy'-'MM'-'dd' 'HH':'mm':'ss");
    buildService(HttpClientFactory.createHttpClientBuilder().b(), gb.b());
  }

  /**
   * A true flag posts a new language entry and false updates existing ones.
   */
  public GeneralUpdateApiResponse updateLanguages(LanguagesRequest languages, boolean create) throws IOException {
    apiName = "api_update_languages";
    if (create) {
      return executeCall(service.addLanguages(languages, jobsState.getAuthToken())).a();
    }
    return executeCall(service.updateLanguages(languages, jobsState.getAuthToken())).a();
  }

  /**
   * No-op.
   */
  @Override
  public void b1(int i) {

  }

  @Override
  public void connectGoogleClient(final androidx.fragment.app.e_2 activity) {
    // This listener builds the credentials client only once the connection reports in, then passes
    // itself to q.
    final m7.f_2.b_2 google = new m7.f_2.b_2() {
      @Override
      public void v1(Bundle bundle) {
        // The country name comes from the default country code, so it follows whatever jobsState
        // holds at connect time.
        credentialsClient = new com.google.android.gms.auth.api.credentials.a_2.a_3()
            .c(true)
            .b(jobsState.getCountryName(jobsState.getDefaultCountry()), "https://accounts.google.com")
            .a();

        d7.a_2.e.b(apiClient).setResultCallback(new m7.l_2<Status>() {
          @Override
          public void a(Status status) {
          }
        });
        apiClient.q(this);
      }

      @Override
      public void b1(int i) {

      }
    };

    // An existing apiClient is reused, so the activity passed now is used only when no client
    // exists yet.
    if (apiClient != null) {
      apiClient.o(google);
      apiClient.n();
    } else {
      apiClient = new m7.f_2.a_2(activity)
          .b(google)
          .a(d7.a_2.b)
          .c();
    }
  }

  /**
   * No-op.
   */
  @Override
  public void x0(l7.c_2 connectionResult) {
  }

  public GeneralUpdateApiResponse deleteAssociations(AssociationsRequest data) throws IOException {
    apiName = "api_delete_associations";
    return executeCall(service.deleteAssociations(data, jobsState.getAuthToken())).a();
  }

  public GeneralUpdateApiResponse updateAssociations(AssociationsRequest data, boolean create) throws IOException {
    apiName = "api_update_associations";
    if (create) {
      return executeCall(service.addAssociations(data, jobsState.getAuthToken())).a();
    }
    return executeCall(service.updateAssociations(data, jobsState.getAuthToken())).a();
  }

  @Override
  public ProfileApiResponse getExtendedProfile() throws IOException {
    // Only this method and getProfileLookup call ensureService before executing.
    ensureService();
    apiName = "api_get_extended_profile";
    // Capacity 4 for a single entry.
    Map<String, String> params = new HashMap<String, String>(4) ;
    // The six section names are comma-separated with no spaces.
    params.put("include", "educations,experiences,associations,languages,certifications,portfolios");
    return executeCall(service.getExtendedProfile(jobsState.getAuthToken(), params)).a();
  }

  public GeneralUpdateApiResponse updateSkills(SkillsRequest data, boolean create) throws IOException {
    apiName = "api_update_skills";
    if (create) {
      return executeCall(service.addSkills(data, jobsState.getAuthToken())).a();
    }

    return executeCall(service.updateSkills(data, jobsState.getAuthToken())).a();
  }

  @Override
  public void saveCredential(final androidx.fragment.app.e_2 activity, final String email, final String password) {
    // Empty email or password: no client is created and no listener registered.
    if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
      final m7.f_2.b_2 google = new m7.f_2.b_2() {
        @Override
        public void v1(Bundle bundle) {
          // The email is the credential id and the password its secret.
          Credential credential = new Credential.a_2(email).b(password).a();

          d7.a_2.e.a(apiClient, credential).setResultCallback(new m7.l_2<m7.k_2>() {
            @Override
            public void a(m7.k_2 result) {
              Status status = result.n();

              if (!status.G()) {
                // Start the resolution the status offers, if any
                if (status.y()) {
                  try {
                    status.I(activity, 11);
                  } catch (IntentSender.SendIntentException ex) {
                    Logger.logWithThrowable(Log.ERROR, "ProfileApiManagerImpl", "STATUS: Failed to send resolution.", ex);
                  }
                }
              }
            }
          });
          apiClient.q(this);
        }

        @Override
        public void b1(int i) {
        }
      };

      if (apiClient != null) {
        apiClient.o(google);
        apiClient.n();
      } else {
        // Unlike connectGoogleClient, this build also passes the activity and this manager to f.
        apiClient = new m7.f_2.a_2(activity)
            .b(google)
            .f(activity, this)
            .a(d7.a_2.b)
            .c();
      }
    }
  }

  public GeneralUpdateApiResponse deleteSkills(SkillsRequest data) throws IOException {
    apiName = "api_delete_skills";
    return executeCall(service.deleteSkills(data, jobsState.getAuthToken())).a();
  }

  public AccountUpdateAPIResponse verifyMobile(String verificationCode) throws IOException, ApiException {
    apiName = "api_verify_mobile";
    // An unsuccessful result throws ApiException with the body message. Otherwise the body is
    // returned.
    v<AccountUpdateAPIResponse> execute = executeCall(service.verifyMobile(new VerifyMobileRequest(verificationCode), jobsState.getAuthToken()));

    if (execute != null && !execute.e()) {
      throw new ApiException(execute.a().message, execute);
    }

    return execute.a();
  }

  public GeneralUpdateApiResponse updateProfile(Profile profile) throws IOException {
    apiName = "api_update_profile";
    return executeCall(service.updateProfile(jobsState.getAuthToken(), profile)).a();
  }

  public AccountUpdateAPIResponse updateMobile(String phone, String countryIso) throws IOException, ApiException {
    apiName = "api_update_mobile";
    v<AccountUpdateAPIResponse> execute = executeCall(service.updateMobile(new UpdateMobileRequest(phone, countryIso), jobsState.getAuthToken()));

    if (execute != null && !execute.e()) {
      throw new ApiException(execute.a().message, execute);
    }

    return execute.a();
  }

  public GeneralUpdateApiResponse updatePortfolios(PortfoliosRequest request, boolean create) throws IOException {
    apiName = "api_update_portfolios";
    if (create) {
      return executeCall(service.addPortfolios(request, jobsState.getAuthToken())).a();
    }
    return executeCall(service.updatePortfolios(request, jobsState.getAuthToken())).a();
  }

  /**
   * The id is wrapped in a FavouritesRequest, while deleteFavourite passes its id as is.
   */
  public FavouriteUpdateAPIResponse addFavourite(String uid) throws IOException {
    apiName = "api_post_favourites";
    return executeCall(service.addFavourite(new FavouritesRequest(uid), jobsState.getAuthToken())).a();
  }

  public GeneralUpdateApiResponse deleteExperiences(ExperiencesRequest experience) throws IOException {
    apiName = "api_delete_experiences";
    return executeCall(service.deleteExperiences(experience, jobsState.getAuthToken())).a();
  }

  public GeneralUpdateApiResponse updateExperiences(ExperiencesRequest request, boolean create) throws IOException {
    apiName = "api_update_experiences";
    if (create) {
      return executeCall(service.addExperiences(request, jobsState.getAuthToken())).a();
    }
    return executeCall(service.updateExperiences(request, jobsState.getAuthToken())).a();
  }

  public GeneralUpdateApiResponse deleteCertifications(CertificationsRequest data) throws IOException {
    apiName = "api_delete_certifications";
    return executeCall(service.deleteCertifications(data, jobsState.getAuthToken())).a();
  }

  public AccountUpdateAPIResponse updatePassword(String currentPassword, String password, String passwordConfirmation) throws IOException, ApiException {
    apiName = "api_update_password";
    v<AccountUpdateAPIResponse> execute = executeCall(service.updatePassword(new PasswordRequest(currentPassword, password, passwordConfirmation), jobsState.getAuthToken()));
    if (execute != null && !execute.e()) {
      throw new ApiException(execute.a().message, execute);
    }

    return execute.a();
  }

  public GeneralUpdateApiResponse updateCertifications(CertificationsRequest certification, boolean create) throws IOException {
    apiName = "api_update_certifications";
    if (create) {
      return executeCall(service.addCertifications(certification, jobsState.getAuthToken())).a();
    }

    return executeCall(service.updateCertifications(certification, jobsState.getAuthToken())).a();
  }

  public EnquiriesAPIResponse getEnquiries() throws IOException {
    apiName = "api_get_enquiries";
    return executeCall(service.getEnquiries(jobsState.getAuthToken())).a();
  }

  public FavouritesAPIResponse getFavourites() throws IOException {
    apiName = "api_get_favourites";
    return executeCall(service.getFavourites(jobsState.getAuthToken())).a();
  }

  public CVApiResponse getResume() throws IOException {
    apiName = "api_get_resume";
    return executeCall(service.getResume(jobsState.getAuthToken())).a();
  }

  public GeneralUpdateApiResponse deleteResume(String resumeId) throws IOException {
    apiName = "api_delete_resume";
    return executeCall(service.deleteResume(resumeId, jobsState.getAuthToken())).a();
  }

  public ProfileLookup getProfileLookup() throws IOException {
    apiName = "api_profile_lookups";
    ensureService();
    return executeCall(service.getProfileLookups(jobsState.getAuthToken())).a();
  }

  public GeneralUpdateApiResponse deletePortfolios(PortfoliosRequest portfoliosRequest) throws IOException {
    apiName = "api_delete_portfolios";
    return executeCall(service.deletePortfolios(portfoliosRequest, jobsState.getAuthToken())).a();
  }

  public AccountUpdateAPIResponse resendMobileConfirmation() throws IOException, ApiException {
    apiName = "api_resend_mobile_confirmation";
    v<AccountUpdateAPIResponse> execute = executeCall(service.resendMobileConfirmation(jobsState.getAuthToken()));

    if (execute != null && !execute.e()) {
      throw new ApiException(execute.a().message, execute);
    }

    return execute.a();
  }

  public GeneralUpdateApiResponse updateEmail(User user) throws IOException {
    apiName = "api_update_email";
    return executeCall(service.updateEmail(user, jobsState.getAuthToken())).a();
  }

  public GeneralUpdateApiResponse deleteEducations(EducationsRequest educations) throws IOException {
    apiName = "api_delete_educations";
    return executeCall(service.deleteEducations(educations, jobsState.getAuthToken())).a();
  }

  public GeneralUpdateApiResponse addResume(CV cv) throws IOException {
    apiName = "api_add_resume";
    return executeCall(service.addResume(cv, jobsState.getAuthToken())).a();
  }

  public GeneralUpdateApiResponse deleteLanguages(LanguagesRequest languagesRequest) throws IOException {
    apiName = "api_delete_languages";
    return executeCall(service.deleteLanguages(languagesRequest, jobsState.getAuthToken())).a();
  }

  public GeneralUpdateApiResponse updateEducation(EducationsRequest education, boolean create) throws IOException {
    apiName = "api_update_education";
    if (create) {
      return executeCall(service.addEducation(education, jobsState.getAuthToken())).a();
    }
    return executeCall(service.updateEducation(education, jobsState.getAuthToken())).a();
  }

  public FavouriteUpdateAPIResponse deleteFavourite(String listingId) throws IOException {
    apiName = "api_delete_favourites";
    return executeCall(service.deleteFavourite(listingId, jobsState.getAuthToken())).a();
  }

  /**
   * No-op.
   */
  @Override
  public void v1(Bundle bundle) {
  }

  @Override
  protected String getEndpointName() {
    return apiName;
  }

  @Override
  protected String getTrackingSource() {
    return "app_tracking";
  }

  @Override
  protected Map<String, String> getTrackingParams() {
    // Read from the header provider on each call, so header changes apply to the next request.
    return headerProvider.getHeaders();
  }

  @Override
  protected String getBaseUrl() {
    return jobsState.getBaseUrl();
  }

}
