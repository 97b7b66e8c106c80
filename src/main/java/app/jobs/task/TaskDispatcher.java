/*
 * Bridges the event bus and the job queue. initialize() builds a JobManager with in-memory queues
 * and an injector, then registers this object, so each @Subscribe method turns one request event
 * type into a task and hands it to add(). add() defers the enqueue to the main looper, and the
 * manager's injector then passes the app component to the task's accept(). initialize() must run
 * before any task is added, since jobManager stays null until then.
 */
package app.jobs.task;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.JobQueue;
import com.birbit.android.jobqueue.QueueFactory;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.di.DependencyInjector;
import com.birbit.android.jobqueue.inMemoryQueue.SimpleInMemoryPriorityQueue;

import africa.roam.jobs.JobsApplication;

import app.jobs.events.AlertHolder;
import app.jobs.events.AlertWithIds;
import app.jobs.events.ApplicantTag;
import app.jobs.events.AssessmentsRequestEvent;
import app.jobs.events.AssociationListing;
import app.jobs.events.AssociationSection;
import app.jobs.events.AttributeMap;
import app.jobs.events.AuthRequestEvent;
import app.jobs.events.BadgeEntry;
import app.jobs.events.BioHolder;
import app.jobs.events.CertificationList2;
import app.jobs.events.CertificationSection;
import app.jobs.events.CityHolder;
import app.jobs.events.CompanyReview;
import app.jobs.events.CountryHolder;
import app.jobs.events.DeleteAccountEvent;
import app.jobs.events.EducationListing;
import app.jobs.events.EducationSection;
import app.jobs.events.EmailLoginRequestEvent;
import app.jobs.events.Endorsement;
import app.jobs.events.ExperienceListing;
import app.jobs.events.ExperienceSection;
import app.jobs.events.FetchAlertsEvent;
import app.jobs.events.GoogleLoginRequestEvent;
import app.jobs.events.IndustryHolder;
import app.jobs.events.InterviewFeedback;
import app.jobs.events.JobAlertHolder;
import app.jobs.events.JobLocation;
import app.jobs.events.KeyedOptions;
import app.jobs.events.LanguageList2;
import app.jobs.events.LanguageSection;
import app.jobs.events.LinkedinTokenEvent;
import app.jobs.events.MappedRecord;
import app.jobs.events.MentorProfile;
import app.jobs.events.MessageDraft;
import app.jobs.events.NameAndSurname;
import app.jobs.events.NamePair;
import app.jobs.events.PasswordChangeRequest;
import app.jobs.events.PasswordResetEmailHolder;
import app.jobs.events.PasswordResetHolder;
import app.jobs.events.PhoneNumber;
import app.jobs.events.PortfolioList2;
import app.jobs.events.PortfolioSection;
import app.jobs.events.ProfileHolder;
import app.jobs.events.ProfileListRefreshEvent;
import app.jobs.events.RoleHolder;
import app.jobs.events.SignUpPayload;
import app.jobs.events.SkillList;
import app.jobs.events.SkillTagList;
import app.jobs.events.SlugHolder;
import app.jobs.events.SocialLink;
import app.jobs.events.UriTitlePair;
import app.jobs.events.WebPortfolio;
import app.jobs.events.WebsiteLink;
import app.jobs.tasks.AccountUpdateTask;
import app.jobs.tasks.AlertListingsTask;
import app.jobs.tasks.ApplyJobTask;
import app.jobs.tasks.AssessmentEnquiryTask;
import app.jobs.tasks.AssociationsFetchTask;
import app.jobs.tasks.AssociationsSaveTask;
import app.jobs.tasks.CertificationsSaveTask;
import app.jobs.tasks.CertificationsTask;
import app.jobs.tasks.CheckUserProfileTask;
import app.jobs.tasks.CvUploadTask;
import app.jobs.tasks.DeleteAccountTask;
import app.jobs.tasks.DeleteJobTask;
import app.jobs.tasks.DeviceRegistrationTask;
import app.jobs.tasks.ExpatRepatTask;
import app.jobs.tasks.ExperiencesSaveTask;
import app.jobs.tasks.ExperiencesUploadTask;
import app.jobs.tasks.FeaturedListingsLoadTask;
import app.jobs.tasks.FeaturedListingsRefreshTask;
import app.jobs.tasks.FeaturedListingsTask;
import app.jobs.tasks.FeaturedListingsTask2;
import app.jobs.tasks.FetchJobAlertTask;
import app.jobs.tasks.ForgotPasswordTask;
import app.jobs.tasks.LanguagesSaveTask;
import app.jobs.tasks.LanguagesUpdateTask;
import app.jobs.tasks.LinkedInProfileTask;
import app.jobs.tasks.LinkedInTokenTask;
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
import app.jobs.tasks.SignInTask;
import app.jobs.tasks.SignUpTask;
import app.jobs.tasks.SkillsFetchTask;
import app.jobs.tasks.SkillsSaveTask;
import app.jobs.tasks.SocialLoginTask;
import app.jobs.tasks.SubmitJobAlertTask;
import app.jobs.tasks.UpdatePasswordTask;
import app.jobs.tasks.VerifyMobileTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import startup.StartupTask;

