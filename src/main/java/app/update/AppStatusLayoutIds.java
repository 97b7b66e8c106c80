/*
 * Holds one fixed integer constant, reachable as the static field value.
 */
package app.update;

public final class AppStatusLayoutIds {
    public static final int value = 2131558435;
}
