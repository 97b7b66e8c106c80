/*
 * Static setters that assign four collaborators, an ApiService, a UserAccountStore, a JobsState
 * and an AccountSession, into fields of a SignInTask; each method writes one field.
 */
package app.jobs.tasks;

import app.api2.AccountSession;
import app.api2.ApiService;
import app.api2.JobsState;
import app.api2.UserAccountStore;

public final class SignInTaskInjector {
    public static void setApi(SignInTask instance, ApiService api) {
        instance.api = api;
    }

    public static void setSession(SignInTask instance, UserAccountStore session) {
        instance.session = session;
    }

    public static void setRepo(SignInTask instance, JobsState repo) {
        instance.repo = repo;
    }

    public static void setUserRepo(SignInTask instance, AccountSession userRepo) {
        instance.userRepo = userRepo;
    }
}
