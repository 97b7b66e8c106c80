/*
 * Decides which app status, if any, to show, and launches the status screen for it. checkStatus
 * either takes a preset JSON object or fetches one from the endpoint with Ion. processJson then
 * runs four checks in a fixed order, and each later check applies only if no earlier one produced
 * an enabled status. handleStatus either launches the status activity through the launcher
 * registered at construction or calls the dismiss callback; that activity's result returns to
 * onUpdateResult. Optional-update snoozing is shared with AppStatusPreferences, which the snackbar
 * path also reads and writes.
 */
package app.update;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import java.io.InvalidObjectException;

import com.koushikdutta.ion.Ion;

import app.callbacks.ItemFilter;
import callbacks.HeaderProvider;
import callbacks.ErrorCallback;
import callbacks.DismissCallback;
import app.callbacks.Callback;

import errors.AppStatusException;

import za.co.lorrono.library.appstatus.activity.AppStatusActivity;

/**
 * Helper class to fetch the latest status from an endpoint
 */
public class AppStatusChecker {

    private ErrorCallback errorCallback;
    private Callback loadingListener;
    private HeaderProvider finishListener;
    private DismissCallback dismissCallback;
    private ItemFilter filter;
    private String endpoint;
    private JsonObject jsonObject;
    /**
     * Registered once in the constructor and reused for every launch, so every result arrives in
     * onUpdateResult.
     */
    private ActivityResultLauncher<Intent> updateLauncher;
    private AppStatusPreferences statusPrefs;
    private int versionCode;
    private AppCompatActivity activity;
    private boolean forceOptional = false;

    /**
     * AndroidX requires registerForActivityResult to run before the activity is STARTED, so create
     * must be called while the activity is being created. The preferences receive the version code
     * so that stored optional-update state resets after an upgrade.
     */
    private AppStatusChecker(AppCompatActivity activity, int versionCode) {
        this.activity = activity;
        this.versionCode = versionCode;
        statusPrefs = new AppStatusPreferences(activity.getBaseContext(), versionCode);
        registerLauncher();
    }

    /**
     * Below app_version.min_supported gives an enabled UPDATE_REQUIRED; otherwise, below
     * current_live gives an enabled UPDATE_OPTIONAL. For example, with a minimum of 12 and a live
     * version of 15, installed 10 gives required, installed 13 gives optional, and installed 15
     * keeps the incoming status.
     */
    private AppStatus applyVersionStatus(JsonObject json, AppStatus status) {

        AppStatus apkUpdateRequired = AppStatus.fromJson(json.getAsJsonObject("app_version").getAsJsonObject("min_supported"), AppStatusType.UPDATE_REQUIRED);
        AppStatus apkUpdateOptional = AppStatus.fromJson(json.getAsJsonObject("app_version").getAsJsonObject("current_live"), AppStatusType.UPDATE_OPTIONAL);

        //only check version codes if the other statuses haven't activated already
        if (status == null || !status.isEnabled()) {
            //show dialog if more recent version is available
            if (apkUpdateRequired != null && this.versionCode < apkUpdateRequired.getVersionCode()) {
                //the installed version is older than the minimum supported version
                //we must forcefully block the user
                apkUpdateRequired.setEnabled(true);
                status = apkUpdateRequired;
            } else if (apkUpdateOptional != null && this.versionCode < apkUpdateOptional.getVersionCode()) {
                apkUpdateOptional.setEnabled(true);
                status = apkUpdateOptional;
                // This flag is what later lets shouldShowOptionalUpdate return true on the
                // snackbar path.
                statusPrefs.setOptionalUpdate(true);
            }
        }

        return status;
    }

    /**
     * Maintenance relies on the enabled value sent in the JSON, and it replaces only a missing or
     * disabled status.
     */
    private AppStatus applyMaintenanceStatus(JsonObject json, AppStatus status) {
        AppStatus maintenanceStatus = AppStatus.fromJson(json.getAsJsonObject("maintenance"), AppStatusType.MAINTENANCE);

        if ((status == null || !status.isEnabled()) && maintenanceStatus != null && maintenanceStatus.isEnabled()) {
            status = maintenanceStatus;
        }
        return status;
    }

