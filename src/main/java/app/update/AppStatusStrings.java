/*
 * Holds the string resource ids the status screen uses, so its code reaches them through one class
 * instead of R. The first four belong to the no-app dialog; the rest name the in-app update states
 * and their actions.
 */
package app.update;

import com.jobberman.R;

/**
 * String resources of the status screen's own texts: the no-app dialog and the in-app update states.
 */
public final class AppStatusStrings {
    /**
     * These are resource ids, not texts: resolve them with getString.
     */
    public static final int noAppTitle = R.string.app_status_no_app_title;
    public static final int noAppMessage = R.string.app_status_no_app_message;
    public static final int cancel = R.string.app_status_cancel;
    public static final int copyLink = R.string.app_status_copy_link;
    public static final int checkingForUpdate = R.string.app_status_checking_for_update;
    public static final int updateInProgress = R.string.app_status_update_in_progress;
    public static final int retry = R.string.app_status_retry;
    public static final int updateFailed = R.string.app_status_update_failed;
    public static final int installUpdate = R.string.app_status_install_update;
    public static final int updateReady = R.string.app_status_update_ready;
    public static final int linkCopied = R.string.app_status_link_copied;
}
