/*
 * Declares the Retrofit endpoints behind the profile screens: profile lookups, reading and
 * replacing the profile, CVs, and seven profile sections. It also covers favourites, job
 * applications, phone confirmation and verification, the mobile number, the password and the user
 * record. Each section (associations, certifications, educations, experiences, languages,
 * portfolios, skills) shares one path whose HTTP verb picks the action: PUT updates, POST adds and
 * DELETE with a body removes, always with the same request type. Most profile writes parse a
 * GeneralUpdateApiResponse. Each method returns a Call that is sent only when executed, and every
 * method takes the Authorization value from its caller.
 */
package app.api;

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

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

/**
 * Contains all API calls related to profile feature
 */
public interface ProfileApi {

    @GET("customer/profile/lookups")
    Call<ProfileLookup> getProfileLookups(
            @Header("Authorization") String authorization
    );

    /**
     * The params map is added to the URL as query parameters; an empty map fetches the profile
     * with none.
     */
    @GET("customer/profile")
    Call<ProfileApiResponse> getProfile(
            @Header("Authorization") String authorization,
            @QueryMap Map<String, String> params
    );

    /**
     * Replaces the profile with the whole Profile object in one PUT, unlike the per-section calls
     * below, which send only one section's request.
     */
    @PUT("customer/profile")
    Call<GeneralUpdateApiResponse> updateProfile(
            @Header("Authorization") String authorization,
            @Body Profile body
    );

    @POST("customer/resume")
    Call<GeneralUpdateApiResponse> uploadCv(
            @Body CV body,
            @Header("Authorization") String authorization
    );

    /**
     * Deletes by id in the path with no body, unlike the section deletes further down, which carry
     * their data in a body.
     */
    @DELETE("customer/resume/{id}")
    Call<GeneralUpdateApiResponse> deleteCv(
            @Path("id") String cvId,
            @Header("Authorization") String authorization
    );

    /**
     * The same AssociationsRequest type is sent for update, add and delete, so the request object
     * must carry whatever each verb needs.
     */
    @PUT("customer/profile/associations")
    Call<GeneralUpdateApiResponse> updateAssociations(@Body AssociationsRequest body, @Header("Authorization") String authorization);

    @POST("customer/profile/associations")
    Call<GeneralUpdateApiResponse> addAssociations(@Body AssociationsRequest body, @Header("Authorization") String authorization);

    /**
     * DELETE with a body needs the HTTP annotation with hasBody set, because Retrofit's DELETE
     * annotation does not allow a body; the same applies to every section delete below.
     */
    @HTTP(method = "DELETE", path = "customer/profile/associations", hasBody = true)
    Call<GeneralUpdateApiResponse> deleteAssociations(@Body AssociationsRequest body, @Header("Authorization") String authorization);

    @PUT("customer/profile/certifications")
    Call<GeneralUpdateApiResponse> updateCertifications(@Body CertificationsRequest body, @Header("Authorization") String authorization);

    @POST("customer/profile/certifications")
    Call<GeneralUpdateApiResponse> addCertifications(@Body CertificationsRequest body, @Header("Authorization") String authorization);

    @HTTP(method = "DELETE", path = "customer/profile/certifications", hasBody = true)
    Call<GeneralUpdateApiResponse> deleteCertifications(@Body CertificationsRequest body, @Header("Authorization") String authorization);

    @PUT("customer/profile/educations")
    Call<GeneralUpdateApiResponse> updateEducations(@Body EducationsRequest body, @Header("Authorization") String authorization);

    @POST("customer/profile/educations")
    Call<GeneralUpdateApiResponse> addEducations(@Body EducationsRequest body, @Header("Authorization") String authorization);

    @HTTP(method = "DELETE", path = "customer/profile/educations", hasBody = true)
    Call<GeneralUpdateApiResponse> deleteEducations(@Body EducationsRequest body, @Header("Authorization") String authorization);

    @PUT("customer/profile/experiences")
    Call<GeneralUpdateApiResponse> updateExperiences(@Body ExperiencesRequest body, @Header("Authorization") String authorization);

    @POST("customer/profile/experiences")
    Call<GeneralUpdateApiResponse> addExperiences(@Body ExperiencesRequest body, @Header("Authorization") String authorization);

    @HTTP(method = "DELETE", path = "customer/profile/experiences", hasBody = true)
    Call<GeneralUpdateApiResponse> deleteExperiences(@Body ExperiencesRequest body, @Header("Authorization") String authorization);

