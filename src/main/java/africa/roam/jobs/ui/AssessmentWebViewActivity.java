/*
 * Runs an assessment page in a WebView and closes once a page from one of two exit endpoints
 * finishes loading. The start URL and the listing id both go through the JobsState repository:
 * getEmail supplies the URL, and setAuthToken receives the listing id when the exit is reached.
 * The id is stored only if the launching intent carried a non-empty "listing_id" extra. Until the
 * exit is reached, the back button asks through a dialog whether to leave, and leaving that way
 * stores nothing.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;
import app.api2.AnalyticsTracker;
import app.api2.JobsState;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.jobberman.R;

import javax.inject.Inject;

public class AssessmentWebViewActivity extends BaseActivity {

    /**
     * Set in onPageFinished when the finished URL matches an exit endpoint, and recomputed on
     * every finished page.
     */
    boolean exitReached = false;
    /**
     * Stays true unless the intent's "listing_id" extra is non-empty; it guards both calls that
     * store the listing id.
     */
    boolean noListingId = true;
    @Inject
    JobsState userRepository;

    @Inject
    AnalyticsTracker screenTracker;

    private String listingId;

    @Override
    public void onBackPressed() {
        // Past the exit page, back behaves normally but first stores the listing id, just like the
        // automatic exit in onPageFinished.
        if (exitReached) {
            if (!noListingId) {
                userRepository.setAuthToken(listingId);
            }
            super.onBackPressed();
            return;
        }

        final Dialog dialog = new Dialog(this, R.style.AssessmentCustomDialog);
        dialog.setContentView(R.layout.close_webview_dialog);
        final Button closeAssessment = (Button) dialog.findViewById(R.id.close_assessment);
        Button finishAssessment = (Button) dialog.findViewById(R.id.finish_assessment);
        // Closing finishes the activity directly and skips storing the listing id.
        closeAssessment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        // This button only dismisses the dialog, leaving the user on the assessment page.
        finishAssessment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JobsApplication) getApplication()).getComponent().injectAssessmentWebView(this);
        Intent i = getIntent();
        // getExtras() is called without a null check, so the launching intent needs an extras
        // bundle. An empty or absent "listing_id" leaves noListingId true.
        if(!TextUtils.isEmpty(i.getExtras().getString("listing_id"))) {
            noListingId = false;
            listingId = i.getExtras().getString("listing_id");
        }
        setContentView(R.layout.activity_assessment_webview);
        WebView assessmentWebView = (WebView) findViewById(R.id.assessment_webview);

        assessmentWebView.getSettings().setJavaScriptEnabled(true);
        assessmentWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        assessmentWebView.getSettings().setUseWideViewPort(true);
        assessmentWebView.getSettings().setLoadWithOverviewMode(true);
        assessmentWebView.getSettings().setDomStorageEnabled(true);
        assessmentWebView.getSettings().setSupportMultipleWindows(true);

        assessmentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Substring test against two string resources, so an exit URL with an extra path
                // or query still matches.
                exitReached = url.contains(getString(R.string.exit_webview_url_endpoint_enquiry))
                || url.contains(getString(R.string.exit_webview_url_endpoint_login));

                if (exitReached) {
                    if (!noListingId) {
                        userRepository.setAuthToken(listingId);
                    }
                    finish();
                }
            }
        });

        // The test URL stored by setEmail is loaded as the start URL. When it is null, nothing is
        // loaded.
        if (userRepository.getEmail() != null) {
            assessmentWebView.loadUrl(userRepository.getEmail());
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_assessment_webview_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.assessment);
    }

    @Override
    void trackScreen() {
        // listingId is null when the intent had no usable "listing_id" extra.
        screenTracker.trackListingEvent("AssessmentWebView", listingId);
    }
}
