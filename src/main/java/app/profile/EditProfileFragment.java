/*
 * Edits the summary text of the account session's profile and saves it over the event bus.
 * onCreate takes the profile and leaves the screen if there is none. The save button writes the
 * typed text into the profile and posts a ProfileHolder event, and the fragment, subscribed only
 * while resumed, then waits for a RecruiterNote to close the screen or an OfferLetter to roll the
 * edit back.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.profile.Profile;
import africa.roam.jobs.ui.OverviewActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api2.AccountSession;
import app.binding.ProfileCareerSummaryBinding;
import app.jobs.events.OfferLetter;
import app.jobs.events.ProfileHolder;
import app.jobs.events.RecruiterNote;

import com.jobberman.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditProfileFragment extends ContentFragment implements View.OnClickListener {

    @Inject
    AccountSession viewModel;

    private Profile profile;
    /**
     * Summary as it was before the latest save, put back if the save fails.
     */
    private String savedSummary;
    private EditText summaryInput;
    private RelativeLayout loadingOverlay;
    private Button saveButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JobsApplication)requireActivity().getApplicationContext()).getComponent().injectEditProfile(this);
        if (viewModel.getProfile() != null) {
            profile = viewModel.getProfile();
        }else {
            // The require calls throw IllegalStateException when the fragment is not attached;
            // that is caught and only printed.
            try {
                Toast.makeText(requireContext(), getString(R.string.error_generic), Toast.LENGTH_LONG).show();
                requireActivity().onBackPressed();
            }catch (IllegalStateException e) {
                e.printStackTrace();
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ProfileCareerSummaryBinding binding = ProfileCareerSummaryBinding.inflate(inflater);
        saveButton = binding.saveButton;
        saveButton.setOnClickListener(this);
        summaryInput = binding.summaryEdit;
        loadingOverlay = binding.rootLayout;

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Since the fragment is registered only between onResume and onPause, save results posted
        // while it is paused are not received.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((OverviewActivity)requireActivity()).setActionBarTitle(getString(R.string.edit_profile));
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (profile != null) {
            summaryInput.setText(profile.getProfileSummary());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == saveButton) {
            ((OverviewActivity)requireActivity()).hideKeyboard();
            setLoading(true);
            // The profile is changed in place before the result is known, so the old text is kept
            // first.
            savedSummary = profile.getProfileSummary();
            profile.profileSummary = summaryInput.getText().toString();
            EventBus.getDefault().post(new ProfileHolder(profile));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecruiterNote error) {
        // Save finished: hides the overlay and leaves the screen.
        setLoading(false);
        requireActivity().onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OfferLetter throwable) {
        setLoading(false);
        // Save failed: restores the previous summary in the shared profile so it no longer holds
        // the unsaved text.
        if (savedSummary != null) {
            profile.profileSummary = savedSummary;
        }
        Toast.makeText(requireContext(), getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
    }

    public static EditProfileFragment newInstance()
    {
        EditProfileFragment fragment = new EditProfileFragment();
        return fragment;
    }

    private void setLoading(boolean isLoading) {
        loadingOverlay.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasUnsavedChanges() {
        // Compares the profile's summary with the field's text; right after a save click they
        // match, since the text was written into the profile.
        return profile != null && !profile.getProfileSummary().equals(summaryInput.getText().toString());
    }
}