    /**
     * Used only when its own enabled flag is true; its date then picks NOT_MAINTAINED_SOON for the
     * future or NOT_MAINTAINED for now or the past.
     */
    private AppStatus applyNotMaintainedStatus(JsonObject json, AppStatus status) {
        AppStatus notMaintainedStatus = AppStatus.fromJson(json.getAsJsonObject("not_maintained"), AppStatusType.NOT_MAINTAINED);

        if ((status == null || !status.isEnabled()) && notMaintainedStatus != null && notMaintainedStatus.isEnabled()) {
            //check timestamp

            status = pickStatusByTime(notMaintainedStatus, AppStatusType.NOT_MAINTAINED, AppStatusType.NOT_MAINTAINED_SOON);
        }

        return status;
    }

    /**
     * The block's version_code is compared with the device's SDK_INT, and the JSON enabled value
     * is not consulted. For example, SDK 28 against a minimum of 29 enables the status, which
     * pickStatusByTime then types as soon or current.
     */
    private AppStatus applyOsVersionStatus(JsonObject json, AppStatus status) {
        AppStatus apiVersionMinStatus = AppStatus.fromJson(json.getAsJsonObject("os_version_min_support"), AppStatusType.NOT_SUPPORTED);

        if ((status == null || !status.isEnabled()) && apiVersionMinStatus != null) {
            if (Build.VERSION.SDK_INT < apiVersionMinStatus.getVersionCode()) {
                //show warning
                apiVersionMinStatus.setEnabled(true);
                //check date
                status = pickStatusByTime(apiVersionMinStatus, AppStatusType.NOT_SUPPORTED, AppStatusType.NOT_SUPPORTED_SOON);
            }
        }

        return status;
    }