/**
 * Turns the request events that the screens post into tasks on the task queue. Registered for the
 * app's lifetime; the handlers are not sticky, so a request posted sticky is handled once, when it
 * is posted.
 */
public class TaskDispatcher implements StartupTask {

    /**
     * Used for the queue configuration and, cast to JobsApplication, for reaching the component on
     * each injection.
     */
    private final Application application;
    /**
     * Null until initialize(); the runnable posted by add() reads it when it runs, so tasks must
     * not be added before initialize().
     */
    private JobManager jobManager;

    public TaskDispatcher(Application application) {
        this.application = application;
    }

    @Override
    public void initialize() {
        // Tasks hold the app's services, so they are kept in memory only and are injected with
        // the component when they are added.
        QueueFactory queueFactory = new QueueFactory() {
            // Both factory methods return the same in-memory queue, so even a task that asks for
            // persistence is lost when the process ends.
            @Override
            public JobQueue createPersistentQueue(Configuration configuration, long sessionId) {
                return new SimpleInMemoryPriorityQueue(configuration, sessionId);
            }

            @Override
            public JobQueue createNonPersistent(Configuration configuration, long sessionId) {
                return new SimpleInMemoryPriorityQueue(configuration, sessionId);
            }
        };
        // Every setting not given here keeps the library's default.
        jobManager = new JobManager(new Configuration.Builder(application)
                .queueFactory(queueFactory)
                .injector(new DependencyInjector() {
                    // Casts every job to ApiTask, so only ApiTask subclasses may be added; any
                    // other Job type throws ClassCastException here.
                    @Override
                    public void inject(Job job) {
                        ((ApiTask) job).accept(((JobsApplication) application).getComponent());
                    }
                })
                .build());
        // Registration comes last, after jobManager is assigned, so no handler can queue through a
        // null manager.
        EventBus.getDefault().register(this);
    }

    /**
     * Queued once the main thread is done with its current work: a screen asks in onCreate but
     * registers for the answer in onResume, which runs in the same pass.
     */
    public void add(ApiTask task) {
        // Handlers run on whatever thread posted the event, but each call here creates a
        // main-looper Handler and returns at once; the lambda holds the task until the main thread
        // runs it, and addJobInBackground then enqueues without blocking that thread.
        new Handler(Looper.getMainLooper()).post(() -> jobManager.addJobInBackground(task));
    }

    @Subscribe
    public void onEvent(EmailLoginRequestEvent event) {
        // Every request event makes a fresh task; nothing merges repeats, so the same log-in
        // posted twice runs twice.
        add(new LoginTask(event.getEmail(), event.getPassword(), event.getDomain()));
    }

    @Subscribe
    public void onEvent(AuthRequestEvent event) {
        // Provider, token and domain go through unchanged and in the event's own order.
        add(new SocialLoginTask(event.getProvider(), event.getToken(), event.getDomain()));
    }

    @Subscribe
    public void onEvent(GoogleLoginRequestEvent event) {
        // A Google request queues a SignInTask rather than the SocialLoginTask used for provider
        // tokens.
        add(new SignInTask(event.getCode(), event.getClientId(), event.getClientSecret()));
    }

    @Subscribe
    public void onEvent(LinkedinTokenEvent event) {
        // All four strings pass in the event's own order; a swap here would still compile.
        add(new LinkedInTokenTask(event.getCode(), event.getClientId(), event.getClientSecret(), event.getRedirectUri()));
    }

