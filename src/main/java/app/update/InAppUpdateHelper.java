package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;

import java.util.concurrent.CancellationException;

import callbacks.ErrorCallback;
import callbacks.HeaderProvider;

import com.google.android.gms.tasks.Task;

/**
 * Helper class for checking if an update is available and starting the process
 */
public class InAppUpdateHelper {

    private ErrorCallback errorCallback;
    private NoUpdateCallback noUpdateCallback;
    private UpdateAvailableCallback availableCallback;
    private Context context;
    private HeaderProvider finishCallback;

    private InAppUpdateHelper(Context context) {
        this.context = context;
    }

    private void notifyFinished() {
        if (this.finishCallback != null) {
            this.finishCallback.onFinish();
        }
    }

    /**
     * Reports only changes in install status; when a callback is given it replaces the default
     * snackbar handling.
     */
    private static class SnackbarInstallListener implements AppUpdateListener {

        private View view;
        private StatusListener callback;
        /**
         * Starts at 1, so a first status of 1 is not reported.
         */
        private int installStatus = 1;

        /**
         * Constructor
         * @param view the view to use for snackbar notifications
         * @param callback an optional callback to use for particular status notifications
         */
        public SnackbarInstallListener(View view, StatusListener callback) {
            this.view = view;
            this.callback = callback;
        }

        @Override
        public void onStateUpdate(InstallState installState) {

            int status = installState.installStatus();

            if (status != this.installStatus) {
                //update the status
                this.installStatus = status;

                //notify our callback
                if (callback != null) {
                    callback.onStatus(status);
                }else {
                    onStatusChanged(view, status);
                }

            }
        }
    }

    /**
     * Only statuses 1, 2 and 11 show a snackbar; others are ignored.
     */
    public static void onStatusChanged(View view, int status) {
        if (status == 2) {
            showStatusSnackbar(status, view);
        } else if (status == 11) {
            showStatusSnackbar(status, view);
        } else if (status == 1) {
            showStatusSnackbar(status, view);
        }
    }

    private void onError(Exception err) {
        notifyFinished();

        if (errorCallback != null) {
            errorCallback.onError(err);
        }
    }

    /**
     * Cancellation reaches the error callback as a CancellationException, so that callback sees
     * both failures and cancels.
     */
    private void onCancelled() {
        notifyFinished();

        if (errorCallback != null) {
            errorCallback.onError(new CancellationException("App update check was cancelled"));
        }
    }

    private void onUpdateInfo(AppUpdateInfo updateInfo) {

        notifyFinished();

        // Only value 2 counts as available; every other value goes to the no-update callback.
        if (updateInfo.updateAvailability() == 2) {
            if (availableCallback != null) {
                availableCallback.onUpdateAvailable(updateInfo);
            }
        }else {
            if (noUpdateCallback != null) {
                noUpdateCallback.onNoUpdate();
            }
        }
    }

    /**
     * Value 0 goes only to the callback. Values 1 and 2 register the install listener for later
     * changes, and 11 shows the snackbar directly. Other values go to the callback, or to the
     * snackbar when there is none.
     */
    private static void handleUpdateResult(AppUpdateManager manager, AppUpdateListener listener, StatusListener callback, View view, AppUpdateInfo appUpdateInfo) {
        int updateAvailability = appUpdateInfo.installStatus();
        //check what state the update info says
        switch(updateAvailability) {
            case 0:
                if (callback != null) {
                    callback.onStatus(updateAvailability);
                }
                break;
            case 1:
            case 2:
                //listen for further install state changes
                manager.registerListener(listener);
                break;
            case 11:
                //bring up snack bar
                showStatusSnackbar(updateAvailability, view);
                break;
            default:
                if (callback != null) {
                    callback.onStatus(updateAvailability);
                } else {
                    showStatusSnackbar(
                            updateAvailability,
                            view
                    );
                }
        }
    }

    /**
     * Initiate an update check from our current context
     * @param view a view to use for snackbars
     * @param listener optional callback
     * @return an {@link AppUpdateListener} instance that will receive updates about the state of the update
     */
    public static AppUpdateListener checkForUpdate(View view, StatusListener listener) {
        // Returns the listener at once, before the check completes. It is registered only if the
        // result reaches case 1 or 2.
        AppUpdateManager manager = getUpdateManager(view.getContext());
        AppUpdateListener installListener = new SnackbarInstallListener(view, listener);

        manager.getAppUpdateInfo()
                .addOnSuccessListener(appUpdateInfo -> {

                    handleUpdateResult(manager, installListener, listener, view, appUpdateInfo);
                });

        return installListener;
    }

