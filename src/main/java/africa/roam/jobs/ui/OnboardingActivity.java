/*
 * Shows a three-page intro slider and then leaves for FindActivity. onCreate injects dependencies,
 * gives the ViewPager a SliderAdapter and a TabLayout dot indicator, and registers this activity
 * as the click listener for the skip and next buttons. A page-change listener relabels the
 * buttons: on the last page (index 2) skip is blanked and unhooked, and next reads as get started.
 * Skip on any earlier page, and next on the last page, both go through goToFindAndFinish.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.api2.AnalyticsTracker;
import app.api2.JobsState;

import com.google.android.material.tabs.TabLayout;
import com.jobberman.R;

import javax.inject.Inject;

public class OnboardingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both fields are filled by the application component in onCreate, so they are null before
     * that call.
     */
    @Inject JobsState presenter;
    @Inject AnalyticsTracker tracker;

    /**
     * View fields are looked up once in onCreate; onClick compares clicked views against them by
     * reference.
     */
    ViewPager viewPager;
    RelativeLayout skipButton;
    RelativeLayout nextButton;
    TextView skipText;
    TextView nextText;

    /**
     * FindActivity is started only when nothing sits below this activity in the task, so finishing
     * never leaves the task without a screen; otherwise finish() just returns to whatever started
     * onboarding.
     */
    private void goToFindAndFinish() {
        if (isTaskRoot()) {
            Intent intent = FindActivity.createSimpleIntent(this);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        // While the last page is shown, onPageSelected removes the skip listener, so this branch
        // is only reached from pages 0 and 1.
        if (view == skipButton) {
            goToFindAndFinish();
        } else if (view == nextButton) {
            //check if we are at the last slider
            if (viewPager.getCurrentItem() < 2) {
                //still has a next slider
                viewPager.setCurrentItem(
                        (viewPager.getCurrentItem()) + 1);
            } else {
                //user has reached last point
                goToFindAndFinish();
            }

        }
    }

    /**
     * The screen name is a fixed string, so renaming the class does not change what analytics
     * records.
     */
    @Override
    void trackScreen() {
        tracker.trackScreen("OnboardingActivity");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or they would return null.
        setContentView(R.layout.activity_onboarding);
        ((JobsApplication) getApplication()).getComponent().injectOnboarding(this);
        viewPager = findViewById(R.id.activity_onboarding_viewpager);
        TabLayout tabs = findViewById(R.id.activity_onboarding_tab_indicator);
        // The adapter decides the page count (three), which the tab indicator uses to draw one dot
        // per page.
        viewPager.setAdapter(new SliderAdapter());
        // Passing true for autoRefresh keeps the dots in step if the adapter's data set changes
        // later.
        tabs.setupWithViewPager(viewPager, true);

        skipButton = findViewById(R.id.activity_onboarding_skip);
        nextButton = findViewById(R.id.activity_onboarding_next);
        skipText = findViewById(R.id.activity_onboarding_skip_text);
        nextText = findViewById(R.id.activity_onboarding_next_text);
        // Skip's listener is set here and again on every non-last page, because selecting page 2
        // clears it.
        skipButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // ViewPager does not report the initial page 0, so the button texts come from the layout
        // until the first page change.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                // Index 2 is the last of the three pages from getCount(); this number and the
                // check in onClick must change together with getCount.
                if (i == 2) {
                    // Blank text plus a null listener makes skip do nothing on the last page while
                    // the view keeps its place in the layout.
                    skipText.setText("");
                    skipButton.setOnClickListener(null);
                    nextText.setText(getString(R.string.get_started).toUpperCase());
                } else {
                    skipButton.setOnClickListener(OnboardingActivity.this);
                    nextText.setText(getString(R.string.next).toUpperCase());
                    skipText.setText(getString(R.string.skip_button).toUpperCase());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        presenter.clear2();
    }

    /**
     * Plain intent with no extras; nothing is read from it here.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, OnboardingActivity.class);
    }


    /**
     * Inner class so it can reach the activity's getString, getSystemService and drawables; each
     * page is built on demand from one shared layout.
     */
    public class SliderAdapter extends PagerAdapter {

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Pages are inflated without a parent and added to the container below; the view
            // itself is returned as the page key, which isViewFromObject matches by identity.
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.onboarding_slider, null);
            ImageView imageView = view.findViewById(R.id.onboarding_slider_image);
            switch (position) {
                case 0:
                    imageView.setImageDrawable(ContextCompat.getDrawable(OnboardingActivity.this, R.drawable.intro_first));
                    ((TextView) view.findViewById(R.id.onboarding_slider_title)).setText(getString(R.string.onboarding_first_title));
                    ((TextView) view.findViewById(R.id.onboarding_slider_description)).setText(getString(R.string.onboarding_first_description));
                    break;
                case 1:
                    imageView.setImageDrawable(ContextCompat.getDrawable(OnboardingActivity.this, R.drawable.intro_second));
                    ((TextView) view.findViewById(R.id.onboarding_slider_title)).setText(getString(R.string.onboarding_second_title));
                    ((TextView) view.findViewById(R.id.onboarding_slider_description)).setText(getString(R.string.onboarding_second_description));
                    break;
                case 2:
                    imageView.setImageDrawable(ContextCompat.getDrawable(OnboardingActivity.this, R.drawable.intro_third));
                    ((TextView) view.findViewById(R.id.onboarding_slider_title)).setText(getString(R.string.onboarding_third_title));
                    ((TextView) view.findViewById(R.id.onboarding_slider_description)).setText(getString(R.string.onboarding_third_description));
                    break;
                // Any other position keeps the layout's default image and texts; getCount keeps
                // such positions from being asked for.
                default:
                    break;
            }
            ((ViewPager) container).addView(view, 0);
            return view;
        }

        /**
         * Removes the same view instantiateItem returned once the page moves out of ViewPager's
         * kept range.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public int getCount() {
            // Fixed page count; onClick and onPageSelected hard-code the last index 2 to match.
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }
}