    @Subscribe
    public void onEvent(CityHolder event) {
        // Only getCity() is read; the task takes it as its single argument.
        add(new LinkedInProfileTask(event.getCity()));
    }

    @Subscribe
    public void onEvent(CountryHolder event) {
        // The country string is the only value the options task receives.
        add(new LoginOptionsTask(event.getCountry()));
    }

    @Subscribe
    public void onEvent(SignUpPayload event) {
        // Request and token go to the sign-up task together; neither is checked here.
        add(new SignUpTask(event.getRequest(), event.getToken()));
    }

    @Subscribe
    public void onEvent(PasswordResetHolder event) {
        // Both password-reset events pass only getRequest(); which task runs depends on the event
        // type alone.
        add(new ResetPasswordTask(event.getRequest()));
    }

    @Subscribe
    public void onEvent(PasswordResetEmailHolder event) {
        add(new ForgotPasswordTask(event.getRequest()));
    }

    @Subscribe
    public void onEvent(PasswordChangeRequest event) {
        add(new UpdatePasswordTask(event.getNewPassword()));
    }

    @Subscribe
    public void onEvent(DeleteAccountEvent event) {
        // The event carries no data; each one posted queues one deletion task.
        add(new DeleteAccountTask());
    }

    @Subscribe
    public void onEvent(BadgeEntry event) {
        // The event's content is never read here; only its type selects the registration task.
        add(new DeviceRegistrationTask());
    }

    @Subscribe
    public void onEvent(ApplicantTag event) {
        add(new ProfileLookupTask2());
    }

    @Subscribe
    public void onEvent(SocialLink event) {
        // Same task type as for ProfileListRefreshEvent below; posting both queues two separate
        // lookups.
        add(new ProfileLookupTask());
    }

    @Subscribe
    public void onEvent(ProfileListRefreshEvent event) {
        add(new ProfileLookupTask());
    }

    @Subscribe
    public void onEvent(MentorProfile event) {
        // Content is ignored again; the type alone selects the profile check.
        add(new CheckUserProfileTask());
    }

    @Subscribe
    public void onEvent(NameAndSurname event) {
        // Only the first and last name reach this task.
        add(new MobileNumberUpdateTask(event.getFirstName(), event.getLastName()));
    }

    @Subscribe
    public void onEvent(SlugHolder event) {
        add(new VerifyMobileTask(event.getSlug()));
    }

    @Subscribe
    public void onEvent(CompanyReview event) {
        // The review's content is not read; an account update task is queued with no arguments.
        add(new AccountUpdateTask());
    }

    @Subscribe
    public void onEvent(ProfileHolder event) {
        add(new ProfileSaveTask(event.getProfile()));
    }

    @Subscribe
    public void onEvent(UriTitlePair event) {
        // The task takes the title before the URI.
        add(new CvUploadTask(event.getTitle(), event.getUri()));
    }

    @Subscribe
    public void onEvent(BioHolder event) {
        add(new ProfileLoadTask(event.getBio()));
    }

    @Subscribe
    public void onEvent(SkillTagList event) {
        add(new SkillsFetchTask(event.getSkills()));
    }

    @Subscribe
    public void onEvent(SkillList event) {
        add(new SkillsSaveTask(event.getSkills()));
    }

    @Subscribe
    public void onEvent(LanguageSection event) {
        // Section events come in pairs: this one passes the list plus its visibility flag, while
        // LanguageList2 passes only the list.
        add(new LanguagesSaveTask(event.getLanguages(), event.isVisible()));
    }

    @Subscribe
    public void onEvent(LanguageList2 event) {
        add(new LanguagesUpdateTask(event.getLanguages()));
    }

    @Subscribe
    public void onEvent(CertificationSection event) {
        // Same pairing: the visibility flag goes with CertificationSection, not
        // CertificationList2.
        add(new CertificationsSaveTask(event.getCertifications(), event.isVisible()));
    }

    @Subscribe
    public void onEvent(CertificationList2 event) {
        add(new CertificationsTask(event.getCertifications()));
    }

    @Subscribe
    public void onEvent(AssociationListing event) {
        // Here the flag travels with AssociationListing, while AssociationSection passes the list
        // alone.
        add(new AssociationsFetchTask(event.getAssociations(), event.isVisible()));
    }

