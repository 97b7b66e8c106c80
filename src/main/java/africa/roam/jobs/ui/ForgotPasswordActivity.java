/*
 * Validates the typed e-mail address, then posts a PasswordResetEmailHolder on the default
 * EventBus and shows progress until an ImageAsset or SectionHolder event arrives on the main
 * thread. The activity registers on the bus in onResume and stays registered until onDestroy, so a
 * result that arrives while it is paused is still handled.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.PasswordResetEmailRequest;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.jobberman.R;

import app.binding.ActivityForgotPasswordBinding;
import app.helpers.AnimationUtils2;
import app.helpers.NetworkUtils;
import app.api2.AnalyticsTracker;
import app.jobs.events.ImageAsset;
import app.jobs.events.PasswordResetEmailHolder;
import app.jobs.events.SectionHolder;
import validation.EmailValidator;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Asks for the account's e-mail address and has a password reset link sent to it.
 */
public class ForgotPasswordActivity extends BaseActivity {

	/* dependencies */
	@Inject
	AnalyticsTracker tracker;

	/**
	 * Static, so one validator is shared by every instance of this screen.
	 */
	private static final EmailValidator emailValidator = new EmailValidator();
	private ActivityForgotPasswordBinding binding;

	@Override
	void trackScreen() {
		tracker.trackScreen("ForgotPasswordActivity");
	}

	private void onResetClick(View view) {
		validateAndSubmit();
	}

	private void validateAndSubmit() {
		hideKeyboard();
		binding.emailLayout.setErrorEnabled(false);
		// Surrounding spaces are dropped before both checks, so input made only of spaces counts
		// as empty.
		String email = binding.emailInput.getText().toString().trim();

		// The checks run in order and stop at the first failure: empty, then format, then
		// connectivity, so only a well-formed address is posted and nothing is posted offline.
		if (TextUtils.isEmpty(email)) {
			binding.emailLayout.setError(getString(R.string.error_field_required));
			binding.emailInput.requestFocus();
		} else if (!emailValidator.isValid(email)) {
			binding.emailLayout.setError(getString(R.string.error_invalid_email));
			binding.emailInput.requestFocus();
		} else if (NetworkUtils.isOnline(getBaseContext())) {
			// Progress is shown before posting, so whichever result event arrives can hide it.
			setLoading(true);
			EventBus.getDefault().post(new PasswordResetEmailHolder(new PasswordResetEmailRequest(email)));
		} else {
			Snackbar.make(binding.formScrollView, R.string.error_login_no_network, Snackbar.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((JobsApplication) getApplication()).getComponent().injectForgotPassword(this);
		binding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());

		setContentView(binding.getRoot());

		binding.resetButton.setOnClickListener(this::onResetClick);
	}

	/**
	 * The reset link was sent: the user is told to check the mailbox, and log-in comes back.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ImageAsset sent) {
		setLoading(false);
		Toast.makeText(this, getString(R.string.password_reset_email_sent), Toast.LENGTH_LONG).show();
		finish();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(SectionHolder error) {
		setLoading(false);
		// The form stays open with the event's message, so the user can correct the address and
		// send again.
		Toast.makeText(this, error.getSection(), Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onDestroy() {
		// Unregistered only here; the isRegistered check in onResume stops a second resume from
		// registering again, which EventBus rejects with an exception.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	private void setLoading(boolean loading) {
		AnimationUtils2.crossFade(loading, binding.progressBar, binding.formScrollView);
	}
}
