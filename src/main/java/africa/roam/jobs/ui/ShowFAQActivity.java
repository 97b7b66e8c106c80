/*
 * Builds an expandable FAQ list at runtime. For each FaqQuestion constant it inflates a row, fills
 * in the question and answer text from that constant's string resources, and makes a tap on the
 * row body toggle the answer. Expanding shows the answer at once and slides it down. Collapsing
 * slides it up and hides it only when the animation ends. The indicator is rotated to -90 when the
 * answer is open and to 360 when it is closed.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.api2.AnalyticsTracker;
import app.helpers.FaqQuestion;

import com.jobberman.R;

import javax.inject.Inject;

public class ShowFAQActivity extends BaseActivity {

    LinearLayout faqContainer;
    @Inject
    AnalyticsTracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JobsApplication) getApplication()).getComponent().injectShowFAQ(this);

        // The toolbar lookup must follow setContentView, because the view is found in that layout.
        setContentView(R.layout.activity_faq);Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        faqContainer = (LinearLayout) findViewById(R.id.dynamic_faq_view);

        for (final FaqQuestion q : FaqQuestion.values()) {
            // Rows follow the enum's declaration order. Inflating against faqContainer without
            // attaching gives the row the container's layout parameters, and addView below then
            // attaches it.
            LinearLayout questionContainer = (LinearLayout) getLayoutInflater().inflate(R.layout.item_faq_layout, faqContainer, false);
            TextView question = (TextView) questionContainer.findViewById(R.id.faq_question);
            question.setText(getString(q.getQuestionRes()));
            final TextView answer = (TextView) questionContainer.findViewById(R.id.faq_answer);
            final ImageView indicator = (ImageView) questionContainer.findViewById(R.id.faq_question_indicator);
            answer.setText(getString(q.getAnswerRes()));

            RelativeLayout body = (RelativeLayout) questionContainer.findViewById(R.id.faq_question_body);
            body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each listener captures its own row's answer and indicator, so a tap toggles
                    // only that row.
                    toggleAnswer(answer, indicator);
                }
            });

            faqContainer.addView(questionContainer);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        // The toolbar's up arrow simply finishes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    public Animation expandAnswer(final TextView answer,
                                  final ImageView indicator) {
        answer.setVisibility(View.VISIBLE);
        indicator.setRotation(-90);
        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);

        // When loading returns null, the answer is still shown, only without animation.
        if (slideDown != null) {
            slideDown.reset();

            answer.clearAnimation();
            answer.startAnimation(slideDown);
        }

        return slideDown;
    }

    public Animation collapseAnswer(final TextView answer,
                                    final ImageView indicator) {
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        // A rotation of 360 faces the same way as 0, so the indicator returns to its resting
        // direction.
        indicator.setRotation(360);

        if (slideUp != null) {
            slideUp.reset();

            if (answer != null) {
                answer.clearAnimation();
                answer.startAnimation(slideUp);
            }
        }

        // The answer is set to GONE only after the slide-up ends, so the text stays visible while
        // it animates out.
        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                answer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        return slideUp;
    }

    /**
     * isShown is true only if the answer and all its ancestors are visible, and that decides the
     * direction of the toggle.
     */
    public void toggleAnswer(final TextView answer, final ImageView indicator) {
        // if answer is already visible then hide it
        if (answer.isShown()) {
            answer.setAnimation(collapseAnswer(answer, indicator));
        } else { // otherwise, expand it
            answer.setAnimation(expandAnswer(answer, indicator));
        }
    }

    @Override
    void trackScreen() {
        // Reports this screen to the analytics tracker under the name "ShowFAQActivity".
        tracker.trackScreen("ShowFAQActivity");
    }
}
