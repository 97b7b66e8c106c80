/*
 * Add/edit form for one portfolio entry with a title and a web link. A portfolio passed in the
 * arguments is shown in the inputs, and it counts as an edit when it already has a title. Saving
 * requires a non-empty title and a link matching Patterns.WEB_URL, writes both into the model,
 * shows a loading overlay and posts a PortfolioSection with a one-element list. While resumed, the
 * fragment handles AvatarSettings by re-marking changes and showing a link-format toast, and
 * WorkSchedule by leaving the screen.
 */
package app.profile;

import africa.roam.jobs.model.profile.Portfolio;
import africa.roam.jobs.ui.OverviewActivity;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.binding.PortfolioAddEditBinding;
import app.jobs.events.AvatarSettings;
import app.jobs.events.PortfolioSection;
import app.jobs.events.WorkSchedule;

import com.google.android.material.textfield.TextInputEditText;
import com.jobberman.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class PortfolioEditFragment extends ContentFragment implements View.OnClickListener {

    /**
     * Model the inputs edit; it stays null when no PORTFOLIO argument is given.
     */
    private Portfolio portfolio;
    private RelativeLayout loadingView;

    /**
     * True only for a passed portfolio with a non-null title; it picks the title and, negated,
     * becomes the add flag of the posted event.
     */
    private boolean isEditMode = false;

    private TextInputEditText titleInput;
    private TextInputEditText linkInput;
    private Button saveButton;

    /**
     * Both fields are always checked so each one can show its own error. The title is written to
     * portfolio even when the link fails.
     */
    private boolean validateForm() {
        boolean valid = true;
        if (titleInput.getText().toString().isEmpty()) {
            valid = false;
            titleInput.setError(getString(R.string.profile_basic_required));
        } else {
            portfolio.setTitle(titleInput.getText().toString());
        }

        if (linkInput.getText().toString().isEmpty()) {
            valid = false;
            linkInput.setError(getString(R.string.profile_basic_required));
        } else if (Patterns.WEB_URL.matcher(linkInput.getText().toString()).matches()) {
            portfolio.setLink(linkInput.getText().toString());
        } else {
            valid = false;
            linkInput.setError(getString(R.string.valid_url_error));
        }

        return valid;
    }

    /**
     * Arguments are attached only for a non-null portfolio; with null, onCreate leaves portfolio
     * unset.
     */
    public static PortfolioEditFragment newInstance(Portfolio portfolio) {
        PortfolioEditFragment fragment = new PortfolioEditFragment();
        Bundle args = new Bundle();
        if (portfolio != null) {
            args.putParcelable("PORTFOLIO", portfolio);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * The host activity must be an OverviewActivity or the cast throws.
     */
    private void populateFields() {
        if (isEditMode) {
            ((OverviewActivity) requireActivity()).setActionBarTitle(getString(R.string.edit_project_slash_portfolio));
        } else {
            ((OverviewActivity) requireActivity()).setActionBarTitle(getString(R.string.add_project_slash_portfolio));
        }

        titleInput.setText(portfolio.getTitle());
        linkInput.setText(portfolio.getLink());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the argument, portfolio stays null and isEditMode stays false.
        if (getArguments() != null && getArguments().containsKey("PORTFOLIO")) {
            portfolio = getArguments().getParcelable("PORTFOLIO");
            // An existing entry already has a title; a blank one is being added
            isEditMode = portfolio.getTitle() != null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        PortfolioAddEditBinding binding = PortfolioAddEditBinding.inflate(inflater);

        loadingView = binding.progressBarLayout;
        titleInput = binding.titleEditText;
        linkInput = binding.linkEditText;
        saveButton = binding.saveButton;
        // The fragment handles clicks itself; onClick checks for the save button by identity.
        saveButton.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Balances the register call in onResume; EventBus throws on a second registration of the
        // same subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // populateFields dereferences portfolio, so it runs only when one was passed in.
        if (portfolio != null) {
            populateFields();
        }
    }

    // Flags the form once any field differs from the stored portfolio values
    @Override
    public boolean hasUnsavedChanges() {
        if (!changed) {
        // Null model values are compared as "", so a null title against an empty input counts as
        // unchanged, while "My site" typed against a null title counts as changed.
        if (!titleInput.getText().toString().equals(portfolio.getTitle() == null ? "" : portfolio.getTitle())) {
            changed = true;
            return changed;
        }
        if (!linkInput.getText().toString().equals(portfolio.getLink() == null ? "" : portfolio.getLink())) {
            changed = true;
            return changed;
        }
        }
        return changed;
    }

    @Override
    public void onClick(View view) {

        if (view == saveButton) {
            if (validateForm()) {
                // validateForm has just copied the inputs into portfolio. Resetting the flag here
                // means hasUnsavedChanges stays false until a field is edited again.
                changed = false;
                // The overlay stays until one of the two event handlers below hides it.
                setLoading(true);
                List<Portfolio> portfolioList = new ArrayList<>(1);
                portfolioList.add(portfolio);
                // The flag is true when the entry had no title, meaning a new one is being added.
                EventBus.getDefault().post(new PortfolioSection(portfolioList, !isEditMode));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AvatarSettings event) {
        // Re-marks the form as changed, since onClick cleared the flag, then hides the overlay and
        // shows the link-format message.
        changed = true;
        setLoading(false);
        Toast.makeText(getActivity(), getString(R.string.link_format_invalid), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorkSchedule event) {
        setLoading(false);
        // requireActivity throws if the fragment is no longer attached when this event arrives.
        requireActivity().onBackPressed();
    }

    private void setLoading(boolean isLoading) {
        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
