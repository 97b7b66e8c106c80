package app.helpers;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.profile.LoginPromptDialogFragment;

public class DialogHelper {

    public static void showDialogOnce(FragmentActivity activity) {
        FragmentManager fm = activity.A0();
        FragmentTransaction tx = fm.m();
        // Returns if a fragment tagged "dialog" already exists, so repeated calls never stack
        // prompts. The tag must match the one passed to show().
        if (fm.i0("dialog") != null) {
            return;
        }

        // The transaction commits only through show(). The early return leaves it uncommitted.
        tx.g(null);
        LoginPromptDialogFragment.newInstance().show(tx, "dialog");
    }

}
