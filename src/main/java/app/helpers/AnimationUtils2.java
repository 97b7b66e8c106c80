/*
 * Cross-fades two views over the platform's short animation duration. When isVisible is false,
 * viewToShow is made visible and fades to full opacity while viewToHide is removed from layout at
 * once; when true, viewToShow fades out and ends invisible while viewToHide becomes visible
 * immediately.
 */
package app.helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class AnimationUtils2 {

    public static void crossFade(boolean isVisible, final View viewToHide, final View viewToShow) {
        // Get the shortAnimTime from resources.
        int shortAnimTime = viewToShow.getContext().getResources().
                getInteger(android.R.integer.config_shortAnimTime);
        viewToShow.setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
        viewToShow.animate()
                .setDuration(shortAnimTime)
                .alpha(isVisible ? 0f : 1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        viewToShow.setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
                    }
                });


        viewToHide.setVisibility(isVisible ? View.VISIBLE : View.GONE);


    }
}
