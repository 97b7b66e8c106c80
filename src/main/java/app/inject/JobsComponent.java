/*
 * Wires one shared set of services into the app's activities, fragments, views, widgets, adapters,
 * dialogs, workers and messaging service. A caller gets an instance only through Builder, which
 * requires a JobsModule. The constructor then runs initialize, which chains the module's factories
 * into memoized providers in dependency order: context and configuration first, then networking,
 * then the managers that take those as inputs. Each public inject overload forwards to a private
 * bind method. That method calls get() on the providers it needs and hands the results to the
 * target type's injector class. Every target injected through one component reads the same
 * provider fields, so all of them receive the same manager instances.
 */
package app.inject;

import adapter.AccountsAdapter;
import adapter.AccountsAdapterInjector;
import adapter.AlertsAdapter;
import adapter.AlertsAdapterInjector;
import adapter.CategoriesAdapter;
import adapter.CategoriesAdapterInjector;
import adapter.JobsAdapter;
import adapter.JobsAdapterInjector;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.JobsApplicationInjector;
import africa.roam.jobs.service.fcm.JobsMessagingService;
import africa.roam.jobs.service.fcm.JobsMessagingServiceInjector;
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

import analytics.AnalyticsClient;

import android.content.Context;
import android.content.SharedPreferences;

import api.ApiClient;

import card.JobCard;
import card.JobCardInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import dialog.RateAppDialog;
import dialog.RateAppDialogInjector;
import dialog.UpdateDialog;
import dialog.UpdateDialogInjector;

import fragment.AccountFragment;
import fragment.AccountFragmentInjector;
import fragment.AccountSheetFragment;
import fragment.AccountSheetFragmentInjector;
import fragment.AlertsFragment;
import fragment.AlertsFragmentInjector;
import fragment.AppliedJobsFragment;
import fragment.AppliedJobsFragmentInjector;
import fragment.ApplySheetFragment;
import fragment.ApplySheetFragmentInjector;
import fragment.BaseFragmentInjector;
import fragment.BaseSheetFragmentInjector;
import fragment.CategorySheetFragment;
import fragment.CategorySheetFragmentInjector;
import fragment.ConfirmSheetFragment;
import fragment.CountrySheetFragment;
import fragment.CountrySheetFragmentInjector;
import fragment.CvFragment;
import fragment.CvFragmentInjector;
import fragment.FilterSheetFragment;
import fragment.FilterSheetFragmentInjector;
import fragment.HelpSheetFragment;
import fragment.HomeFragment;
import fragment.HomeFragmentInjector;
import fragment.InfoSheetFragment;
import fragment.JobOptionsSheetFragment;
import fragment.JobOptionsSheetFragmentInjector;
import fragment.JobsFragment;
import fragment.JobsFragmentInjector;
import fragment.LanguageSheetFragment;
import fragment.LanguageSheetFragmentInjector;
import fragment.LocationSheetFragment;
import fragment.LocationSheetFragmentInjector;
import fragment.MessageSheetFragment;
import fragment.NotificationsFragment;
import fragment.NotificationsFragmentInjector;
import app.profile.ProfileEditFragment;
import fragment.ProfileEditFragmentInjector;
import app.profile.ProfileFragment;
import app.profile.ProfileFragmentInjector;
import fragment.SalarySheetFragment;
import fragment.SalarySheetFragmentInjector;
import fragment.SavedJobOptionsSheetFragment;
import app.profile.SavedJobsFragment;
import fragment.SavedJobsFragmentInjector;
import fragment.SettingsFragment;
import fragment.SettingsFragmentInjector;
import fragment.ShareSheetFragment;
import fragment.ShareSheetFragmentInjector;
import fragment.SortSheetFragment;
import fragment.SortSheetFragmentInjector;
import fragment.TipsFragment;

import http.HttpClient;

import java.util.List;

import javax.inject.Provider;

import manager.AlertManager;
import manager.AppConfig;
import manager.CachedAccountsManager;
import manager.JobManager;
import manager.ProfileManager;
import manager.SessionManager;
import manager.SettingsManager;
import manager.TrackingManager;

import network.RequestConverter;
import network.ResponseCache;

import tracking.Tracker;

import view.AboutMeView;
import view.AboutMeViewInjector;
import view.AchievementsView;
import view.AchievementsViewInjector;
import view.AlertSettingsView;
import view.AlertSettingsViewInjector;
import view.AppliedJobsView;
import view.AppliedJobsViewInjector;
import view.AvailabilityView;
import view.AvailabilityViewInjector;
import view.AwardsView;
import view.AwardsViewInjector;
import view.CategoryJobsView;
import view.CategoryJobsViewInjector;
import view.CertificationsView;
import view.CertificationsViewInjector;
import view.CompanyJobsView;
import view.CompanyJobsViewInjector;
import view.ContactDetailsView;
import view.ContactDetailsViewInjector;
import view.CvUploadView;
import view.CvUploadViewInjector;
import view.EducationView;
import view.EducationViewInjector;
import view.ExperienceView;
import view.ExperienceViewInjector;
import view.FeaturedJobsView;
import view.FeaturedJobsViewInjector;
import view.HobbiesView;
import view.HobbiesViewInjector;
import view.HomeFeedView;
import view.HomeFeedViewInjector;
import view.InterestsView;
import view.InterestsViewInjector;
import view.JobAlertsView;
import view.JobAlertsViewInjector;
import view.JobCardView;
import view.JobCardViewInjector;
import view.JobDetailView;
import view.JobDetailViewInjector;
import view.JobFeedView;
import view.JobFeedViewInjector;
import view.JobFilterView;
import view.JobFilterViewInjector;
import view.JobListView;
import view.JobListViewInjector;
import view.JobPreferencesView;
import view.JobPreferencesViewInjector;
import view.JobSearchView;
import view.JobSearchViewInjector;
import view.JobTagsView;
import view.JobTagsViewInjector;
import view.LanguagesView;
import view.LanguagesViewInjector;
import view.LocationView;
import view.LocationViewInjector;
import view.NearbyJobsView;
import view.NearbyJobsViewInjector;
import view.PersonalDetailsView;
import view.PersonalDetailsViewInjector;
import view.PortfolioView;
import view.PortfolioViewInjector;
import view.ProfileCompletionView;
import view.ProfileCompletionViewInjector;
import view.ProfileDetailView;
import view.ProfileDetailViewInjector;
import view.ProfileHeaderView;
import view.ProfileHeaderViewInjector;
import view.ProfileOverviewView;
import view.ProfileOverviewViewInjector;
import view.ProfilePhotoView;
import view.ProfilePhotoViewInjector;
import view.ProfileSummaryView;
import view.ProfileSummaryViewInjector;
import view.ProfileVisibilityView;
import view.ProfileVisibilityViewInjector;
import view.ProjectsView;
import view.ProjectsViewInjector;
import view.PublicationsView;
import view.PublicationsViewInjector;
import view.RecentJobsView;
import view.RecentJobsViewInjector;
import view.RecommendedJobsView;
import view.RecommendedJobsViewInjector;
import view.ReferencesView;
import view.ReferencesViewInjector;
import view.SalaryView;
import view.SalaryViewInjector;
import view.SavedJobsView;
import view.SavedJobsViewInjector;
import view.SearchResultsView;
import view.SearchResultsViewInjector;
import view.SimilarJobsView;
import view.SimilarJobsViewInjector;
import view.SkillsView;
import view.SkillsViewInjector;
import view.SocialLinksView;
import view.SocialLinksViewInjector;
import view.TopJobsView;
import view.TopJobsViewInjector;
import view.TrainingView;
import view.TrainingViewInjector;
import view.VolunteeringView;
import view.VolunteeringViewInjector;

import widget.BannerWidget;
import widget.BannerWidgetInjector;
import widget.ProfileWidget;
import widget.ProfileWidgetInjector;
import widget.ProgressWidget;
import widget.ProgressWidgetInjector;
import widget.RatingWidget;
import widget.RatingWidgetInjector;
import widget.SalaryWidget;
import widget.SalaryWidgetInjector;
import widget.TagWidget;
import widget.TagWidgetInjector;

import worker.AlertSyncWorker;
import worker.AlertSyncWorkerInjector;
import worker.CleanupWorker;
import worker.CleanupWorkerInjector;
import worker.JobSyncWorker;
import worker.JobSyncWorkerInjector;
import worker.ProfileSyncWorker;
import worker.ProfileSyncWorkerInjector;
import worker.SessionWorker;
import worker.SessionWorkerInjector;
import worker.SettingsSyncWorker;
import worker.SettingsSyncWorkerInjector;
import worker.TokenRefreshWorker;
import worker.TokenRefreshWorkerInjector;

/**
 * Dagger component: builds the module's providers once and injects them into each target.
 */
public final class JobsComponent implements JobsInjector {

