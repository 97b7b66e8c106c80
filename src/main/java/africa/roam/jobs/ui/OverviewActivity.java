/*
 * Hosts a ProfileFragment under a toolbar with an up button and routes back presses and a
 * permission result into it. onCreate picks the fragment from the intent: with a serialized
 * JobApplication under EDIT_PROFILE it builds one tied to that application's listing, otherwise a
 * plain one, and LAUNCH_EDIT is passed on in both cases. onBackPressed lets the fragment's current
 * child decide whether to leave, go back to the profile, or first confirm unsaved changes in a
 * dialog. The fragment field is shared by these paths and is only assigned in onCreate.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.jobberman.R;

import app.jobs.events.SavedSearch;
import model.JobApplication;
import app.profile.ContentFragment;
import app.profile.ProfileFragment;
import app.profile.ProfileLandingFragment;
import app.api2.AnalyticsTracker;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OverviewActivity extends BaseActivity {

	/**
	 * Injected first, then replaced in onCreate when the intent carries an EDIT_PROFILE extra.
	 */
	@Inject JobApplication profile;
	@Inject AnalyticsTracker tracker;

	private ProfileFragment fragment;

	/**
	 * The support action bar can be null before setSupportActionBar, so each use checks it.
	 */
	public void setActionBarTitle(String title) {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(title);
		}
	}

	void enableHomeButton() {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}
	}

	/**
	 * Override the onBackPressed to detect when back button is pressed
	 * and to determine what action to perform
	 */
	@Override
	public void onBackPressed() {
		// The keyboard is hidden first so it does not stay open over whichever screen comes next.
		hideKeyboard();
		//while the profile fragment is shown, its current child decides what back does;
		//unsaved changes are confirmed with a dialog first
		if (fragment != null) {
			// Each child of the profile fragment is checked: a landing child runs the default back
			// handling, a content child with unsaved edits opens the confirm dialog, and any other
			// child goes back to the profile view.
			List<Fragment> frags = fragment.getChildFragmentManager().getFragments();
			for (Fragment fr : frags) {
				if (fr instanceof ProfileLandingFragment) {
					super.onBackPressed();
				}else if (fr instanceof ContentFragment){
					if (((ContentFragment) fr).hasUnsavedChanges()){
						showUnsavedChangesDialog();
					}else{
						fragment.showProfile();
					}
				}else {
					fragment.showProfile();
				}
			}
			return;
		}else {
			// Reached only when no profile fragment exists; RESULT_OK is set before leaving so a
			// caller waiting for a result gets it.
			setResult(RESULT_OK);
			// As task root, FindActivity is started first so finishing does not end the task.
			if (isTaskRoot()) {
				Intent intent = FindActivity.createSimpleIntent(this);
				startActivity(intent);
				finish();
			}else {
				super.onBackPressed();
			}
		}
	}

	private void showUnsavedChangesDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.error_unsaved_changes));
		// OK goes back to the profile view without saving, so the edits are dropped; Cancel only
		// closes the dialog and the user stays on the content screen.
		builder.setPositiveButton(R.string.alert_dialog_ok, (dialog, which) -> {
			discardChanges(dialog, which);
		});

		builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
			dismissDialog(dialog, which);
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * The parameters only match the dialog click callback and are not used.
	 */
	private void discardChanges(DialogInterface dialogInterface, int i) {
		fragment.showProfile();
	}

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
    	dialogInterface.dismiss();
	}

	@Override
	void trackScreen() {
		tracker.trackScreen("OverviewActivity");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((JobsApplication) getApplication()).getComponent().injectOverview(this);
		setContentView(R.layout.activity_overview);
		final Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.title_activity_profile);
		setSupportActionBar(toolbar);
		enableHomeButton();

		// LAUNCH_EDIT defaults to false when the extra is absent, in both branches.
		if (getIntent().getExtras().getSerializable("EDIT_PROFILE") != null) {
			profile = (JobApplication) getIntent().getExtras().getSerializable("EDIT_PROFILE");
			fragment = ProfileFragment.newInstanceWithListing(getIntent().getBooleanExtra("LAUNCH_EDIT", false), profile.getListing());
		}else {
			fragment = ProfileFragment.newInstance(getIntent().getBooleanExtra("LAUNCH_EDIT", false));
		}
		// replace swaps out whatever fragment the container held.
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.activity_overview_container, fragment)
				.commit();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only request code 600 is handled; a grant goes to the fragment's resume picker.
		if (requestCode == 600) {
			// If request is cancelled, the result arrays are empty.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				fragment.pickResume();
			} else {
				// A sticky post is kept by EventBus, so a subscriber that registers later still
				// receives this SavedSearch.
				EventBus.getDefault().postSticky(new SavedSearch());
			}
		}
	}

	/**
	 * No EDIT_PROFILE extra is set here, so these intents always take the plain ProfileFragment
	 * branch.
	 */
	public static Intent createIntent(Context context, boolean launchEdit) {
		Intent intent = new Intent(context, OverviewActivity.class);
		intent.putExtra("LAUNCH_EDIT", launchEdit);
		return intent;
	}
}
