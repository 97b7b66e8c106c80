/*
 * Declares the profile and account calls of the remote API, which ProfileApiManager implements.
 * They cover reads of the extended profile, lookups, enquiries, favourites and CVs; add, update
 * and delete calls for each profile section; and mobile, password and email changes. Two further
 * calls work with Google's credential store through a FragmentActivity. Network methods return
 * their result directly and declare IOException.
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
import africa.roam.jobs.model.api.profile.LanguagesRequest;
import africa.roam.jobs.model.api.profile.PortfoliosRequest;
import africa.roam.jobs.model.api.profile.ProfileApiResponse;
import africa.roam.jobs.model.api.profile.ProfileLookup;
import africa.roam.jobs.model.api.profile.SkillsRequest;
import africa.roam.jobs.model.profile.CV;
import africa.roam.jobs.model.profile.Profile;

import java.io.IOException;

public interface ProfileApi {

  /**
   * In ProfileApiManager this connects a shared Google client and returns at once; only after the
   * client connects does it build a credential request and turn off automatic sign-in.
   */
  void connectGoogleClient(androidx.fragment.app.FragmentActivity activity);

  GeneralUpdateApiResponse deleteAssociations(AssociationsRequest request) throws IOException;

  /**
   * In ProfileApiManager a true flag sends the add request and false sends the update request;
   * every method here with this flag splits the same way.
   */
  GeneralUpdateApiResponse updateAssociations(AssociationsRequest request, boolean onlyUpdate) throws IOException;

  /**
   * ProfileApiManager asks for educations, experiences, associations, languages, certifications
   * and portfolios to be included in this one response.
   */
  ProfileApiResponse getExtendedProfile() throws IOException;

  GeneralUpdateApiResponse updateSkills(SkillsRequest request, boolean onlyUpdate) throws IOException;

  /**
   * ProfileApiManager does nothing when either email or password is empty; otherwise it saves them
   * to the credential store once the Google client connects.
   */
  void saveCredential(final androidx.fragment.app.FragmentActivity activity, final String email, final String password);

  GeneralUpdateApiResponse deleteSkills(SkillsRequest request) throws IOException;

  /**
   * ProfileApiManager throws ApiException when the result fails its isSuccessful() check, carrying the body's
   * message and the result itself. updateMobile, updatePassword and resendMobileConfirmation
   * behave the same way.
   */
  AccountUpdateAPIResponse verifyMobile(String verificationCode) throws IOException, ApiException;

  GeneralUpdateApiResponse updateProfile(Profile profile) throws IOException;

  AccountUpdateAPIResponse updateMobile(String phone, String countryIso) throws IOException, ApiException;

  GeneralUpdateApiResponse updatePortfolios(PortfoliosRequest request, boolean onlyUpdate) throws IOException;

  /**
   * Takes the listing uid and wraps it in a request body, while deleteFavourite passes its id
   * straight to the service.
   */
  FavouriteUpdateAPIResponse addFavourite(String uid) throws IOException;

  GeneralUpdateApiResponse deleteExperiences(ExperiencesRequest request) throws IOException;

  GeneralUpdateApiResponse updateExperiences(ExperiencesRequest request, boolean onlyUpdate) throws IOException;

  GeneralUpdateApiResponse deleteCertifications(CertificationsRequest request) throws IOException;

  AccountUpdateAPIResponse updatePassword(String currentPassword, String newPassword, String confirmPassword) throws IOException, ApiException;

  GeneralUpdateApiResponse updateCertifications(CertificationsRequest request, boolean onlyUpdate) throws IOException;

  EnquiriesAPIResponse getEnquiries() throws IOException;

  FavouritesAPIResponse getFavourites() throws IOException;

  CVApiResponse getResume() throws IOException;

  GeneralUpdateApiResponse deleteResume(String cvId) throws IOException;

  ProfileLookup getProfileLookup() throws IOException;

  GeneralUpdateApiResponse deletePortfolios(PortfoliosRequest portfoliosRequest) throws IOException;

  AccountUpdateAPIResponse resendMobileConfirmation() throws IOException, ApiException;

  GeneralUpdateApiResponse updateEmail(User user) throws IOException;

  GeneralUpdateApiResponse deleteEducations(EducationsRequest educationsRequest) throws IOException;

  GeneralUpdateApiResponse addResume(CV cv) throws IOException;

  GeneralUpdateApiResponse deleteLanguages(LanguagesRequest languagesRequest) throws IOException;

  GeneralUpdateApiResponse updateEducation(EducationsRequest request, boolean onlyUpdate) throws IOException;

  FavouriteUpdateAPIResponse deleteFavourite(String listingId) throws IOException;

  GeneralUpdateApiResponse updateLanguages(LanguagesRequest request, boolean onlyUpdate) throws IOException;
}
