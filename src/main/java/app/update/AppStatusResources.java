/*
 * Gives the string resource ids of the app status states as public static constants. Each state
 * has a title, a message and a primary action, and some states also have a secondary button.
 * Shared dialog, snackbar and update-progress texts follow the states. Each field aliases exactly
 * one R.string id.
 */
package app.update;

import com.jobberman.R;

/**
 * String resources of the status screen, its dialogs and snackbars. Titles and messages may hold the
 * tags {app_name}, {current_version}, {date}, {time} and {version}. The "Icon" values are the
 * primary button texts (AppStatusActivity.bindPrimaryButton), the "Button" values the secondary ones.
 */
public final class AppStatusResources {
    /**
     * The optional-update state has all four ids, including a secondary Button.
     */
    public static final int updateOptionalTitle = R.string.app_status_update_optional_title;
    public static final int updateOptionalMessage = R.string.app_status_update_optional_message;
    public static final int updateOptionalIcon = R.string.app_status_update_optional_action;
    public static final int updateOptionalButton = R.string.app_status_update_optional_button;
    /**
     * The required-update state has no Button id, so only its primary action is offered.
     */
    public static final int updateRequiredTitle = R.string.app_status_update_required_title;
    public static final int updateRequiredMessage = R.string.app_status_update_required_message;
    public static final int updateRequiredIcon = R.string.app_status_update_required_action;
    /**
     * Maintenance and both not-maintained states each give only a title, a message and a primary
     * action.
     */
    public static final int maintenanceTitle = R.string.app_status_maintenance_title;
    public static final int maintenanceMessage = R.string.app_status_maintenance_message;
    public static final int maintenanceIcon = R.string.app_status_maintenance_action;
    public static final int notMaintainedTitle = R.string.app_status_not_maintained_title;
    public static final int notMaintainedMessage = R.string.app_status_not_maintained_message;
    public static final int notMaintainedIcon = R.string.app_status_not_maintained_action;
    public static final int notMaintainedSoonTitle = R.string.app_status_not_maintained_soon_title;
    public static final int notMaintainedSoonMessage = R.string.app_status_not_maintained_soon_message;
    public static final int notMaintainedSoonIcon = R.string.app_status_not_maintained_soon_action;
    /**
     * Not-supported-soon is the only other state with a secondary Button, and not-supported has
     * none.
     */
    public static final int notSupportedSoonTitle = R.string.app_status_not_supported_soon_title;
    public static final int notSupportedSoonMessage = R.string.app_status_not_supported_soon_message;
    public static final int notSupportedSoonIcon = R.string.app_status_not_supported_soon_action;
    public static final int notSupportedSoonButton = R.string.app_status_not_supported_soon_button;
    public static final int notSupportedTitle = R.string.app_status_not_supported_title;
    public static final int notSupportedMessage = R.string.app_status_not_supported_message;
    public static final int notSupportedIcon = R.string.app_status_not_supported_action;
    /**
     * The cancelled, failed and not-available updates have only a title and a message.
     * dialogButton is the one generic button text in this class.
     */
    public static final int updateCancelledTitle = R.string.app_status_update_cancelled_title;
    public static final int updateCancelledMessage = R.string.app_status_update_cancelled_message;
    public static final int updateFailedTitle = R.string.app_status_update_failed_title;
    public static final int updateFailedMessage = R.string.app_status_update_failed_message;
    public static final int updateNotAvailableTitle = R.string.app_status_update_not_available_title;
    public static final int updateNotAvailableMessage = R.string.app_status_update_not_available_message;
    public static final int dialogButton = R.string.app_status_dialog_button;
    /**
     * The snackbar and install entries carry a message or an action label, with no title.
     */
    public static final int optionalUpdateSnackbarMessage = R.string.app_status_optional_update_snackbar_message;
    public static final int optionalUpdateSnackbarAction = R.string.app_status_optional_update_snackbar_action;
    public static final int installUpdateAction = R.string.app_status_install_update_action;
    public static final int updatePendingMessage = R.string.app_status_update_pending_message;
    public static final int updateDownloadingMessage = R.string.app_status_update_downloading_message;
    public static final int updateDownloadedMessage = R.string.app_status_update_downloaded_message;
}
