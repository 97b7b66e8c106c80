/*
 * Runs a third-party OAuth login in a WebView and returns an auth code to the caller. onCreate
 * builds the authorize URL from the country's base URL, redirect URL and public key, and finishes
 * with an error if a key or the redirect URL is empty. Each navigation is checked against the
 * redirect URL; a match is consumed and parsed for auth_code and consent. The login ends with
 * RESULT_OK plus the "enugu_jobs_auth_code" extra, or with RESULT_CANCELED and a toast. A failed
 * main-frame load also ends with RESULT_CANCELED once the page finishes.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;
import app.api2.AnalyticsTracker;
import app.api2.JobsState;
import app.helpers.AnimationUtils2;
import app.helpers.CountryUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.jobberman.R;

import javax.inject.Inject;

public class EnuguJobsLoginActivity extends BaseActivity {

    @Inject
    AnalyticsTracker screenTracker;

    private ProgressBar progressBar;
    private WebView webView;
    private String redirectUrl;

    @Inject
    JobsState settings;

    private void finishCancelled() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Null or empty text skips the toast; either way the result is RESULT_CANCELED.
     */
    private void finishWithError(String error) {
        if (!TextUtils.isEmpty(error)) {
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
        finishCancelled();
    }

    /**
     * Example: a redirect ending "?auth_code=abc&consent=true" finishes with "abc". With
     * consent=false, or with auth_code present but empty, it cancels with the network error
     * message.
     */
    private void handleRedirect(String url) {
        if (url == null) {
            finishWithError(getString(R.string.error_generic));
            return;
        }

        Uri uri = Uri.parse(url);
        // These are plain substring checks. A redirect lacking either name returns without
        // finishing, and because tryHandleRedirect still reports it as handled, the WebView does
        // not load it.
        if (!url.contains("auth_code") || !url.contains("consent")) {
            return;
        }

        String authCode = uri.getQueryParameter("auth_code");

        // A missing consent parameter falls back to false, so it counts as refused.
        if (!uri.getBooleanQueryParameter("consent", false) || TextUtils.isEmpty(authCode)) {
            finishWithError(getString(R.string.error_login_no_network));
            return;
        }

        finishWithAuthCode(authCode);
    }

    /**
     * Returns true when the URL was consumed as a redirect. A null URL or redirectUrl throws
     * inside startsWith and is caught, returning false so the WebView loads the URL itself.
     */
    private boolean tryHandleRedirect(String url) {
        try {
            if (url.startsWith(redirectUrl)) {
                handleRedirect(url);
                return true;
            }
        } catch (NullPointerException e) {
            // Do nothing
        }
        return false;
    }

    private void finishWithAuthCode(String authCode) {
        // Records a success event before returning the code; failures are recorded only in
        // onPageFinished.
        screenTracker.trackEventWithDefaults("social_login", "enugu_jobs_login", "success");
        // Cross-fades back from the progress bar to the WebView before finishing.
        setLoading(false);
        Intent data = new Intent();
        data.putExtra("enugu_jobs_auth_code", authCode);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JobsApplication)getApplication()).getComponent().injectEnuguJobsLogin(this);
        setContentView(R.layout.activity_linkedin_login);

        String country = settings.getDefaultCountry();
        // The redirect target is the country's URL base; every navigation whose URL starts with it
        // is intercepted.
        redirectUrl = CountryUtils.getUrlBase(this, country);
        String baseUrl = CountryUtils.getEnuguJobsAuthUrl(this, country);
        String publicKey = CountryUtils.getEnuguJobsPublicKey(this, country);
        String privateKey = CountryUtils.getEnuguJobsPrivateKey(this, country);

        if (TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(privateKey) || TextUtils.isEmpty(redirectUrl)) {
            finishWithError(getString(R.string.error_generic));
            return;
        }

        String url;
        // Either branch leaves exactly one slash between the base and the OAuth path.
        if (baseUrl.endsWith("/")) {
            url = baseUrl + "account/oauth/3-party/";
        } else {
            url = baseUrl + "/account/oauth/3-party/";
        }

        // The values are appended as they are, without URL encoding.
        url += "?redirect_uri=" + redirectUrl + "&auth_token=" + publicKey;

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView = (WebView) findViewById(R.id.webview);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new LoginWebViewClient());
        webView.loadUrl(url);
    }

    public static Intent createIntent(final Context context) {
        Intent intent = new Intent(context, EnuguJobsLoginActivity.class);
        return intent;
    }

    /**
     * Cross-fades between the progress bar and the WebView; true shows the progress bar.
     */
    private void setLoading(boolean loading) {
        AnimationUtils2.crossFade(loading, progressBar, webView);
    }

    @Override
    void trackScreen() {
        screenTracker.trackScreen(getClass().getSimpleName());
    }

    /**
     * Drives the loading indicator for the login page, intercepts the redirect and notes load
     * failures.
     */
    private class LoginWebViewClient extends WebViewClient {
        /**
         * Set by either onReceivedError overload for a main-frame failure and never reset. Any
         * failed main-frame load ends the login at the next finished page.
         */
        private boolean loadFailed = false;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            setLoading(false);
            // A main-frame failure from either onReceivedError overload ends the login here with a
            // failure event and a cancelled result.
            if (loadFailed) {
                screenTracker.trackEventWithDefaults("social_login", "enugu_jobs_login", "failure");
                webView.setVisibility(View.GONE);
                finishWithError(getString(R.string.error_login_no_network));
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            setLoading(true);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Subresource errors, such as a failed image, are ignored; only the page itself
            // counts.
            if (request.isForMainFrame()) {
                loadFailed = true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view,
                                                final WebResourceRequest request) {
            // On Lollipop and later the request URL goes through the redirect check; a null URL
            // lets the WebView continue.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final Uri url = request.getUrl();
                if (url == null) return false;
                return tryHandleRedirect(url.toString());
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedError(final WebView view,
                                    final int errorCode,
                                    final String description,
                                    final String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            loadFailed = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // The string overload runs the same redirect check on the raw URL.
            return tryHandleRedirect(url);
        }
    }
}
