/*
 * Full-screen dialog for changing the account password. JobsState is injected through the
 * application component in onCreate, and the form is checked on save. While a progress layout
 * shows, a PasswordChangeRequest carrying the old-password field text is posted on EventBus.
 * Result events arrive on the main thread while the dialog is resumed. A PasswordChangeFailedEvent
 * shows its message and closes the dialog; a PasswordChangeErrorEvent shows its message and leaves
 * the form open.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.api2.JobsState;

import app.binding.EditAccountPasswordDialogBinding;

import com.jobberman.R;

import app.jobs.events.PasswordChangeErrorEvent;
import app.jobs.events.PasswordChangeFailedEvent;
import app.jobs.events.PasswordChangeRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ChangePasswordFragment extends FullScreenDialogFragment {
  private EditAccountPasswordDialogBinding binding;

  /**
   * Set by ChangePasswordInjector during the injectChangePassword call in onCreate;
   * validatePasswordForm reads the current password from it.
   */
  JobsState account;

  /**
   * Shows the event's message as a long toast after handing the event to EventBus.getDefault().removeStickyEvent.
   */
  private void publishResult(Object event, String message) {
    EventBus.getDefault().removeStickyEvent(event);
    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG)
        .show();
  }

  /**
   * Checks run in order and stop at the first failure, each putting its error on one layout. The
   * confirm field must equal the account's current password, the new-password field must be
   * non-empty and at least six characters, and the new-password and old-password fields must
   * match. For example, with the confirm field correct, "abc12" fails on length, and "abc123" with
   * old field "abc124" fails the match. Errors on the two lower layouts are only cleared when
   * every check passes.
   */
  private boolean validatePasswordForm() {
    String confirmPassword = binding.confirmPasswordInput.getText().toString();
    String newPassword = binding.newPasswordInput.getText().toString();
    String oldPassword = binding.oldPasswordInput.getText().toString();

    // confirm old password
    if (!confirmPassword.equals(account.getCurrentPassword())) {
      binding.confirmPasswordLayout.setError(getString(R.string.error_incorrect_password));
      return false;
    }

    // check if the passwords match
    binding.confirmPasswordLayout.setError(null);
    if (newPassword.isEmpty()) {
      binding.oldPasswordLayout.setError(getString(R.string.error_empty_password));
      return false;
    } else if (newPassword.length() < 6) {
      binding.oldPasswordLayout.setError(getString(R.string.error_invalid_password));
      return false;
    } else if (!newPassword.equals(oldPassword)) {
      binding.newPasswordLayout.setError(getString(R.string.error_incorrect_password));
      return false;
    } else {
      binding.oldPasswordLayout.setError(null);
      binding.newPasswordLayout.setError(null);
    }

    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    JobsApplication jobsApplication = (JobsApplication) getActivity().getApplication();
    // Injection runs here, before any save, since account is only set by this call.
    jobsApplication.getComponent().injectChangePassword(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = EditAccountPasswordDialogBinding.inflate(inflater);
    return binding.getRoot();
  }

  @Override
  public void onPause() {
    super.onPause();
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
    binding.toolbar.toolbar.setTitle(getString(R.string.change_password));
    binding.toolbar.toolbar.setNavigationIcon(ContextCompat.getDrawable(requireContext(),
        R.drawable.ic_back_arrow_white));
    binding.toolbar.toolbar.setNavigationOnClickListener(this::onBackClicked);
    binding.saveButton.setOnClickListener(this::onSaveClicked);
  }

  private void onSaveClicked(View view) {
    if (validatePasswordForm()) {
      setProgressVisible(true);
      String oldPassword = binding.oldPasswordInput.getText().toString();
      // The request carries the old-password field text, which validation has already required to
      // equal the new-password field.
      EventBus.getDefault()
          .post(new PasswordChangeRequest(oldPassword));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PasswordChangeFailedEvent event) {
    setProgressVisible(false);
    publishResult(event, event.getMessage());
    // Failure shows the message and closes the dialog, unlike the error handler below, which
    // leaves the form open for another try.
    dismiss();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PasswordChangeErrorEvent event) {
    setProgressVisible(false);
    publishResult(event, event.getMessage());
  }

  private void onBackClicked(View view) {
    dismiss();
  }

  private void setProgressVisible(boolean isVisible) {
    binding.progressLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  public static void show(FragmentManager fragmentManager) {
    // showNow adds the dialog at once, tagged with the class's simple name.
    new ChangePasswordFragment().showNow(fragmentManager, ChangePasswordFragment.class.getSimpleName());
  }
}
