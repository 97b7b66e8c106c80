/*
 * Creates the app's services from the Application and wires each one through constructor
 * arguments. The provide methods take their dependencies as parameters, so the caller must build
 * them in order. Preferences, RemoteConfig and Analytics come first, then JobsState, then the
 * AnalyticsTracker. Only then can ApiService, ProfileApi and DeviceRegistrar be built, since all
 * three need the tracker. Every call returns a new object, so sharing depends on the caller
 * passing the same instance to each method.
 */
package inject;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.analytics.Analytics;
import app.api2.AccountSession;
import app.api2.AnalyticsTracker;
import app.api2.AnalyticsTrackerImpl;
import app.api2.ApiService;
import app.api2.ApiServiceImpl;
import app.api2.DataManagerImpl;
import app.api2.DeviceRegistrar;
import app.api2.JobsState;
import app.api2.ProfileApi;
import app.api2.ProfileApiManager;
import app.api2.ProfileStoreImpl;
import app.api2.RemoteConfig;
import app.api2.RemoteConfigImpl;
import app.api2.UserAccountCache;
import app.api2.UserAccountStore;
import app.api2.UserApiManager;
import app.jobs.task.TaskDispatcher;

import java.util.Collections;
import java.util.List;

import startup.StartupTask;

/**
 * Builds the app's services. Each method makes a new instance; the component calls each once and
 * keeps the result.
 */
public class AppModule {

    /**
     * Passed to every service built here and returned unchanged by provideApplication.
     */
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public Application provideApplication() {
        return application;
    }

    /**
     * The default preferences file. JobsState and AccountSession share it only when the caller
     * passes this one instance to both.
     */
    public SharedPreferences providePreferences() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    public RemoteConfig provideRemoteConfig() {
        return new RemoteConfigImpl();
    }

    public Analytics provideAnalytics() {
        return new Analytics();
    }

    public JobsState provideJobsState(SharedPreferences preferences, RemoteConfig remoteConfig,
                                      Analytics analytics) {
        // DataManagerImpl is the JobsState implementation the other services receive.
        return new DataManagerImpl(application, preferences, remoteConfig, analytics);
    }

    public AnalyticsTracker provideTracker(Analytics analytics, JobsState jobsState) {
        return new AnalyticsTrackerImpl(analytics, jobsState);
    }

    public ApiService provideApiService(JobsState jobsState, Analytics analytics,
                                        AnalyticsTracker tracker) {
        return new ApiServiceImpl(application, jobsState, analytics, tracker);
    }

    /**
     * The tracker's default parameters go with each profile call's timing.
     */
    public ProfileApi provideProfileApi(Analytics analytics, JobsState jobsState,
                                        AnalyticsTracker tracker) {
        // The bound method reference captures this tracker instance. Its getDefaultParams runs
        // each time ProfileApiManager invokes the reference, not once here.
        return new ProfileApiManager(application, analytics, jobsState, tracker::getDefaultParams);
    }

    public DeviceRegistrar provideDeviceRegistrar(Analytics analytics, JobsState jobsState,
                                                  AnalyticsTracker tracker) {
        // The DeviceRegistrar is a UserApiManager, which receives the whole tracker rather than
        // only its default parameters.
        return new UserApiManager(application, analytics, jobsState, tracker);
    }

    public AccountSession provideAccountSession(SharedPreferences preferences,
                                                RemoteConfig remoteConfig) {
        // AccountSession is served by ProfileStoreImpl, over the same preferences and remote
        // config that JobsState gets.
        return new ProfileStoreImpl(application, preferences, remoteConfig);
    }

    public UserAccountStore provideAccountStore() {
        return new UserAccountCache(application);
    }

    /**
     * Started by JobsApplication once it is injected. The task dispatcher turns the screens'
     * request events into queued tasks.
     */
    public List<StartupTask> provideListeners() {
        // singletonList is immutable, so adding another task means building a longer list here.
        return Collections.<StartupTask>singletonList(new TaskDispatcher(application));
    }
}
