/*
 * Static setters that write the two package-private dependency fields of ProfileEditFragment from
 * other classes in the same package.
 */
package app.profile;

public final class ProfileEditFieldSetter {
    public static void setAppConfig(ProfileEditFragment target, app.api2.JobsState appConfig) {
        target.appConfig = appConfig;
    }

    public static void setRepatOptions(ProfileEditFragment target, app.api2.AccountSession repatOptions) {
        target.repatOptions = repatOptions;
    }
}
