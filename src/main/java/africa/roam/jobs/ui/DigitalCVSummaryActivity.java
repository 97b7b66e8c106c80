/*
 * Shows a read-only summary of the user's profile from AccountSession, with two buttons to leave.
 * The header fields (name, current job, experience, availability, location) come from the settings
 * object and are always set. Seven sections are filled through setOptionalText, which hides any
 * section whose string is null or empty. The avatar is loaded only when a profile exists. The
 * listing button just closes the screen; any other click opens OverviewActivity with LAUNCH_EDIT
 * set to false and closes this one.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;
import app.api2.AccountSession;
import app.api2.AnalyticsTracker;
import app.helpers.ImageLoader;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.jobberman.R;

import javax.inject.Inject;

public class DigitalCVSummaryActivity extends BaseActivity implements View.OnClickListener {

    @Inject
    AccountSession profileRepository;

    @Inject
    AnalyticsTracker screenTracker;

    /**
     * Views are looked up once in onCreate. Below the header, each TextView pairs with the
     * LinearLayout of the same section, and it is that container that gets hidden.
     */
    TextView userNameView;
    TextView currentJobView;
    TextView experienceView;
    TextView availabilityView;
    TextView locationView;
    TextView languageSkillsView;
    TextView skillsView;
    TextView projectsView;
    TextView associationsView;
    TextView aboutMeView;
    TextView workExperienceView;
    TextView educationView;
    LinearLayout languageSkillsParent;
    LinearLayout skillsParent;
    LinearLayout projectsParent;
    LinearLayout associationsParent;
    LinearLayout aboutMeParent;
    LinearLayout workExperienceParent;
    LinearLayout educationParent;
    ImageView profilePictureView;
    Button editProfileButton;
    Button listingButton;

    /**
     * Hides the whole section container, not just the text, so an empty section leaves no block
     * behind. For example, "" hides the parent and leaves any old text in place, while "Java"
     * shows the parent and sets the text. TextUtils.isEmpty treats null the same as empty.
     */
    public void setOptionalText(String text, LinearLayout parent, TextView view) {
        if (TextUtils.isEmpty(text)) {
            parent.setVisibility(View.GONE);
        } else {
            parent.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity. The edit-profile button is the only other registered
        // view, so it falls to the else branch.
        if (v == listingButton) {
            finish();
        } else {
            Intent i = new Intent(this, OverviewActivity.class);
            // Passes LAUNCH_EDIT as false explicitly, and finishes this screen so that back from
            // OverviewActivity skips it.
            i.putExtra("LAUNCH_EDIT", false);
            startActivity(i);
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JobsApplication) getApplication()).getComponent().injectDigitalCVSummary(this);
        setContentView(R.layout.activity_digital_cv);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.your_digital_cv);

        userNameView = (TextView) findViewById(R.id.digital_cv_user_name);
        currentJobView = (TextView) findViewById(R.id.digital_cv_current_job);
        experienceView = (TextView) findViewById(R.id.digital_cv_experience);
        availabilityView = (TextView) findViewById(R.id.digital_cv_availability);
        locationView = (TextView) findViewById(R.id.digital_cv_location);
        profilePictureView = (ImageView) findViewById(R.id.digital_profile_picture);
        languageSkillsView = (TextView) findViewById(R.id.digital_cv_language_skills);
        skillsView = (TextView) findViewById(R.id.digital_cv_skills);
        projectsView = (TextView) findViewById(R.id.digital_projects);
        associationsView = (TextView) findViewById(R.id.digital_associations);
        aboutMeView = (TextView) findViewById(R.id.digital_cv_about_me);
        workExperienceView = (TextView) findViewById(R.id.digital_cv_work_experience);
        educationView = (TextView) findViewById(R.id.digital_cv_education);
        languageSkillsParent = (LinearLayout) findViewById(R.id.digital_language_parent);
        skillsParent = (LinearLayout) findViewById(R.id.digital_skill_parent);
        projectsParent = (LinearLayout) findViewById(R.id.digital_projects_parent);
        associationsParent = (LinearLayout) findViewById(R.id.digital_associations_parent);
        aboutMeParent = (LinearLayout) findViewById(R.id.digital_about_me_parent);
        workExperienceParent = (LinearLayout) findViewById(R.id.digital_work_experience_parent);
        educationParent = (LinearLayout) findViewById(R.id.digital_education_parent);

        // getProfile() gates only the avatar. getSettings() is dereferenced for the avatar URL and
        // for every header field, so it must be non-null either way.
        if (profileRepository.getProfile() != null) {
            ImageLoader.loadRoundedImage(this, profilePictureView,
                    profileRepository.getSettings().getAvatarUrl(),
                    null);
        } else {
            // With no profile the picture view is removed from the layout rather than left blank.
            profilePictureView.setVisibility(View.GONE);
        }
        userNameView.setText(profileRepository.getSettings().getFullName());
        currentJobView.setText(profileRepository.getSettings().getCurrentJobFunctionLabel());
        experienceView.setText(profileRepository.getSettings().getExperienceLabel());
        availabilityView.setText(profileRepository.getSettings().getAvailabilityLabel());
        locationView.setText(profileRepository.getSettings().getLocationLabel());

        // Each getter feeds exactly one section as listed; a null or empty value hides that
        // section.
        setOptionalText(profileRepository.getPhoneNumber(), languageSkillsParent, languageSkillsView);
        setOptionalText(profileRepository.getKey(), skillsParent, skillsView);
        setOptionalText(profileRepository.getSummary(), projectsParent, projectsView);
        setOptionalText(profileRepository.getTitle(), associationsParent, associationsView);
        // The about-me text comes from the profile, so a missing profile yields null and hides the
        // section instead of throwing.
        setOptionalText(profileRepository.getProfile() != null ? profileRepository.getProfile().getProfileSummary() : null,
                aboutMeParent, aboutMeView);
        setOptionalText(profileRepository.getFirstName(), workExperienceParent, workExperienceView);
        setOptionalText(profileRepository.getVersion(), educationParent, educationView);

        editProfileButton = (Button) findViewById(R.id.digital_edit_profile);
        listingButton = (Button) findViewById(R.id.digital_listing);
            // Both buttons share this activity as their listener; onClick tells them apart.
            editProfileButton.setOnClickListener(this);
        listingButton.setOnClickListener(this);

    }

    @Override
    void trackScreen() {
        screenTracker.trackScreen("DigitalCVSummaryActivity");
    }
}
