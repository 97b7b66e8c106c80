/*
 * Static setters that fill four fields of an ApplyActivity, one plain assignment per call, in any
 * order. Setter and field names differ: the JobsState goes to jobRepository and the AccountSession
 * goes to cvRepository.
 */
package africa.roam.jobs.ui;

import app.api2.AccountSession;
import app.api2.AnalyticsTracker;
import app.api2.ApiService;
import app.api2.JobsState;

public final class ApplyActivityInjector
{
    public static void setAnalytics(ApplyActivity instance, AnalyticsTracker analytics)
    {
        instance.analytics = analytics;
    }

    public static void setRouter(ApplyActivity instance, ApiService router)
    {
        instance.router = router;
    }

    public static void setSession(ApplyActivity instance, JobsState session)
    {
        instance.jobRepository = session;
    }

    public static void setUserRepository(ApplyActivity instance, AccountSession userRepository)
    {
        instance.cvRepository = userRepository;
    }
}
