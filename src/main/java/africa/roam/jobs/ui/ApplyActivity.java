/*
 * Builds an apply form from the intent's listing: title, company, the CV title and one answer
 * field per additional question. Tapping apply checks that every answer is filled. It then either
 * warns about a missing CV or submits at once. Submitting posts one of two EventBus events with
 * the trimmed cover letter, resume id and answers. Results arrive as events on the main thread.
 * Success tracks analytics, sets RESULT_OK and finishes the screen; failure hides the progress bar
 * and shows a Snackbar. The screen is subscribed only between onResume and onPause.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.Listing;
import africa.roam.jobs.model.profile.CV;
import app.api2.AccountSession;
import app.api2.AnalyticsTracker;
import app.api2.ApiService;
import app.api2.JobsState;
import app.binding.DialogApplyWarningBinding;
import app.helpers.NotificationHelper;
import app.jobs.events.AssessmentFailedEvent;
import app.jobs.events.KeyedOptions;
import app.jobs.events.MappedRecord;
import app.jobs.events.NicknameHolder;
import app.jobs.events.StateHolder;
import app.jobs.events.SummaryHolder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.jobberman.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import model.JobApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Applies for the listing in "extra_listing" with the user's CV, a cover letter and the answers to
 * the listing's additional questions. A listing with an assessment is sent as an assessment enquiry,
 * whose test opens in AssessmentWebViewActivity. RESULT_OK tells the caller the application was sent.
 */
