/*
 * A contract with one void method per component type, each taking a single already-constructed
 * object. The components include activities, fragments and dialogs, background tasks, view models
 * and presenters, pager and list adapters, view holders, loaders, the messaging service and the
 * application. The methods return nothing, so whatever an implementation supplies must reach the
 * component through the passed object or the implementation's own state. Several names are
 * overloaded, and Java picks among them at compile time by the argument's declared type.
 */
package app.inject;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.service.fcm.JobsMessagingService;
import africa.roam.jobs.ui.AboutActivity;
import africa.roam.jobs.ui.AddAlertActivity;
import africa.roam.jobs.ui.ApplyActivity;
import africa.roam.jobs.ui.AssessmentActivity;
import africa.roam.jobs.ui.AssessmentWebViewActivity;
import africa.roam.jobs.ui.CachedUserAccountsActivity;
import africa.roam.jobs.ui.DigitalCVSummaryActivity;
import africa.roam.jobs.ui.EnuguJobsLoginActivity;
import africa.roam.jobs.ui.FilterJobsActivity;
import africa.roam.jobs.ui.FindActivity;
import africa.roam.jobs.ui.ForgotPasswordActivity;
import africa.roam.jobs.ui.LinkedinLoginActivity;
import africa.roam.jobs.ui.LoginActivity;
import africa.roam.jobs.ui.MaintenanceActivity;
import africa.roam.jobs.ui.OnboardingActivity;
import africa.roam.jobs.ui.OverviewActivity;
import africa.roam.jobs.ui.ResetPasswordActivity;
import africa.roam.jobs.ui.ShowAlertDetailActivity;
import africa.roam.jobs.ui.ShowAlertsActivity;
import africa.roam.jobs.ui.ShowFAQActivity;
import africa.roam.jobs.ui.ShowJobListingActivity;
import africa.roam.jobs.ui.SignUpFirstActivity;
import africa.roam.jobs.ui.SignUpSecondActivity;
import africa.roam.jobs.ui.SplashActivity;
import africa.roam.jobs.ui.TanzaniaBlockerActivity;
import africa.roam.jobs.ui.UserAccountSettingsActivity;

import app.jobs.model.EducationModel;
import app.jobs.model.ExperiencePresenter;
import app.jobs.model.LanguageModel;
import app.jobs.model.PersonalDetailsViewModel;
import app.jobs.model.ProfileChoicesViewModel;
import app.jobs.model.ProfileFormViewModel;

import app.jobs.tasks.AccountUpdateTask;
import app.jobs.tasks.AlertListingsTask;
import app.jobs.tasks.AssessmentEnquiryTask;
import app.jobs.tasks.AssociationsFetchTask;
import app.jobs.tasks.AssociationsSaveTask;
import app.jobs.tasks.ApplyJobTask;
import app.jobs.tasks.CertificationsSaveTask;
import app.jobs.tasks.CertificationsTask;
import app.jobs.tasks.CheckUserProfileTask;
import app.jobs.tasks.CurrentProfileLoadTask;
import app.jobs.tasks.CvUploadTask;
import app.jobs.tasks.DeleteAccountTask;
import app.jobs.tasks.DeleteJobTask;
import app.jobs.tasks.DeviceRegistrationTask;
import app.jobs.tasks.ExpatRepatTask;
import app.jobs.tasks.ExperiencesSaveTask;
import app.jobs.tasks.ExperiencesUploadTask;
import app.jobs.tasks.FeaturedListingsLoadTask;
import app.jobs.tasks.FeaturedListingsRefreshTask;
import app.jobs.tasks.FeaturedListingsTask2;
import app.jobs.tasks.FeaturedListingsTask;
import app.jobs.tasks.FetchJobAlertTask;
import app.jobs.tasks.ForgotPasswordTask;
import app.jobs.tasks.LanguagesSaveTask;
import app.jobs.tasks.LanguagesUpdateTask;
import app.jobs.tasks.ListingFavoriteTask;
import app.jobs.tasks.ListingsFetchTask;
import app.jobs.tasks.ListingsLoadTask;
import app.jobs.tasks.LoadFeaturedListingsTask;
import app.jobs.tasks.LoadFiltersTask;
import app.jobs.tasks.LoadListingTask;
import app.jobs.tasks.LoadSavedJobsTask;
import app.jobs.tasks.LoginOptionsTask;
import app.jobs.tasks.LoginTask;
import app.jobs.tasks.MobileNumberUpdateTask;
import app.jobs.tasks.PortfoliosSaveTask;
import app.jobs.tasks.PortfoliosSubmitTask;
import app.jobs.tasks.ProfileLoadTask;
import app.jobs.tasks.ProfileLookupTask;
import app.jobs.tasks.ProfileLookupTask2;
import app.jobs.tasks.ProfileSaveTask;
import app.jobs.tasks.ResetPasswordTask;
import app.jobs.tasks.SaveEducationListTask;
import app.jobs.tasks.SaveEducationsTask;
import app.jobs.tasks.SkillsFetchTask;
import app.jobs.tasks.SkillsSaveTask;
import app.jobs.tasks.SignUpTask;
import app.jobs.tasks.SignInTask;
import app.jobs.tasks.SocialLoginTask;
import app.jobs.tasks.SubmitJobAlertTask;
import app.jobs.tasks.UpdatePasswordTask;
import app.jobs.tasks.VerifyMobileTask;