    /**
     * Application context provider. It is assigned first in initialize because the analytics,
     * preferences, HTTP, response cache, session, settings, job, profile, cached-accounts and
     * alert factories all receive it. Among the bind methods, only the profile header and profile
     * summary views read it directly.
     */
    private Provider<Context> appContext;
    /**
     * Analytics client provider. It is read only inside initialize, where it is the input to the
     * trackers factory.
     */
    private Provider<AnalyticsClient> analyticsClient;
    /**
     * Provider of the tracker list, whose factory receives the analytics client provider.
     * bindJobsApplication is the only place that calls get() on it.
     */
    private Provider<List<Tracker>> trackers;
    /**
     * SharedPreferences provider built from the context. The session and settings factories
     * receive it. It is also handed directly to JobsApplication, JobsMessagingService,
     * SplashActivity and LoginActivity, so all four get the same memoized instance.
     */
    private Provider<SharedPreferences> preferences;
    /**
     * App configuration provider, whose factory takes only the module. The session and settings
     * factories receive it. It is injected into the splash and find activities and into the job,
     * profile and alert sync workers.
     */
    private Provider<AppConfig> appConfig;
    /**
     * HTTP client provider. It is read only inside initialize, where it is the sole non-module
     * input of the request converter factory.
     */
    private Provider<HttpClient> httpClient;
    /**
     * Request converter provider. It is read only inside initialize, where it feeds the api client
     * factory.
     */
    private Provider<RequestConverter> requestConverter;
    /**
     * Response cache provider built from the context. initialize stores the same DoubleCheck
     * object here and in a local alias, and the api client factory reads the alias.
     */
    private Provider<ResponseCache> responseCache;
    /**
     * Api client provider, built from the request converter and response cache. The session,
     * tracking, job, profile and alert manager factories all receive it. Only the job, profile and
     * alert sync workers get it injected directly.
     */
    private Provider<ApiClient> apiClient;
    /**
     * Session manager provider. The tracking, job, profile and alert manager factories all receive
     * it, and many bind methods below inject it. For that reason it must be assigned in initialize
     * before any of those four.
     */
    private Provider<SessionManager> sessionManager;
    /**
     * Settings manager provider. Its factory takes the context, preferences and config but no api
     * client. It is the only thing injected into the adapters, the two dialogs, JobCard, and the
     * banner, rating, salary, tag and progress widgets.
     */
    private Provider<SettingsManager> settingsManager;
    /**
     * Tracking manager provider, built from the api client and the session manager. Every fragment
     * and sheet fragment bind method gets it through the base injector. The job, profile and alert
     * manager factories also receive it.
     */
    private Provider<TrackingManager> trackingManager;
    /**
     * Job manager provider. Its factory receives the context, session, api client and tracking
     * providers, so initialize assigns it only after all four exist.
     */
    private Provider<JobManager> jobManager;
    /**
     * Profile manager provider. It has the same four inputs as the job manager, passed in a
     * different argument order.
     */
    private Provider<ProfileManager> profileManager;
    /**
     * Cached accounts manager provider, which depends only on the context. It is injected into the
     * splash, login, find and cached-accounts activities and into the home feed, search results,
     * nearby jobs and job feed views.
     */
    private Provider<CachedAccountsManager> cachedAccountsManager;
    /**
     * Alert manager provider. It has the same inputs as the profile manager, and
     * bindAlertSettingsView is the only bind method that calls get() on it.
     */
    private Provider<AlertManager> alertManager;

    /**
     * Because the constructor is private, Builder.build is the only way to create a component. All
     * provider fields are set once initialize returns. DoubleCheck.provider does not call the
     * wrapped factory, so no manager, client or context object exists until some bind method calls
     * get().
     */
    private JobsComponent(JobsModule jobsModule) {
        initialize(jobsModule);
    }

    /**
     * Returns a new Builder each time. Two builders share no state, so building twice gives two
     * components, each with its own memoized session manager, api client and other providers.
     */
    public static Builder builder() {
        return new Builder();
    }

    // Every provider is wrapped in DoubleCheck so each dependency is created only once per component.
    private void initialize(JobsModule jobsModule) {
        // The nested assignments run innermost first, because Java evaluates arguments before
        // making the call. appContext is assigned first, then analyticsClient is wrapped around
        // it, then trackers around that. If the appContext assignment moved below this statement,
        // the analytics factory would receive a null provider.
        this.trackers = DoubleCheck.provider(ProvideTrackersFactory.create(jobsModule,
                this.analyticsClient = DoubleCheck.provider(ProvideAnalyticsClientFactory.create(jobsModule,
                        this.appContext = DoubleCheck.provider(ProvideContextFactory.create(jobsModule))))));
        // This reads this.appContext, which the statement above has already set. Each factory
        // receives the field's current value, so a field assigned further down would arrive as
        // null. The statement order in this method is therefore the dependency order.
        this.preferences = DoubleCheck.provider(ProvideSharedPreferencesFactory.create(jobsModule, this.appContext));
        // The config factory takes only the module. It still has to be assigned before the session
        // and settings managers, which both receive this field.
        this.appConfig = DoubleCheck.provider(ProvideAppConfigFactory.create(jobsModule));
        // The same nesting as above applies. httpClient is assigned inside the argument list and
        // then passed, already wrapped, as the only input of the request converter factory besides
        // the module.
        this.requestConverter = DoubleCheck.provider(ProvideRequestConverterFactory.create(jobsModule,
                this.httpClient = DoubleCheck.provider(ProvideHttpClientFactory.create(jobsModule, this.appContext))));
        // The chained assignment puts one DoubleCheck object into both the field and the local.
        // The api client factory below is given the local, and since both refer to the same
        // object, one cached response cache is shared either way.
        Provider<ResponseCache> responseCacheProvider = this.responseCache =
                DoubleCheck.provider(ProvideResponseCacheFactory.create(jobsModule, this.appContext));
        // This needs requestConverter and the response cache already set. The session, tracking,
        // job, profile and alert manager factories all take this provider, so it is created before
        // every one of them.
        Provider<ApiClient> apiClientProvider = this.apiClient =
                DoubleCheck.provider(ProvideApiClientFactory.create(jobsModule, this.requestConverter, responseCacheProvider));
        // The first manager. It receives the api client through the local alias, which is the same
        // object as this.apiClient. It also needs the context, preferences and config, all
        // assigned above.
        this.sessionManager = DoubleCheck.provider(ProvideSessionManagerFactory.create(jobsModule,
                this.appContext, this.preferences, this.appConfig, apiClientProvider));
        // Unlike the session manager, the settings manager takes no api client provider. Its three
        // inputs are all assigned above.
        this.settingsManager = DoubleCheck.provider(ProvideSettingsManagerFactory.create(jobsModule,
                this.appContext, this.preferences, this.appConfig));
        // Tracking depends on the session manager, so it must come after it. Its provider is also
        // kept in a local, which the job manager factory reads; that local is the same object as
        // this.trackingManager.
        Provider<TrackingManager> trackingManagerProvider = this.trackingManager =
                DoubleCheck.provider(ProvideTrackingManagerFactory.create(jobsModule, this.apiClient, this.sessionManager));
        // All four inputs are already assigned here. None of the job, profile, cached-accounts and
        // alert providers takes another of them as input, so their relative order does not matter.
        this.jobManager = DoubleCheck.provider(ProvideJobManagerFactory.create(jobsModule,
                this.appContext, this.sessionManager, this.apiClient, trackingManagerProvider));
        // The profile manager has the same four dependencies as the job manager and receives the
        // tracking field rather than the local. Both hold the same DoubleCheck.
        this.profileManager = DoubleCheck.provider(ProvideProfileManagerFactory.create(jobsModule,
                this.appContext, this.apiClient, this.sessionManager, this.trackingManager));
        // The context is the only input besides the module.
        this.cachedAccountsManager = DoubleCheck.provider(ProvideCachedAccountsManagerFactory.create(jobsModule, this.appContext));
        // This is the last assignment. Nothing else in initialize reads it.
        this.alertManager = DoubleCheck.provider(ProvideAlertManagerFactory.create(jobsModule,
                this.appContext, this.apiClient, this.sessionManager, this.trackingManager));
    }

    /**
     * Each get() returns this component's single instance and creates it on the first call.
     * DoubleCheck synchronizes that creation, so two threads injecting at the same moment still
     * end up with one session manager.
     */
    private AboutActivity bindAboutActivity(AboutActivity instance) {
        AboutActivityInjector.injectSessionManager(instance, sessionManager.get());
        AboutActivityInjector.injectTrackingManager(instance, trackingManager.get());
        return instance;
    }

