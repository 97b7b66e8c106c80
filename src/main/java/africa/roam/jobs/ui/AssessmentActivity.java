/*
 * Shows the signed-in user's skill assessments in a vertical list, fetched over the EventBus.
 * onCreate puts the screen in its loading state, and onResume registers for events and posts an
 * AssessmentsRequestEvent while that loader is still visible. A RawRecord reply fills the adapter
 * from the JobsState repository rather than from the event, and an EmptyRecord reply shows a
 * failure message. Either reply hides the loader, so later resumes do not ask again.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;
import app.listings.adapters.AssessmentAdapter;
import app.api2.AnalyticsTracker;
import app.api2.JobsState;
import app.jobs.events.AssessmentsRequestEvent;
import app.jobs.events.EmptyRecord;
import app.jobs.events.RawRecord;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jobberman.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssessmentActivity extends BaseActivity {

    @Inject
    JobsState userRepository;

    @Inject
    AnalyticsTracker screenTracker;

    private RecyclerView recyclerView;
    private AssessmentAdapter assessmentAdapter;
    private LinearLayout loadingView;
    private TextView emptyMessageView;

    /**
     * Hides both the loader and the list, so this message replaces whatever state was showing. It
     * is also used after content is shown, when the list turns out empty.
     */
    public void showEmptyMessage(int stringId) {
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyMessageView.setVisibility(View.VISIBLE);
        emptyMessageView.setText(stringId);
    }


    /**
     * True shows the list and hides the loader; false does the reverse. The empty-message view is
     * not touched here.
     */
    public void setContentVisible(Boolean visible) {
        if (visible) {
            loadingView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JobsApplication) getApplication()).getComponent().injectAssessment(this);
        setContentView(R.layout.activity_assessment);

        loadingView = (LinearLayout) findViewById(R.id.assessment_loader);
        emptyMessageView = (TextView) findViewById(R.id.no_assessments_completed);
        recyclerView = (RecyclerView) findViewById(R.id.assessment_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        assessmentAdapter = new AssessmentAdapter(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.your_skill_assessments);

        // Starts in the loading state; onResume relies on the visible loader to decide whether to
        // request data.
        setContentVisible(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RawRecord assessments) {
        // The event payload is not read; the list comes from the repository, which is read again
        // for the size check below.
        assessmentAdapter.setAssessments(userRepository.getAssessmentJobs());
        setContentVisible(true);
        recyclerView.setAdapter(assessmentAdapter);
        // With zero assessments the list is replaced by a prompt message, after
        // setContentVisible(true) has already hidden the loader.
        if (userRepository.getAssessmentJobs().size() == 0) {
            showEmptyMessage(R.string.incomplete_assessment);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // No reply is delivered while paused; a reply missed this way is requested again on
        // resume, because the loader is still visible then.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Registering before posting lets the reply, handled on the main thread, find this
        // subscriber.
        if (loadingView.getVisibility() == View.VISIBLE) {
            EventBus.getDefault().post(new AssessmentsRequestEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyRecord records) {
        showEmptyMessage(R.string.assessment_api_failed);
    }

    @Override
    void trackScreen() {
        screenTracker.trackScreen("AssessmentActivity");
    }
}
