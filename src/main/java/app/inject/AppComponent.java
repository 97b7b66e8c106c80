/*
 * Holds one instance of each service for as long as the component lives and passes references to
 * them into activities, fragments, tasks, adapters and view holders. A target asks for its fields
 * itself, as FindActivity and ForgotPasswordActivity do in onCreate through the application's
 * component, so injection happens when the target calls and not when it is created. All fields are
 * final and assigned only in the constructor, so every inject call on one component hands out the
 * same instances; a second component would build a second set. The inject methods only call static
 * setters and keep no record of their targets.
 */
package app.inject;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.JobsApplicationInjector;
import africa.roam.jobs.service.fcm.JobsMessagingInjector;
import africa.roam.jobs.service.fcm.JobsMessagingService;
import africa.roam.jobs.ui.AboutActivity;
import africa.roam.jobs.ui.AboutActivityInjector;
import africa.roam.jobs.ui.AddAlertActivity;
import africa.roam.jobs.ui.AddAlertActivityInjector;
import africa.roam.jobs.ui.ApplyActivity;
import africa.roam.jobs.ui.ApplyActivityInjector;
import africa.roam.jobs.ui.AssessmentActivity;
import africa.roam.jobs.ui.AssessmentActivityInjector;
import africa.roam.jobs.ui.AssessmentWebViewActivity;
import africa.roam.jobs.ui.AssessmentWebViewActivityInjector;
import africa.roam.jobs.ui.CachedUserAccountsActivity;
import africa.roam.jobs.ui.CachedUserAccountsActivityInjector;
import africa.roam.jobs.ui.DigitalCVSummaryActivity;
import africa.roam.jobs.ui.DigitalCVSummaryActivityInjector;
import africa.roam.jobs.ui.EnuguJobsLoginActivity;
import africa.roam.jobs.ui.EnuguJobsLoginActivityInjector;
import africa.roam.jobs.ui.FilterJobsActivity;
import africa.roam.jobs.ui.FilterJobsActivityInjector;
import africa.roam.jobs.ui.FindActivity;
import africa.roam.jobs.ui.FindActivityInjector;
import africa.roam.jobs.ui.ForgotPasswordActivity;
import africa.roam.jobs.ui.ForgotPasswordActivityInjector;
import africa.roam.jobs.ui.LinkedinLoginActivity;
import africa.roam.jobs.ui.LinkedinLoginActivityInjector;
import africa.roam.jobs.ui.LoginActivity;
import africa.roam.jobs.ui.LoginActivityInjector;
import africa.roam.jobs.ui.MaintenanceActivity;
import africa.roam.jobs.ui.MaintenanceActivityInjector;
import africa.roam.jobs.ui.OnboardingActivity;
import africa.roam.jobs.ui.OnboardingActivityInjector;
import africa.roam.jobs.ui.OverviewActivity;
import africa.roam.jobs.ui.OverviewActivityInjector;
import africa.roam.jobs.ui.ResetPasswordActivity;
import africa.roam.jobs.ui.ResetPasswordActivityInjector;
import africa.roam.jobs.ui.ShowAlertDetailActivity;
import africa.roam.jobs.ui.ShowAlertDetailActivityInjector;
import africa.roam.jobs.ui.ShowAlertsActivity;
import africa.roam.jobs.ui.ShowAlertsActivityInjector;
import africa.roam.jobs.ui.ShowFAQActivity;
import africa.roam.jobs.ui.ShowFAQActivityInjector;
import africa.roam.jobs.ui.ShowJobListingActivity;
import africa.roam.jobs.ui.ShowJobListingActivityInjector;
import africa.roam.jobs.ui.SignUpFirstActivity;
import africa.roam.jobs.ui.SignUpFirstActivityInjector;
import africa.roam.jobs.ui.SignUpSecondActivity;
import africa.roam.jobs.ui.SignUpSecondActivityInjector;
import africa.roam.jobs.ui.SplashActivity;
import africa.roam.jobs.ui.SplashActivityInjector;
import africa.roam.jobs.ui.TanzaniaBlockerActivity;
import africa.roam.jobs.ui.TanzaniaBlockerActivityInjector;
import africa.roam.jobs.ui.UserAccountSettingsActivity;
import africa.roam.jobs.ui.UserAccountSettingsActivityInjector;

import android.app.Application;
import android.content.SharedPreferences;

import app.analytics.Analytics;

import app.api2.AccountSession;
import app.api2.AnalyticsTracker;
import app.api2.ApiService;
import app.api2.DeviceRegistrar;
import app.api2.JobsState;
import app.api2.ProfileApi;
import app.api2.RemoteConfig;
import app.api2.UserAccountStore;

