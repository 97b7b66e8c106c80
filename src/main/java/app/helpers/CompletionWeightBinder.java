/*
 * Shows or hides a profile-completion footer from a weight value. The binding variant takes the
 * footer's root and text views and delegates to the view-based method.
 */
package app.helpers;

import africa.roam.jobs.model.profile.CompletionWeight;

import android.view.View;
import android.widget.TextView;

import app.binding.AddEditLayoutBinding;

import java.util.Locale;

public class CompletionWeightBinder {

    public static void bindCompletionWeight(View weightContainer, TextView percentText, CompletionWeight completionWeight) {
        if (completionWeight == null) {
            weightContainer.setVisibility(View.GONE);
        } else {
            weightContainer.setVisibility(View.VISIBLE);
            // The doubled percent sign prints a literal %, so a weight of 75 shows "75%"; a null
            // weight leaves the text unchanged.
            percentText.setText(String.format(Locale.getDefault(), "%d%%", completionWeight.weight));
        }
    }

    public static void bindCompletionWeightToBinding(AddEditLayoutBinding binding, CompletionWeight completionWeight) {
        bindCompletionWeight(binding.footerLayout.getRoot(), binding.footerLayout.weightValueText, completionWeight);
    }
}