import app.listings.adapters.AssessmentAdapter;
import app.listings.adapters.EnquiryAdapter;
import app.listings.adapters.JobAlertAdapter;
import app.listings.adapters.ListingAdapter;
import app.listings.adapters.ListingPreviewAdapter;
import app.listings.adapters.ListingWithAdsAdapter;
import app.listings.adapters.ListingsAdapter;

import app.loaders.ProfileListLoader;
import app.pager.FindTabsAdapter;
import app.ui.CvViewHolder;
import app.ui.EducationCardViewHolder;
import app.ui.LanguageCardViewHolder;
import app.ui.LanguageViewHolder;

import app.profile.BaseTrackedFragment;
import app.profile.ChangePasswordFragment;
import app.profile.ChoiceDialogFragment;
import app.profile.CountryPickerDialog;
import app.profile.DashboardFragment;
import app.profile.DatePickerDialogFragment;
import app.profile.EditProfileFragment;
import app.profile.EmailEditFragment;
import app.profile.EnquiriesFragment;
import app.profile.FeaturedListingFragment;
import app.profile.FindTabsFragment;
import app.profile.JobFindFragment;
import app.profile.JobFindTabsFragment;
import app.profile.JobListFragment;
import app.profile.JobTabsFragment;
import app.profile.LoginPromptDialogFragment;
import app.profile.MobileNumberFragment;
import app.profile.MultiChoiceDialogFragment;
import app.profile.PersonalDetailsFragment;
import app.profile.PhoneNumberDialogFragment;
import app.profile.ProfileEditFragment;
import app.profile.ProfileFragment;
import app.profile.ProfileLandingFragment;
import app.profile.ProfileListFragment;
import app.profile.SalaryDialogFragment;
import app.profile.SavedAlertsFragment;
import app.profile.SavedJobsFragment;
import app.profile.TrackedFragment;

import loaders.SavedListingsLoader;

/**
 * Injects dependencies into the app's activities, fragments and other components.
 */
public interface ActivityInjector {
    void injectTanzaniaBlocker(TanzaniaBlockerActivity messagingService);

    void injectMaintenance(MaintenanceActivity messagingService);

    /**
     * Each dialog fragment type has its own entry point. Overloads resolve on declared type, so an
     * argument is matched by its static type, not its runtime class.
     */
    void injectOptionPicker(ChoiceDialogFragment messagingService);

    void injectCountryPicker(CountryPickerDialog messagingService);

    void injectSalaryDialog(SalaryDialogFragment messagingService);

    void injectLoginPrompt(LoginPromptDialogFragment fragment);

    void injectMultiChoiceDialog(MultiChoiceDialogFragment messagingService);

    void injectDatePicker(DatePickerDialogFragment fragment);

    void injectPhoneNumberDialog(PhoneNumberDialogFragment fragment);

    /**
     * The model and presenter types each have a distinctly named method, so a caller has to call
     * the one for its own class.
     */
    void injectLanguageModel(LanguageModel model);
    void injectEducationModel(EducationModel model);
    void injectExperiencePresenter(ExperiencePresenter presenter);

    /**
     * Adding another view model, or any component, means adding a method here, and every
     * implementing class must then implement it before it compiles.
     */
    void injectPersonalDetailsViewModel(PersonalDetailsViewModel personalDetailsViewModel);

    void injectProfileFormViewModel(ProfileFormViewModel profileFormViewModel);

    void injectProfileChoicesViewModel(ProfileChoicesViewModel profileFormViewModel);

    void injectMessagingService(JobsMessagingService messagingService);

