/*
 * Full-screen dialog for changing the account email: it shows the current address, marked as
 * pending verification when unverified, checks a new one and asks for it to be saved over
 * EventBus. Submitting writes the new email into the user held by the injected AccountSession,
 * shows a progress overlay and posts MentorProfile. The fragment then waits for a CoverLetter
 * event on success or a HiringManager event on failure. Both hide the progress, remove the event
 * from the sticky store and show a toast; only success tells the host's EmailSavedListener and
 * dismisses. Results are handled only while started, as registration spans onStart to onStop.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.User;
import africa.roam.jobs.ui.UserAccountSettingsActivity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.api2.AccountSession;
import app.binding.EditAccountEmailDialogBinding;
import app.jobs.events.CoverLetter;
import app.jobs.events.HiringManager;
import app.jobs.events.MentorProfile;

import com.jobberman.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmailEditFragment extends FullScreenDialogFragment {
    private EditAccountEmailDialogBinding binding;
    private EmailSavedListener listener;
    AccountSession userManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection fills userManager, which setupViews and saveEmail read.
        super.onCreate(savedInstanceState);
        ((JobsApplication) getActivity().getApplication()).getComponent().injectEmailEdit(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EditAccountEmailDialogBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    /**
     * userManager.getUser() must be non-null here. The validation hint is made visible only for an
     * unverified email; for a verified one it keeps its layout visibility.
     */
    private void setupViews() {
        binding.toolbarLayout.toolbar.setTitle(getString(R.string.edit_your_email_address));
        binding.toolbarLayout.toolbar.setNavigationIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_arrow_white));
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        User user = userManager.getUser();
        binding.currentEmailText.setText(
                user.isEmailVerified() ? user.getEmail() :
                        UserAccountSettingsActivity.buildPendingVerificationText(requireContext(), user.getEmail()));
        if (!user.isEmailVerified()) {
            binding.emailValidationDesc.setVisibility(View.VISIBLE);
            binding.emailValidationDesc.setText(getString(R.string.invalid_email_hint, user.getEmail()));
        }
        binding.saveButton.setOnClickListener(this::onSubmitClick);
    }

    /**
     * Success result: the listener, if any, is told before the dialog closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CoverLetter save) {
        setProgressVisible(false);
        postAndToast(save, getString(R.string.save_successful));
        if (listener != null) {
            listener.onSaveFinished();
        }
        dismiss();
    }

    /**
     * Failure result: the dialog stays open with the entered text so the user can submit again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HiringManager error) {
        setProgressVisible(false);
        postAndToast(error, getString(R.string.save_failed));
    }

    /**
     * Only a host activity that implements EmailSavedListener is notified; otherwise listener
     * stays null and success just dismisses.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof EmailSavedListener) {
            listener = (EmailSavedListener) context;
        }
    }

    /**
     * Removes the received event from EventBus's sticky store, so getStickyEvent no longer returns
     * it, then shows message as a long toast.
     */
    private void postAndToast(Object object, String message) {
        EventBus.getDefault().removeStickyEvent(object);
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }

    public static void show(FragmentManager fm) {
        new EmailEditFragment().showNow(fm, EmailEditFragment.class.getSimpleName());
    }

    private void onNavigationClick(View view) {
        dismiss();
    }

    private void onSubmitClick(View view) {
        validateAndSave();
    }

    /**
     * The old error is cleared first. An empty field reports error_field_required, text without an
     * @ sign fails Patterns.EMAIL_ADDRESS and reports error_invalid_email, and only a matching
     * string reaches saveEmail.
     */
    private void validateAndSave() {
        binding.textInputNewEmailLayout.setError(null);
        String email = binding.newEmailInput.getText().toString();
        if (TextUtils.isEmpty(email)) {
            binding.textInputNewEmailLayout.setError(getString(R.string.error_field_required));
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.textInputNewEmailLayout.setError(getString(R.string.error_invalid_email));
            return;
        }
        saveEmail(email);
    }

    /**
     * The email is stored in the session's user before any result arrives; the overlay stays up
     * until a CoverLetter or HiringManager event hides it.
     */
    private void saveEmail(String value) {
        User user = userManager.getUser();
        user.setEmail(value);
        userManager.setUser(user);
        setProgressVisible(true);
        EventBus.getDefault().post(new MentorProfile());
    }

    /**
     * Implemented by the host activity to hear of a successful save.
     */
    public interface EmailSavedListener {
        void onSaveFinished();
    }

    private void setProgressVisible(boolean visible) {
        binding.progressBarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