import app.jobs.model.EducationModel;
import app.jobs.model.EducationModelInjector;
import app.jobs.model.ExperiencePresenter;
import app.jobs.model.ExperiencePresenterInjector;
import app.jobs.model.LanguageModel;
import app.jobs.model.LanguageModelInjector;
import app.jobs.model.PersonalDetailsViewModel;
import app.jobs.model.PersonalDetailsViewModelInjector;
import app.jobs.model.ProfileChoicesViewModel;
import app.jobs.model.ProfileChoicesViewModelInjector;
import app.jobs.model.ProfileFormViewModel;
import app.jobs.model.ProfileFormViewModelInjector;
import app.jobs.tasks.AccountTaskInjector;
import app.jobs.tasks.AccountUpdateTask;
import app.jobs.tasks.AccountUpdateTaskInjector;
import app.jobs.tasks.AlertListingsTask;
import app.jobs.tasks.AlertListingsTaskInjector;
import app.jobs.tasks.ApplyJobTask;
import app.jobs.tasks.ApplyJobTaskInjector;
import app.jobs.tasks.AssessmentEnquiryTask;
import app.jobs.tasks.AssessmentTaskInjector;
import app.jobs.tasks.AssociationsFetchTask;
import app.jobs.tasks.AssociationsFetchTaskInjector;
import app.jobs.tasks.AssociationsSaveTask;
import app.jobs.tasks.AssociationsSetterHelper;
import app.jobs.tasks.AssociationsTaskInjector;
import app.jobs.tasks.BaseTaskInjector;
import app.jobs.tasks.CertificationsSaveTask;
import app.jobs.tasks.CertificationsSaveTaskInjector;
import app.jobs.tasks.CertificationsTask;
import app.jobs.tasks.CertificationsTaskInjector;
import app.jobs.tasks.CheckUserProfileTask;
import app.jobs.tasks.CheckUserProfileTaskInjector;
import app.jobs.tasks.CurrentProfileLoadTask;
import app.jobs.tasks.CvUploadTask;
import app.jobs.tasks.CvUploadTaskInjector;
import app.jobs.tasks.DeleteAccountTask;
import app.jobs.tasks.DeleteAccountTaskInjector;
import app.jobs.tasks.DeleteJobTask;
import app.jobs.tasks.DeleteJobTaskInjector;
import app.jobs.tasks.DeviceRegistrationTask;
import app.jobs.tasks.DeviceRegistrationTaskInjector;
import app.jobs.tasks.ExpatRepatTask;
import app.jobs.tasks.ExpatTaskInjector;
import app.jobs.tasks.ExperienceSaveTaskInjector;
import app.jobs.tasks.ExperienceTaskInjector;
import app.jobs.tasks.ExperienceUploadTaskInjector;
import app.jobs.tasks.ExperiencesSaveTask;
import app.jobs.tasks.ExperiencesUploadTask;
import app.jobs.tasks.FeaturedListingsLoadTask;
import app.jobs.tasks.FeaturedListingsRefreshTask;
import app.jobs.tasks.FeaturedListingsTask;
import app.jobs.tasks.FeaturedListingsTask2;
import app.jobs.tasks.FeaturedLoadTaskInjector;
import app.jobs.tasks.FeaturedRefreshTaskInjector;
import app.jobs.tasks.FeaturedTaskInjector;
import app.jobs.tasks.FeaturedTaskInjector2;
import app.jobs.tasks.FetchJobAlertTask;
import app.jobs.tasks.FetchJobAlertTaskInjector;
import app.jobs.tasks.ForgotPasswordTask;
import app.jobs.tasks.ForgotPasswordTaskInjector;
import app.jobs.tasks.LanguagesSaveTask;
import app.jobs.tasks.LanguagesSaveTaskInjector;
import app.jobs.tasks.LanguagesUpdateTask;
import app.jobs.tasks.LanguagesUpdateTaskInjector;
import app.jobs.tasks.ListingFavoriteTask;
import app.jobs.tasks.ListingsFetchTask;
import app.jobs.tasks.ListingsLoadTask;
import app.jobs.tasks.ListingsTaskInjector;
import app.jobs.tasks.ListingsTaskInjector2;
import app.jobs.tasks.ListingsTaskInjector3;
import app.jobs.tasks.LoadFeaturedListingsTask;
import app.jobs.tasks.LoadFeaturedListingsTaskInjector;
import app.jobs.tasks.LoadFiltersTask;
import app.jobs.tasks.LoadFiltersTaskInjector;
import app.jobs.tasks.LoadListingTask;
import app.jobs.tasks.LoadListingTaskInjector;
import app.jobs.tasks.LoadSavedJobsTask;
import app.jobs.tasks.LoginOptionsTask;
import app.jobs.tasks.LoginTask;
import app.jobs.tasks.LoginTaskInjector;
import app.jobs.tasks.MobileNumberUpdateTask;
import app.jobs.tasks.PortfolioTaskInjector;
import app.jobs.tasks.PortfolioUploadTaskInjector;
import app.jobs.tasks.PortfoliosSaveTask;
import app.jobs.tasks.PortfoliosSubmitTask;
import app.jobs.tasks.ProfileLoadTask;
import app.jobs.tasks.ProfileLoadTaskInjector;
import app.jobs.tasks.ProfileLookupTask;
import app.jobs.tasks.ProfileLookupTask2;
import app.jobs.tasks.ProfileLookupTaskInjector;
import app.jobs.tasks.ProfileSaveTask;
import app.jobs.tasks.ProfileTaskInjector;
import app.jobs.tasks.ProfileTaskInjector2;
import app.jobs.tasks.ProfileTaskInjector3;
import app.jobs.tasks.ResetPasswordTask;
import app.jobs.tasks.ResetPasswordTaskInjector;
import app.jobs.tasks.SaveEducationListTask;
import app.jobs.tasks.SaveEducationListTaskInjector;
import app.jobs.tasks.SaveEducationsTask;
import app.jobs.tasks.SaveEducationsTaskInjector;
import app.jobs.tasks.SignUpTask;
import app.jobs.tasks.SignUpTaskInjector;
import app.jobs.tasks.SkillsFetchTask;
import app.jobs.tasks.SkillsFetchTaskInjector;
import app.jobs.tasks.SkillsSaveTask;
import app.jobs.tasks.SkillsTaskInjector;
import app.jobs.tasks.SignInTask;
import app.jobs.tasks.SignInTaskInjector;
import app.jobs.tasks.SocialLoginTask;
import app.jobs.tasks.SocialLoginTaskInjector;
import app.jobs.tasks.SubmitJobAlertTask;
import app.jobs.tasks.SubmitJobAlertTaskInjector;
import app.jobs.tasks.UpdatePasswordTask;
import app.jobs.tasks.VerifyMobileTask;
import app.jobs.tasks.VerifyMobileTaskInjector;

import app.listings.adapters.AdapterHostInjector;
import app.listings.adapters.AssessmentAdapter;
import app.listings.adapters.AssessmentAdapterInjector;
import app.listings.adapters.EnquiryAdapter;
import app.listings.adapters.EnquiryInjector;
import app.listings.adapters.JobAlertAdapter;
import app.listings.adapters.JobAlertInjector;
import app.listings.adapters.ListingAdapter;
import app.listings.adapters.ListingAdapterInjector;
import app.listings.adapters.ListingPreviewAdapter;
import app.listings.adapters.ListingPreviewInjector;
import app.listings.adapters.ListingWithAdsAdapter;
import app.listings.adapters.ListingsAdapter;
import app.listings.adapters.ListingsAdapterInjector;

import app.loaders.ProfileListLoader;
import app.loaders.ProfileListLoaderInjector;

import app.pager.FindTabsAdapter;
import app.pager.FindTabsAdapterInjector;

import app.profile.BaseDialogInjector;
import app.profile.BaseTrackedFragment;
import app.profile.ChangePasswordFragment;
import app.profile.ChangePasswordInjector;
import app.profile.ChoiceDialogFragment;
import app.profile.ChoicePickerInjector;
import app.profile.CountryPickerDialog;
import app.profile.CountryPickerInjector;
import app.profile.DashboardFragment;
import app.profile.DashboardFragmentInjector;
import app.profile.DatePickerDialogFragment;
import app.profile.DatePickerDialogInjector;
import app.profile.EditProfileFieldSetter;
import app.profile.EditProfileFragment;
import app.profile.EmailEditFragment;
import app.profile.EmailEditFragmentInjector;
import app.profile.EnquiriesFragment;
import app.profile.ExperienceSetters;
import app.profile.FeaturedListingFragment;
import app.profile.FindTabsFragment;
import app.profile.JobFindFragment;
import app.profile.JobFindFragmentInjector;
import app.profile.JobFindTabsFragment;
import app.profile.JobListFragment;
import app.profile.JobListFragmentInjector;
import app.profile.JobTabsFragment;
import app.profile.JobTabsFragmentInjector;
import app.profile.LoginPromptDialogFragment;
import app.profile.LoginPromptFragmentInjector;
import app.profile.MobileNumberFragment;
import app.profile.MultiChoiceDialogFragment;
import app.profile.MultiChoiceDialogInjector;
import app.profile.PersonalDetailsFragment;
import app.profile.PersonalDetailsInjector;
import app.profile.PhoneNumberDialogFragment;
import app.profile.PresenterInjector;
import app.profile.ProfileDetailInjector;
import app.profile.ProfileEditFieldSetter;
import app.profile.ProfileEditFragment;
import app.profile.ProfileFragment;
import app.profile.ProfileFragmentInjector;
import app.profile.ProfileLandingFragment;
import app.profile.ProfileListFragment;
import app.profile.ProfileSetters;
import app.profile.SalaryDialogFragment;
import app.profile.SalaryDialogInjector;
import app.profile.SavedAlertsFragment;
import app.profile.SavedJobsFragment;
import app.profile.SavedJobsInjector;
import app.profile.SearchFieldSetters;
import app.profile.TrackedFragment;
import app.profile.TrackedFragmentInjector;

import app.ui.CvViewHolder;
import app.ui.CvViewHolderBinder;
import app.ui.EducationLookupBinder;
import app.ui.EducationCardViewHolder;
import app.ui.LanguageLookupBinder;
import app.ui.LanguageViewHolder;
import app.ui.LanguageCardViewHolder;
import app.ui.LanguageViewHolderInjector;

import java.util.List;

import inject.AppModule;

import loaders.SavedListingsLoader;
import loaders.SavedListingsLoaderInjector;

import startup.StartupTask;

/**
 * The app's component. It builds the single instance of each service from AppModule, in the order
 * their constructors need, and each inject method hands the target class the instances its
 * setter classes take.
 */