    @Subscribe
    public void onEvent(AssociationSection event) {
        add(new AssociationsSaveTask(event.getAssociations()));
    }

    @Subscribe
    public void onEvent(EducationListing event) {
        // EducationListing carries the flag; EducationSection below passes only the list.
        add(new SaveEducationsTask(event.getEducations(), event.isVisible()));
    }

    @Subscribe
    public void onEvent(EducationSection event) {
        add(new SaveEducationListTask(event.getEducations()));
    }

    @Subscribe
    public void onEvent(ExperienceListing event) {
        // ExperienceListing carries the flag; ExperienceSection below passes only the list.
        add(new ExperiencesSaveTask(event.getExperiences(), event.isVisible()));
    }

    @Subscribe
    public void onEvent(ExperienceSection event) {
        add(new ExperiencesUploadTask(event.getExperiences()));
    }

    @Subscribe
    public void onEvent(PortfolioSection event) {
        // PortfolioSection carries the flag; PortfolioList2 below passes only the list.
        add(new PortfoliosSaveTask(event.getPortfolios(), event.isVisible()));
    }

    @Subscribe
    public void onEvent(PortfolioList2 event) {
        add(new PortfoliosSubmitTask(event.getPortfolios()));
    }

    @Subscribe
    public void onEvent(AlertHolder event) {
        // The two alert holders pass one alert each to different tasks; AlertWithIds below adds
        // its id collection.
        add(new FetchJobAlertTask(event.getAlert()));
    }

    @Subscribe
    public void onEvent(JobAlertHolder event) {
        add(new SubmitJobAlertTask(event.getAlert()));
    }

    @Subscribe
    public void onEvent(FetchAlertsEvent event) {
        // The request has no fields, so the filters task starts with no arguments.
        add(new LoadFiltersTask());
    }

    @Subscribe
    public void onEvent(AlertWithIds event) {
        add(new AlertListingsTask(event.getAlert(), event.getIds()));
    }

    @Subscribe
    public void onEvent(AttributeMap event) {
        add(new ExpatRepatTask(event.getAttributes()));
    }

    @Subscribe
    public void onEvent(NamePair event) {
        // First and last name pass in that order to the listing task.
        add(new LoadListingTask(event.getFirstName(), event.getLastName()));
    }

    @Subscribe
    public void onEvent(RoleHolder event) {
        add(new DeleteJobTask(event.getRole()));
    }

    @Subscribe
    public void onEvent(IndustryHolder event) {
        add(new ListingFavoriteTask(event.getIndustry()));
    }

    @Subscribe
    public void onEvent(MessageDraft event) {
        // From here on the events' content is not read: each type maps to one listings task built
        // with no arguments.
        add(new LoadFeaturedListingsTask());
    }

    @Subscribe
    public void onEvent(JobLocation event) {
        add(new FeaturedListingsLoadTask());
    }

    @Subscribe
    public void onEvent(InterviewFeedback event) {
        add(new FeaturedListingsRefreshTask());
    }

    @Subscribe
    public void onEvent(WebsiteLink event) {
        add(new FeaturedListingsTask());
    }

    @Subscribe
    public void onEvent(Endorsement event) {
        add(new FeaturedListingsTask2());
    }

    @Subscribe
    public void onEvent(PhoneNumber event) {
        add(new ListingsLoadTask());
    }

    @Subscribe
    public void onEvent(WebPortfolio event) {
        add(new LoadSavedJobsTask());
    }

    @Subscribe
    public void onEvent(AssessmentsRequestEvent event) {
        // An assessments request queues a ListingsFetchTask, again with no arguments.
        add(new ListingsFetchTask());
    }

    @Subscribe
    public void onEvent(KeyedOptions event) {
        // Name, title, options and code pass in this order.
        add(new ApplyJobTask(event.getName(), event.getTitle(), event.getOptions(), event.getCode()));
    }

    @Subscribe
    public void onEvent(MappedRecord event) {
        // The same four values as KeyedOptions, in the same order, plus the label last.
        add(new AssessmentEnquiryTask(event.getName(), event.getTitle(), event.getOptions(), event.getCode(), event.getLabel()));
    }
}