    /**
     * Display the snackbar for a particular update status
     */
    public static void showStatusSnackbar(int status, View view) {
        // The -1 is never shown, because show is false whenever no case sets a message.
        int message = -1;
        boolean show = true;

        //determine action
        switch (status) {
            case 1:
                message = AppStatusResources.updatePendingMessage;
                break;
            case 2:
                message = AppStatusResources.updateDownloadingMessage;
                break;
            case 11:
                message = AppStatusResources.updateDownloadedMessage;
                break;
            default:
                show = false;
        }

        // Duration -2 is Snackbar's indefinite length, so it stays until dismissed. Status 11 adds
        // an action that completes the update.
        if (show) {
            //show a snackbar to the user
            Snackbar snackbar = Snackbar.make(
                    //view
                    view,
                    //message
                    message,
                    //duration
                    -2);

            //add an action?
            if (status == 11) {
                //add a button to complete the update
                snackbar.setAction(AppStatusResources.installUpdateAction, (clickView) -> retryUpdate(view, clickView));
            }

            snackbar.show();

        }
    }

    /**
     * Start the actual update process
     * @param updateType the type of update to use
     * @param updateInfo the previously fetched update info object
     * @param requestCode custom request code that will be sent back in action activity results
     */
    public static void startUpdate(Activity activity, View view, AppStatusType updateType, AppUpdateInfo updateInfo, int requestCode) throws IntentSender.SendIntentException {
        AppUpdateManager manager = getUpdateManager(activity.getBaseContext());
        // Only UPDATE_REQUIRED maps to 1; every other type maps to 0.
        manager.startUpdateFlowForResult(updateInfo, updateType == AppStatusType.UPDATE_REQUIRED ? 1 : 0, activity, requestCode);
    }

    public void startUpdateCheck() {
        // Each outcome handler calls notifyFinished first, so the finish callback runs whichever
        // way the check ends.
        Task<AppUpdateInfo> updateCheck = getUpdateManager(this.context).getAppUpdateInfo();
        //determine what kind of update is available
        updateCheck.addOnFailureListener(this::onError);
        updateCheck.addOnCanceledListener(this::onCancelled);
        updateCheck.addOnSuccessListener(this::onUpdateInfo);
    }

    /**
     * Complete an update that is waiting for a restart
     */
    public static Task<Void> completeUpdate(Context context) {
        return getUpdateManager(context).completeUpdate();
    }

    private static AppUpdateManager getUpdateManager(Context context) {
        return AppUpdateManagerFactory.create(context);
    }

    private static void retryUpdate(View view, View clickView) {
        completeUpdate(view.getContext());
    }



    /**
     * Stop listening to updates from the provided listener
     * @param context a suitable application context
     */
    public static void unregisterListener(Context context, AppUpdateListener listener) {
        // A null listener is a no-op, so a listener that was never obtained can still be passed.
        if (listener != null) {
            AppUpdateManager manager = getUpdateManager(context);
            manager.unregisterListener(listener);
        }
    }

    /**
     * Create a new instance of the {@link InAppUpdateHelper}
     * @param context {@link Context} - a suitable context instance (e.g. activity instance)
     */
    public static InAppUpdateHelper create(Context context) {
        return new InAppUpdateHelper(context);
    }

    /**
     * Set the update available callback
     */
    public InAppUpdateHelper setUpdateAvailableCallback(UpdateAvailableCallback callback) {
        this.availableCallback = callback;
        return this;
    }

    /**
     * Set the no update available callback
     */
    public InAppUpdateHelper setNoUpdateCallback(NoUpdateCallback callback) {
        this.noUpdateCallback = callback;
        return this;
    }

    /**
     * Set an error callback on the helper instance
     */
    public InAppUpdateHelper setErrorCallbackListener(ErrorCallback listener) {
        this.errorCallback = listener;
        return this;
    }

    public interface UpdateAvailableCallback {
        void onUpdateAvailable(AppUpdateInfo info);
    }

    public interface NoUpdateCallback {
        void onNoUpdate();
    }

    public interface StatusListener {
        void onStatus(int status);
    }
}