public class AppComponent implements ActivityInjector {

    /**
     * The Application itself, passed on only to ApplyJobTask and AssessmentEnquiryTask as their
     * context.
     */
    private final Application application;
    /**
     * The same preferences build JobsState and AccountSession and also go directly to the
     * messaging service, JobsApplication, LoginActivity and SplashActivity.
     */
    private final SharedPreferences preferences;
    /**
     * Besides building JobsState and AccountSession, it is passed only to FindActivity,
     * SplashActivity and three listing adapters.
     */
    private final RemoteConfig remoteConfig;
    /**
     * The Analytics sink; besides building the other services, it goes directly only to
     * ListingAdapter, ListingWithAdsAdapter and EnquiryAdapter, while screens get the tracker
     * instead.
     */
    private final Analytics analytics;
    private final JobsState jobsState;
    private final AnalyticsTracker tracker;
    private final ApiService apiService;
    private final ProfileApi profileApi;
    /**
     * Used only by DeviceRegistrationTask.
     */
    private final DeviceRegistrar deviceRegistrar;
    private final AccountSession accountSession;
    /**
     * Goes to SocialLoginTask, SignUpTask, LoginTask, SignInTask, LoginActivity, FindActivity,
     * CachedUserAccountsActivity and SplashActivity, and to no other target.
     */
    private final UserAccountStore accountStore;
    /**
     * Reaches only JobsApplication, through injectApplication.
     */
    private final List<StartupTask> listeners;

    public AppComponent(AppModule module) {
        // The first four providers take no arguments; the services below are built from their
        // results, so these lines must come first.
        application = module.provideApplication();
        preferences = module.providePreferences();
        remoteConfig = module.provideRemoteConfig();
        analytics = module.provideAnalytics();
        // JobsState needs the preferences, remote config and analytics assigned above, and Java
        // will not compile a read of these final fields before their assignment, so this order is
        // enforced.
        jobsState = module.provideJobsState(preferences, remoteConfig, analytics);
        // The tracker is built from analytics and the JobsState just made; the next three services
        // each take analytics, jobsState and the tracker, in differing argument orders.
        tracker = module.provideTracker(analytics, jobsState);
        apiService = module.provideApiService(jobsState, analytics, tracker);
        profileApi = module.provideProfileApi(analytics, jobsState, tracker);
        deviceRegistrar = module.provideDeviceRegistrar(analytics, jobsState, tracker);
        // AccountSession is built from the preferences and remote config, not from JobsState.
        accountSession = module.provideAccountSession(preferences, remoteConfig);
        // The account store and the startup listeners depend on nothing built here, so their place
        // in the order is free.
        accountStore = module.provideAccountStore();
        listeners = module.provideListeners();
    }

    @Override
    public void injectTanzaniaBlocker(TanzaniaBlockerActivity tanzaniaBlockerActivity) {
        // TanzaniaBlockerActivity and MaintenanceActivity below each get only JobsState, through
        // their own setSession.
        TanzaniaBlockerActivityInjector.setSession(tanzaniaBlockerActivity, jobsState);
    }

    @Override
    public void injectMaintenance(MaintenanceActivity maintenanceActivity) {
        MaintenanceActivityInjector.setSession(maintenanceActivity, jobsState);
    }

    @Override
    public void injectOptionPicker(ChoiceDialogFragment choiceDialogFragment) {
        // setAccount takes the JobsState and setOptions the AccountSession; SalaryDialogFragment
        // below is filled the same way.
        ChoicePickerInjector.setAccount(choiceDialogFragment, jobsState);
        ChoicePickerInjector.setOptions(choiceDialogFragment, accountSession);
    }

    @Override
    public void injectCountryPicker(CountryPickerDialog countryPickerDialog) {
        // CountryPickerDialog gets JobsState through a single inject call rather than named
        // setters.
        CountryPickerInjector.inject(countryPickerDialog, jobsState);
    }

    @Override
    public void injectSalaryDialog(SalaryDialogFragment salaryDialogFragment) {
        SalaryDialogInjector.setAccount(salaryDialogFragment, jobsState);
        SalaryDialogInjector.setOptions(salaryDialogFragment, accountSession);
    }

    @Override
    public void injectLoginPrompt(LoginPromptDialogFragment loginPromptDialogFragment) {
        // Only JobsState, through injectSession.
        LoginPromptFragmentInjector.injectSession(loginPromptDialogFragment, jobsState);
    }

    @Override
    public void injectMultiChoiceDialog(MultiChoiceDialogFragment multiChoiceDialogFragment) {
        // injectPresenter receives JobsState here, while the date picker's injectPresenter below
        // receives AccountSession.
        MultiChoiceDialogInjector.injectPresenter(multiChoiceDialogFragment, jobsState);
    }

    @Override
    public void injectDatePicker(DatePickerDialogFragment datePickerDialogFragment) {
        DatePickerDialogInjector.injectPresenter(datePickerDialogFragment, accountSession);
    }

    @Override
    public void injectPhoneNumberDialog(PhoneNumberDialogFragment phoneNumberDialogFragment) {
        // PresenterInjector is a separate helper from DatePickerDialogInjector and hands the phone
        // number dialog JobsState.
        PresenterInjector.injectPresenter(phoneNumberDialogFragment, jobsState);
    }

    @Override
    public void injectLanguageModel(LanguageModel languageModel) {
        // The models from here to ProfileChoicesViewModel each get AccountSession through
        // injectLookups; only ExperiencePresenter also gets JobsState.
        LanguageModelInjector.injectLookups(languageModel, accountSession);
    }

    @Override
    public void injectEducationModel(EducationModel educationModel) {
        EducationModelInjector.injectLookups(educationModel, accountSession);
    }

    @Override
    public void injectExperiencePresenter(ExperiencePresenter experiencePresenter) {
        // This injectLookups takes two services, AccountSession first and JobsState second.
        ExperiencePresenterInjector.injectLookups(experiencePresenter, accountSession, jobsState);
    }

    @Override
    public void injectPersonalDetailsViewModel(PersonalDetailsViewModel personalDetailsViewModel) {
        PersonalDetailsViewModelInjector.injectLookups(personalDetailsViewModel, accountSession);
    }

    @Override
    public void injectProfileFormViewModel(ProfileFormViewModel profileFormViewModel) {
        ProfileFormViewModelInjector.injectLookups(profileFormViewModel, accountSession);
    }

    @Override
    public void injectProfileChoicesViewModel(ProfileChoicesViewModel profileChoicesViewModel) {
        ProfileChoicesViewModelInjector.injectLookups(profileChoicesViewModel, accountSession);
    }

    @Override
    public void injectMessagingService(JobsMessagingService jobsMessagingService) {
        // The messaging service gets the tracker, JobsState and the shared preferences, and no
        // AccountSession.
        JobsMessagingInjector.injectAnalytics(jobsMessagingService, tracker);
        JobsMessagingInjector.injectUserRepository(jobsMessagingService, jobsState);
        JobsMessagingInjector.injectPreferences(jobsMessagingService, preferences);
    }

    @Override
    public void injectTracked(TrackedFragment trackedFragment) {
        // Every TrackedFragment gets the tracker here; the two injectTracked overloads for listing
        // tasks further down are separate methods, chosen by the argument's compile-time type.
        TrackedFragmentInjector.inject(trackedFragment, tracker);
    }

    @Override
    public void injectBaseTracked(BaseTrackedFragment baseTrackedFragment) {
        // BaseTrackedFragment gets the same tracker, through BaseDialogInjector.
        BaseDialogInjector.inject(baseTrackedFragment, tracker);
    }

