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
    private User user;

	/*
	 * Actions
	 * -------------------------------------------------------------------------------------------
	 */
	private void showDeleteConfirmation()
	{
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
		if (profileEditDialog == null)
		{
			profileEditDialog = new PersonalDetailsFragment();
		}
		profileEditDialog.u3(A0(), profileEditDialog.getClass().getSimpleName());
	}

	public static SpannableString buildPendingVerificationText(Context context, String email)
	{
		String verificationText = String.format("%s (%s)",email,context.getString(R.string.pending_verification));
		SpannableString span = new SpannableString(verificationText);

		int startIndex = verificationText.indexOf("(");
		int endIndex = verificationText.indexOf(")")+1;

		span.setSpan(new ForegroundColorSpan(androidx.core.content.a_2.d(context, R.color.red_500)), startIndex, endIndex, 33);
		span.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, 33);
		span.setSpan(new RelativeSizeSpan(0.7f), startIndex, endIndex, 33);

		return span;
	}

	public void bindEmailRow()
	{
		DialogButtonsBinding layout = binding.firstSummaryLayout;

		if (user != null)
		{
			layout.titleView.setText(getString(R.string.email_address));
			layout.messageView.setText(user.isEmailVerified() ? user.getEmail() : buildPendingVerificationText(this, user.getEmail()));
			layout.actionButton.setOnClickListener(view -> openEmailEditor(view));
		}
		else
		{
			layout.B().setVisibility(View.GONE);
		}
	}

	public void bindMobileRow()
	{
		DialogButtonsBinding layout = binding.secondSummaryLayout;

		if (user != null)
		{
			layout.titleView.setText(getString(R.string.mobile_number));
			layout.messageView.setText(user.isMobileVerified() ? user.getMobileNumber() : buildPendingVerificationText(this, user.getMobileNumber()));
			layout.actionButton.setOnClickListener(view -> openMobileEditor(view));
		}
		else
		{
			layout.B().setVisibility(View.GONE);
		}
	}

	public void bindPasswordRow()
	{
		DialogButtonsBinding layout = binding.thirdSummaryLayout;

		layout.titleView.setText(getString(R.string.prompt_password));
		layout.messageView.setText(getString(R.string.password_placeholder));
		layout.actionButton.setOnClickListener(view -> openPasswordEditor(view));
	}

	public void bindProfileRow()
	{
        PersonalDetailsBinding row = binding.personalDetailsLayout;

        if(user != null)
        {
            row.firstNameText.setText(user.getFirstname());
            row.lastNameText.setText(user.getLastname());
            row.dateOfBirthText.setText(DateHelper.format(user.getDateOfBirth()));
			row.nationalityText.setText(userRepository.getLabelFor(String.valueOf(user.getNationalityId())));
            row.genderText.setText(user.getGender());
            row.editButton.setOnClickListener(view -> openProfileEditor(view));
        }
        else
        {
            row.B().setVisibility(View.GONE);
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
		if (profileEditDialog != null && profileEditDialog.getSocialAccountsHelper() != null)
		{
			profileEditDialog.getSocialAccountsHelper().p(requestCode, resultCode, data);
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
		setContentView(binding.B());
        JobsApplication application = (JobsApplication) getApplication();
        application.getComponent().injectUserAccountSettingsActivity(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.account_settings);
		S0(toolbar);

		setupActionBar();

		user = userRepository.getUser();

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

	@gf.m_2(threadMode = ThreadMode.MAIN)
	public void onEvent(ApplicationAttachment event)
	{
		gf.c_2.c().r(event);
		Toast.makeText(this, getString(R.string.delete_account_success_message), Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		gf.c_2.c().t(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		gf.c_2.c().q(this);
	}

	void setupActionBar()
	{
		K0().s(true);
		K0().t(true);
	}

	@Override
	void trackScreen()
	{
		analytics.trackScreen("UserAccountSettingsActivity");
	}

	@gf.m_2(threadMode = ThreadMode.MAIN)
	public void onEvent(ChatThread event)
	{
		gf.c_2.c().r(event);
		Toast.makeText(this, getString(R.string.delete_account_error_message), Toast.LENGTH_LONG).show();
	}

	private void bindDeleteButton()
	{
		binding.deleteAccountLayout.actionButton.setOnClickListener(view -> onDeleteClicked(view));
	}

	/*
	 * Events
	 * --------------------------------------------------------------------------------------------
	 */
	private void onDeleteClicked(View view)
	{
		showDeleteConfirmation();
	}

	private static void confirmDeleteAccount(DialogInterface dialogInterface, int i)
	{
		gf.c_2.c().l(new DeleteAccountEvent());
	}

	private static void ignoreCancel(DialogInterface dialogInterface, int i)
	{
		// Ignore
	}

	private void openEmailEditor(View view)
	{
		EmailEditFragment.showDialog(A0());
	}

	private void openMobileEditor(View view)
	{
		MobileNumberFragment.showDialog(A0());
	}

	private void openPasswordEditor(View view)
	{
		ChangePasswordFragment.showDialog(A0());
	}

	@Override
	public void onSaveFinished()
	{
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