public class ApplyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * onCreate reads the serialized Listing under this key, and every later step assumes it is
     * present.
     */
    private static final String EXTRA_LISTING = "extra_listing";
    /**
     * When true, onCreate cancels the notification whose id is the listing's integer id.
     */
    private static final String EXTRA_FROM_NOTIFICATION = "com.brightermonday.FROM_NOTIFICATION";

    @Inject
    AnalyticsTracker analytics;

    @Inject
    ApiService router;

    @Inject
    JobsState jobRepository;

    /**
     * Read on create for the CV title and again at every tap and submit, so a CV added meanwhile
     * is picked up when sending.
     */
    @Inject
    AccountSession cvRepository;

    private Listing listing;
    private EditText coverLetterInput;
    private Button applyButton;
    private View progressBar;
    private View coordinatorLayout;
    /**
     * One answer field per additional question, keyed by the question id.
     */
    private final HashMap<Integer, EditText> answerInputs = new HashMap<>();
    /**
     * Kept so each dialog button can dismiss the dialog it belongs to; a new dialog replaces it on
     * every warning.
     */
    private AlertDialog warningDialog;

    public static Intent createIntent(Context context, String listingId) {
        Intent intent = new Intent(context, ApplyActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JobsApplication) getApplication()).getComponent().injectApply(this);
        setContentView(R.layout.activity_apply);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here only because the toolbar was just set as the action
        // bar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.title_activity_apply);

        listing = (Listing) getIntent().getSerializableExtra(EXTRA_LISTING);
        // An apply action on an alert notification opens this screen directly, so that
        // notification goes now.
        if (getIntent().getBooleanExtra(EXTRA_FROM_NOTIFICATION, false)) {
            NotificationHelper.cancel(getBaseContext(), listing.getIdAsInt());
        }

        coordinatorLayout = findViewById(R.id.apply_coordinator_layout);
        progressBar = findViewById(R.id.apply_progress_bar);
        coverLetterInput = (EditText) findViewById(R.id.apply_cover_letter);
        applyButton = (Button) findViewById(R.id.apply_button);
        // onClick compares the clicked view against this field, so the field must be set before
        // any click arrives.
        applyButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.apply_job_title)).setText(listing.getTitle());
        ((TextView) findViewById(R.id.apply_company_name)).setText(listing.getCompanyName());

        // cvRepository is filled by the injection at the top of onCreate, so that call has to stay
        // above this line.
        CV cv = cvRepository.getCv();
        TextView cvTitle = (TextView) findViewById(R.id.apply_cv_title);
        if (cv != null) {
            cvTitle.setText(cv.title);
        } else {
            cvTitle.setText(R.string.apply_no_cv);
        }

        // Runs after listing is read, because it builds its rows from that listing's questions.
        showQuestions((LinearLayout) findViewById(R.id.apply_questions_layout));
    }

    /**
     * Adds a question and an answer field for each additional question of the listing.
     */
    private void showQuestions(LinearLayout questionsLayout) {
        if (listing.getAdditionalQuestions() == null) {
            return;
        }
        // Rows follow the map's iteration order. answerInputs reuses the question ids as keys, so
        // each answer is sent back under its question's id.
        for (Map.Entry<Integer, String> question : listing.getAdditionalQuestions().entrySet()) {
            View row = getLayoutInflater().inflate(R.layout.item_apply_question, questionsLayout, false);
            ((TextView) row.findViewById(R.id.apply_question_text)).setText(question.getValue());
            answerInputs.put(question.getKey(), (EditText) row.findViewById(R.id.apply_question_answer));
            questionsLayout.addView(row);
        }
    }

    @Override
    public void onClick(View v) {
        // Other views never submit. Validation runs before the CV check, so an empty answer blocks
        // even the warning.
        if (v == applyButton && answersValid()) {
            // Without a CV the user is warned first and may complete the profile instead.
            if (cvRepository.getCv() == null) {
                showWarningDialog();
            } else {
                submitApplication();
            }
        }
    }

    /**
     * Every question needs an answer; the first empty field gets the error and the focus.
     */
    private boolean answersValid() {
        // The field that gets the error is the first empty one in HashMap order, which may not be
        // the top one on screen.
        for (EditText answerInput : answerInputs.values()) {
            // Trimming makes an answer of only spaces, such as "   ", count as empty.
            if (TextUtils.isEmpty(answerInput.getText().toString().trim())) {
                answerInput.setError(getString(R.string.error_field_required));
                answerInput.requestFocus();
                return false;
            }
        }
        return true;
    }

    private void showWarningDialog() {
        DialogApplyWarningBinding binding = DialogApplyWarningBinding.inflate(getLayoutInflater());
        binding.applyAnywayButton.setOnClickListener(this::onApplyAnywayClicked);
        binding.editProfileButton.setOnClickListener(this::onEditProfileClicked);
        binding.backButton.setOnClickListener(this::onBackClicked);
        // Built with a fresh binding each time, so its buttons always refer to this dialog.
        warningDialog = new AlertDialog.Builder(this)
                .setView(binding.getRoot())
                .create();
        warningDialog.show();
    }

    private void onApplyAnywayClicked(View view) {
        warningDialog.dismiss();
        submitApplication();
    }

    /**
     * Opens the profile for this listing; its header leads back to the job.
     */
    private void onEditProfileClicked(View view) {
        warningDialog.dismiss();
        Intent intent = OverviewActivity.createIntent(this, false);
        intent.putExtra("EDIT_PROFILE", new JobApplication(listing));
        startActivity(intent);
    }

    private void onBackClicked(View view) {
        warningDialog.dismiss();
    }

    /**
     * KeyedOptions carries description, resume id, listing id and answers to ApplyJobTask;
     * MappedRecord carries description, listing id, resume id and answers to
     * AssessmentEnquiryTask.
     */
    private void submitApplication() {
        // Answers are read from the fields again at submit time and trimmed as in validation. A
        // listing without questions sends an empty map.
        HashMap<Integer, String> answers = new HashMap<>();
        for (Map.Entry<Integer, EditText> answerInput : answerInputs.entrySet()) {
            answers.put(answerInput.getKey(), answerInput.getValue().getText().toString().trim());
        }
        CV cv = cvRepository.getCv();
        // After "apply anyway" there may be no CV, so resumeId can be null.
        String resumeId = cv != null ? String.valueOf(cv.id) : null;
        String description = coverLetterInput.getText().toString().trim();

        // Shows progress and disables the button before posting, so a second tap cannot send again
        // until showError turns the button back on.
        setProgressVisible(true);
        // The two events take the same values in different orders, so switching which event is
        // posted also means reordering the arguments.
        if (listing.checkAssessmentIdExists()) {
            EventBus.getDefault().post(new MappedRecord(description, listing.getId(), resumeId, answers));
        } else {
            EventBus.getDefault().post(new KeyedOptions(description, resumeId, listing.getId(), answers));
        }
    }

    private void setProgressVisible(boolean visible) {
        // GONE rather than INVISIBLE gives the bar's space back to the layout when it is hidden.
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        applyButton.setEnabled(!visible);
    }

    private void showError(String message) {
        setProgressVisible(false);
        // An empty or null message falls back to the generic apply error string.
        Snackbar.make(coordinatorLayout,
                TextUtils.isEmpty(message) ? getString(R.string.error_apply_job) : message,
                Snackbar.LENGTH_LONG).show();
    }

    /**
     * Delivery on the main thread lets these handlers touch views and finish the activity
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NicknameHolder enquiry) {
        analytics.trackEnquiryEvent("enquiry", "submit_enquiry_form", "in_app_enquiry",
                listing.getId(), enquiry.getNickname());
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SummaryHolder error) {
        showError(error.getSummary());
    }

    /**
     * The enquiry is sent and its test URL stored; the test opens next and marks the listing
     * applied when it reaches its exit page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StateHolder enquiry) {
        analytics.trackEnquiryEvent("enquiry", "submit_enquiry_form", "assessment_enquiry",
                listing.getId(), enquiry.getState());
        // Only the listing id is passed to the test screen.
        Intent intent = new Intent(this, AssessmentWebViewActivity.class);
        intent.putExtra("listing_id", listing.getId());
        startActivity(intent);
        // This screen finishes with RESULT_OK, leaving the test screen open on top of the caller.
        setResult(RESULT_OK);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AssessmentFailedEvent error) {
        // Passing null makes showError use the generic apply error.
        showError(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Because of this pairing with onResume, result events are handled only while this screen
        // is in front.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    void trackScreen() {
        // Reports this screen under its class name together with the listing id.
        analytics.trackListingEvent("ApplyActivity", listing.getId());
    }
}
