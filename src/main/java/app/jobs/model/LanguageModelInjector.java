/*
 * Stores the given lookups in the model's package-private field, without any null check.
 */
package app.jobs.model;

import app.api2.AccountSession;

/** This class is responsible for injecting the dependencies in class {@link LanguageModel} */
public final class LanguageModelInjector {
    public static void injectLookups(LanguageModel model, AccountSession lookups) {
        model.lookups = lookups;
    }
}
