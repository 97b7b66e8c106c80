/*
 * Account settings screen showing the user's email, mobile number, personal details and a password
 * row, each with a button that opens an editing fragment. onCreate reads the user once from the
 * AccountSession and binds all rows; the fragments report back through the three listener
 * interfaces, which rebind the matching row. Deleting the account goes through a confirmation
 * dialog that posts a DeleteAccountEvent. ApplicationAttachment and ChatThread events, received
 * only between onResume and onPause, show the success or error toast.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.User;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.jobberman.R;

import app.api2.AccountSession;
import app.api2.AnalyticsTracker;
import app.api2.JobsState;
import app.binding.DialogButtonsBinding;
import app.binding.PersonalDetailsBinding;
import app.binding.UserAccountSettingsBinding;
import app.helpers.DateHelper;
import app.jobs.events.ApplicationAttachment;
import app.jobs.events.ChatThread;
import app.jobs.events.DeleteAccountEvent;
import app.profile.ChangePasswordFragment;
import app.profile.EmailEditFragment;
import app.profile.MobileNumberFragment;
import app.profile.PersonalDetailsFragment;

import org.greenrobot.eventbus.ThreadMode;

public class UserAccountSettingsActivity extends BaseActivity implements
		EmailEditFragment.EmailSavedListener,
		MobileNumberFragment.VerificationListener,
		PersonalDetailsFragment.SaveListener
{
    JobsState session;

    AnalyticsTracker analytics;

	AccountSession userRepository;

	private UserAccountSettingsBinding binding;
	private PersonalDetailsFragment profileEditDialog;
	private AlertDialog deleteDialog;
    /**
     * Read once in onCreate; the rebind callbacks use this same object and do not read the
     * repository again.
     */
    private User user;

	/*
	 * Actions
	 * -------------------------------------------------------------------------------------------
	 */
	private void showDeleteConfirmation()
	{
		// Built once and kept, so later taps show the same dialog. Its positive button posts
		// DeleteAccountEvent and its negative button does nothing.
		if (deleteDialog == null)
		{
			deleteDialog = new AlertDialog.Builder(this)
					.setMessage(getString(R.string.delete_account_disclaimer))
					.setPositiveButton(R.string.alert_dialog_delete, (di, i) -> confirmDeleteAccount(di, i))
					.setNegativeButton(R.string.cancel, (di, i) -> ignoreCancel(di, i))
					.create();
		}

		deleteDialog.show();
	}

	/*
	 * Views
	 * -------------------------------------------------------------------------------------------
	 */
	private void openProfileEditor(View view)
	{
		// The fragment instance is kept so onActivityResult can pass results to its social
		// accounts helper.
		if (profileEditDialog == null)
		{
			profileEditDialog = new PersonalDetailsFragment();
		}
		profileEditDialog.showNow(getSupportFragmentManager(), profileEditDialog.getClass().getSimpleName());
	}

	public static SpannableString buildPendingVerificationText(Context context, String email)
	{
		// Formats the text as the value, a space and the bracketed label, then styles only the
		// bracketed part. Example: a@b with label pending gives a@b (pending); the ( is at index 4
		// and the ) at 12, so the spans cover 4 to 13. The first ( is used, so a value that itself
		// contains ( moves the start of the styled range. A null value is formatted as the text
		// null.
		String verificationText = String.format("%s (%s)",email,context.getString(R.string.pending_verification));
		SpannableString span = new SpannableString(verificationText);

		int startIndex = verificationText.indexOf("(");
		int endIndex = verificationText.indexOf(")")+1;

		span.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, R.color.red_500)), startIndex, endIndex, 33);
		span.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, 33);
		span.setSpan(new RelativeSizeSpan(0.7f), startIndex, endIndex, 33);

		return span;
	}

	public void bindEmailRow()
	{
		DialogButtonsBinding layout = binding.firstSummaryLayout;

		// A null user hides the whole row instead of binding it; onCreate already closes the
		// screen before binding when the user is null.
		if (user != null)
		{
			layout.titleView.setText(getString(R.string.email_address));
			// A verified email is shown plain; an unverified one gets the styled pending label.
			layout.messageView.setText(user.isEmailVerified() ? user.getEmail() : buildPendingVerificationText(this, user.getEmail()));
			layout.actionButton.setOnClickListener(view -> openEmailEditor(view));
		}
		else
		{
			layout.getRoot().setVisibility(View.GONE);
		}
	}

	public void bindMobileRow()
	{
		DialogButtonsBinding layout = binding.secondSummaryLayout;

		if (user != null)
		{
			layout.titleView.setText(getString(R.string.mobile_number));
			// Same rule as the email row, keyed on mobile verification.
			layout.messageView.setText(user.isMobileVerified() ? user.getMobileNumber() : buildPendingVerificationText(this, user.getMobileNumber()));
			layout.actionButton.setOnClickListener(view -> openMobileEditor(view));
		}
		else
		{
			layout.getRoot().setVisibility(View.GONE);
		}
	}

	public void bindPasswordRow()
	{
		DialogButtonsBinding layout = binding.thirdSummaryLayout;

		// This row does not depend on user and always shows the placeholder text, never a stored
		// password.
		layout.titleView.setText(getString(R.string.prompt_password));
		layout.messageView.setText(getString(R.string.password_placeholder));
		layout.actionButton.setOnClickListener(view -> openPasswordEditor(view));
	}

	public void bindProfileRow()
	{
        PersonalDetailsBinding row = binding.personalDetailsLayout;

        if(user != null)
        {
            row.firstName.setText(user.getFirstname());
            row.lastName.setText(user.getLastname());
            row.dateOfBirth.setText(DateHelper.format(user.getDateOfBirth()));
			// Nationality shows the label that userRepository returns for the nationality id
			// converted to a string.
			row.nationality.setText(userRepository.getLabelFor(String.valueOf(user.getNationalityId())));
            row.gender.setText(user.getGender());
            row.edit.setOnClickListener(view -> openProfileEditor(view));
        }
        else
        {
            row.getRoot().setVisibility(View.GONE);
        }
	}

	/*
	 * Listeners
	 * -------------------------------------------------------------------------------------------
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Results are passed on only when the profile fragment exists and has a social accounts
		// helper; otherwise they stop here.
		if (profileEditDialog != null && profileEditDialog.getSocialAccountsHelper() != null)
		{
			profileEditDialog.getSocialAccountsHelper().onActivityResult(requestCode, resultCode, data);
		}
	}

	/*
	 * Overrides
	 * -------------------------------------------------------------------------------------------
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = UserAccountSettingsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
        JobsApplication application = (JobsApplication) getApplication();
        // Injection follows setContentView and comes before the first read of userRepository
        // below.
        application.getComponent().injectUserAccountSettings(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.account_settings);
		setSupportActionBar(toolbar);

		setupActionBar();

		user = userRepository.getUser();

		// Without a user, the screen shows a generic error and closes before any row is bound.
		if(user == null){
			Toast.makeText(this, getString(R.string.error_generic), Toast.LENGTH_LONG).show();
			finish();
			return;
		}

		bindEmailRow();
		bindMobileRow();
		bindProfileRow();
		bindPasswordRow();
		bindDeleteButton();

	}

	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ApplicationAttachment event)
	{
		// Removes the event from EventBus's sticky cache so it is not handed out again once the
		// message has been shown.
		org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event);
		Toast.makeText(this, getString(R.string.delete_account_success_message), Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Events posted while the screen is paused are not delivered here.
		org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		org.greenrobot.eventbus.EventBus.getDefault().register(this);
	}

	void setupActionBar()
	{
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	}

	@Override
	void trackScreen()
	{
		// Called from BaseActivity.onResume on every resume, with this fixed screen name.
		analytics.trackScreen("UserAccountSettingsActivity");
	}

	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ChatThread event)
	{
		org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event);
		Toast.makeText(this, getString(R.string.delete_account_error_message), Toast.LENGTH_LONG).show();
	}

	private void bindDeleteButton()
	{
		binding.deleteAccountLayout.deleteButton.setOnClickListener(view -> onDeleteClicked(view));
	}

	/*
	 * Events
	 * --------------------------------------------------------------------------------------------
	 */
	private void onDeleteClicked(View view)
	{
		showDeleteConfirmation();
	}

	/**
	 * Only posts DeleteAccountEvent; this activity deletes nothing itself.
	 */
	private static void confirmDeleteAccount(DialogInterface dialogInterface, int i)
	{
		org.greenrobot.eventbus.EventBus.getDefault().post(new DeleteAccountEvent());
	}

	private static void ignoreCancel(DialogInterface dialogInterface, int i)
	{
		// Ignore
	}

	private void openEmailEditor(View view)
	{
		EmailEditFragment.show(getSupportFragmentManager());
	}

	private void openMobileEditor(View view)
	{
		MobileNumberFragment.show(getSupportFragmentManager());
	}

	private void openPasswordEditor(View view)
	{
		ChangePasswordFragment.show(getSupportFragmentManager());
	}

	@Override
	public void onSaveFinished()
	{
		// The fragment callbacks rebind only the affected row, using the user object held since
		// onCreate.
		bindEmailRow();
	}

	@Override
	public void onVerified()
	{
		bindMobileRow();
	}

	@Override
	public void onSaved()
	{
        bindProfileRow();
	}
}