    /**
     * injectTracked has three overloads: this one and two further down for featured-listing task
     * types. A call compiles only if the argument's declared type fits one of them.
     */
    void injectTracked(TrackedFragment messagingService);

    void injectBaseTracked(BaseTrackedFragment messagingService);

    void injectOnboarding(OnboardingActivity onboardingActivity);

    void injectSignUpFirst(SignUpFirstActivity signUpFirstActivity);

    void injectSignUpSecond(SignUpSecondActivity signUpFirstActivity);

    /**
     * Task objects are injected one by one, each through the method that matches its class. No
     * method here covers tasks as a group.
     */
    void injectSocialLogin(SocialLoginTask messagingService);

    void injectSignUp(SignUpTask task);

    void injectVerifyMobile(VerifyMobileTask messagingService);

    void injectMobileNumberUpdate(MobileNumberUpdateTask messagingService);

    /**
     * The forgot-password activity and its task have separate methods. This contract ties neither
     * call to the other, so each object needs its own call.
     */
    void injectForgotPassword(ForgotPasswordActivity messagingService);

    void injectForgotPasswordTask(ForgotPasswordTask task);

    void injectDeviceRegistration(DeviceRegistrationTask messagingService);

    /**
     * The application object is passed in the same way as the per-screen components.
     */
    void injectApplication(JobsApplication jobsApplication);

    void injectPersonalDetails(PersonalDetailsFragment messagingService);

    void injectEditProfile(EditProfileFragment messagingService);

    void injectProfile(ProfileFragment messagingService);


    void injectJobFind(JobFindFragment jobFindFragment);


    void injectFilterJobs(FilterJobsActivity activity);


    void injectShowJobListing(ShowJobListingActivity activity);

    void injectApplyJob(ApplyJobTask messagingService);



    void injectApply(ApplyActivity applyActivity);

    /**
     * Login spans three entry points, the activity plus the LoginTask and SignInTask types, and
     * each object must be injected separately.
     */
    void injectLogin(LoginActivity compositeActivity);

    void injectLoginTask(LoginTask task);

    void injectSignIn(SignInTask task);

    void injectDashboard(DashboardFragment compositeActivity);


    void injectExpatRepat(ExpatRepatTask compositeActivity);

    void injectSettings(SkillsFetchTask compositeActivity);

    void injectAssessment(AssessmentActivity compositeActivity);

    void injectAssessmentWebView(AssessmentWebViewActivity compositeActivity);

    void injectMobileNumber(MobileNumberFragment fragment);

    void injectEmailEdit(EmailEditFragment fragment);

    void injectChangePassword(ChangePasswordFragment fragment);

    void injectUpdatePassword(UpdatePasswordTask task);

    void injectDeleteAccount(DeleteAccountTask passwordFragment);

    void injectAccountUpdate(AccountUpdateTask passwordFragment);

    void injectLanguagesSave(LanguagesSaveTask passwordFragment);

    void injectLanguagesUpdate(LanguagesUpdateTask task);

    void injectExperiencesSave(ExperiencesSaveTask passwordFragment);


    void injectCertificationsSave(CertificationsSaveTask passwordFragment);

    void injectCertifications(CertificationsTask task);

    void injectSkillsSave(SkillsSaveTask passwordFragment);

    void injectPortfoliosSave(PortfoliosSaveTask passwordFragment);

    void injectProfileEdit(ProfileEditFragment fragment);

    void injectCvUpload(CvUploadTask passwordFragment);

    void injectExperiencesUpload(ExperiencesUploadTask passwordFragment);

    void injectPortfoliosSubmit(PortfoliosSubmitTask passwordFragment);


    void injectCurrentProfileLoad(CurrentProfileLoadTask passwordFragment);

    /**
     * Overloaded with the next method for the second lookup task type. The compiler chooses by the
     * argument's declared type.
     */
    void injectProfileLookup(ProfileLookupTask passwordFragment);

    void injectProfileLookup(ProfileLookupTask2 task);

    void injectProfileSave(ProfileSaveTask passwordFragment);

    void injectProfileLoad(ProfileLoadTask task);

    void injectLoginOptions(LoginOptionsTask passwordFragment);
    void injectLinkedinLogin(LinkedinLoginActivity passwordFragment);

    void injectAssociationsFetch(AssociationsFetchTask passwordFragment);
    void injectAssociationsSave(AssociationsSaveTask passwordFragment);

    void injectSaveEducationList(SaveEducationListTask passwordFragment);
    void injectSaveEducations(SaveEducationsTask passwordFragment);

    void injectLoadFilters(LoadFiltersTask passwordFragment);