    @Override
    public void injectOnboarding(OnboardingActivity onboardingActivity) {
        // Tracker and JobsState only.
        OnboardingActivityInjector.setAnalytics(onboardingActivity, tracker);
        OnboardingActivityInjector.setSession(onboardingActivity, jobsState);
    }

    @Override
    public void injectSignUpFirst(SignUpFirstActivity signUpFirstActivity) {
        // The setters are numbered rather than named: first gets the tracker, second JobsState,
        // third AccountSession; SignUpSecondActivity below puts ProfileApi third and moves
        // AccountSession to fourth.
        SignUpFirstActivityInjector.injectFirst(signUpFirstActivity, tracker);
        SignUpFirstActivityInjector.injectSecond(signUpFirstActivity, jobsState);
        SignUpFirstActivityInjector.injectThird(signUpFirstActivity, accountSession);
    }

    @Override
    public void injectSignUpSecond(SignUpSecondActivity signUpSecondActivity) {
        SignUpSecondActivityInjector.injectFirst(signUpSecondActivity, tracker);
        SignUpSecondActivityInjector.injectSecond(signUpSecondActivity, jobsState);
        SignUpSecondActivityInjector.injectThird(signUpSecondActivity, profileApi);
        SignUpSecondActivityInjector.injectFourth(signUpSecondActivity, accountSession);
    }

    @Override
    public void injectSocialLogin(SocialLoginTask socialLoginTask) {
        // SocialLoginTask and SignUpTask below get the same four services through same-named
        // setters: setApi the ApiService, setAccountCache the UserAccountStore, setSession the
        // JobsState, setUserStore the AccountSession.
        SocialLoginTaskInjector.setApi(socialLoginTask, apiService);
        SocialLoginTaskInjector.setAccountCache(socialLoginTask, accountStore);
        SocialLoginTaskInjector.setSession(socialLoginTask, jobsState);
        SocialLoginTaskInjector.setUserStore(socialLoginTask, accountSession);
    }

    @Override
    public void injectSignUp(SignUpTask signUpTask) {
        SignUpTaskInjector.setApi(signUpTask, apiService);
        SignUpTaskInjector.setAccountCache(signUpTask, accountStore);
        SignUpTaskInjector.setSession(signUpTask, jobsState);
        SignUpTaskInjector.setUserStore(signUpTask, accountSession);
    }

    @Override
    public void injectVerifyMobile(VerifyMobileTask verifyMobileTask) {
        // VerifyMobileTask and MobileNumberUpdateTask below both get JobsState, ProfileApi and
        // AccountSession, through same-named setters on different helpers.
        VerifyMobileTaskInjector.setRepo(verifyMobileTask, jobsState);
        VerifyMobileTaskInjector.setProfileApi(verifyMobileTask, profileApi);
        VerifyMobileTaskInjector.setUserRepo(verifyMobileTask, accountSession);
    }

    @Override
    public void injectMobileNumberUpdate(MobileNumberUpdateTask mobileNumberUpdateTask) {
        AccountTaskInjector.setRepo(mobileNumberUpdateTask, jobsState);
        AccountTaskInjector.setProfileApi(mobileNumberUpdateTask, profileApi);
        AccountTaskInjector.setUserRepo(mobileNumberUpdateTask, accountSession);
    }

    @Override
    public void injectForgotPassword(ForgotPasswordActivity forgotPasswordActivity) {
        // ForgotPasswordActivity's only injected field is its tracker.
        ForgotPasswordActivityInjector.setAnalytics(forgotPasswordActivity, tracker);
    }

    @Override
    public void injectForgotPasswordTask(ForgotPasswordTask forgotPasswordTask) {
        // ForgotPasswordTask gets only ApiService.
        ForgotPasswordTaskInjector.setApi(forgotPasswordTask, apiService);
    }

    @Override
    public void injectDeviceRegistration(DeviceRegistrationTask deviceRegistrationTask) {
        // The only target given the DeviceRegistrar; setProfileStore receives JobsState and
        // setUserStore AccountSession.
        DeviceRegistrationTaskInjector.setProfileStore(deviceRegistrationTask, jobsState);
        DeviceRegistrationTaskInjector.setUserStore(deviceRegistrationTask, accountSession);
        DeviceRegistrationTaskInjector.setDeviceApi(deviceRegistrationTask, deviceRegistrar);
    }

    @Override
    public void injectApplication(JobsApplication jobsApplication) {
        // The only target given the startup listeners; setRemoteConfig receives the
        // AccountSession, and the RemoteConfig instance itself is not passed here.
        JobsApplicationInjector.setSettings(jobsApplication, jobsState);
        JobsApplicationInjector.setListeners(jobsApplication, listeners);
        JobsApplicationInjector.setSharedPreferences(jobsApplication, preferences);
        JobsApplicationInjector.setRemoteConfig(jobsApplication, accountSession);
    }

    @Override
    public void injectPersonalDetails(PersonalDetailsFragment personalDetailsFragment) {
        // setUserSession receives JobsState and setProfileRepository AccountSession.
        PersonalDetailsInjector.setUserSession(personalDetailsFragment, jobsState);
        PersonalDetailsInjector.setProfileRepository(personalDetailsFragment, accountSession);
    }

    @Override
    public void injectEditProfile(EditProfileFragment editProfileFragment) {
        // EditProfileFieldSetter.setViewModel receives the AccountSession; nothing else is set.
        EditProfileFieldSetter.setViewModel(editProfileFragment, accountSession);
    }

    @Override
    public void injectProfile(ProfileFragment profileFragment) {
        // ProfileFragment and DashboardFragment below both take JobsState through injectSession
        // and AccountSession through injectUser.
        ProfileFragmentInjector.injectSession(profileFragment, jobsState);
        ProfileFragmentInjector.injectUser(profileFragment, accountSession);
    }

    @Override
    public void injectJobFind(JobFindFragment jobFindFragment) {
        // JobFindFragment's only field is set to JobsState by setSearchState.
        JobFindFragmentInjector.setSearchState(jobFindFragment, jobsState);
    }

    @Override
    public void injectFilterJobs(FilterJobsActivity filterJobsActivity) {
        // Tracker and JobsState.
        FilterJobsActivityInjector.setAnalytics(filterJobsActivity, tracker);
        FilterJobsActivityInjector.setSession(filterJobsActivity, jobsState);
    }

    @Override
    public void injectShowJobListing(ShowJobListingActivity showJobListingActivity) {
        // Numbered setters again: tracker, ApiService, JobsState and AccountSession, in that
        // order.
        ShowJobListingActivityInjector.injectFirst(showJobListingActivity, tracker);
        ShowJobListingActivityInjector.injectSecond(showJobListingActivity, apiService);
        ShowJobListingActivityInjector.injectThird(showJobListingActivity, jobsState);
        ShowJobListingActivityInjector.injectFourth(showJobListingActivity, accountSession);
    }

    @Override
    public void injectApplyJob(ApplyJobTask applyJobTask) {
        // One of the two targets given the Application; AssessmentEnquiryTask is the other, and
        // both also get ApiService, JobsState, ProfileApi and AccountSession through same-named
        // methods.
        ApplyJobTaskInjector.injectListingApi(applyJobTask, apiService);
        ApplyJobTaskInjector.injectContext(applyJobTask, application);
        ApplyJobTaskInjector.injectStore(applyJobTask, jobsState);
        ApplyJobTaskInjector.injectApi(applyJobTask, profileApi);
        ApplyJobTaskInjector.injectSession(applyJobTask, accountSession);
    }

