/*
 * Sets both lookup holders of a presenter through its package-private fields, with no null checks;
 * it has to share the presenter's package to reach them.
 */
package app.jobs.model;

import app.api2.AccountSession;
import app.api2.JobsState;

/** This class is responsible for injecting the dependencies in class {@link ExperiencePresenter} */
public final class ExperiencePresenterInjector {
    public static void injectLookups(ExperiencePresenter presenter, AccountSession profileLookups,
                                     JobsState listingLookups) {
        presenter.profileLookups = profileLookups;
        presenter.listingLookups = listingLookups;
    }
}
