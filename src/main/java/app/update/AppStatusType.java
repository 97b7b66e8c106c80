/*
 * Lists every status the checker can produce, each carrying the title, message, icon and button
 * resources the status screen uses. A button value of -1 marks a type without a button resource.
 */
package app.update;

/**
 * The types of app statuses that we may return to the user
 */
public enum AppStatusType {
    /**
     * AppStatus parcels a type by its ordinal, so a parcel depends on the order of these
     * constants.
     */
    UPDATE_OPTIONAL(AppStatusResources.updateOptionalTitle, AppStatusResources.updateOptionalMessage, AppStatusResources.updateOptionalIcon, AppStatusResources.updateOptionalButton),
    UPDATE_REQUIRED(AppStatusResources.updateRequiredTitle, AppStatusResources.updateRequiredMessage,AppStatusResources.updateRequiredIcon, -1),
    MAINTENANCE(AppStatusResources.maintenanceTitle, AppStatusResources.maintenanceMessage,AppStatusResources.maintenanceIcon, -1),
    NOT_MAINTAINED(AppStatusResources.notMaintainedTitle, AppStatusResources.notMaintainedMessage,AppStatusResources.notMaintainedIcon, -1),
    NOT_MAINTAINED_SOON(AppStatusResources.notMaintainedSoonTitle, AppStatusResources.notMaintainedSoonMessage,AppStatusResources.notMaintainedSoonIcon, -1),
    NOT_SUPPORTED_SOON(AppStatusResources.notSupportedSoonTitle, AppStatusResources.notSupportedSoonMessage,AppStatusResources.notSupportedSoonIcon, AppStatusResources.notSupportedSoonButton),
    NOT_SUPPORTED(AppStatusResources.notSupportedTitle, AppStatusResources.notSupportedMessage, AppStatusResources.notSupportedIcon, -1);

    private int titleRes, iconRes, messageRes, buttonRes;

    /**
     * Arguments come in title, message, icon, button order, which differs from the field
     * declaration order, so each constant above must follow this signature.
     */
    AppStatusType(int titleRes, int messageRes, int iconRes, int buttonTextRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.messageRes = messageRes;
        this.buttonRes = buttonTextRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getButtonRes() {
        return buttonRes;
    }

    public int getMessageRes() {
        return messageRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