    @Override
    public void injectApply(ApplyActivity applyActivity) {
        // setRouter receives the ApiService here, as it does for LoginActivity and FindActivity.
        ApplyActivityInjector.setAnalytics(applyActivity, tracker);
        ApplyActivityInjector.setRouter(applyActivity, apiService);
        ApplyActivityInjector.setSession(applyActivity, jobsState);
        ApplyActivityInjector.setUserRepository(applyActivity, accountSession);
    }

    @Override
    public void injectLogin(LoginActivity loginActivity) {
        // LoginActivity gets seven instances, including the account store and the shared
        // preferences; setFilterStore receives ProfileApi.
        LoginActivityInjector.setAnalytics(loginActivity, tracker);
        LoginActivityInjector.setRouter(loginActivity, apiService);
        LoginActivityInjector.setAccountStore(loginActivity, accountStore);
        LoginActivityInjector.setSession(loginActivity, jobsState);
        LoginActivityInjector.setFilterStore(loginActivity, profileApi);
        LoginActivityInjector.setUserRepository(loginActivity, accountSession);
        LoginActivityInjector.setPreferences(loginActivity, preferences);
    }

    @Override
    public void injectLoginTask(LoginTask loginTask) {
        // LoginTask is filled through ProfileTaskInjector3, with the same four setters and
        // services as SocialLoginTask.
        ProfileTaskInjector3.setApi(loginTask, apiService);
        ProfileTaskInjector3.setAccountCache(loginTask, accountStore);
        ProfileTaskInjector3.setSession(loginTask, jobsState);
        ProfileTaskInjector3.setUserStore(loginTask, accountSession);
    }

    @Override
    public void injectSignIn(SignInTask signInTask) {
        // SignInTaskInjector.setSession receives the UserAccountStore, not JobsState; setRepo
        // receives JobsState.
        SignInTaskInjector.setApi(signInTask, apiService);
        SignInTaskInjector.setSession(signInTask, accountStore);
        SignInTaskInjector.setRepo(signInTask, jobsState);
        SignInTaskInjector.setUserRepo(signInTask, accountSession);
    }

    @Override
    public void injectDashboard(DashboardFragment dashboardFragment) {
        DashboardFragmentInjector.injectSession(dashboardFragment, jobsState);
        DashboardFragmentInjector.injectUser(dashboardFragment, accountSession);
    }

    @Override
    public void injectExpatRepat(ExpatRepatTask expatRepatTask) {
        // ApiService and JobsState only.
        ExpatTaskInjector.injectListingApi(expatRepatTask, apiService);
        ExpatTaskInjector.injectStore(expatRepatTask, jobsState);
    }

    @Override
    public void injectSettings(SkillsFetchTask skillsFetchTask) {
        // This method takes a SkillsFetchTask and sets only its ProfileApi.
        SkillsFetchTaskInjector.setApi(skillsFetchTask, profileApi);
    }

    @Override
    public void injectAssessment(AssessmentActivity assessmentActivity) {
        // AssessmentActivity and AssessmentWebViewActivity get the same tracker and JobsState
        // pair.
        AssessmentActivityInjector.setAnalytics(assessmentActivity, tracker);
        AssessmentActivityInjector.setSession(assessmentActivity, jobsState);
    }

    @Override
    public void injectAssessmentWebView(AssessmentWebViewActivity assessmentWebViewActivity) {
        AssessmentWebViewActivityInjector.setAnalytics(assessmentWebViewActivity, tracker);
        AssessmentWebViewActivityInjector.setSession(assessmentWebViewActivity, jobsState);
    }

    @Override
    public void injectMobileNumber(MobileNumberFragment mobileNumberFragment) {
        // MobileNumberFragment is filled through ExperienceSetters: JobsState by setSettings,
        // AccountSession by setUser.
        ExperienceSetters.setSettings(mobileNumberFragment, jobsState);
        ExperienceSetters.setUser(mobileNumberFragment, accountSession);
    }

    @Override
    public void injectEmailEdit(EmailEditFragment emailEditFragment) {
        // Only AccountSession.
        EmailEditFragmentInjector.injectUser(emailEditFragment, accountSession);
    }

    @Override
    public void injectChangePassword(ChangePasswordFragment changePasswordFragment) {
        // ChangePasswordFragment gets JobsState only; UpdatePasswordTask is injected separately,
        // just below.
        ChangePasswordInjector.setAccount(changePasswordFragment, jobsState);
    }

    @Override
    public void injectUpdatePassword(UpdatePasswordTask updatePasswordTask) {
        // UpdatePasswordTask is filled through ProfileTaskInjector with JobsState, ProfileApi and
        // AccountSession.
        ProfileTaskInjector.injectStore(updatePasswordTask, jobsState);
        ProfileTaskInjector.injectApi(updatePasswordTask, profileApi);
        ProfileTaskInjector.injectSession(updatePasswordTask, accountSession);
    }

    @Override
    public void injectDeleteAccount(DeleteAccountTask deleteAccountTask) {
        // DeleteAccountTask gets only ApiService, unlike AccountUpdateTask next, which gets
        // ProfileApi.
        DeleteAccountTaskInjector.setApi(deleteAccountTask, apiService);
    }

    @Override
    public void injectAccountUpdate(AccountUpdateTask accountUpdateTask) {
        // JobsState, ProfileApi and AccountSession.
        AccountUpdateTaskInjector.setSession(accountUpdateTask, jobsState);
        AccountUpdateTaskInjector.setApi(accountUpdateTask, profileApi);
        AccountUpdateTaskInjector.setUserStore(accountUpdateTask, accountSession);
    }

    @Override
    public void injectLanguagesSave(LanguagesSaveTask languagesSaveTask) {
        // From here through PortfoliosSaveTask, each task gets only ProfileApi, through setApi or
        // injectApi.
        LanguagesSaveTaskInjector.setApi(languagesSaveTask, profileApi);
    }

    @Override
    public void injectLanguagesUpdate(LanguagesUpdateTask languagesUpdateTask) {
        LanguagesUpdateTaskInjector.setApi(languagesUpdateTask, profileApi);
    }

    @Override
    public void injectExperiencesSave(ExperiencesSaveTask experiencesSaveTask) {
        ExperienceSaveTaskInjector.injectApi(experiencesSaveTask, profileApi);
    }

    @Override
    public void injectCertificationsSave(CertificationsSaveTask certificationsSaveTask) {
        CertificationsSaveTaskInjector.setApi(certificationsSaveTask, profileApi);
    }

    @Override
    public void injectCertifications(CertificationsTask certificationsTask) {
        CertificationsTaskInjector.setApi(certificationsTask, profileApi);
    }

    @Override
    public void injectSkillsSave(SkillsSaveTask skillsSaveTask) {
        SkillsTaskInjector.setApi(skillsSaveTask, profileApi);
    }

    @Override
    public void injectPortfoliosSave(PortfoliosSaveTask portfoliosSaveTask) {
        PortfolioTaskInjector.injectApi(portfoliosSaveTask, profileApi);
    }

    @Override
    public void injectProfileEdit(ProfileEditFragment profileEditFragment) {
        // setAppConfig receives JobsState and setRepatOptions AccountSession.
        ProfileEditFieldSetter.setAppConfig(profileEditFragment, jobsState);
        ProfileEditFieldSetter.setRepatOptions(profileEditFragment, accountSession);
    }

    @Override
    public void injectCvUpload(CvUploadTask cvUploadTask) {
        // ProfileApi and AccountSession.
        CvUploadTaskInjector.setApi(cvUploadTask, profileApi);
        CvUploadTaskInjector.setUserStore(cvUploadTask, accountSession);
    }

    @Override
    public void injectExperiencesUpload(ExperiencesUploadTask experiencesUploadTask) {
        // ExperiencesUploadTask and PortfoliosSubmitTask get only ProfileApi, through injectApi.
        ExperienceUploadTaskInjector.injectApi(experiencesUploadTask, profileApi);
    }

