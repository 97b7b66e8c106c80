/*
 * Lets a user set a new password from a reset link. onCreate inflates the view binding, writes the
 * six-character minimum into the title and description, and takes the token from the last path
 * segment of the link, closing with a generic error if the link has no data or path. On submit,
 * validateAndSubmit checks the three fields and, when all pass and the device is online, posts a
 * PasswordResetHolder carrying a ResetPasswordRequest on the EventBus. Replies come back as
 * events: ReferralBonus leads on to FindActivity, and ZoneHolder shows its message and stops the
 * spinner. The activity stays registered with the bus from onResume until onDestroy.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.ResetPasswordRequest;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.jobberman.R;

import app.binding.ResetPasswordBinding;
import app.helpers.AnimationUtils2;
import app.helpers.NetworkUtils;
import app.api2.AnalyticsTracker;
import app.jobs.events.PasswordResetHolder;
import app.jobs.events.ReferralBonus;
import app.jobs.events.ZoneHolder;
import validation.EmailValidator;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResetPasswordActivity extends BaseActivity {

	/* dependencies */
	@Inject
	AnalyticsTracker tracker;

	/**
	 * Set by parseTokenFromLink; stays null if the link could not be parsed and the activity was
	 * finished.
	 */
	private String token;
	/**
	 * One shared validator for all instances; it keeps no per-screen state here.
	 */
	private static final EmailValidator emailValidator = new EmailValidator();
	private ResetPasswordBinding binding;

	@Override
	void trackScreen() {
		tracker.trackScreen("ResetPasswordActivity");
	}

	private void onSubmitClick(View view) {
		validateAndSubmit();
	}

	private void validateAndSubmit() {
		hideKeyboard();
		// Errors from an earlier attempt are cleared, and focus moves to the card so no field
		// keeps the cursor while checking.
		binding.cardView.requestFocus();
		binding.confirmPasswordLayout.setErrorEnabled(false);
		binding.passwordLayout.setErrorEnabled(false);
		binding.newPasswordLayout.setErrorEnabled(false);
		// The field bound as confirmPasswordEditText supplies the email: it is checked with the
		// email validator and sent in the request.
		String email = binding.confirmPasswordEditText.getText().toString();
		String password = binding.passwordEditText.getText().toString();
		String newpassword = binding.newPasswordEditText.getText().toString();

		boolean cancel = false;
		View focus = null;

		// Every failing check overwrites focus, so the last failure in the order password, new
		// password, email gets it; for example, an empty password and a bad email leave focus on
		// the email field.
		if (TextUtils.isEmpty(password)) {
			binding.passwordLayout.setError(getString(R.string.error_field_required));
			focus = binding.passwordEditText;
			cancel = true;
		} else if (password.length() < 6) {
			binding.passwordLayout.setError(getString(R.string.error_invalid_password));
			focus = binding.passwordEditText;
			cancel = true;
		}
		if (TextUtils.isEmpty(newpassword)) {
			binding.newPasswordLayout.setError(getString(R.string.error_field_required));
			focus = binding.newPasswordEditText;
			cancel = true;
		} else if (newpassword.length() < 6) {
			binding.newPasswordLayout.setError(getString(R.string.error_invalid_password));
			focus = binding.newPasswordEditText;
			cancel = true;
		}
		// The match is checked only when both fields passed their own checks, so an empty or short
		// field shows its own error rather than a mismatch.
		if (!cancel && !password.equals(newpassword)){
			binding.passwordLayout.setError(getString(R.string.passwords_do_not_match));
			binding.newPasswordLayout.setError(getString(R.string.passwords_do_not_match));
			focus = binding.passwordEditText;
			cancel = true;
		}
		if (TextUtils.isEmpty(email)) {
			binding.confirmPasswordLayout.setError(getString(R.string.error_field_required));
			focus = binding.confirmPasswordEditText;
			cancel = true;
		} else if (!emailValidator.isValid(email)) {
			binding.confirmPasswordLayout.setError(getString(R.string.error_invalid_email));
			focus = binding.confirmPasswordEditText;
			cancel = true;
		}

		if (cancel) {
			// focus is never null here, because every branch that sets cancel also sets focus.
			focus.requestFocus();
		} else {
			// Offline, only a snackbar is shown; loading does not start and the form keeps what
			// was typed.
			if (NetworkUtils.isOnline(getBaseContext())) {
				// The spinner stays up until one of the two event handlers below calls
				// setLoading(false).
				setLoading(true);
				ResetPasswordRequest request = new ResetPasswordRequest(token, email, password, password);
				EventBus.getDefault().post(new PasswordResetHolder(request));
			} else {
				Snackbar.make(binding.cardView, R.string.error_login_no_network, Snackbar.LENGTH_SHORT).show();
			}
		}

	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((JobsApplication) getApplication()).getComponent().injectResetPassword(this);
		binding = ResetPasswordBinding.inflate(getLayoutInflater());

		setContentView(binding.getRoot());

		// The minimum length 6 is formatted into the text, which is then used for both the
		// description and the title.
		String success = String.format(getString(R.string.minimum_no_of_password_characters), 6);
		binding.descriptionText.setText(success);
		binding.titleText.setText(success);

		binding.resetButton.setOnClickListener(this::onSubmitClick);
		// Parsed after the views are set up, since a bad link finishes the activity at once.
		parseTokenFromLink();
	}

	private void showGenericErrorAndFinish() {
		Toast.makeText(this, getString(R.string.error_generic), Toast.LENGTH_LONG).show();
		finish();
	}

	/**
	 * Java's split drops trailing empty strings: "/reset/abc" and "/reset/abc/" both give ["",
	 * "reset", "abc"] and the token "abc", while a path of "/" gives an empty array and takes the
	 * error path.
	 */
	private void parseTokenFromLink() {
		Intent intent = getIntent();
		Uri data = intent.getData();
		if (data == null) {
			showGenericErrorAndFinish();
			return;
		}
		String path = data.getPath();
		if (TextUtils.isEmpty(path)) {
			showGenericErrorAndFinish();
			return;
		}
		String[] ls = path.split("/");
		final int count = ls.length;
		if (count < 1) {
			showGenericErrorAndFinish();
			return;
		}
		token = ls[count - 1];
	}

	/**
	 * Called on reset password success
	 * @param referralBonus holds reset password success event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ReferralBonus referralBonus){
		// Success leaves this screen for FindActivity and finishes, so back does not return to the
		// reset form.
		Toast.makeText(this, getString(R.string.password_reset_was_successful), Toast.LENGTH_LONG).show();
		setLoading(false);
		Intent intent = FindActivity.createSimpleIntent(getApplicationContext());
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		// Events are received until the screen is gone, so a result that arrives while it is
		// paused still reaches it.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs on every return but unregistering waits for onDestroy, so the check avoids
		// EventBus's error on registering the same subscriber twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ZoneHolder successHolder) {
		setLoading(false);
		Toast.makeText(this, successHolder.getZone(), Toast.LENGTH_LONG).show();
	}

	private void setLoading(boolean loading) {
		// Swaps the progress bar and the form, showing the bar while loading is true.
		AnimationUtils2.crossFade(loading, binding.progressBar, binding.scrollView);
	}
}
