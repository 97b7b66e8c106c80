/*
 * Static setters for AssessmentEnquiryTask's five package-private dependency fields, one per
 * setter; each assignment replaces any earlier value, and execute needs listingApi and store set
 * before it runs.
 */
package app.jobs.tasks;

import android.content.Context;

import app.api2.AccountSession;
import app.api2.ApiService;
import app.api2.JobsState;
import app.api2.ProfileApi;

public final class AssessmentTaskInjector {

    public static void injectListingApi(AssessmentEnquiryTask instance, ApiService listingApi) {
        instance.listingApi = listingApi;
    }

    public static void injectContext(AssessmentEnquiryTask instance, Context context) {
        instance.context = context;
    }

    public static void injectStore(AssessmentEnquiryTask instance, JobsState store) {
        instance.store = store;
    }

    public static void injectApi(AssessmentEnquiryTask instance, ProfileApi api) {
        instance.api = api;
    }

    public static void injectSession(AssessmentEnquiryTask instance, AccountSession session) {
        instance.session = session;
    }

}
