/*
 * Creates or edits a job alert made of a title and one value each for location, job function, work
 * type and industry. onCreate loads the alert named by the intent's alert_id, or starts a new one.
 * Tapping a dropdown opens ChoiceDialogFragment with a type code (0 location, 6 job function, 4
 * work type, 15 industry) and the current id. The choice comes back through onChoiceSelected, and
 * setDropDownValue stores it on the alert and shows its text. Saving validates the form, shows
 * progress and posts the alert on EventBus. While resumed, the screen closes on a saved event and
 * shows an error on a failed one.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.JobAlert;
import africa.roam.jobs.ui.view.DropDownInputText;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.jobberman.R;

import app.api2.AnalyticsTracker;
import app.api2.JobsState;

import app.profile.ChoiceDialogFragment;

import app.jobs.events.JobAlertSaveFailedEvent;
import app.jobs.events.JobAlertSavedEvent;
import app.jobs.events.JobAlertHolder;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.helpers.FilterType;

public class AddAlertActivity extends BaseActivity implements ChoiceDialogFragment.OnChoiceListener, View.OnClickListener,
        DropDownInputText.InputListener {
    /**
     * Injected in onCreate; every lookup, dropdown update and save result reads these.
     */
    JobsState userRepository;

    AnalyticsTracker analytics;

    /**
     * Form Variables
     */
    private TextInputEditText titleInput;
    private DropDownInputText locationInput;
    private DropDownInputText jobFunctionInput;
    private DropDownInputText workTypeInput;
    private DropDownInputText industryInput;

    private RelativeLayout progressBar;
    /**
     * The alert being edited. It is set in onCreate before populateForm runs and is changed by the
     * form as the user picks values; that same object is posted when saving.
     */
    private JobAlert alert;

    private Button saveButton;

    private void showSnackbar(@StringRes int message, int duration) {
        Snackbar.make(findViewById(android.R.id.content),
                message, duration).show();
    }

    /**
     * If no stored alert has this id, onCreate falls back to a new empty alert instead of failing.
     */
    public static Intent createIntent(Context context, long alertID) {

        Intent intent = new Intent(context, AddAlertActivity.class);
        intent.putExtra("alert_id", alertID);

        return intent;
    }

    private void setDropDownValue(FilterType filterType,
                                  int value,
                                  DropDownInputText input) {

        // Resolves the id to an item for this filter type. The -1 that onClear passes is the same
        // "nothing chosen" value the pickers use.
        Object object = userRepository.getListingsPage(filterType, value);

        // No match sets that filter to null; a match replaces it with a one-item list, so this
        // screen keeps at most one value per filter.
        if (object == null) {
            alert.setResourcesForAlerts(filterType, null);
        } else {
            ArrayList<Object> objectArrayList = new ArrayList<>();
            objectArrayList.add(object);
            alert.setResourcesForAlerts(filterType, objectArrayList);
        }

        // The shown text is built from what was just stored, joining multiple values with " - ";
        // here there is at most one.
        String text = JobAlert.getJobValuesAsStrings(filterType,
                alert.getResourcesForAlerts(filterType), " - ");

        setTextIfNotEmpty(text, input);
    }

    /**
     * Set the text value if it is not empty
     *
     * @param text  String
     * @param input Input Field
     */
    private void setTextIfNotEmpty(String text, DropDownInputText input) {
        // An empty text leaves the field's current contents as they are.
        if (!TextUtils.isEmpty(text)) {
            input.setText(text);
        }
    }

    /**
     * Add data to the form
     */
    private void populateForm() {
        // Does nothing when there is no alert, leaving every field blank.
        JobAlert alert = this.alert;

        if (alert == null) {
            return;
        }

        titleInput.setText(alert.getTitle());

        // Each filter is restored only from its first item. The chain skips a missing wrapper,
        // missing data, an empty list or a null first item.
        if (alert.getLocations() != null && alert.getLocations().getData() != null
                && !alert.getLocations().getData().isEmpty()
                && alert.getLocations().getData().get(0) != null) {
            setDropDownValue(FilterType.LOCATION_ENUM, alert.getLocations().getData().get(0).id, locationInput);
        }

        if (alert.getIndustries() != null && alert.getIndustries().getData() != null
                && !alert.getIndustries().getData().isEmpty()
                && alert.getIndustries().getData().get(0) != null) {
            setDropDownValue(FilterType.INDUSTRY_ENUM, alert.getIndustries().getData().get(0).id, industryInput);
        }

        if (alert.getCategories() != null && alert.getCategories().getData() != null
                && !alert.getCategories().getData().isEmpty()
                && alert.getCategories().getData().get(0) != null) {
            setDropDownValue(FilterType.FUNCTION_ENUM, alert.getCategories().getData().get(0).id, jobFunctionInput);
        }

        if (alert.getWorkTypes() != null && alert.getWorkTypes().getData() != null
                && !alert.getWorkTypes().getData().isEmpty()
                && alert.getWorkTypes().getData().get(0) != null) {
            setDropDownValue(FilterType.WORK_TYPE_ENUM, alert.getWorkTypes().getData().get(0).id, workTypeInput);
        }
    }

    /**
     * Validate the form input
     *
     * @return boolean Is form valid
     */
    private boolean validateForm() {

        // The title is copied into the alert before any check, so the alert holds the latest title
        // even when validation fails.
        alert.setTitle(titleInput.getText().toString());

        // Checks run in order and only the first failure is shown. Industry is never checked, so
        // it is optional.
        if (TextUtils.isEmpty(alert.getTitle())) {
            showSnackbar(R.string.error_choose_title, Snackbar.LENGTH_SHORT);
            return false;
        } else if (alert.getLocations() == null || alert.getLocations().getData() == null
                || alert.getLocations().getData().size() == 0) {
            showSnackbar(R.string.error_choose_location, Snackbar.LENGTH_SHORT);
            return false;
        } else if (alert.getCategories() == null || alert.getCategories().getData() == null
                || alert.getCategories().getData().size() == 0) {
            showSnackbar(R.string.error_choose_job_function, Snackbar.LENGTH_SHORT);
            return false;
        } else if (alert.getWorkTypes() == null || alert.getWorkTypes().getData() == null
                || alert.getWorkTypes().getData().size() == 0) {
            showSnackbar(R.string.choice_work_type, Snackbar.LENGTH_SHORT);
            return false;
        }

        return true;
    }

    /**
     * Input Listener click callback
     *
     * @param dropDownInputText DropDownInputText
     */
    @Override
    public void onDropdownClicked(DropDownInputText dropDownInputText) {
        // Compares by reference against the four fields, since all of them share this activity as
        // their listener.
        if (dropDownInputText == locationInput) {
            openLocationPicker();
        } else if (dropDownInputText == industryInput) {
            openIndustryPicker();
        } else if (dropDownInputText == jobFunctionInput) {
            openJobFunctionPicker();
        } else if (dropDownInputText == workTypeInput) {
            openWorkTypePicker();
        }
    }

    /**
     * Open industry picker
     */
    public void openIndustryPicker() {
        hideKeyboard();

        // "-1" is sent when nothing is selected yet; with a chosen industry of id 12 the picker
        // gets "12".
        String filterIds = String.valueOf(-1);
        if (alert.getIndustries() != null && alert.getIndustries().getData() != null
                && !alert.getIndustries().getData().isEmpty()
                && alert.getIndustries().getData().get(0) != null) {
            filterIds = String.valueOf(alert.getIndustries().getData().get(0).id);
        }

        // Type 15 must match the industry case in onChoiceSelected, or the picked value would be
        // ignored.
        ChoiceDialogFragment.showChoiceDialogWithIds(
                getSupportFragmentManager(),
                15,
                filterIds,
                0,
                "",
                this);
    }

    /**
     * Open category picker
     */
    public void openJobFunctionPicker() {
        hideKeyboard();

        String filterIds = String.valueOf(-1);
        if (alert.getCategories() != null && alert.getCategories().getData() != null
                && !alert.getCategories().getData().isEmpty()
                && alert.getCategories().getData().get(0) != null) {
            filterIds = String.valueOf(alert.getCategories().getData().get(0).id);
        }

        ChoiceDialogFragment.showChoiceDialogWithIds(
                getSupportFragmentManager(),
                6,
                filterIds,
                0,
                "",
                this);
    }

    /**
     * Open location picker
     */
    public void openLocationPicker() {
        hideKeyboard();

        String filterIds = String.valueOf(-1);
        if (alert.getLocations() != null && alert.getLocations().getData() != null
                && !alert.getLocations().getData().isEmpty()
                && alert.getLocations().getData().get(0) != null) {
            filterIds = String.valueOf(alert.getLocations().getData().get(0).id);
        }

        ChoiceDialogFragment.showChoiceDialogWithIds(
                getSupportFragmentManager(),
                0,
                filterIds,
                0,
                "",
                this);
    }

    /**
     * Show progress View
     *
     * @param visibility Boolean visibility
     */
    public void showProgress(boolean visibility) {
        // Does nothing when the layout has no progress view.
        if (progressBar != null) {
            progressBar.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Handle choice
     *
     * @param choiceType  Type
     * @param id          Selected ID
     * @param value       Selected value
     * @param positionTag Tag of field
     */
    @Override
    public void onChoiceSelected(int choiceType, String id, String value, int positionTag, String fieldResource) {
        // The type codes are the same ones the pickers pass. Integer.valueOf throws on a
        // non-numeric id, and any other type code is ignored.
        switch (choiceType) {
            case 0:
                setDropDownValue(FilterType.LOCATION_ENUM, Integer.valueOf(id), locationInput);
                break;
            case 6:
                setDropDownValue(FilterType.FUNCTION_ENUM, Integer.valueOf(id), jobFunctionInput);
                break;
            case 15:
                setDropDownValue(FilterType.INDUSTRY_ENUM, Integer.valueOf(id), industryInput);
                break;
            case 4:
                setDropDownValue(FilterType.WORK_TYPE_ENUM, Integer.valueOf(id), workTypeInput);
                break;
        }
    }

    /**
     * Open work type picker
     */
    public void openWorkTypePicker() {
        hideKeyboard();

        String filterIds = String.valueOf(-1);
        if (alert.getWorkTypes() != null && alert.getWorkTypes().getData() != null
                && !alert.getWorkTypes().getData().isEmpty()
                && alert.getWorkTypes().getData().get(0) != null) {
            filterIds = String.valueOf(alert.getWorkTypes().getData().get(0).id);
        }

        ChoiceDialogFragment.showChoiceDialogWithIds(
                getSupportFragmentManager(),
                4,
                filterIds,
                0,
                "",
                this
        );
    }

    @Override
    public void onClear(DropDownInputText dropDownInputText) {
        // Clearing goes through the same path as a pick, so the alert's filter and the field's
        // text are updated together.
        if (dropDownInputText == locationInput) {
            setDropDownValue(FilterType.LOCATION_ENUM, -1, locationInput);
        } else if (dropDownInputText == industryInput) {
            setDropDownValue(FilterType.INDUSTRY_ENUM, -1, industryInput);
        } else if (dropDownInputText == jobFunctionInput) {
            setDropDownValue(FilterType.FUNCTION_ENUM, -1, jobFunctionInput);
        } else if (dropDownInputText == workTypeInput) {
            setDropDownValue(FilterType.WORK_TYPE_ENUM, -1, workTypeInput);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks from any view other than the save button are ignored.
        if (view == saveButton) {
            // The progress view stays up until JobAlertSavedEvent or JobAlertSaveFailedEvent arrives.
            if (validateForm()) {
                showProgress(true);
                // This screen does not save anything itself; whatever subscribes to JobAlertHolder
                // does, and it answers with one of the two events handled below.
                EventBus.getDefault().post(new JobAlertHolder(alert));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        JobsApplication app = (JobsApplication) getApplication();
        app.getComponent().injectAddAlert(this);

        setContentView(R.layout.activity_add_alert);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Cast without a check, so the layout must supply a RelativeLayout with this id for
        // showProgress to work.
        progressBar = (RelativeLayout) findViewById(R.id.activity_add_alert_progress_bar);

        saveButton = findViewById(R.id.activity_add_alert_save);
        saveButton.setOnClickListener(this);

        titleInput = findViewById(R.id.activity_add_alert_title);
        locationInput = findViewById(R.id.activity_add_alert_location);
        jobFunctionInput = findViewById(R.id.activity_add_alert_job_function);
        workTypeInput = findViewById(R.id.activity_add_alert_work_type);
        industryInput = findViewById(R.id.activity_add_alert_industry);

        // Listeners are set before the alert is loaded, but no dropdown reacts until the user taps
        // one.
        setupInputListener(locationInput);
        setupInputListener(jobFunctionInput);
        setupInputListener(workTypeInput);
        setupInputListener(industryInput);

        if (getIntent() != null && getIntent().hasExtra("alert_id")) {
            // hasExtra has already confirmed the extra is present, so the 0 default is never used.
            long alertId = getIntent().getLongExtra("alert_id", 0);
            JobAlert oldAlert = userRepository.getJobAlert(alertId);

            if (oldAlert != null) {
                alert = oldAlert;
            } else {
                alert = new JobAlert();
            }
        } else {
            alert = new JobAlert();
        }

        setTitle(getString(R.string.title_activity_add_alert));

        // Must run after both the views and the alert are set, because it writes the alert's
        // values into the fields.
        populateForm();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JobAlertSavedEvent event) {
        analytics.trackEventWithDefaults("subscription",
                "submit_email_alert_subscription_form", "");

        // Replaces the repository's counts with an empty map before closing.
        userRepository.setCounts(new HashMap<>());
        finish();
    }

    @Override
    public void onPause() {
        // EventBus only delivers to subscribers registered when the event is posted, so a save
        // result that arrives while this screen is paused is not received here. onResume registers
        // again.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JobAlertSaveFailedEvent event) {
        // Hides progress and shows an error that stays until dismissed; the alert keeps its values
        // so the user can try again.
        showProgress(false);
        showSnackbar(R.string.error_add_alert, Snackbar.LENGTH_INDEFINITE);
    }

    private void setupInputListener(@NonNull DropDownInputText inputText) {
        inputText.setInputListener(this);
    }

    @Override
    void trackScreen() {
        analytics.trackScreen("AddAlertActivity");
    }
}
