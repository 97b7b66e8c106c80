/*
 * Static setters that assign PersonalDetailsFragment's two package-private injected fields, its
 * JobsState and AccountSession, from outside the fragment; each overwrites any value already set.
 */
package app.profile;

import app.api2.AccountSession;
import app.api2.JobsState;

/**
 * Help Daggers inject dependencies into a Fragment
 * */
public final class PersonalDetailsInjector {

    public static void setUserSession(PersonalDetailsFragment fragment, JobsState userSession) {
        fragment.mUserSession = userSession;
    }

    public static void setProfileRepository(PersonalDetailsFragment fragment, AccountSession profileRepository) {
        fragment.mProfileRepository = profileRepository;
    }
}