    @Override
    public void injectPortfoliosSubmit(PortfoliosSubmitTask portfoliosSubmitTask) {
        PortfolioUploadTaskInjector.injectApi(portfoliosSubmitTask, profileApi);
    }

    @Override
    public void injectCurrentProfileLoad(CurrentProfileLoadTask currentProfileLoadTask) {
        // CurrentProfileLoadTask gets JobsState, ProfileApi and AccountSession through
        // BaseTaskInjector.
        BaseTaskInjector.setSession(currentProfileLoadTask, jobsState);
        BaseTaskInjector.setApi(currentProfileLoadTask, profileApi);
        BaseTaskInjector.setUserStore(currentProfileLoadTask, accountSession);
    }

    @Override
    public void injectProfileLookup(ProfileLookupTask profileLookupTask) {
        // The two injectProfileLookup overloads take different task classes and set different
        // services; this one gives ProfileLookupTask ProfileApi and AccountSession through
        // AssociationsSetterHelper.
        AssociationsSetterHelper.setApi(profileLookupTask, profileApi);
        AssociationsSetterHelper.setUserStore(profileLookupTask, accountSession);
    }

    @Override
    public void injectProfileLookup(ProfileLookupTask2 profileLookupTask2) {
        // ProfileLookupTask2 gets four services; setProfileRepository receives the ApiService.
        ProfileLookupTaskInjector.setProfileRepository(profileLookupTask2, apiService);
        ProfileLookupTaskInjector.setSession(profileLookupTask2, jobsState);
        ProfileLookupTaskInjector.setApi(profileLookupTask2, profileApi);
        ProfileLookupTaskInjector.setUserStore(profileLookupTask2, accountSession);
    }

    @Override
    public void injectProfileSave(ProfileSaveTask profileSaveTask) {
        // ProfileSaveTask and ProfileLoadTask below each get ProfileApi and AccountSession,
        // through different helpers.
        ProfileTaskInjector2.setApi(profileSaveTask, profileApi);
        ProfileTaskInjector2.setUserStore(profileSaveTask, accountSession);
    }

    @Override
    public void injectProfileLoad(ProfileLoadTask profileLoadTask) {
        ProfileLoadTaskInjector.setApi(profileLoadTask, profileApi);
        ProfileLoadTaskInjector.setUserStore(profileLoadTask, accountSession);
    }

    @Override
    public void injectLoginOptions(LoginOptionsTask loginOptionsTask) {
        // LoginOptionsTask is filled through LoginTaskInjector with ApiService and JobsState;
        // LoginTask itself uses ProfileTaskInjector3 above.
        LoginTaskInjector.setAuthApi(loginOptionsTask, apiService);
        LoginTaskInjector.setProfileStore(loginOptionsTask, jobsState);
    }

    @Override
    public void injectLinkedinLogin(LinkedinLoginActivity linkedinLoginActivity) {
        // Tracker and JobsState.
        LinkedinLoginActivityInjector.setAnalytics(linkedinLoginActivity, tracker);
        LinkedinLoginActivityInjector.setSession(linkedinLoginActivity, jobsState);
    }

    @Override
    public void injectAssociationsFetch(AssociationsFetchTask associationsFetchTask) {
        // AssociationsFetchTask and AssociationsSaveTask below each get only ProfileApi.
        AssociationsFetchTaskInjector.setApi(associationsFetchTask, profileApi);
    }

    @Override
    public void injectAssociationsSave(AssociationsSaveTask associationsSaveTask) {
        AssociationsTaskInjector.setApi(associationsSaveTask, profileApi);
    }

    @Override
    public void injectSaveEducationList(SaveEducationListTask saveEducationListTask) {
        // SaveEducationListTask and SaveEducationsTask below each get only ProfileApi, through
        // setProfileApi.
        SaveEducationListTaskInjector.setProfileApi(saveEducationListTask, profileApi);
    }

    @Override
    public void injectSaveEducations(SaveEducationsTask saveEducationsTask) {
        SaveEducationsTaskInjector.setProfileApi(saveEducationsTask, profileApi);
    }

    @Override
    public void injectLoadFilters(LoadFiltersTask loadFiltersTask) {
        // ApiService and JobsState; DeleteJobTask below gets ApiService alone.
        LoadFiltersTaskInjector.setApi(loadFiltersTask, apiService);
        LoadFiltersTaskInjector.setRepo(loadFiltersTask, jobsState);
    }

    @Override
    public void injectDeleteJob(DeleteJobTask deleteJobTask) {
        DeleteJobTaskInjector.setApi(deleteJobTask, apiService);
    }

    @Override
    public void injectFind(FindActivity findActivity) {
        // Sets the seven fields FindActivity declares: tracker, ApiService, UserAccountStore,
        // JobsState, ProfileApi, AccountSession and RemoteConfig, each through its own setter.
        FindActivityInjector.setAnalytics(findActivity, tracker);
        FindActivityInjector.setRouter(findActivity, apiService);
        FindActivityInjector.setAccountStore(findActivity, accountStore);
        FindActivityInjector.setSession(findActivity, jobsState);
        FindActivityInjector.setFilterStore(findActivity, profileApi);
        FindActivityInjector.setUserRepository(findActivity, accountSession);
        FindActivityInjector.setConfig(findActivity, remoteConfig);
    }

    @Override
    public void injectOverview(OverviewActivity overviewActivity) {
        // OverviewActivity gets only the tracker.
        OverviewActivityInjector.setAnalytics(overviewActivity, tracker);
    }

    @Override
    public void injectAbout(AboutActivity aboutActivity) {
        // Tracker and JobsState.
        AboutActivityInjector.setAnalytics(aboutActivity, tracker);
        AboutActivityInjector.setSession(aboutActivity, jobsState);
    }

    @Override
    public void injectResetPassword(ResetPasswordActivity resetPasswordActivity) {
        // ResetPasswordActivity gets only the tracker, through injectFirst; ResetPasswordTask
        // below gets ApiService through setListingApi.
        ResetPasswordActivityInjector.injectFirst(resetPasswordActivity, tracker);
    }

    @Override
    public void injectResetPasswordTask(ResetPasswordTask resetPasswordTask) {
        ResetPasswordTaskInjector.setListingApi(resetPasswordTask, apiService);
    }

    @Override
    public void injectUserAccountSettings(UserAccountSettingsActivity userAccountSettingsActivity) {
        // Tracker, JobsState and AccountSession.
        UserAccountSettingsActivityInjector.setAnalytics(userAccountSettingsActivity, tracker);
        UserAccountSettingsActivityInjector.setSession(userAccountSettingsActivity, jobsState);
        UserAccountSettingsActivityInjector.setUserRepository(userAccountSettingsActivity, accountSession);
    }

    @Override
    public void injectCachedUserAccounts(CachedUserAccountsActivity cachedUserAccountsActivity) {
        // Besides the tracker, JobsState and AccountSession, this screen also gets the
        // UserAccountStore.
        CachedUserAccountsActivityInjector.setAnalytics(cachedUserAccountsActivity, tracker);
        CachedUserAccountsActivityInjector.setAccountStore(cachedUserAccountsActivity, accountStore);
        CachedUserAccountsActivityInjector.setSession(cachedUserAccountsActivity, jobsState);
        CachedUserAccountsActivityInjector.setUserRepository(cachedUserAccountsActivity, accountSession);
    }

    @Override
    public void injectListingsLoad(ListingsLoadTask listingsLoadTask) {
        // ListingsLoadTask gets JobsState, ProfileApi and AccountSession through
        // ListingsTaskInjector3.
        ListingsTaskInjector3.setProfileStore(listingsLoadTask, jobsState);
        ListingsTaskInjector3.setApi(listingsLoadTask, profileApi);
        ListingsTaskInjector3.setUserStore(listingsLoadTask, accountSession);
    }

