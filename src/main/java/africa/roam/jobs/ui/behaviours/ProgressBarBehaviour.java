/*
 * Shifts a progress bar in a CoordinatorLayout upward so that a showing snackbar does not cover
 * it.
 */
package africa.roam.jobs.ui.behaviours;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class ProgressBarBehaviour extends CoordinatorLayout.Behavior<ProgressBar> {

	/**
	 * This two-argument constructor lets the behaviour be named in layout XML.
	 */
	public ProgressBarBehaviour(Context context, AttributeSet attrs) {
	}

	@Override
	public boolean layoutDependsOn(CoordinatorLayout parent, ProgressBar child,
	                               View dependency) {
		return dependency instanceof Snackbar.SnackbarLayout;
	}

	@Override
	public boolean onDependentViewChanged(CoordinatorLayout parent,
	                                      ProgressBar child, View dependency) {

		// A snackbar 120 px tall at translation 0 gives -120, lifting the bar by the full snackbar
		// height; while the snackbar is still sliding in, the value is capped at 0.
		float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
		child.setTranslationY(translationY);
		return true;
	}
}