    @PUT("customer/profile/languages")
    Call<GeneralUpdateApiResponse> updateLanguages(@Body LanguagesRequest body, @Header("Authorization") String authorization);

    @POST("customer/profile/languages")
    Call<GeneralUpdateApiResponse> addLanguages(@Body LanguagesRequest body, @Header("Authorization") String authorization);

    @HTTP(method = "DELETE", path = "customer/profile/languages", hasBody = true)
    Call<GeneralUpdateApiResponse> deleteLanguages(@Body LanguagesRequest body, @Header("Authorization") String authorization);

    @PUT("customer/profile/portfolios")
    Call<GeneralUpdateApiResponse> updatePortfolios(@Body PortfoliosRequest body, @Header("Authorization") String authorization);

    @POST("customer/profile/portfolios")
    Call<GeneralUpdateApiResponse> addPortfolios(@Body PortfoliosRequest body, @Header("Authorization") String authorization);

    @HTTP(method = "DELETE", path = "customer/profile/portfolios", hasBody = true)
    Call<GeneralUpdateApiResponse> deletePortfolios(@Body PortfoliosRequest body, @Header("Authorization") String authorization);

    @PUT("customer/profile/skills")
    Call<GeneralUpdateApiResponse> updateSkills(@Body SkillsRequest body, @Header("Authorization") String authorization);

    @POST("customer/profile/skills")
    Call<GeneralUpdateApiResponse> addSkills(@Body SkillsRequest body, @Header("Authorization") String authorization);

    @HTTP(method = "DELETE", path = "customer/profile/skills", hasBody = true)
    Call<GeneralUpdateApiResponse> deleteSkills(@Body SkillsRequest body, @Header("Authorization") String authorization);

    /**
     * Favourites are added with a body but removed by slug in the path, and both parse a
     * FavouriteUpdateAPIResponse rather than the general update response.
     */
    @POST("customer/favourites")
    Call<FavouriteUpdateAPIResponse> addFavourite(@Body FavouritesRequest body, @Header("Authorization") String authorization);

    @DELETE("customer/favourites/{id}")
    Call<FavouriteUpdateAPIResponse> deleteFavourite(@Path("id") String slug, @Header("Authorization") String authorization);

    /**
     * Returns the stored favourites; this call takes no query parameters, so any filtering happens
     * in the caller.
     */
    @GET("customer/favourites")
    Call<FavouritesAPIResponse> getFavourites(@Header("Authorization") String authorization);

    /**
     * Job applications are read from customer/job-applications and parsed as an
     * EnquiriesAPIResponse, the same family as the enquiry submissions in JobsApi.
     */
    @GET("customer/job-applications")
    Call<EnquiriesAPIResponse> getJobApplications(@Header("Authorization") String authorization);

    /**
     * Uses GET even though it asks the server to resend a confirmation, so it sends no body and
     * relies only on the Authorization header.
     */
    @GET("users/me/resend-phone-confirmation")
    Call<AccountUpdateAPIResponse> resendPhoneConfirmation(@Header("Authorization") String authorization);

    /**
     * Verification and the mobile update both go through PUT under users/me and share the
     * AccountUpdateAPIResponse type with resendPhoneConfirmation and updatePassword.
     */
    @PUT("users/me/verify-mobile")
    Call<AccountUpdateAPIResponse> verifyMobile(
            @Body VerifyMobileRequest body,
            @Header("Authorization") String authorization
    );

    @PUT("users/me/update-mobile")
    Call<AccountUpdateAPIResponse> updateMobile(
            @Body UpdateMobileRequest body,
            @Header("Authorization") String authorization
    );

    /**
     * Reads the list of CVs from the same customer/resume path that uploadCv posts to, with the
     * verb deciding the action.
     */
    @GET("customer/resume")
    Call<CVApiResponse> getCvs(@Header("Authorization") String authorization);

    /**
     * The PasswordRequest body is serialized by the Retrofit converter, and the result is an
     * AccountUpdateAPIResponse rather than the general update type.
     */
    @PUT("users/me/update-password")
    Call<AccountUpdateAPIResponse> updatePassword(@Body PasswordRequest randomString, @Header("Authorization") String authorization);

    /**
     * Updates the account record under users/me with a User body, separate from the
     * customer/profile PUT that takes a Profile.
     */
    @PUT("users/me")
    Call<GeneralUpdateApiResponse> updateUser(@Body User user, @Header("Authorization") String authorization);
}
