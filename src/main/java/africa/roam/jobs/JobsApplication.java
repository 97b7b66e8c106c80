/*
 * Sets up the app process. attachBaseContext installs MultiDex. onCreate then builds the injector,
 * injects this object, runs each StartupTask and registers with EventBus, and only after that
 * reads the injected settings to decide whether to query the install referrer. The injected fields
 * are package-private so JobsApplicationInjector can set them. Two main-thread EventBus
 * subscribers replace the whole task with a blocking activity when settings.hasListings() is true.
 */
package africa.roam.jobs;

import africa.roam.jobs.ui.MaintenanceActivity;
import africa.roam.jobs.ui.TanzaniaBlockerActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.ads.MobileAds;

import com.jobberman.R;

import app.api2.AccountSession;
import app.api2.JobsState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.jobs.events.DocumentUpload;
import app.jobs.events.JobOffer;

import app.inject.ActivityInjector;
import inject.AppModule;
import app.inject.AppComponent;

import java.util.List;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import org.greenrobot.eventbus.ThreadMode;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import startup.StartupTask;

public class JobsApplication extends MultiDexApplication {
    /**
     * Read in onCreate right after injection; if injection leaves it null, the for-each loop
     * throws NullPointerException.
     */
    public List<StartupTask> listeners;
    SharedPreferences sharedPreferences;
    JobsState settings;
    AccountSession remoteConfig;
    /**
     * Kept in a field so the listener callback can end the same connection it was started on.
     */
    private InstallReferrerClient installReferrer;
    /**
     * Null until onCreate runs, so getComponent returns null if called earlier.
     */
    private ActivityInjector component;

    @Override
    protected void attachBaseContext(final Context base) {
        // MultiDex is installed on the base context before the superclass attaches it, so classes
        // in secondary dex files can be loaded from then on.
        MultiDex.install(base);
        super.attachBaseContext(base);
    }

    /**
     * onCreate gets its injector only through this method, so a subclass that overrides it
     * controls what fills the injected fields.
     */
    public ActivityInjector createComponent() {
        return new AppComponent(new AppModule(this));
    }

    public void checkInstallReferrer() {
        // The connection result arrives later through the listener, not as a return value of
        // startConnection.
        installReferrer = InstallReferrerClient.newBuilder(this).build();
        installReferrer.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Only response code 0 stores the flag and ends the connection. Other codes and
                // a disconnect leave the preference as it was.
                if (responseCode == 0) {
                    sharedPreferences.edit().putBoolean("install_referred", false).apply();
                    installReferrer.endConnection();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The injector must be built and applied before the loop, because the loop and the
        // settings checks below read fields that injection sets.
        component = createComponent();
        component.injectApplication(this);
        for (StartupTask startupTask: listeners) {
            startupTask.initialize();
        }
        EventBus.getDefault().register(this);
        // Runs the referrer check only when settings.isLastPage() is true; otherwise onCreate does
        // not open the connection.
        if (settings.isLastPage()) {
            checkInstallReferrer();
        }
        // MobileAds is initialized only when the admob_app_id string resource is not empty.
        if (!TextUtils.isEmpty(getString(R.string.admob_app_id))) {
            MobileAds.initialize(this, getString(R.string.admob_app_id));
        }
    }

    /**
     * Runs on the main thread for each JobOffer event and does nothing when settings.hasListings()
     * is false. Otherwise it turns notifications off before starting MaintenanceActivity.
     * FLAG_ACTIVITY_NEW_TASK is required to start an activity from the application context, and
     * CLEAR_TASK drops every activity already in that task.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMaintenanceCheck(JobOffer event) {
        if (settings.hasListings()) {
            settings.setNotificationsEnabled(false);
            Intent intent = new Intent(this, MaintenanceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Same steps as the JobOffer handler, but a DocumentUpload event opens
     * TanzaniaBlockerActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowTanzaniaBlocker(DocumentUpload event) {
        if (settings.hasListings()) {
            settings.setNotificationsEnabled(false);
            Intent intent = new Intent(this, TanzaniaBlockerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Exposes the injector built in onCreate; callers get null before that point.
     */
    public ActivityInjector getComponent() {
        return component;
    }
}