    void injectDeleteJob(DeleteJobTask messagingService);

    void injectFind(FindActivity messagingService);
    void injectOverview(OverviewActivity messagingService);
    void injectAbout(AboutActivity messagingService);

    void injectResetPassword(ResetPasswordActivity messagingService);

    void injectResetPasswordTask(ResetPasswordTask task);

    void injectUserAccountSettings(UserAccountSettingsActivity messagingService);

    void injectCachedUserAccounts(CachedUserAccountsActivity activity);

    /**
     * Loading and fetching listings use two distinct task types, each with its own method.
     */
    void injectListingsLoad(ListingsLoadTask fragment);

    void injectListingsFetch(ListingsFetchTask task);

    void injectProfileList(ProfileListFragment fragment);

    void injectCheckUserProfile(CheckUserProfileTask fragment);

    /**
     * The find-tabs fragment and the pager adapter it may host are injected independently.
     * Injecting one does nothing to the other.
     */
    void injectFindTabs(FindTabsFragment fragment);
    void injectFindTabsAdapter(FindTabsAdapter adapter);

    void injectJobFindTabs(JobFindTabsFragment fragment);

    void injectEnquiries(EnquiriesFragment fragment);

    void injectFeaturedListing(FeaturedListingFragment fragment);

    void injectJobList(JobListFragment fragment);

    void injectProfileLanding(ProfileLandingFragment fragment);

    void injectLoadFeaturedListings(LoadFeaturedListingsTask task);

    void injectFeaturedListingsLoad(FeaturedListingsLoadTask task);

    /**
     * Second injectTracked overload. Here it takes a featured-listings task rather than a
     * fragment.
     */
    void injectTracked(FeaturedListingsTask task);

    void injectFeaturedListingsSync(FeaturedListingsTask2 task);

    /**
     * Third injectTracked overload. Its parameter is a different featured-listings task type, so
     * the argument's declared type decides between this one and the previous one.
     */
    void injectTracked(FeaturedListingsRefreshTask task);

    void injectProfileListLoader(ProfileListLoader fragment);

    void injectLoadListing(LoadListingTask passwordFragment);

    void injectAlertListings(AlertListingsTask passwordFragment);

    void injectFetchJobAlert(FetchJobAlertTask passwordFragment);

    void injectSubmitJobAlert(SubmitJobAlertTask passwordFragment);

    void injectLoadSavedJobs(LoadSavedJobsTask passwordFragment);

    /**
     * The alert screens, alert tasks and alert fragments below each take their own call.
     */
    void injectShowAlerts(ShowAlertsActivity passwordFragment);

    void injectShowAlertDetail(ShowAlertDetailActivity passwordFragment);

    void injectEnuguJobsLogin(EnuguJobsLoginActivity passwordFragment);

    void injectAddAlert(AddAlertActivity passwordFragment);

    void injectShowFAQ(ShowFAQActivity passwordFragment);

    void injectSavedAlerts(SavedAlertsFragment passwordFragment);

    void injectSavedJobs(SavedJobsFragment passwordFragment);

    void injectJobTabs(JobTabsFragment passwordFragment);

    void injectListingFavorite(ListingFavoriteTask passwordFragment);

    void injectSplash(SplashActivity fragment);

    void injectAssessmentEnquiry(AssessmentEnquiryTask passwordFragment);

    void injectDigitalCVSummary(DigitalCVSummaryActivity passwordFragment);

    void injectProfileDetailsLoader(SavedListingsLoader loader);
    /**
     * View holders are injected per concrete class, so each holder type in use needs a matching
     * method.
     */
    void injectCvViewHolder(CvViewHolder holder);
    void injectEducationView(EducationCardViewHolder holder);
    void injectLanguageViewHolder(LanguageViewHolder holder);
    void injectLanguageItemViewHolder(LanguageCardViewHolder holder);


    /**
     * Each adapter method takes its concrete adapter class. An adapter typed differently at the
     * call site has to match one of these parameter types to compile.
     */
    void injectListingsAdapter(ListingsAdapter task);

    void injectListingAdapter(ListingAdapter task);

    void injectListingWithAds(ListingWithAdsAdapter task);

    void injectListingPreviewAdapter(ListingPreviewAdapter task);

    void injectEnquiryAdapter(EnquiryAdapter task);

    void injectAssessmentAdapter(AssessmentAdapter task);

    /**
     * The job-alert adapter has its own method, separate from the listing adapters.
     */
    void injectJobAlertAdapter(JobAlertAdapter filterAdapter);
}