    @Override
    public void injectListingsFetch(ListingsFetchTask listingsFetchTask) {
        // ListingsFetchTask gets the same instances as ApplyJobTask except the Application.
        ListingsTaskInjector.injectListingApi(listingsFetchTask, apiService);
        ListingsTaskInjector.injectStore(listingsFetchTask, jobsState);
        ListingsTaskInjector.injectApi(listingsFetchTask, profileApi);
        ListingsTaskInjector.injectSession(listingsFetchTask, accountSession);
    }

    @Override
    public void injectProfileList(ProfileListFragment profileListFragment) {
        // Nothing of its own to set: its base class injects itself.
    }

    @Override
    public void injectCheckUserProfile(CheckUserProfileTask checkUserProfileTask) {
        // JobsState, ProfileApi and AccountSession, as for VerifyMobileTask.
        CheckUserProfileTaskInjector.setRepo(checkUserProfileTask, jobsState);
        CheckUserProfileTaskInjector.setProfileApi(checkUserProfileTask, profileApi);
        CheckUserProfileTaskInjector.setUserRepo(checkUserProfileTask, accountSession);
    }

    @Override
    public void injectFindTabs(FindTabsFragment findTabsFragment) {
        // FindTabsFragment gets JobsState through setSettings and AccountSession through setUser,
        // via SearchFieldSetters.
        SearchFieldSetters.setSettings(findTabsFragment, jobsState);
        SearchFieldSetters.setUser(findTabsFragment, accountSession);
    }

    @Override
    public void injectFindTabsAdapter(FindTabsAdapter findTabsAdapter) {
        // FindTabsAdapter gets only AccountSession.
        FindTabsAdapterInjector.inject(findTabsAdapter, accountSession);
    }

    @Override
    public void injectJobFindTabs(JobFindTabsFragment jobFindTabsFragment) {
        // Nothing of its own to set: its base class injects itself.
    }

    @Override
    public void injectEnquiries(EnquiriesFragment enquiriesFragment) {
        // EnquiriesFragment gets only JobsState, through ProfileDetailInjector.setAccount.
        ProfileDetailInjector.setAccount(enquiriesFragment, jobsState);
    }

    @Override
    public void injectFeaturedListing(FeaturedListingFragment featuredListingFragment) {
        // Nothing of its own to set: its base class injects itself.
    }

    @Override
    public void injectJobList(JobListFragment jobListFragment) {
        // JobsState only.
        JobListFragmentInjector.inject(jobListFragment, jobsState);
    }

    @Override
    public void injectProfileLanding(ProfileLandingFragment profileLandingFragment) {
        // Nothing of its own to set: its base class injects itself.
    }

    @Override
    public void injectLoadFeaturedListings(LoadFeaturedListingsTask loadFeaturedListingsTask) {
        // The featured-listing tasks from here through FeaturedListingsRefreshTask each get only
        // ApiService and JobsState, through differently named helpers.
        LoadFeaturedListingsTaskInjector.setApi(loadFeaturedListingsTask, apiService);
        LoadFeaturedListingsTaskInjector.setRepo(loadFeaturedListingsTask, jobsState);
    }

    @Override
    public void injectFeaturedListingsLoad(FeaturedListingsLoadTask featuredListingsLoadTask) {
        FeaturedLoadTaskInjector.setListingApi(featuredListingsLoadTask, apiService);
        FeaturedLoadTaskInjector.setProfileStore(featuredListingsLoadTask, jobsState);
    }

    /**
     * This injectTracked overload, and the one for FeaturedListingsRefreshTask, share a name with
     * the TrackedFragment method but set listing services, not the tracker.
     */
    @Override
    public void injectTracked(FeaturedListingsTask featuredListingsTask) {
        FeaturedTaskInjector.injectApi(featuredListingsTask, apiService);
        FeaturedTaskInjector.injectStore(featuredListingsTask, jobsState);
    }

    @Override
    public void injectFeaturedListingsSync(FeaturedListingsTask2 featuredListingsTask2) {
        FeaturedTaskInjector2.setListingApi(featuredListingsTask2, apiService);
        FeaturedTaskInjector2.setProfileStore(featuredListingsTask2, jobsState);
    }

    @Override
    public void injectTracked(FeaturedListingsRefreshTask featuredListingsRefreshTask) {
        FeaturedRefreshTaskInjector.injectListingApi(featuredListingsRefreshTask, apiService);
        FeaturedRefreshTaskInjector.injectStore(featuredListingsRefreshTask, jobsState);
    }

    @Override
    public void injectProfileListLoader(ProfileListLoader profileListLoader) {
        // ProfileListLoader gets only AccountSession.
        ProfileListLoaderInjector.inject(profileListLoader, accountSession);
    }

    @Override
    public void injectLoadListing(LoadListingTask loadListingTask) {
        // LoadListingTask, AlertListingsTask, FetchJobAlertTask and SubmitJobAlertTask each get
        // ApiService and JobsState.
        LoadListingTaskInjector.setApi(loadListingTask, apiService);
        LoadListingTaskInjector.setRepo(loadListingTask, jobsState);
    }

    @Override
    public void injectAlertListings(AlertListingsTask alertListingsTask) {
        AlertListingsTaskInjector.setApi(alertListingsTask, apiService);
        AlertListingsTaskInjector.setSession(alertListingsTask, jobsState);
    }

    @Override
    public void injectFetchJobAlert(FetchJobAlertTask fetchJobAlertTask) {
        FetchJobAlertTaskInjector.setApi(fetchJobAlertTask, apiService);
        FetchJobAlertTaskInjector.setRepo(fetchJobAlertTask, jobsState);
    }

    @Override
    public void injectSubmitJobAlert(SubmitJobAlertTask submitJobAlertTask) {
        SubmitJobAlertTaskInjector.setApi(submitJobAlertTask, apiService);
        SubmitJobAlertTaskInjector.setRepo(submitJobAlertTask, jobsState);
    }

    @Override
    public void injectLoadSavedJobs(LoadSavedJobsTask loadSavedJobsTask) {
        // LoadSavedJobsTask is filled through ExperienceTaskInjector with JobsState, ProfileApi
        // and AccountSession.
        ExperienceTaskInjector.injectStore(loadSavedJobsTask, jobsState);
        ExperienceTaskInjector.injectApi(loadSavedJobsTask, profileApi);
        ExperienceTaskInjector.injectSession(loadSavedJobsTask, accountSession);
    }

    @Override
    public void injectShowAlerts(ShowAlertsActivity showAlertsActivity) {
        // Tracker and JobsState; ShowAlertDetailActivity below adds AccountSession as its third.
        ShowAlertsActivityInjector.injectFirst(showAlertsActivity, tracker);
        ShowAlertsActivityInjector.injectSecond(showAlertsActivity, jobsState);
    }

    @Override
    public void injectShowAlertDetail(ShowAlertDetailActivity showAlertDetailActivity) {
        ShowAlertDetailActivityInjector.injectFirst(showAlertDetailActivity, tracker);
        ShowAlertDetailActivityInjector.injectSecond(showAlertDetailActivity, jobsState);
        ShowAlertDetailActivityInjector.injectThird(showAlertDetailActivity, accountSession);
    }

    @Override
    public void injectEnuguJobsLogin(EnuguJobsLoginActivity enuguJobsLoginActivity) {
        // Tracker and JobsState, as for AddAlertActivity below.
        EnuguJobsLoginActivityInjector.setAnalytics(enuguJobsLoginActivity, tracker);
        EnuguJobsLoginActivityInjector.setSession(enuguJobsLoginActivity, jobsState);
    }

