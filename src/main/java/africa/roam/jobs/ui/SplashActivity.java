/*
 * Start-up screen that decides where a launch goes. onCreate builds an app-status checker, runs an
 * optional log-out step, then either asks for a country or starts the status check. Dismissing
 * that check applies any picked country and, after an optional onboarding screen, posts start-up
 * events on the EventBus. When an InterviewNote or EmployerBrand event arrives, the launch
 * intent's extras or VIEW URI pick the next screen and the current account is cached. Those events
 * are received only between onResume and onPause.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.CachedUserAccount;
import africa.roam.jobs.model.Country;
import africa.roam.jobs.model.api.user.UserSocial;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.jobberman.R;

import app.api2.AccountSession;
import app.api2.ApiService;
import app.api2.JobsState;
import app.api2.ProfileApi;
import app.api2.RemoteConfig;
import app.api2.UserAccountStore;
import app.helpers.CountryUtils;
import app.helpers.FacebookAuth;
import app.helpers.Logger;
import app.helpers.SessionPrefsWriter;
import app.jobs.events.ApplicantTag;
import app.jobs.events.BadgeEntry;
import app.jobs.events.EmployerBrand;
import app.jobs.events.InterviewNote;
import app.jobs.events.SocialLink;

import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends androidx.appcompat.app.AppCompatActivity
{
    /**
     * Package-private collaborators that this class never assigns itself, so onCreate injects them
     * before any step that reads them.
     */
    AccountSession userRepository;

    SharedPreferences preferences;

    UserAccountStore accountStore;

    JobsState session;

    ProfileApi filterStore;

    ApiService router;

    RemoteConfig config;


	private ProgressBar progressBar;
	/**
	 * Built once in onCreate and reused by every status check; showStatusDialog shows a generic
	 * error instead when it is null.
	 */
	private app.update.AppStatusChecker statusDialog;
	/**
	 * Country chosen in the picker, null until a choice is made; applyCountryAndContinue applies
	 * it only when set.
	 */
	private Country selectedCountry;

	/*
	 * Views
	 * --------------------------------------------------------------------------------------------
	 */
	private void showErrorDialog(String message)
	{
		// A null or empty message falls back to the generic error text. The close button finishes
		// the activity, so this dialog ends the launch.
		String displayText = TextUtils.isEmpty(message) ? getString(R.string.error_generic) : message;

		new androidx.appcompat.app.AlertDialog.Builder(this, R.style.BMAlertDialogTheme)
				.setTitle(R.string.title_error_generic)
				.setMessage(displayText)
				.setPositiveButton(R.string.close, (dialog, i) -> closeOnDismiss(dialog, i))
				.show();
	}

	/*
	 * Actions
	 * --------------------------------------------------------------------------------------------
	 */
	private void continueLaunch()
	{
        // With a pending update, the onboarding screen runs first under request code 100 and
        // onActivityResult resumes at postStartupEvents; otherwise the events are posted at once.
        if (session.hasPendingUpdate())
        {
			Intent onboarding = OnboardingActivity.createIntent(this);
			startActivityForResult(onboarding, 100);
        }
        else
        {
			postStartupEvents();
        }
	}

	private void postStartupEvents()
	{
		// Shown while the start-up events are handled; this method does not hide it again.
		progressBar.setVisibility(View.VISIBLE);

		// BadgeEntry and SocialLink are posted only when the session has filters, and BadgeEntry
		// only when it is also refreshing; ApplicantTag is always posted.
		if (session.hasFilters())
		{
			if (session.isRefreshing())
			{
				org.greenrobot.eventbus.EventBus.getDefault().post(new BadgeEntry());
			}

			org.greenrobot.eventbus.EventBus.getDefault().post(new SocialLink());
		}

		org.greenrobot.eventbus.EventBus.getDefault().post(new ApplicantTag());
	}


	private void cacheUserAccount()
	{
		// The social token comes from session.getLastSearch and the provider from session.getName.
		// The account is saved only when accountStore.hasAccount returns false, so it is not saved
		// a second time once the store reports it.
		UserSocial token = new UserSocial();
		token.token = session.getLastSearch();
		token.provider = session.getName();
		CachedUserAccount account = new CachedUserAccount(
				userRepository.getUser(),
				session.getCurrentPassword(),
				token,
				session.getDefaultCountry()
		);

		if (!accountStore.hasAccount(account))
		{
			accountStore.saveAccount(account);
		}
	}

	private void showStatusDialog()
	{
		// statusDialog is assigned in buildStatusDialog before any caller runs; this branch covers
		// it still being null.
		if (statusDialog != null)
		{
			statusDialog.checkStatus();
		}
		else
		{
			showDefaultError();
		}
	}

	private void openAlertsScreen()
	{
		Intent alerts = new Intent(this, ShowAlertsActivity.class);
		startActivity(alerts);
		// Each open...Screen method finishes the splash after starting the next screen, so back
		// does not return here.
		finish();
	}

	private void openFindScreen(boolean showRecommended)
	{
		Intent find = FindActivity.createIntent(this, showRecommended);
		startActivity(find);
		finish();
	}

	/**
	 * Opens the notification settings based on Android API level.
	 */

	private void openNotificationSettings()
	{
		Intent intent = new Intent();

		// The intent is chosen by API level. Above N_MR1, the app notification page takes the
		// package under android.provider.extra.APP_PACKAGE. From LOLLIPOP to N_MR1 it takes
		// app_package and app_uid. Older versions get the app details page through a package: URI.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
			intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
			intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
			intent.putExtra("app_package", getPackageName());
			intent.putExtra("app_uid", getApplicationInfo().uid);
		} else {
			intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
			intent.addCategory("android.intent.category.DEFAULT");
			intent.setData(Uri.parse("package:" + getPackageName()));
		}

		startActivity(intent);
		finish();
	}

	private void openOverviewScreen()
	{
		Intent overview = OverviewActivity.createIntent(this, false);
		startActivity(overview);
		finish();
	}

	private void openSignUpScreen()
	{
        Intent signUp = SignUpFirstActivity.newIntent(this, "");
		startActivity(signUp);
		finish();
	}

    private void openWebLink(String url)
    {
        String schemaPrefix = "http://";
        if (!url.startsWith(schemaPrefix) && !url.startsWith("https://"))
        {
            url = schemaPrefix + url;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

	/*
	 * Listeners
	 * --------------------------------------------------------------------------------------------
	 */
	private class CountryPickerListener extends CountryUtils.CountryPicker
	{
		public CountryPickerListener(JobsState settings){
			super(settings);
		}

		@Override
		public void onCountrySelected(Country country)
		{
			// Stores the choice rather than applying it now; applyCountryAndContinue applies it
			// when the status dialog is dismissed.
			selectedCountry = country;
			showStatusDialog();
		}
	}

	/*
	 * Overrides
	 * -------------------------------------------------------------------------------------------
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Any result from request 100, including a cancel, resumes start-up; resultCode and data
		// are not read.
		if (requestCode == 100)
		{
            postStartupEvents();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		// The status bar colour is set only on LOLLIPOP and later, where setStatusBarColor exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
		}

        JobsApplication application = (JobsApplication) getApplication();
        // Comes before every step that reads session, preferences, accountStore or userRepository,
        // since this class gives those fields no other value.
        application.getComponent().injectSplash(this);

		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		// Stays hidden until the status checker's loading callback or postStartupEvents shows it.
		progressBar.setVisibility(View.GONE);

		// Order matters: the status checker must exist before runWhenReady can start a check, and
		// the log-out step runs before any screen is chosen.
		buildStatusDialog();
		logOutIfRequested();
		runWhenReady();
		initTracking();

	}

	private void logOutIfRequested()
	{
		// Only the key's presence is tested, not its value. When it is present, the session, user
		// repository, preferences and account store are passed to SessionPrefsWriter.saveSession.
		if (preferences.contains("logOutUserOnRestart"))
		{
			SessionPrefsWriter.saveSession(session, userRepository, preferences, accountStore);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// While paused, InterviewNote and EmployerBrand events are not delivered to this activity;
		// registration returns in onResume.
		org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		org.greenrobot.eventbus.EventBus.getDefault().register(this);
	}

	/*
	 * Events
	 * -------------------------------------------------------------------------------------------
	 */
	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(InterviewNote event)
	{
		// Both events lead to the same steps: choose the next screen, then cache the account. A
		// finish call inside the chosen branch does not stop this method, so cacheUserAccount
		// still runs.
		handleLaunchIntent();
		cacheUserAccount();
	}

	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EmployerBrand event)
	{
		handleLaunchIntent();
		cacheUserAccount();

	}

	private void handleLaunchIntent()
	{
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		boolean launchAlerts = false;
        boolean launchProfile = false;
        boolean showPlayStore = false;
		boolean launchRegistration = false;
        boolean showNotificationSettings = false;
		boolean showRecommendedListings = false;
        String weblink = null;

		if (extras != null)
		{
			// Extras give the first set of flags; each missing key counts as false, and
			// showweblink is read only when present.
			launchAlerts = extras.getBoolean("showalertscreen", false);
            launchProfile = extras.getBoolean("showprofile", false);
			showPlayStore = extras.getBoolean("showplaystore", false);
			launchRegistration = extras.getBoolean("showregistration", false);
			showNotificationSettings = extras.getBoolean("shownotificationsettings", false);
			showRecommendedListings = extras.getBoolean("showrecommendedlistings", false);
            if(extras.containsKey("showweblink"))
            {
                weblink = extras.getString("showweblink");
            }
		}

		// For a VIEW intent with data, the URI's query parameters replace every flag. A flag set
		// only in extras is reset to false, and weblink becomes null when the URI lacks
		// showweblink. Example: extras with showplaystore=true plus a URI holding only
		// showalertscreen=true end with showPlayStore false.
		if (Intent.ACTION_VIEW.equals(intent.getAction()))
		{
			Uri uri = intent.getData();

			if (uri != null)
			{
				launchAlerts = uri.getBooleanQueryParameter("showalertscreen", false);
                launchProfile = uri.getBooleanQueryParameter("showprofile", false);
				showPlayStore = uri.getBooleanQueryParameter("showplaystore",false);
				launchRegistration = uri.getBooleanQueryParameter("showregistration", false);
				showNotificationSettings = uri.getBooleanQueryParameter("shownotificationsettings", false);
				showRecommendedListings = uri.getBooleanQueryParameter("showrecommendedlistings", false);
                weblink = uri.getQueryParameter("showweblink");
			}
		}

        // The first match wins. Profile and alerts also need session.hasFilters(); then come
        // notification settings, the store page, sign-up, the web link and recommended listings,
        // with the plain find screen as the default. Example: showprofile and showalertscreen both
        // true but no filters fall through to the later flags.
        if(launchProfile && session.hasFilters()){
            openOverviewScreen();
        }else if (launchAlerts && session.hasFilters())
		{
			openAlertsScreen();
		}else if (showNotificationSettings) {
			openNotificationSettings();
		}else if (showPlayStore) {
			openPlayStore();
		} else if (launchRegistration) {
			openSignUpScreen();
        } else if (weblink != null) {
            // The find screen is started first, then the link is opened on top of it.
            openFindScreen(false);
            openWebLink(weblink);
        } else if (showRecommendedListings) {
			openFindScreen(true);
		} else {
			openFindScreen(false);
		}
	}

    private void openPlayStore()
    {
        final String appPackageName = this.getPackageName();

        try
        {
            // Tries the market: URI first; if no app handles it, the exception is logged and the
            // https store page is opened instead. This branch does not finish the splash.
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        }
        catch(ActivityNotFoundException e)
        {
            Logger.logWithThrowable(Log.ERROR, "SplashActivity", e.getMessage(), e);
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Returns false for every status passed to the checker's filter.
     */
    private static boolean neverHandled(app.update.AppStatusType status){
		return false;
	}

	/**
	 * The exception's details are not shown; the user sees only the app_status_error text.
	 */
	private void onStatusError(Exception ex)
	{
		showErrorDialog(getString(R.string.app_status_error));
	}

	private void closeOnDismiss(DialogInterface dialogInterface, int i)
	{
		finish();
	}

	private void checkDomainAndContinue()
	{
		// When the default_domain resource is "mm", the country step is skipped. Otherwise the
		// picker appears only if no CurrentDomain preference is stored and the activity is not
		// already finishing.
		if (getString(R.string.default_domain).equals("mm"))
		{
			showStatusDialog();
		}
		else
		{
			if (!preferences.contains("CurrentDomain") && !isFinishing())
			{
				showCountryDialog();
			}
			else
			{
				showStatusDialog();
			}
		}
	}

	private void showCountryDialog()
	{
		try
		{
			// Any failure while building or showing the picker ends in the generic error dialog,
			// whose close button finishes the activity.
			CountryUtils.createFragment(new CountryPickerListener(session), false, false, false).showNow(getSupportFragmentManager(), "");
		}
		catch (Exception ex)
		{
			showDefaultError();
		}
	}

	private void showDefaultError()
	{
		showErrorDialog(null);
	}

	private void buildStatusDialog()
	{
		// The status URL uses the session's default country at the time onCreate runs; a country
		// picked later does not change it.
		String url = CountryUtils.getAppStatusUrl(this, session.getDefaultCountry());
		// Loading shows the progress bar and finishing hides it, errors open the error dialog, and
		// dismissal continues the launch through applyCountryAndContinue.
		statusDialog = app.update.AppStatusChecker.create(this, 147)
				.setEndpoint(url)
				.setLoadingListener(() -> showProgress())
				.setFinishListener(() -> hideProgress())
				.setErrorCallback(error -> onStatusError(error))
				.setDismissCallback(() -> applyCountryAndContinue())
				.setFilter(status -> neverHandled(status));
	}

	private void showProgress()
	{
		progressBar.setVisibility(View.VISIBLE);
	}

	private void hideProgress()
	{
		progressBar.setVisibility(View.GONE);
	}

	private void runWhenReady()
	{
		// Nothing to wait for here, so the start goes on at once.
		checkDomainAndContinue();
	}

	private void applyCountryAndContinue()
	{
		if (selectedCountry != null)
		{
			// The picked country is written into the session before continueLaunch reads the
			// session's flags.
			CountryUtils.applyCountry(selectedCountry, session);
		}
		continueLaunch();
	}

	private void initTracking()
	{
		// Called last in onCreate, with the session's default country.
		FacebookAuth.loginFacebook(this, session.getDefaultCountry());
	}
}