    private void finishLoading() {
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    private void reportError(Exception error) {
        if (errorCallback != null) {
            errorCallback.onError(error);
        }
    }

    /**
     * The call order sets priority: not maintained, then OS version, maintenance, and app version.
     * If all four return null, handleStatus dismisses.
     */
    private void processJson(JsonObject json) {
        //do specific checks
        AppStatus status = applyNotMaintainedStatus(json, null);
        status = applyOsVersionStatus(json, status);
        status = applyMaintenanceStatus(json, status);
        status = applyVersionStatus(json, status);

        //handle status
        handleStatus(status);
    }

    /**
     * Mutates and returns the same object. A date equal to now counts as current, not future.
     */
    private AppStatus pickStatusByTime(AppStatus status, AppStatusType currentType, AppStatusType futureType) {
        if (System.currentTimeMillis() < status.getDate().getTime()) {
            //show warning
            status.setStatus(futureType);
        } else {
            status.setStatus(currentType);
        }

        return status;
    }

    /**
     * Loading is reported finished before either branch, so the finish listener fires once per
     * request, whether it failed or succeeded.
     */
    private void onEndpointResult(Exception e, JsonObject payload) {

        finishLoading();

        if (e != null) {
            //error
            reportError(e);
        } else {

            JsonObject wrapper = payload.getAsJsonObject();

            //get the json object
            JsonObject json = wrapper;

            processJson(json);
        }
    }

    /**
     * Resetting the snooze date to 0 makes handleStatus treat an optional update as not snoozed on
     * the rerun.
     */
    private void onSnackbarAction(View view) {
        //reset
        statusPrefs.clearOptionalUpdateDate();

        //check again
        checkStatus();
    }

    /**
     * Only status value 0 can produce a snackbar here, and only when an optional update is flagged
     * and its snooze has passed or forceOptional is set.
     */
    private void onSnackbarShown(View view, int event) {
        if (event == 0) {
            //check if we should show again
            if (statusPrefs.shouldShowOptionalUpdate(this.forceOptional)) {
                Snackbar snackbar = Snackbar.make(view, AppStatusResources.optionalUpdateSnackbarMessage, -2);
                snackbar.setAction(AppStatusResources.optionalUpdateSnackbarAction, (view1) -> onSnackbarAction(view1));
                snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    // Any dismissal of this snackbar other than its action snoozes the prompt for
                    // one week.
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);

                        if (event != BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION) {
                            statusPrefs.snoozeOptionalUpdate();
                        }
                    }
                });
                snackbar.show();
            }
        }
    }

    /**
     * Code 100 and an UPDATE_OPTIONAL error both dismiss. Code 102 with any other error type goes
     * to the error callback, and every other code finishes the host activity.
     */
    private void onUpdateResult(ActivityResult result) {

        int resultCode = result.getResultCode();

        switch (resultCode) {
            case 100:
                if (dismissCallback != null) {
                    dismissCallback.onDismiss();
                }
                break;
            case 102:
                //the status screen sent back an error
                AppStatusException type = (AppStatusException) result.getData().getSerializableExtra("error");

                switch (type.getStatusType()) {
                    case UPDATE_OPTIONAL: {
                        if (dismissCallback != null) {
                            dismissCallback.onDismiss();
                        }

                        break;
                    }
                    default:
                        reportError(type);
                }
                break;

            default:
                if (activity != null) {
                    activity.finish();
                }
                break;
        }
    }

    /**
     * Check the app status
     */
    public void checkStatus() {

        //notify change
        if (loadingListener != null) {
            loadingListener.onComplete();
        }

        // A preset object takes precedence over the endpoint and is handled synchronously; only
        // the endpoint path finishes later, in onEndpointResult.
        if (jsonObject != null) {
            //if we have an object we don't care about the endpoint
            finishLoading();
            processJson(jsonObject);
        } else if (!TextUtils.isEmpty(endpoint)) {

            Ion.with(activity.getBaseContext())
                    .load(endpoint).asJsonObject()
                    .setCallback(this::onEndpointResult);
        } else {
            //no endpoint or object specified
            finishLoading();
            // With neither source, loading is still finished before the error is reported.
            reportError(new InvalidObjectException("You need to specify an endpoint, or a json object result"));
        }
    }

    /**
     * A null status dismisses, and a status the filter accepts does nothing. Any other status
     * launches the screen, except a snoozed UPDATE_OPTIONAL, which dismisses instead.
     */
    public void handleStatus(AppStatus status) {
        //determine if we need to show
        boolean show = false;
        boolean dismiss = true;

        if (status != null) {
            dismiss = false;

            //a status the filter handles is neither shown nor dismissed
            if (filter == null || !filter.accept(status.getStatus())) {
                //show it
                show = true;

                //don't show optional update dialogs while they are snoozed
                if (status.getStatus() == AppStatusType.UPDATE_OPTIONAL && !statusPrefs.hasNoOptionalUpdateDate()) {
                    // Any non-zero stored snooze date counts as snoozed here.
                    show = false;
                    dismiss = true;
                }
            }
        }

        //callback
        if (dismiss) {
            if (dismissCallback != null) {
                dismissCallback.onDismiss();
            }
        } else if (show) {
            launchStatusActivity(this.activity, status, updateLauncher);
        }
    }

    /**
     * Common code for launching an intent to display the status screen
     */
    public static void launchStatusActivity(AppCompatActivity activity, AppStatus status, ActivityResultLauncher<Intent> launcher) {
        Intent intent = AppStatusActivity.createIntent(activity.getBaseContext(), status);
        launcher.launch(intent);
    }

    /**
     * Create a new instance of an AppStatusChecker
     *
     * @param activity    the parent activity we will launch the update check from
     * @param versionCode the version that is currently installed on the device or emulator
     * @return new helper instance
     */
    public static AppStatusChecker create(AppCompatActivity activity, int versionCode) {
        return new AppStatusChecker(activity, versionCode);
    }

    private void registerLauncher() {
        updateLauncher = activity.registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                this::onUpdateResult);
    }

    public AppStatusChecker setLoadingListener(Callback listener) {
        this.loadingListener = listener;
        return this;
    }

    public AppStatusChecker setFilter(ItemFilter filter) {
        this.filter = filter;
        return this;
    }

    public AppStatusChecker setFinishListener(HeaderProvider listener) {
        this.finishListener = listener;
        return this;
    }

    public AppStatusChecker setEndpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public AppStatusChecker setErrorCallback(ErrorCallback callback) {
        this.errorCallback = callback;
        return this;
    }

    public AppStatusChecker setDismissCallback(DismissCallback callback) {
        this.dismissCallback = callback;
        return this;
    }

    public AppUpdateListener showSnackbar(View view) {
        // Returns the install listener so the caller can unregister it later; install-status
        // changes for this view go to onSnackbarShown.
        return InAppUpdateHelper.checkForUpdate(view, (status) -> onSnackbarShown(view, status));
    }
}
