/*
 * Exposes one fixed integer constant through the static field value.
 */
package app.update;

public final class AppStatusIds {
    public static final int value = 2131099680;
}