    /**
     * The shared base-sheet injection runs first and sets the tracking manager. The sheet's own
     * injector then adds the session manager. The returned instance allows chaining, but inject
     * ignores it.
     */
    private ApplySheetFragment bindApplySheetFragment(ApplySheetFragment instance) {
        BaseSheetFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        ApplySheetFragmentInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This view takes the profile and settings managers but no session manager, unlike several
     * other profile section views below.
     */
    private ProfileVisibilityView bindProfileVisibilityView(ProfileVisibilityView instance) {
        ProfileVisibilityViewInjector.injectProfileManager(instance, profileManager.get());
        ProfileVisibilityViewInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * This follows the fragment pattern: the base tracking manager first, then the settings
     * manager this screen's injector declares.
     */
    private SettingsFragment bindSettingsFragment(SettingsFragment instance) {
        BaseFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        SettingsFragmentInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * This reuses JobOptionsSheetFragmentInjector for the session manager, the same call
     * bindJobOptionsSheetFragment makes. A change to that injector method therefore affects both
     * sheets.
     */
    private SavedJobOptionsSheetFragment bindSavedJobOptionsSheetFragment(SavedJobOptionsSheetFragment instance) {
        BaseSheetFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        JobOptionsSheetFragmentInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * Three managers are set. As in every fragment bind method here, the base injection comes
     * before the type's own injectors.
     */
    private AccountFragment bindAccountFragment(AccountFragment instance) {
        BaseFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        AccountFragmentInjector.injectSettingsManager(instance, settingsManager.get());
        AccountFragmentInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * The base tracking injection comes first, then the category sheet's own session manager.
     */
    private CategorySheetFragment bindCategorySheetFragment(CategorySheetFragment instance) {
        BaseSheetFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        CategorySheetFragmentInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * Session is fetched before settings here, the reverse of ProfileFragment. On a fresh
     * component, the order of get() calls decides which manager is created first.
     */
    private ProfileEditFragment bindProfileEditFragment(ProfileEditFragment instance) {
        BaseFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        ProfileEditFragmentInjector.injectSessionManager(instance, sessionManager.get());
        ProfileEditFragmentInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * Beyond the base tracking manager, the home fragment receives only the session manager.
     */
    private HomeFragment bindHomeFragment(HomeFragment instance) {
        BaseFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        HomeFragmentInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This is the only bind method that reads alertManager. On a component where nothing has
     * requested it yet, this first get() is what creates the alert manager.
     */
    private AlertSettingsView bindAlertSettingsView(AlertSettingsView instance) {
        AlertSettingsViewInjector.injectAlertManager(instance, alertManager.get());
        AlertSettingsViewInjector.injectSettingsManager(instance, settingsManager.get());
        AlertSettingsViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This sets the same managers as AccountFragment, with settings fetched before session.
     */
    private ProfileFragment bindProfileFragment(ProfileFragment instance) {
        BaseFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        ProfileFragmentInjector.injectSettingsManager(instance, settingsManager.get());
        ProfileFragmentInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * The worker receives the raw config and api client alongside the session and settings
     * managers. Unlike the UI targets, it gets no tracking manager.
     */
    private ProfileSyncWorker bindProfileSyncWorker(ProfileSyncWorker instance) {
        ProfileSyncWorkerInjector.injectAppConfig(instance, appConfig.get());
        ProfileSyncWorkerInjector.injectSessionManager(instance, sessionManager.get());
        ProfileSyncWorkerInjector.injectSettingsManager(instance, settingsManager.get());
        ProfileSyncWorkerInjector.injectApiClient(instance, apiClient.get());
        return instance;
    }

    /**
     * The tracking manager is fetched before the session manager.
     */
    private AddAlertActivity bindAddAlertActivity(AddAlertActivity instance) {
        AddAlertActivityInjector.injectTrackingManager(instance, trackingManager.get());
        AddAlertActivityInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This worker gets only the session and settings managers, with no api client or config,
     * unlike the job, profile and alert sync workers.
     */
    private SettingsSyncWorker bindSettingsSyncWorker(SettingsSyncWorker instance) {
        SettingsSyncWorkerInjector.injectSessionManager(instance, sessionManager.get());
        SettingsSyncWorkerInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * The job manager is fetched first. If no earlier target requested it, this call creates it
     * from the four providers its factory received.
     */
    private JobCardView bindJobCardView(JobCardView instance) {
        JobCardViewInjector.injectJobManager(instance, jobManager.get());
        JobCardViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * The base sheet tracking comes first, then the salary sheet's session manager.
     */
    private SalarySheetFragment bindSalarySheetFragment(SalarySheetFragment instance) {
        BaseSheetFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        SalarySheetFragmentInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * After the base tracking manager, the CV fragment receives both the session and settings
     * managers.
     */
    private CvFragment bindCvFragment(CvFragment instance) {
        BaseFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        CvFragmentInjector.injectSessionManager(instance, sessionManager.get());
        CvFragmentInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * This is the job manager and session manager pair that several job list views below also use.
     */
    private JobListView bindJobListView(JobListView instance) {
        JobListViewInjector.injectJobManager(instance, jobManager.get());
        JobListViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This uses the same pair as the list view. Both views therefore hold the one shared job
     * manager, so state kept in that manager is visible to both.
     */
    private JobDetailView bindJobDetailView(JobDetailView instance) {
        JobDetailViewInjector.injectJobManager(instance, jobManager.get());
        JobDetailViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * Tracking is fetched last, so on a fresh component the session and settings managers exist
     * before it does.
     */
    private ShowAlertDetailActivity bindShowAlertDetailActivity(ShowAlertDetailActivity instance) {
        ShowAlertDetailActivityInjector.injectSessionManager(instance, sessionManager.get());
        ShowAlertDetailActivityInjector.injectSettingsManager(instance, settingsManager.get());
        ShowAlertDetailActivityInjector.injectTrackingManager(instance, trackingManager.get());
        return instance;
    }

    /**
     * One of the two bind methods that inject the raw application Context. The Context is fetched
     * last, after four managers.
     */
    private ProfileHeaderView bindProfileHeaderView(ProfileHeaderView instance) {
        ProfileHeaderViewInjector.injectProfileManager(instance, profileManager.get());
        ProfileHeaderViewInjector.injectJobManager(instance, jobManager.get());
        ProfileHeaderViewInjector.injectSettingsManager(instance, settingsManager.get());
        ProfileHeaderViewInjector.injectSessionManager(instance, sessionManager.get());
        ProfileHeaderViewInjector.injectContext(instance, appContext.get());
        return instance;
    }

    /**
     * The application receives the tracker list, the only place trackers.get() is called. It also
     * gets two managers and the SharedPreferences instance built from the context.
     */
    private JobsApplication bindJobsApplication(JobsApplication instance) {
        JobsApplicationInjector.injectTrackers(instance, trackers.get());
        JobsApplicationInjector.injectSessionManager(instance, sessionManager.get());
        JobsApplicationInjector.injectSettingsManager(instance, settingsManager.get());
        JobsApplicationInjector.injectSharedPreferences(instance, preferences.get());
        return instance;
    }

    /**
     * This activity takes the session and tracking managers.
     */
    private ShowAlertsActivity bindShowAlertsActivity(ShowAlertsActivity instance) {
        ShowAlertsActivityInjector.injectSessionManager(instance, sessionManager.get());
        ShowAlertsActivityInjector.injectTrackingManager(instance, trackingManager.get());
        return instance;
    }

    /**
     * Four managers are set, with the job manager fetched after session and settings.
     */
    private ApplyActivity bindApplyActivity(ApplyActivity instance) {
        ApplyActivityInjector.injectSessionManager(instance, sessionManager.get());
        ApplyActivityInjector.injectSettingsManager(instance, settingsManager.get());
        ApplyActivityInjector.injectJobManager(instance, jobManager.get());
        ApplyActivityInjector.injectTrackingManager(instance, trackingManager.get());
        return instance;
    }

    /**
     * This is the same pair of calls as bindSavedJobOptionsSheetFragment: base tracking, then
     * session through JobOptionsSheetFragmentInjector.
     */
    private JobOptionsSheetFragment bindJobOptionsSheetFragment(JobOptionsSheetFragment instance) {
        BaseSheetFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        JobOptionsSheetFragmentInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This mirrors bindProfileHeaderView call for call, including the raw Context fetched last.
     */
    private ProfileSummaryView bindProfileSummaryView(ProfileSummaryView instance) {
        ProfileSummaryViewInjector.injectProfileManager(instance, profileManager.get());
        ProfileSummaryViewInjector.injectJobManager(instance, jobManager.get());
        ProfileSummaryViewInjector.injectSettingsManager(instance, settingsManager.get());
        ProfileSummaryViewInjector.injectSessionManager(instance, sessionManager.get());
        ProfileSummaryViewInjector.injectContext(instance, appContext.get());
        return instance;
    }

    /**
     * The messaging service receives the same SharedPreferences object as JobsApplication,
     * SplashActivity and LoginActivity, because all four read one memoized provider.
     */
    private JobsMessagingService bindJobsMessagingService(JobsMessagingService instance) {
        JobsMessagingServiceInjector.injectSessionManager(instance, sessionManager.get());
        JobsMessagingServiceInjector.injectSharedPreferences(instance, preferences.get());
        JobsMessagingServiceInjector.injectTrackingManager(instance, trackingManager.get());
        return instance;
    }

    /**
     * Four managers are set. Session is fetched first, and the settings manager last.
     */
    private ShowJobListingActivity bindShowJobListingActivity(ShowJobListingActivity instance) {
        ShowJobListingActivityInjector.injectSessionManager(instance, sessionManager.get());
        ShowJobListingActivityInjector.injectTrackingManager(instance, trackingManager.get());
        ShowJobListingActivityInjector.injectJobManager(instance, jobManager.get());
        ShowJobListingActivityInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * This activity takes only the session and tracking managers, the same pair as the web view
     * variant below.
     */
    private AssessmentActivity bindAssessmentActivity(AssessmentActivity instance) {
        AssessmentActivityInjector.injectSessionManager(instance, sessionManager.get());
        AssessmentActivityInjector.injectTrackingManager(instance, trackingManager.get());
        return instance;
    }

    /**
     * This uses the job and session pair, like the other job list views.
     */
    private TopJobsView bindTopJobsView(TopJobsView instance) {
        TopJobsViewInjector.injectJobManager(instance, jobManager.get());
        TopJobsViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This is one of the views that also receives the cached accounts manager, whose provider
     * depends only on the context.
     */
    private HomeFeedView bindHomeFeedView(HomeFeedView instance) {
        HomeFeedViewInjector.injectJobManager(instance, jobManager.get());
        HomeFeedViewInjector.injectSettingsManager(instance, settingsManager.get());
        HomeFeedViewInjector.injectSessionManager(instance, sessionManager.get());
        HomeFeedViewInjector.injectCachedAccountsManager(instance, cachedAccountsManager.get());
        return instance;
    }

    /**
     * This uses the same four managers as ProfileHeaderView but no Context.
     */
    private ProfileDetailView bindProfileDetailView(ProfileDetailView instance) {
        ProfileDetailViewInjector.injectProfileManager(instance, profileManager.get());
        ProfileDetailViewInjector.injectJobManager(instance, jobManager.get());
        ProfileDetailViewInjector.injectSettingsManager(instance, settingsManager.get());
        ProfileDetailViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * The first sign-up step receives the session, settings and tracking managers.
     */
    private SignUpFirstActivity bindSignUpFirstActivity(SignUpFirstActivity instance) {
        SignUpFirstActivityInjector.injectSessionManager(instance, sessionManager.get());
        SignUpFirstActivityInjector.injectSettingsManager(instance, settingsManager.get());
        SignUpFirstActivityInjector.injectTrackingManager(instance, trackingManager.get());
        return instance;
    }

    /**
     * The same two injections as bindAssessmentActivity.
     */
    private AssessmentWebViewActivity bindAssessmentWebViewActivity(AssessmentWebViewActivity instance) {
        AssessmentWebViewActivityInjector.injectSessionManager(instance, sessionManager.get());
        AssessmentWebViewActivityInjector.injectTrackingManager(instance, trackingManager.get());
        return instance;
    }

    /**
     * Tracking is fetched before session here.
     */
    private LinkedinLoginActivity bindLinkedinLoginActivity(LinkedinLoginActivity instance) {
        LinkedinLoginActivityInjector.injectTrackingManager(instance, trackingManager.get());
        LinkedinLoginActivityInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This adds the profile manager, fetched first, to the three managers the first sign-up step
     * receives.
     */
    private SignUpSecondActivity bindSignUpSecondActivity(SignUpSecondActivity instance) {
        SignUpSecondActivityInjector.injectProfileManager(instance, profileManager.get());
        SignUpSecondActivityInjector.injectSessionManager(instance, sessionManager.get());
        SignUpSecondActivityInjector.injectSettingsManager(instance, settingsManager.get());
        SignUpSecondActivityInjector.injectTrackingManager(instance, trackingManager.get());
        return instance;
    }

    /**
     * This uses the job and session pair.
     */
    private FeaturedJobsView bindFeaturedJobsView(FeaturedJobsView instance) {
        FeaturedJobsViewInjector.injectJobManager(instance, jobManager.get());
        FeaturedJobsViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This uses the job and session pair, so it shares the one job manager with the detail and
     * list views.
     */
    private SimilarJobsView bindSimilarJobsView(SimilarJobsView instance) {
        SimilarJobsViewInjector.injectJobManager(instance, jobManager.get());
        SimilarJobsViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This sets the same four managers as HomeFeedView, in the same order.
     */
    private SearchResultsView bindSearchResultsView(SearchResultsView instance) {
        SearchResultsViewInjector.injectJobManager(instance, jobManager.get());
        SearchResultsViewInjector.injectSettingsManager(instance, settingsManager.get());
        SearchResultsViewInjector.injectSessionManager(instance, sessionManager.get());
        SearchResultsViewInjector.injectCachedAccountsManager(instance, cachedAccountsManager.get());
        return instance;
    }

    /**
     * This uses the job and session pair.
     */
    private RecommendedJobsView bindRecommendedJobsView(RecommendedJobsView instance) {
        RecommendedJobsViewInjector.injectJobManager(instance, jobManager.get());
        RecommendedJobsViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This makes seven injections, as many as the login and find activities and more than any
     * other bind method. On a fresh component this get() sequence can create the session, job,
     * config, preferences, settings, profile and cached accounts objects, in that order.
     */
    private SplashActivity bindSplashActivity(SplashActivity instance) {
        SplashActivityInjector.injectSessionManager(instance, sessionManager.get());
        SplashActivityInjector.injectJobManager(instance, jobManager.get());
        SplashActivityInjector.injectAppConfig(instance, appConfig.get());
        SplashActivityInjector.injectSharedPreferences(instance, preferences.get());
        SplashActivityInjector.injectSettingsManager(instance, settingsManager.get());
        SplashActivityInjector.injectProfileManager(instance, profileManager.get());
        SplashActivityInjector.injectCachedAccountsManager(instance, cachedAccountsManager.get());
        return instance;
    }

    /**
     * The education view takes the profile and settings managers, with no session manager.
     */
    private EducationView bindEducationView(EducationView instance) {
        EducationViewInjector.injectProfileManager(instance, profileManager.get());
        EducationViewInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * This uses the job and session pair.
     */
    private AppliedJobsView bindAppliedJobsView(AppliedJobsView instance) {
        AppliedJobsViewInjector.injectJobManager(instance, jobManager.get());
        AppliedJobsViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This view takes the profile, settings and session managers, the trio most profile section
     * views below share.
     */
    private ExperienceView bindExperienceView(ExperienceView instance) {
        ExperienceViewInjector.injectProfileManager(instance, profileManager.get());
        ExperienceViewInjector.injectSettingsManager(instance, settingsManager.get());
        ExperienceViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This uses the job and session pair.
     */
    private JobSearchView bindJobSearchView(JobSearchView instance) {
        JobSearchViewInjector.injectJobManager(instance, jobManager.get());
        JobSearchViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * Tracking is fetched first, then session and settings.
     */
    private UserAccountSettingsActivity bindUserAccountSettingsActivity(UserAccountSettingsActivity instance) {
        UserAccountSettingsActivityInjector.injectTrackingManager(instance, trackingManager.get());
        UserAccountSettingsActivityInjector.injectSessionManager(instance, sessionManager.get());
        UserAccountSettingsActivityInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * This view takes the profile and settings managers only.
     */
    private SkillsView bindSkillsView(SkillsView instance) {
        SkillsViewInjector.injectProfileManager(instance, profileManager.get());
        SkillsViewInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * This uses the job and session pair.
     */
    private JobFilterView bindJobFilterView(JobFilterView instance) {
        JobFilterViewInjector.injectJobManager(instance, jobManager.get());
        JobFilterViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This sets the same four managers as HomeFeedView, including the cached accounts manager.
     */
    private NearbyJobsView bindNearbyJobsView(NearbyJobsView instance) {
        NearbyJobsViewInjector.injectJobManager(instance, jobManager.get());
        NearbyJobsViewInjector.injectSettingsManager(instance, settingsManager.get());
        NearbyJobsViewInjector.injectSessionManager(instance, sessionManager.get());
        NearbyJobsViewInjector.injectCachedAccountsManager(instance, cachedAccountsManager.get());
        return instance;
    }

    /**
     * This is the only activity that receives the cached accounts manager without the job or
     * profile managers.
     */
    private CachedUserAccountsActivity bindCachedUserAccountsActivity(CachedUserAccountsActivity instance) {
        CachedUserAccountsActivityInjector.injectSessionManager(instance, sessionManager.get());
        CachedUserAccountsActivityInjector.injectTrackingManager(instance, trackingManager.get());
        CachedUserAccountsActivityInjector.injectSettingsManager(instance, settingsManager.get());
        CachedUserAccountsActivityInjector.injectCachedAccountsManager(instance, cachedAccountsManager.get());
        return instance;
    }

    /**
     * This uses the job and session pair.
     */
    private CompanyJobsView bindCompanyJobsView(CompanyJobsView instance) {
        CompanyJobsViewInjector.injectJobManager(instance, jobManager.get());
        CompanyJobsViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This view takes the profile, settings and session managers.
     */
    private ProfileOverviewView bindProfileOverviewView(ProfileOverviewView instance) {
        ProfileOverviewViewInjector.injectProfileManager(instance, profileManager.get());
        ProfileOverviewViewInjector.injectSettingsManager(instance, settingsManager.get());
        ProfileOverviewViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This sets the same four managers and order as the home feed, search results and nearby jobs
     * views.
     */
    private JobFeedView bindJobFeedView(JobFeedView instance) {
        JobFeedViewInjector.injectJobManager(instance, jobManager.get());
        JobFeedViewInjector.injectSettingsManager(instance, settingsManager.get());
        JobFeedViewInjector.injectSessionManager(instance, sessionManager.get());
        JobFeedViewInjector.injectCachedAccountsManager(instance, cachedAccountsManager.get());
        return instance;
    }

    /**
     * This makes seven injections. The activity receives SharedPreferences directly, and that is
     * the same instance the session and settings factories were given.
     */
    private LoginActivity bindLoginActivity(LoginActivity instance) {
        LoginActivityInjector.injectSessionManager(instance, sessionManager.get());
        LoginActivityInjector.injectJobManager(instance, jobManager.get());
        LoginActivityInjector.injectSettingsManager(instance, settingsManager.get());
        LoginActivityInjector.injectSharedPreferences(instance, preferences.get());
        LoginActivityInjector.injectProfileManager(instance, profileManager.get());
        LoginActivityInjector.injectTrackingManager(instance, trackingManager.get());
        LoginActivityInjector.injectCachedAccountsManager(instance, cachedAccountsManager.get());
        return instance;
    }

    /**
     * After the base tracking manager, the jobs fragment receives the session manager.
     */
    private JobsFragment bindJobsFragment(JobsFragment instance) {
        BaseFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        JobsFragmentInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This uses the job and session pair.
     */
    private CategoryJobsView bindCategoryJobsView(CategoryJobsView instance) {
        CategoryJobsViewInjector.injectJobManager(instance, jobManager.get());
        CategoryJobsViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * The base tracking injection comes first, then the filter sheet's session and settings
     * managers.
     */
    private FilterSheetFragment bindFilterSheetFragment(FilterSheetFragment instance) {
        BaseSheetFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        FilterSheetFragmentInjector.injectSessionManager(instance, sessionManager.get());
        FilterSheetFragmentInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * After the base tracking manager, the alerts fragment receives only the session manager, not
     * the alert manager.
     */
    private AlertsFragment bindAlertsFragment(AlertsFragment instance) {
        BaseFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        AlertsFragmentInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This fragment takes the settings manager but no session manager, after the base tracking
     * injection.
     */
    private NotificationsFragment bindNotificationsFragment(NotificationsFragment instance) {
        BaseFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        NotificationsFragmentInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * Four managers are set, with the job manager placed between settings and session.
     */
    private ProfileCompletionView bindProfileCompletionView(ProfileCompletionView instance) {
        ProfileCompletionViewInjector.injectProfileManager(instance, profileManager.get());
        ProfileCompletionViewInjector.injectSettingsManager(instance, settingsManager.get());
        ProfileCompletionViewInjector.injectJobManager(instance, jobManager.get());
        ProfileCompletionViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This activity takes the settings and tracking managers and no session manager.
     */
    private DigitalCVSummaryActivity bindDigitalCVSummaryActivity(DigitalCVSummaryActivity instance) {
        DigitalCVSummaryActivityInjector.injectSettingsManager(instance, settingsManager.get());
        DigitalCVSummaryActivityInjector.injectTrackingManager(instance, trackingManager.get());
        return instance;
    }

    /**
     * This view takes the profile, settings and session managers.
     */
    private SalaryView bindSalaryView(SalaryView instance) {
        SalaryViewInjector.injectProfileManager(instance, profileManager.get());
        SalaryViewInjector.injectSettingsManager(instance, settingsManager.get());
        SalaryViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This view takes the profile, settings and session managers.
     */
    private LocationView bindLocationView(LocationView instance) {
        LocationViewInjector.injectProfileManager(instance, profileManager.get());
        LocationViewInjector.injectSettingsManager(instance, settingsManager.get());
        LocationViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This view takes the profile, settings and session managers.
     */
    private AvailabilityView bindAvailabilityView(AvailabilityView instance) {
        AvailabilityViewInjector.injectProfileManager(instance, profileManager.get());
        AvailabilityViewInjector.injectSettingsManager(instance, settingsManager.get());
        AvailabilityViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * After the base tracking manager, the saved jobs fragment receives the session manager.
     */
    private SavedJobsFragment bindSavedJobsFragment(SavedJobsFragment instance) {
        BaseFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        SavedJobsFragmentInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This view takes the profile, settings and session managers.
     */
    private PersonalDetailsView bindPersonalDetailsView(PersonalDetailsView instance) {
        PersonalDetailsViewInjector.injectProfileManager(instance, profileManager.get());
        PersonalDetailsViewInjector.injectSettingsManager(instance, settingsManager.get());
        PersonalDetailsViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This activity takes the session and tracking managers.
     */
    private OnboardingActivity bindOnboardingActivity(OnboardingActivity instance) {
        OnboardingActivityInjector.injectSessionManager(instance, sessionManager.get());
        OnboardingActivityInjector.injectTrackingManager(instance, trackingManager.get());
        return instance;
    }

    /**
     * Tracking is fetched before session, as in the LinkedIn login activity.
     */
    private EnuguJobsLoginActivity bindEnuguJobsLoginActivity(EnuguJobsLoginActivity instance) {
        EnuguJobsLoginActivityInjector.injectTrackingManager(instance, trackingManager.get());
        EnuguJobsLoginActivityInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * ProfileWidget is the only widget here that receives the session manager as well as the
     * settings manager.
     */
    private ProfileWidget bindProfileWidget(ProfileWidget instance) {
        ProfileWidgetInjector.injectSettingsManager(instance, settingsManager.get());
        ProfileWidgetInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This view takes the profile, settings and session managers.
     */
    private ContactDetailsView bindContactDetailsView(ContactDetailsView instance) {
        ContactDetailsViewInjector.injectProfileManager(instance, profileManager.get());
        ContactDetailsViewInjector.injectSettingsManager(instance, settingsManager.get());
        ContactDetailsViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This worker receives the same four values, in the same order, as ProfileSyncWorker.
     */
    private JobSyncWorker bindJobSyncWorker(JobSyncWorker instance) {
        JobSyncWorkerInjector.injectAppConfig(instance, appConfig.get());
        JobSyncWorkerInjector.injectSessionManager(instance, sessionManager.get());
        JobSyncWorkerInjector.injectSettingsManager(instance, settingsManager.get());
        JobSyncWorkerInjector.injectApiClient(instance, apiClient.get());
        return instance;
    }

    /**
     * This view takes the profile, settings and session managers.
     */
    private JobPreferencesView bindJobPreferencesView(JobPreferencesView instance) {
        JobPreferencesViewInjector.injectProfileManager(instance, profileManager.get());
        JobPreferencesViewInjector.injectSettingsManager(instance, settingsManager.get());
        JobPreferencesViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This worker receives the session and settings managers, the same pair as the settings sync
     * and cleanup workers.
     */
    private TokenRefreshWorker bindTokenRefreshWorker(TokenRefreshWorker instance) {
        TokenRefreshWorkerInjector.injectSessionManager(instance, sessionManager.get());
        TokenRefreshWorkerInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * After the base tracking manager, the applied jobs fragment receives the session manager.
     */
    private AppliedJobsFragment bindAppliedJobsFragment(AppliedJobsFragment instance) {
        BaseFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        AppliedJobsFragmentInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This view takes the profile, settings and session managers.
     */
    private CvUploadView bindCvUploadView(CvUploadView instance) {
        CvUploadViewInjector.injectProfileManager(instance, profileManager.get());
        CvUploadViewInjector.injectSettingsManager(instance, settingsManager.get());
        CvUploadViewInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * Tracking is fetched before session.
     */
    private FilterJobsActivity bindFilterJobsActivity(FilterJobsActivity instance) {
        FilterJobsActivityInjector.injectTrackingManager(instance, trackingManager.get());
        FilterJobsActivityInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * The language sheet takes the settings manager but no session manager, after the base
     * tracking injection.
     */
    private LanguageSheetFragment bindLanguageSheetFragment(LanguageSheetFragment instance) {
        BaseSheetFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        LanguageSheetFragmentInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * This makes seven injections. Config is fetched fourth, and the cached accounts manager last.
     */
    private FindActivity bindFindActivity(FindActivity instance) {
        FindActivityInjector.injectSessionManager(instance, sessionManager.get());
        FindActivityInjector.injectJobManager(instance, jobManager.get());
        FindActivityInjector.injectSettingsManager(instance, settingsManager.get());
        FindActivityInjector.injectAppConfig(instance, appConfig.get());
        FindActivityInjector.injectProfileManager(instance, profileManager.get());
        FindActivityInjector.injectTrackingManager(instance, trackingManager.get());
        FindActivityInjector.injectCachedAccountsManager(instance, cachedAccountsManager.get());
        return instance;
    }

    /**
     * The base sheet tracking comes first, then the country sheet's session and settings managers.
     */
    private CountrySheetFragment bindCountrySheetFragment(CountrySheetFragment instance) {
        BaseSheetFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        CountrySheetFragmentInjector.injectSessionManager(instance, sessionManager.get());
        CountrySheetFragmentInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * The same shape as the country sheet: base tracking, then session and settings.
     */
    private AccountSheetFragment bindAccountSheetFragment(AccountSheetFragment instance) {
        BaseSheetFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        AccountSheetFragmentInjector.injectSessionManager(instance, sessionManager.get());
        AccountSheetFragmentInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * The base sheet tracking comes first, then the sort sheet's session manager.
     */
    private SortSheetFragment bindSortSheetFragment(SortSheetFragment instance) {
        BaseSheetFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        SortSheetFragmentInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This view takes the profile and settings managers only.
     */
    private ProfilePhotoView bindProfilePhotoView(ProfilePhotoView instance) {
        ProfilePhotoViewInjector.injectProfileManager(instance, profileManager.get());
        ProfilePhotoViewInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * This worker takes the session and settings managers.
     */
    private CleanupWorker bindCleanupWorker(CleanupWorker instance) {
        CleanupWorkerInjector.injectSessionManager(instance, sessionManager.get());
        CleanupWorkerInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * Unlike the job and profile sync workers, this one receives no settings manager, only the
     * config, session manager and api client.
     */
    private AlertSyncWorker bindAlertSyncWorker(AlertSyncWorker instance) {
        AlertSyncWorkerInjector.injectAppConfig(instance, appConfig.get());
        AlertSyncWorkerInjector.injectSessionManager(instance, sessionManager.get());
        AlertSyncWorkerInjector.injectApiClient(instance, apiClient.get());
        return instance;
    }

    /**
     * The base sheet tracking comes first, then the location sheet's session and settings
     * managers.
     */
    private LocationSheetFragment bindLocationSheetFragment(LocationSheetFragment instance) {
        BaseSheetFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        LocationSheetFragmentInjector.injectSessionManager(instance, sessionManager.get());
        LocationSheetFragmentInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * The base sheet tracking comes first, then the share sheet's session manager.
     */
    private ShareSheetFragment bindShareSheetFragment(ShareSheetFragment instance) {
        BaseSheetFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        ShareSheetFragmentInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This sheet receives only the base tracking manager and has no injector of its own.
     */
    private MessageSheetFragment bindMessageSheetFragment(MessageSheetFragment instance) {
        BaseSheetFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        return instance;
    }

    /**
     * This receives only the base tracking manager, like the message sheet.
     */
    private InfoSheetFragment bindInfoSheetFragment(InfoSheetFragment instance) {
        BaseSheetFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        return instance;
    }

    /**
     * This view receives only the job manager.
     */
    private JobTagsView bindJobTagsView(JobTagsView instance) {
        JobTagsViewInjector.injectJobManager(instance, jobManager.get());
        return instance;
    }

    /**
     * This activity receives only the tracking manager.
     */
    private ResetPasswordActivity bindResetPasswordActivity(ResetPasswordActivity instance) {
        ResetPasswordActivityInjector.injectTrackingManager(instance, trackingManager.get());
        return instance;
    }

    /**
     * This view receives only the profile manager.
     */
    private AwardsView bindAwardsView(AwardsView instance) {
        AwardsViewInjector.injectProfileManager(instance, profileManager.get());
        return instance;
    }

    /**
     * JobCard is distinct from JobCardView and receives only the settings manager.
     */
    private JobCard bindJobCard(JobCard instance) {
        JobCardInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * This view receives only the profile manager.
     */
    private InterestsView bindInterestsView(InterestsView instance) {
        InterestsViewInjector.injectProfileManager(instance, profileManager.get());
        return instance;
    }

    /**
     * This activity receives only the tracking manager.
     */
    private ShowFAQActivity bindShowFAQActivity(ShowFAQActivity instance) {
        ShowFAQActivityInjector.injectTrackingManager(instance, trackingManager.get());
        return instance;
    }

    /**
     * This view receives only the profile manager.
     */
    private SocialLinksView bindSocialLinksView(SocialLinksView instance) {
        SocialLinksViewInjector.injectProfileManager(instance, profileManager.get());
        return instance;
    }

    /**
     * This worker receives only the session manager.
     */
    private SessionWorker bindSessionWorker(SessionWorker instance) {
        SessionWorkerInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This widget receives only the settings manager.
     */
    private RatingWidget bindRatingWidget(RatingWidget instance) {
        RatingWidgetInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * This view receives only the profile manager.
     */
    private PublicationsView bindPublicationsView(PublicationsView instance) {
        PublicationsViewInjector.injectProfileManager(instance, profileManager.get());
        return instance;
    }

    /**
     * This widget receives only the settings manager.
     */
    private SalaryWidget bindSalaryWidget(SalaryWidget instance) {
        SalaryWidgetInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * This view receives only the profile manager.
     */
    private ProjectsView bindProjectsView(ProjectsView instance) {
        ProjectsViewInjector.injectProfileManager(instance, profileManager.get());
        return instance;
    }

    /**
     * This view receives only the job manager, unlike most job list views, which also get the
     * session manager.
     */
    private RecentJobsView bindRecentJobsView(RecentJobsView instance) {
        RecentJobsViewInjector.injectJobManager(instance, jobManager.get());
        return instance;
    }

    /**
     * This view receives only the profile manager.
     */
    private AchievementsView bindAchievementsView(AchievementsView instance) {
        AchievementsViewInjector.injectProfileManager(instance, profileManager.get());
        return instance;
    }

    /**
     * This widget receives only the settings manager.
     */
    private TagWidget bindTagWidget(TagWidget instance) {
        TagWidgetInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * This fragment receives only the base tracking manager.
     */
    private TipsFragment bindTipsFragment(TipsFragment instance) {
        BaseFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        return instance;
    }

    /**
     * This sheet receives only the base tracking manager.
     */
    private HelpSheetFragment bindHelpSheetFragment(HelpSheetFragment instance) {
        BaseSheetFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        return instance;
    }

    /**
     * This activity receives only the session manager.
     */
    private TanzaniaBlockerActivity bindTanzaniaBlockerActivity(TanzaniaBlockerActivity instance) {
        TanzaniaBlockerActivityInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This view receives only the profile manager.
     */
    private LanguagesView bindLanguagesView(LanguagesView instance) {
        LanguagesViewInjector.injectProfileManager(instance, profileManager.get());
        return instance;
    }

    /**
     * This view receives only the profile manager.
     */
    private PortfolioView bindPortfolioView(PortfolioView instance) {
        PortfolioViewInjector.injectProfileManager(instance, profileManager.get());
        return instance;
    }

    /**
     * This view receives only the job manager.
     */
    private SavedJobsView bindSavedJobsView(SavedJobsView instance) {
        SavedJobsViewInjector.injectJobManager(instance, jobManager.get());
        return instance;
    }

    /**
     * This activity receives only the session manager.
     */
    private MaintenanceActivity bindMaintenanceActivity(MaintenanceActivity instance) {
        MaintenanceActivityInjector.injectSessionManager(instance, sessionManager.get());
        return instance;
    }

    /**
     * This view receives only the profile manager.
     */
    private CertificationsView bindCertificationsView(CertificationsView instance) {
        CertificationsViewInjector.injectProfileManager(instance, profileManager.get());
        return instance;
    }

    /**
     * This widget receives only the settings manager.
     */
    private BannerWidget bindBannerWidget(BannerWidget instance) {
        BannerWidgetInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * This view receives only the profile manager.
     */
    private ReferencesView bindReferencesView(ReferencesView instance) {
        ReferencesViewInjector.injectProfileManager(instance, profileManager.get());
        return instance;
    }

    /**
     * This activity receives only the tracking manager.
     */
    private OverviewActivity bindOverviewActivity(OverviewActivity instance) {
        OverviewActivityInjector.injectTrackingManager(instance, trackingManager.get());
        return instance;
    }

    /**
     * This view receives only the profile manager.
     */
    private AboutMeView bindAboutMeView(AboutMeView instance) {
        AboutMeViewInjector.injectProfileManager(instance, profileManager.get());
        return instance;
    }

    /**
     * The adapter receives only the settings manager, like the other adapters below.
     */
    private JobsAdapter bindJobsAdapter(JobsAdapter instance) {
        JobsAdapterInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * This adapter receives only the settings manager.
     */
    private AlertsAdapter bindAlertsAdapter(AlertsAdapter instance) {
        AlertsAdapterInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * This view receives only the profile manager.
     */
    private HobbiesView bindHobbiesView(HobbiesView instance) {
        HobbiesViewInjector.injectProfileManager(instance, profileManager.get());
        return instance;
    }

    /**
     * This adapter receives only the settings manager.
     */
    private CategoriesAdapter bindCategoriesAdapter(CategoriesAdapter instance) {
        CategoriesAdapterInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * This view receives only the job manager.
     */
    private JobAlertsView bindJobAlertsView(JobAlertsView instance) {
        JobAlertsViewInjector.injectJobManager(instance, jobManager.get());
        return instance;
    }

    /**
     * This view receives only the profile manager.
     */
    private VolunteeringView bindVolunteeringView(VolunteeringView instance) {
        VolunteeringViewInjector.injectProfileManager(instance, profileManager.get());
        return instance;
    }

    /**
     * This dialog receives only the settings manager.
     */
    private RateAppDialog bindRateAppDialog(RateAppDialog instance) {
        RateAppDialogInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * This view receives only the profile manager.
     */
    private TrainingView bindTrainingView(TrainingView instance) {
        TrainingViewInjector.injectProfileManager(instance, profileManager.get());
        return instance;
    }

    /**
     * This activity receives only the tracking manager.
     */
    private ForgotPasswordActivity bindForgotPasswordActivity(ForgotPasswordActivity instance) {
        ForgotPasswordActivityInjector.injectTrackingManager(instance, trackingManager.get());
        return instance;
    }

    /**
     * This sheet receives only the base tracking manager.
     */
    private ConfirmSheetFragment bindConfirmSheetFragment(ConfirmSheetFragment instance) {
        BaseSheetFragmentInjector.injectTrackingManager(instance, trackingManager.get());
        return instance;
    }

    /**
     * This adapter receives only the settings manager.
     */
    private AccountsAdapter bindAccountsAdapter(AccountsAdapter instance) {
        AccountsAdapterInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * This dialog receives only the settings manager.
     */
    private UpdateDialog bindUpdateDialog(UpdateDialog instance) {
        UpdateDialogInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * This widget receives only the settings manager.
     */
    private ProgressWidget bindProgressWidget(ProgressWidget instance) {
        ProgressWidgetInjector.injectSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * Java picks an inject overload at compile time from the argument's declared type. An object
     * held in a variable of a supertype that has its own overload therefore receives only that
     * supertype's injections.
     */
    @Override public void inject(LinkedinLoginActivity target) {
        bindLinkedinLoginActivity(target);
    }

    @Override public void inject(SocialLinksView target) {
        bindSocialLinksView(target);
    }

    @Override public void inject(ShowAlertDetailActivity target) {
        bindShowAlertDetailActivity(target);
    }

    @Override public void inject(SalarySheetFragment target) {
        bindSalarySheetFragment(target);
    }

    @Override public void inject(ApplySheetFragment target) {
        bindApplySheetFragment(target);
    }

    @Override public void inject(AssessmentActivity target) {
        bindAssessmentActivity(target);
    }

    @Override public void inject(AvailabilityView target) {
        bindAvailabilityView(target);
    }

    @Override public void inject(AboutMeView target) {
        bindAboutMeView(target);
    }

    /**
     * Splash injection makes seven get() calls. On a fresh component, this is typically where the
     * session, job and profile managers are first created.
     */
    @Override public void inject(SplashActivity target) {
        bindSplashActivity(target);
    }

    @Override public void inject(ProfileWidget target) {
        bindProfileWidget(target);
    }

    @Override public void inject(UpdateDialog target) {
        bindUpdateDialog(target);
    }

    @Override public void inject(RateAppDialog target) {
        bindRateAppDialog(target);
    }

    @Override public void inject(LanguageSheetFragment target) {
        bindLanguageSheetFragment(target);
    }

    @Override public void inject(BannerWidget target) {
        bindBannerWidget(target);
    }

    @Override public void inject(CategorySheetFragment target) {
        bindCategorySheetFragment(target);
    }

    @Override public void inject(AccountSheetFragment target) {
        bindAccountSheetFragment(target);
    }

    @Override public void inject(ShowAlertsActivity target) {
        bindShowAlertsActivity(target);
    }

    @Override public void inject(ProfileFragment target) {
        bindProfileFragment(target);
    }

    @Override public void inject(AccountsAdapter target) {
        bindAccountsAdapter(target);
    }

    @Override public void inject(SortSheetFragment target) {
        bindSortSheetFragment(target);
    }

    @Override public void inject(JobFilterView target) {
        bindJobFilterView(target);
    }

    @Override public void inject(JobOptionsSheetFragment target) {
        bindJobOptionsSheetFragment(target);
    }

    /**
     * Workers are injected the same way as UI objects. The settings sync worker shares the
     * component's one session manager with every activity.
     */
    @Override public void inject(SettingsSyncWorker target) {
        bindSettingsSyncWorker(target);
    }

    @Override public void inject(AlertsAdapter target) {
        bindAlertsAdapter(target);
    }

    @Override public void inject(SearchResultsView target) {
        bindSearchResultsView(target);
    }

    @Override public void inject(EducationView target) {
        bindEducationView(target);
    }

    @Override public void inject(HobbiesView target) {
        bindHobbiesView(target);
    }

    /**
     * This forwards to bindAlertSyncWorker, which fetches the api client directly rather than
     * through a manager.
     */
    @Override public void inject(AlertSyncWorker target) {
        bindAlertSyncWorker(target);
    }

    @Override public void inject(LanguagesView target) {
        bindLanguagesView(target);
    }

    @Override public void inject(JobSearchView target) {
        bindJobSearchView(target);
    }

    @Override public void inject(ProfileSyncWorker target) {
        bindProfileSyncWorker(target);
    }

    @Override public void inject(ShowFAQActivity target) {
        bindShowFAQActivity(target);
    }

    @Override public void inject(ContactDetailsView target) {
        bindContactDetailsView(target);
    }

    @Override public void inject(FilterJobsActivity target) {
        bindFilterJobsActivity(target);
    }

    @Override public void inject(EnuguJobsLoginActivity target) {
        bindEnuguJobsLoginActivity(target);
    }

    /**
     * This is the only overload whose bind method reads the alert manager provider.
     */
    @Override public void inject(AlertSettingsView target) {
        bindAlertSettingsView(target);
    }

    @Override public void inject(MaintenanceActivity target) {
        bindMaintenanceActivity(target);
    }

    @Override public void inject(JobCardView target) {
        bindJobCardView(target);
    }

    @Override public void inject(CompanyJobsView target) {
        bindCompanyJobsView(target);
    }

    @Override public void inject(SignUpSecondActivity target) {
        bindSignUpSecondActivity(target);
    }

    @Override public void inject(ProgressWidget target) {
        bindProgressWidget(target);
    }

    @Override public void inject(ConfirmSheetFragment target) {
        bindConfirmSheetFragment(target);
    }

    @Override public void inject(ExperienceView target) {
        bindExperienceView(target);
    }

    @Override public void inject(VolunteeringView target) {
        bindVolunteeringView(target);
    }

    @Override public void inject(CategoriesAdapter target) {
        bindCategoriesAdapter(target);
    }

    @Override public void inject(AchievementsView target) {
        bindAchievementsView(target);
    }

    @Override public void inject(PortfolioView target) {
        bindPortfolioView(target);
    }

    @Override public void inject(SalaryView target) {
        bindSalaryView(target);
    }

    @Override public void inject(NearbyJobsView target) {
        bindNearbyJobsView(target);
    }

    @Override public void inject(InterestsView target) {
        bindInterestsView(target);
    }

    @Override public void inject(AddAlertActivity target) {
        bindAddAlertActivity(target);
    }

    @Override public void inject(PersonalDetailsView target) {
        bindPersonalDetailsView(target);
    }

    @Override public void inject(ResetPasswordActivity target) {
        bindResetPasswordActivity(target);
    }

    @Override public void inject(TopJobsView target) {
        bindTopJobsView(target);
    }

    @Override public void inject(ShareSheetFragment target) {
        bindShareSheetFragment(target);
    }

    @Override public void inject(LocationView target) {
        bindLocationView(target);
    }

    @Override public void inject(JobsAdapter target) {
        bindJobsAdapter(target);
    }

    @Override public void inject(CertificationsView target) {
        bindCertificationsView(target);
    }

    /**
     * This forwards to bindLoginActivity, whose seven get() calls each return an existing instance
     * if an earlier target already created it.
     */
    @Override public void inject(LoginActivity target) {
        bindLoginActivity(target);
    }

    @Override public void inject(JobCard target) {
        bindJobCard(target);
    }

    @Override public void inject(JobPreferencesView target) {
        bindJobPreferencesView(target);
    }

    @Override public void inject(HomeFeedView target) {
        bindHomeFeedView(target);
    }

    @Override public void inject(FilterSheetFragment target) {
        bindFilterSheetFragment(target);
    }

    @Override public void inject(FeaturedJobsView target) {
        bindFeaturedJobsView(target);
    }

    @Override public void inject(OverviewActivity target) {
        bindOverviewActivity(target);
    }

    @Override public void inject(AppliedJobsFragment target) {
        bindAppliedJobsFragment(target);
    }

    /**
     * This overload has its own bind method even though that method reuses the job options sheet's
     * session injector.
     */
    @Override public void inject(SavedJobOptionsSheetFragment target) {
        bindSavedJobOptionsSheetFragment(target);
    }

    @Override public void inject(SavedJobsView target) {
        bindSavedJobsView(target);
    }

    @Override public void inject(ShowJobListingActivity target) {
        bindShowJobListingActivity(target);
    }

    @Override public void inject(JobAlertsView target) {
        bindJobAlertsView(target);
    }

    @Override public void inject(AppliedJobsView target) {
        bindAppliedJobsView(target);
    }

    @Override public void inject(ReferencesView target) {
        bindReferencesView(target);
    }

    @Override public void inject(ProfilePhotoView target) {
        bindProfilePhotoView(target);
    }

    @Override public void inject(JobSyncWorker target) {
        bindJobSyncWorker(target);
    }

    @Override public void inject(UserAccountSettingsActivity target) {
        bindUserAccountSettingsActivity(target);
    }

    /**
     * Injecting the application requires no earlier call. Each get() in bindJobsApplication
     * creates its dependency on demand, including the tracker list.
     */
    @Override public void inject(JobsApplication target) {
        bindJobsApplication(target);
    }

    @Override public void inject(ProfileCompletionView target) {
        bindProfileCompletionView(target);
    }

    @Override public void inject(PublicationsView target) {
        bindPublicationsView(target);
    }

    @Override public void inject(SimilarJobsView target) {
        bindSimilarJobsView(target);
    }

    @Override public void inject(ProfileOverviewView target) {
        bindProfileOverviewView(target);
    }

    @Override public void inject(AssessmentWebViewActivity target) {
        bindAssessmentWebViewActivity(target);
    }

    @Override public void inject(TipsFragment target) {
        bindTipsFragment(target);
    }

    @Override public void inject(RecommendedJobsView target) {
        bindRecommendedJobsView(target);
    }

    @Override public void inject(RecentJobsView target) {
        bindRecentJobsView(target);
    }

    @Override public void inject(CvUploadView target) {
        bindCvUploadView(target);
    }

    @Override public void inject(AwardsView target) {
        bindAwardsView(target);
    }

    @Override public void inject(ProfileVisibilityView target) {
        bindProfileVisibilityView(target);
    }

    @Override public void inject(OnboardingActivity target) {
        bindOnboardingActivity(target);
    }

    @Override public void inject(SessionWorker target) {
        bindSessionWorker(target);
    }

    @Override public void inject(JobDetailView target) {
        bindJobDetailView(target);
    }

    @Override public void inject(ProfileSummaryView target) {
        bindProfileSummaryView(target);
    }

    @Override public void inject(SignUpFirstActivity target) {
        bindSignUpFirstActivity(target);
    }

    @Override public void inject(InfoSheetFragment target) {
        bindInfoSheetFragment(target);
    }

    @Override public void inject(HelpSheetFragment target) {
        bindHelpSheetFragment(target);
    }

    @Override public void inject(SalaryWidget target) {
        bindSalaryWidget(target);
    }

    @Override public void inject(ProfileHeaderView target) {
        bindProfileHeaderView(target);
    }

    @Override public void inject(MessageSheetFragment target) {
        bindMessageSheetFragment(target);
    }

    @Override public void inject(NotificationsFragment target) {
        bindNotificationsFragment(target);
    }

    @Override public void inject(CleanupWorker target) {
        bindCleanupWorker(target);
    }

    @Override public void inject(JobListView target) {
        bindJobListView(target);
    }

    /**
     * The messaging service is injected through the same component, so it shares the session
     * manager, preferences and tracking manager with the UI.
     */
    @Override public void inject(JobsMessagingService target) {
        bindJobsMessagingService(target);
    }

    @Override public void inject(TrainingView target) {
        bindTrainingView(target);
    }

    @Override public void inject(ProfileDetailView target) {
        bindProfileDetailView(target);
    }

    @Override public void inject(TanzaniaBlockerActivity target) {
        bindTanzaniaBlockerActivity(target);
    }

    @Override public void inject(JobsFragment target) {
        bindJobsFragment(target);
    }

    /**
     * This forwards to bindFindActivity, one of the three bind methods with seven injections.
     */
    @Override public void inject(FindActivity target) {
        bindFindActivity(target);
    }

    @Override public void inject(HomeFragment target) {
        bindHomeFragment(target);
    }

    @Override public void inject(SettingsFragment target) {
        bindSettingsFragment(target);
    }

    @Override public void inject(TokenRefreshWorker target) {
        bindTokenRefreshWorker(target);
    }

    @Override public void inject(CategoryJobsView target) {
        bindCategoryJobsView(target);
    }

    @Override public void inject(ProjectsView target) {
        bindProjectsView(target);
    }

    @Override public void inject(CountrySheetFragment target) {
        bindCountrySheetFragment(target);
    }

    @Override public void inject(SavedJobsFragment target) {
        bindSavedJobsFragment(target);
    }

    @Override public void inject(RatingWidget target) {
        bindRatingWidget(target);
    }

    @Override public void inject(ApplyActivity target) {
        bindApplyActivity(target);
    }

    @Override public void inject(ProfileEditFragment target) {
        bindProfileEditFragment(target);
    }

    @Override public void inject(AlertsFragment target) {
        bindAlertsFragment(target);
    }

    @Override public void inject(JobFeedView target) {
        bindJobFeedView(target);
    }

    @Override public void inject(CvFragment target) {
        bindCvFragment(target);
    }

    @Override public void inject(SkillsView target) {
        bindSkillsView(target);
    }

    @Override public void inject(DigitalCVSummaryActivity target) {
        bindDigitalCVSummaryActivity(target);
    }

    @Override public void inject(AboutActivity target) {
        bindAboutActivity(target);
    }

    @Override public void inject(LocationSheetFragment target) {
        bindLocationSheetFragment(target);
    }

    @Override public void inject(TagWidget target) {
        bindTagWidget(target);
    }

    @Override public void inject(JobTagsView target) {
        bindJobTagsView(target);
    }

    @Override public void inject(CachedUserAccountsActivity target) {
        bindCachedUserAccountsActivity(target);
    }

    @Override public void inject(ForgotPasswordActivity target) {
        bindForgotPasswordActivity(target);
    }

    /**
     * This forwards to bindAccountFragment: base tracking first, then the settings and session
     * managers.
     */
    @Override public void inject(AccountFragment target) {
        bindAccountFragment(target);
    }

    /**
     * Holds the one required module. Each build() call creates a separate component with its own
     * DoubleCheck providers, so instances are not shared across builds.
     */
    public static final class Builder {
        /**
         * Stays null until jobsModule(...) is called, which build checks.
         */
        private JobsModule jobsModule;

        /**
         * Returns the JobsInjector interface, so callers see only the inject overloads, not the
         * concrete component.
         */
        public JobsInjector build() {
            // Throws IllegalStateException if jobsModule(...) was never called, before the
            // constructor or any provider runs.
            Preconditions.checkBuilderRequirement(jobsModule, JobsModule.class);
            return new JobsComponent(jobsModule);
        }

        /**
         * Private, so builder() is the only way to obtain a Builder.
         */
        private Builder() {}

        /**
         * Rejects null immediately with a NullPointerException, so a missing module fails here
         * rather than at build. Calling it again replaces the stored module.
         */
        public Builder jobsModule(JobsModule jobsModule) {
            this.jobsModule = Preconditions.checkNotNull(jobsModule);
            // Returns this so the setter can be chained before build().
            return this;
        }
    }
}