    @Override
    public void injectAddAlert(AddAlertActivity addAlertActivity) {
        AddAlertActivityInjector.setAnalytics(addAlertActivity, tracker);
        AddAlertActivityInjector.setSession(addAlertActivity, jobsState);
    }

    @Override
    public void injectShowFAQ(ShowFAQActivity showFAQActivity) {
        // ShowFAQActivity gets only the tracker.
        ShowFAQActivityInjector.injectFirst(showFAQActivity, tracker);
    }

    @Override
    public void injectSavedAlerts(SavedAlertsFragment savedAlertsFragment) {
        // SavedAlertsFragment, SavedJobsFragment and JobTabsFragment each get only JobsState,
        // through three different helpers.
        ProfileSetters.setSettings(savedAlertsFragment, jobsState);
    }

    @Override
    public void injectSavedJobs(SavedJobsFragment savedJobsFragment) {
        SavedJobsInjector.setAccount(savedJobsFragment, jobsState);
    }

    @Override
    public void injectJobTabs(JobTabsFragment jobTabsFragment) {
        JobTabsFragmentInjector.inject(jobTabsFragment, jobsState);
    }

    @Override
    public void injectListingFavorite(ListingFavoriteTask listingFavoriteTask) {
        // ListingFavoriteTask gets JobsState, ProfileApi and AccountSession through
        // ListingsTaskInjector2.
        ListingsTaskInjector2.setProfileStore(listingFavoriteTask, jobsState);
        ListingsTaskInjector2.setApi(listingFavoriteTask, profileApi);
        ListingsTaskInjector2.setUserStore(listingFavoriteTask, accountSession);
    }

    @Override
    public void injectSplash(SplashActivity splashActivity) {
        // SplashActivity gets ApiService, UserAccountStore, JobsState, SharedPreferences,
        // ProfileApi, AccountSession and RemoteConfig, in that order, but not the tracker,
        // Analytics, Application, DeviceRegistrar or listeners.
        SplashActivityInjector.injectFirst(splashActivity, apiService);
        SplashActivityInjector.injectSecond(splashActivity, accountStore);
        SplashActivityInjector.injectThird(splashActivity, jobsState);
        SplashActivityInjector.injectSharedPreferences(splashActivity, preferences);
        SplashActivityInjector.injectFifth(splashActivity, profileApi);
        SplashActivityInjector.injectSixth(splashActivity, accountSession);
        SplashActivityInjector.injectSeventh(splashActivity, remoteConfig);
    }

    @Override
    public void injectAssessmentEnquiry(AssessmentEnquiryTask assessmentEnquiryTask) {
        // The same five instances as ApplyJobTask, through same-named methods on
        // AssessmentTaskInjector.
        AssessmentTaskInjector.injectListingApi(assessmentEnquiryTask, apiService);
        AssessmentTaskInjector.injectContext(assessmentEnquiryTask, application);
        AssessmentTaskInjector.injectStore(assessmentEnquiryTask, jobsState);
        AssessmentTaskInjector.injectApi(assessmentEnquiryTask, profileApi);
        AssessmentTaskInjector.injectSession(assessmentEnquiryTask, accountSession);
    }

    @Override
    public void injectDigitalCVSummary(DigitalCVSummaryActivity digitalCVSummaryActivity) {
        // Tracker and AccountSession, with no JobsState.
        DigitalCVSummaryActivityInjector.setAnalytics(digitalCVSummaryActivity, tracker);
        DigitalCVSummaryActivityInjector.setUserRepository(digitalCVSummaryActivity, accountSession);
    }

    @Override
    public void injectProfileDetailsLoader(SavedListingsLoader savedListingsLoader) {
        // This method takes a SavedListingsLoader and gives it AccountSession only.
        SavedListingsLoaderInjector.inject(savedListingsLoader, accountSession);
    }

    @Override
    public void injectCvViewHolder(CvViewHolder cvViewHolder) {
        // The CV, education and language view holders each get only AccountSession;
        // LanguageViewHolder and LanguageCardViewHolder use separate helpers.
        CvViewHolderBinder.setProfileStore(cvViewHolder, accountSession);
    }

    @Override
    public void injectEducationView(EducationCardViewHolder educationCardViewHolder) {
        EducationLookupBinder.setLookup(educationCardViewHolder, accountSession);
    }

    @Override
    public void injectLanguageViewHolder(LanguageViewHolder languageViewHolder) {
        LanguageViewHolderInjector.setLookup(languageViewHolder, accountSession);
    }

    @Override
    public void injectLanguageItemViewHolder(LanguageCardViewHolder languageCardViewHolder) {
        LanguageLookupBinder.setLookup(languageCardViewHolder, accountSession);
    }

    @Override
    public void injectListingsAdapter(ListingsAdapter listingsAdapter) {
        // ListingsAdapter gets JobsState through setJobClickHandler and AccountSession through
        // setShareHandler.
        ListingsAdapterInjector.setJobClickHandler(listingsAdapter, jobsState);
        ListingsAdapterInjector.setShareHandler(listingsAdapter, accountSession);
    }

    @Override
    public void injectListingAdapter(ListingAdapter listingAdapter) {
        // ListingAdapter gets the Analytics sink rather than the tracker; setTracker receives
        // AccountSession and setSettings RemoteConfig.
        ListingAdapterInjector.setAnalytics(listingAdapter, analytics);
        ListingAdapterInjector.setRepository(listingAdapter, jobsState);
        ListingAdapterInjector.setTracker(listingAdapter, accountSession);
        ListingAdapterInjector.setSettings(listingAdapter, remoteConfig);
    }

    @Override
    public void injectListingWithAds(ListingWithAdsAdapter listingWithAdsAdapter) {
        // The same four instances as ListingAdapter: setAnalyticsTracker takes Analytics,
        // setJobClickHandler JobsState, setShareHandler AccountSession and setSaveHandler
        // RemoteConfig.
        AdapterHostInjector.setAnalyticsTracker(listingWithAdsAdapter, analytics);
        AdapterHostInjector.setJobClickHandler(listingWithAdsAdapter, jobsState);
        AdapterHostInjector.setShareHandler(listingWithAdsAdapter, accountSession);
        AdapterHostInjector.setSaveHandler(listingWithAdsAdapter, remoteConfig);
    }

    @Override
    public void injectListingPreviewAdapter(ListingPreviewAdapter listingPreviewAdapter) {
        // JobsState and AccountSession, with no analytics.
        ListingPreviewInjector.setRepository(listingPreviewAdapter, jobsState);
        ListingPreviewInjector.setTracker(listingPreviewAdapter, accountSession);
    }

    @Override
    public void injectEnquiryAdapter(EnquiryAdapter enquiryAdapter) {
        // Analytics, JobsState and RemoteConfig, with no AccountSession.
        EnquiryInjector.setAnalytics(enquiryAdapter, analytics);
        EnquiryInjector.setRepository(enquiryAdapter, jobsState);
        EnquiryInjector.setSettings(enquiryAdapter, remoteConfig);
    }

    @Override
    public void injectAssessmentAdapter(AssessmentAdapter assessmentAdapter) {
        // JobsState only.
        AssessmentAdapterInjector.setRepository(assessmentAdapter, jobsState);
    }

    @Override
    public void injectJobAlertAdapter(JobAlertAdapter jobAlertAdapter) {
        // JobsState and AccountSession.
        JobAlertInjector.setRepository(jobAlertAdapter, jobsState);
        JobAlertInjector.setTracker(jobAlertAdapter, accountSession);
    }
}
