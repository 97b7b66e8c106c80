/*
 * Fragment with a cancel button and a get-started button; its message fills the saved-jobs label
 * into the login-or-sign-up hint. Get started forwards to the host's onLoginRequested when the
 * activity is an AuthHost, and otherwise launches LoginActivity for the session's default country.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.ui.LoginActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api2.JobsState;
import app.host.AuthHost;

import com.jobberman.R;

/**
 * Asks the user to log in or sign up to keep saved jobs. Both buttons end with dismiss(), whichever
 * path is taken.
 */
public class LoginPromptDialogFragment extends BaseTrackedFragment {
    /**
     * Injected in onCreate; read only on the fallback path, when the host is not an AuthHost.
     */
    JobsState session;
    TextView messageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The component comes from the application context, so getContext() must be non-null by
        // onCreate.
        super.onCreate(savedInstanceState);
        ((JobsApplication) getContext().getApplicationContext()).getComponent().injectLoginPrompt(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_login_register, container, false);
        messageView = (TextView) view.findViewById(R.id.display_message_dialog);
        messageView.setText(String.format(getString(R.string.login_or_sign_up_hint_favourites),
                getString(R.string.saved_jobs)));

        view.findViewById(R.id.dialog_login_register_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.dialog_login_register_get_started)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(getActivity() instanceof AuthHost) {
                            ((AuthHost) getActivity()).onLoginRequested();
                        } else {
                            // Request code 101 is attached to this fallback launch, and dismiss()
                            // runs right after it.
                            startActivityForResult(LoginActivity.createFromDomainIntent(getActivity(),
                                    session.getDefaultCountry()), 101);
                        }
                        dismiss();
                    }
                });
        return view;
    }

    public static LoginPromptDialogFragment newInstance() {
        return new LoginPromptDialogFragment();
    }
}
