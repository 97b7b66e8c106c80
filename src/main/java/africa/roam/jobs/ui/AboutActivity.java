/*
 * Shows the About screen: contact address, phone numbers and website for the user's default
 * country, social icons that open that country's pages, and the app version. onCreate must inject
 * dependencies before the show and setup calls, because they read userRepository. The home arrow
 * closes the screen.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.jobberman.R;

import app.api2.AnalyticsTracker;
import app.api2.JobsState;

import java.util.Locale;

import app.helpers.CountryUtils;
import app.helpers.Logger;

public class AboutActivity extends BaseActivity {
    JobsState userRepository;

    AnalyticsTracker analytics;

    private void showAppVersion() {
        try {
            // Looks up this app's own package; the version is shown as, for example, "2.1.0 ( Rev.
            // 45)".
            PackageInfo pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            String versionName = pInfo.versionName;
            int versionCode = pInfo.versionCode;

            TextView textAppVersion = (TextView) findViewById(R.id.text_app_version);
            if (textAppVersion != null) {
                // Locale.ENGLISH keeps the revision digits in Western form whatever the device
                // language, and the text is skipped if the layout has no version view.
                textAppVersion.setText(
                        String.format(Locale.ENGLISH, "%s ( Rev. %d)", versionName, versionCode));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logWithThrowable(Log.ERROR, "AboutActivity", e.getMessage(), e);
            e.printStackTrace();
        }
    }

    private void showContactDetails() {

        // The cast is used without a null check, so activity_about must contain both contact
        // views.
        TextView physicalAddress = ((TextView) findViewById(R.id.text_physical_address));
        physicalAddress.setText(CountryUtils.getContactAddress(this, userRepository.getDefaultCountry()));

        TextView telephoneNumbers = ((TextView) findViewById(R.id.text_telephone_numbers));
        telephoneNumbers.setText(CountryUtils.getContactPhoneNumbers(this, userRepository.getDefaultCountry()));
    }

    private void openUrl(String url) {
        try {
            // When no installed app can handle the URL, the ActivityNotFoundException is caught
            // and a generic error toast appears instead of a crash.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.error_generic), Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Only the website is written as text; each icon looks up its country URL when tapped rather
     * than when the screen opens.
     */
    private void setupSocialLinks() {
        ((TextView) findViewById(R.id.text_website))
                .setText(CountryUtils.getContactUrl(this, userRepository.getDefaultCountry()));

        ((ImageView) findViewById(R.id.facebook_address)).setOnClickListener(this::openFacebook);
        ((ImageView) findViewById(R.id.linkedin_address)).setOnClickListener(this::openLinkedin);
        ((ImageView) findViewById(R.id.instagram_address)).setOnClickListener(this::openInstagram);
        ((ImageView) findViewById(R.id.twitter_address)).setOnClickListener(this::openTwitter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JobsApplication) getApplication()).getComponent().injectAbout(this);

        // The layout must be set before any findViewById call below, or the lookups would return
        // null.
        setContentView(R.layout.activity_about);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // setSupportActionBar just ran, so the action bar is present and the up arrow can be
        // enabled.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        showContactDetails();
        setupSocialLinks();
        showAppVersion();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow just finishes this activity and returns to whatever screen opened it.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void openFacebook(View view) {
        openUrl(CountryUtils.getFacebookUrl(this, userRepository.getDefaultCountry()));
    }

    private void openLinkedin(View view) {
        openUrl(CountryUtils.getLinkedinUrl(this, userRepository.getDefaultCountry()));
    }

    private void openInstagram(View view) {
        openUrl(CountryUtils.getInstagramUrl(this, userRepository.getDefaultCountry()));
    }

    private void openTwitter(View view) {
        openUrl(CountryUtils.getTwitterUrl(this, userRepository.getDefaultCountry()));
    }

    @Override
    void trackScreen() {
        // Reports this screen under a fixed name whenever BaseActivity asks for screen tracking.
        analytics.trackScreen("AboutActivity");
    }
}
