package app.jobs.model;

import app.api2.AccountSession;

/** This class is responsible for injecting the dependencies in class {@link EducationModel} */
public final class EducationModelInjector {
    public static void injectLookups(EducationModel model, AccountSession lookups) {
        model.lookups = lookups;
    }
}
