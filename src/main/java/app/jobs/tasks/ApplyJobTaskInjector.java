/*
 * Static setters that fill ApplyJobTask's package-private dependency fields; they sit in the same
 * package because the fields are not public, and each setter overwrites one field with the given
 * value.
 */
package app.jobs.tasks;

import android.content.Context;

import app.api2.AccountSession;
import app.api2.ApiService;
import app.api2.JobsState;
import app.api2.ProfileApi;

public final class ApplyJobTaskInjector {
    public static void injectListingApi(ApplyJobTask instance, ApiService listingApi) {
        instance.listingApi = listingApi;
    }

    public static void injectContext(ApplyJobTask instance, Context context) {
        instance.context = context;
    }

    public static void injectStore(ApplyJobTask instance, JobsState store) {
        instance.store = store;
    }

    public static void injectApi(ApplyJobTask instance, ProfileApi api) {
        instance.api = api;
    }

    public static void injectSession(ApplyJobTask instance, AccountSession session) {
        instance.session = session;
    }
}
