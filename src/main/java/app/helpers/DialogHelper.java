/*
 * Shows the login prompt dialog, at most one at a time per activity.
 */
package app.helpers;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.profile.LoginPromptDialogFragment;

public class DialogHelper {

    public static void showDialogOnce(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        // A fragment already tagged "dialog" means a prompt is showing, so nothing is added.
        if (fm.findFragmentByTag("dialog") != null) {
            return;
        }

        tx.addToBackStack(null);
        LoginPromptDialogFragment.newInstance().show(tx, "dialog");
    }

}
