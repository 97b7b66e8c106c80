/*
 * Runs a LinkedIn OAuth authorization-code sign-in inside a WebView and returns the outcome to the
 * activity that started it. onCreate picks per-country client credentials and a callback URL, then
 * loads the authorization page. LoginWebViewClient catches navigation to that callback, and
 * handleRedirectUrl checks the returned state before posting the code and credentials as a
 * LinkedinTokenEvent on the EventBus. Replies arrive as EventBus events on the main thread, and
 * only while the activity is registered between onResume and onPause. Page-load failures,
 * cancellation and a state mismatch all end with RESULT_CANCELED, usually after a toast.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.api2.AnalyticsTracker;
import app.api2.JobsState;
import app.helpers.AnimationUtils2;
import app.helpers.CountryUtils;
import app.helpers.Logger;
import app.jobs.events.EmailHolder;
import app.jobs.events.LinkedinProfileEvent;
import app.jobs.events.LinkedinTokenEvent;
import app.jobs.events.SalaryRange;

import com.jobberman.R;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LinkedinLoginActivity extends BaseActivity {

    /**
     * Filled by injectLinkedinLogin in onCreate, so this and environment are null until that call
     * returns.
     */
    @Inject
    AnalyticsTracker analytics;

    @Inject
    JobsState environment;

    private WebView webView;
    private ProgressBar progressBar;
    private String clientId;
    private String clientSecret;
    /**
     * Serves two roles: it is sent in the authorization URL, and it is the prefix that marks a
     * navigation as the callback. The same string goes into the token event.
     */
    private String redirectUri;
    /**
     * Stays null if onCreate exits early, and the state comparison in handleRedirectUrl then
     * fails.
     */
    private String state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JobsApplication app = (JobsApplication) getApplication();
        // Must run before environment is read below.
        app.getComponent().injectLinkedinLogin(this);
        setContentView(R.layout.activity_linkedin_login);

        String country = environment.getDefaultCountry();
        String siteUrl = CountryUtils.getUrlBase(this, country);
        clientId = CountryUtils.getLinkedinAppId(this, country);
        clientSecret = CountryUtils.getLinkedinAppSecret(this, country);

        // Joins the base and path with exactly one slash: a base ending in a slash gets
        // oauth/linkedin/callback appended, and any other base gets a slash inserted first.
        if(siteUrl.endsWith("/"))
            redirectUri = siteUrl +"oauth/linkedin/callback";
        else
            redirectUri = siteUrl + "/oauth/linkedin/callback";

        // A missing credential or base URL ends the activity before any page loads.
        if(TextUtils.isEmpty(clientId) || TextUtils.isEmpty(clientSecret)  || TextUtils.isEmpty(siteUrl)){
            finishWithError(getString(R.string.error_generic));
            return;
        }

        // Unguessable state value used as a CSRF token.
        state = "linkedin" + UUID.randomUUID().toString();

        // Asks for the lite-profile and email-address scopes, separated by an encoded space.
        String authUrl = getString(R.string.linkedin_oauth_url) + "authorization?response_type=code" +
                "&client_id="+ clientId +
                "&scope=r_liteprofile%20r_emailaddress"+
                "&state="+ state +
                "&redirect_uri="+ redirectUri;

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView = (WebView) findViewById(R.id.webview);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new LoginWebViewClient());
        webView.loadUrl(authUrl);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmailHolder emailHolder) {
        // Handles a reply to the posted token event. The value from getEmail is returned under the
        // extra key linkedin_access_token.
        analytics.trackEventWithDefaults(
                "social_login",
                "linkedin_login",
                "success");
        setLoading(false);

        Intent data = new Intent();
        data.putExtra("linkedin_access_token", emailHolder.getEmail());
        setResult(Activity.RESULT_OK, data);

        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SalaryRange salaryRange) {
        setLoading(false);
        finishWithError(getString(R.string.error_generic));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LinkedinProfileEvent profileEvent) {
        setLoading(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because registration lasts only from resume to pause, events posted while the activity
        // is paused are not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, LinkedinLoginActivity.class);
    }

    private class LoginWebViewClient extends WebViewClient {

        /**
         * Set by either onReceivedError overload for a main-frame failure and read only when a page
         * finishes. This closes the activity with the no-network message.
         */
        private boolean loadFailed = false;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            setLoading(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            setLoading(false);

            // An error only sets the flag; the activity is closed once a page finishes, here.
            if (loadFailed) {
                analytics.trackEventWithDefaults(
                        "social_login",
                        "linkedin_login",
                        "failure");
                webView.setVisibility(View.GONE);
                finishWithError(getString(R.string.error_login_no_network));
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of sub-resources such as images or scripts are ignored, so they do not
            // abort the login.
            if (request.isForMainFrame())
                loadFailed = true;
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The WebResourceRequest form reads the URL from the request. A request with no URI is
            // left to the WebView to load normally.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Uri uri = request.getUrl();
                if(uri == null) return false;
                String url = uri.toString();
                return tryHandleRedirect(url);
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // This older overload has no request to check, so any reported error counts as a load
            // failure.
            loadFailed = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return tryHandleRedirect(url);
        }
    }

    private void finishWithCancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void finishWithError(String error) {
        if(!TextUtils.isEmpty(error))
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        finishWithCancel();
    }

    private void handleRedirectUrl(String url) {
        if (url == null) {
            finishWithError(getString(R.string.error_generic));
            return;
        }
        Uri uri = Uri.parse(url);

        // The test looks at the whole URL string, not at a parameter name. A callback with neither
        // code nor error is still consumed and nothing else happens.
        if (url.contains("code")) {
            // the state must match the value sent with the authorization request
            String returnedState = uri.getQueryParameter("state");
            // A missing or different state value rejects the callback without using the code.
            if (state == null || !state.equals(returnedState)) {
                finishWithError(getString(R.string.error_generic));
                return;
            }
            // get access token
            String accessCode = uri.getQueryParameter("code");
            requestAccessToken(accessCode);

        } else if (url.contains("error")) {
            // users perhaps press cancel bottom during authorization
            Logger.log(Log.ERROR, "Linkedin Error", uri.getQueryParameter("error"));
            analytics.trackEventWithDefaults(
                    "social_login",
                    "linkedin_login",
                    "canceled");
            finishWithCancel();
        }
    }

    /**
     * Returning true stops the WebView from loading the callback URL, so the callback page never
     * shows. A null url or redirectUri raises NullPointerException, which is caught here, and the
     * WebView then loads the URL itself.
     */
    private boolean tryHandleRedirect(String url) {
        try {
            if (url.startsWith(redirectUri)) {
                handleRedirectUrl(url);
                return true;
            }
        }catch(NullPointerException e) {
            return false;
        }

        return false;
    }

    private void requestAccessToken(String code) {
        // Use the access code to get an access token
        setLoading(true);
        // The exchange is handled by whichever subscriber takes LinkedinTokenEvent. The result
        // comes back through the onEvent handlers above, which clear the loading state.
        EventBus.getDefault().post(new LinkedinTokenEvent(code, clientId, clientSecret, redirectUri));
    }

    private void setLoading(boolean loading) {
        // Passes the flag and both views to AnimationUtils2.crossFade, which switches between the
        // progress bar and the page.
        AnimationUtils2.crossFade(loading, progressBar, webView);
    }

    @Override
    void trackScreen() {
        // Reports the screen under the simple class name, LinkedinLoginActivity.
        analytics.trackScreen(getClass().getSimpleName());
    }
}
