/*
 * Shows the user's job alerts in a list and keeps it in step with the injected presenter through
 * events on the default EventBus. onResume registers, posts a FetchAlertsEvent and starts the
 * refresh spinner. The change, update and failure events that come back call refreshView or show a
 * Snackbar. refreshView reads the presenter's alert list and switches between the list and the
 * empty view. Tapping an alert asks for confirmation and then posts an AlertHolder to delete it.
 * Because the activity is registered only between onResume and onPause, it handles no events while
 * paused.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.JobAlert;
import africa.roam.jobs.ui.view.NoResultsView;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api2.AnalyticsTracker;
import app.api2.JobsState;
import app.jobs.events.AlertHolder;
import app.jobs.events.AlertsChangedEvent;
import app.jobs.events.AlertsErrorEvent;
import app.jobs.events.AlertsUpdatedEvent;
import app.jobs.events.DeleteFailedEvent;
import app.jobs.events.FetchAlertsEvent;
import app.listings.adapters.JobAlertAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.jobberman.R;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowAlertsActivity extends BaseActivity implements JobAlertAdapter.OnJobAlertClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    @Inject
    JobsState presenter;

    @Inject
    AnalyticsTracker tracker;

    private JobAlertAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private NoResultsView emptyView;
    private RecyclerView alertsRecyclerView;
    private FloatingActionButton addButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JobsApplication) getApplication()).getComponent().injectShowAlerts(this);

        setContentView(R.layout.activity_show_alerts);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        emptyView = (NoResultsView) findViewById(R.id.activity_show_alerts_empty);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.activity_show_alerts_swipe_refresh);
        swipeRefresh.setOnRefreshListener(this);
        // The same colour is given four times so that every segment of the spinner animation uses
        // the primary colour.
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
        alertsRecyclerView = (RecyclerView) findViewById(R.id.activity_show_alerts_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        alertsRecyclerView.setLayoutManager(layoutManager);
        // The activity is passed for all three parameters; since it implements
        // OnJobAlertClickListener, taps on a row come back to onJobAlertClicked.
        adapter = new JobAlertAdapter(this, this, this);
        alertsRecyclerView.setAdapter(adapter);
        addButton = (FloatingActionButton) findViewById(R.id.activity_show_alerts_fab);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter's counts are reset to an empty map before the add screen opens.
                // Whatever that screen returns under request code 201 is handled in
                // onActivityResult.
                presenter.setCounts(new HashMap<>());
                Intent intent = new Intent(ShowAlertsActivity.this, AddAlertActivity.class);
                startActivityForResult(intent, 201);
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // When this activity is the only one in its task, back would leave the app, so
        // FindActivity is opened instead and this one finishes.
        if (isTaskRoot()) {
            startActivity(FindActivity.createSimpleIntent(this));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Renders from the presenter's current list. A null or empty list shows the empty view and
     * leaves the add button as it was. Three or more alerts hide the add button: 2 alerts keep it
     * visible, 3 hide it. Every path stops the spinner.
     */
    public void refreshView() {
        List<JobAlert> passedAlerts = presenter.getJobAlerts();
        if (passedAlerts != null && !passedAlerts.isEmpty()) {
            emptyView.setVisibility(View.GONE);
            alertsRecyclerView.setVisibility(View.VISIBLE);
            adapter.setJobAlerts(passedAlerts);
            if (passedAlerts.size() >= 3) {
                addButton.setVisibility(View.GONE);
            } else {
                addButton.setVisibility(View.VISIBLE);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            alertsRecyclerView.setVisibility(View.GONE);
        }
        swipeRefresh.setRefreshing(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes whatever the request or result code is, so returning from AddAlertActivity,
        // even when cancelled, redraws the list.
        refreshView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlertsChangedEvent responseEvent) {
        refreshView();
    }

    @Override
    public void onPause() {
        // This pairs with the register call in onResume, so the activity is never registered
        // twice.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration comes before the post so the events answering this fetch reach the handlers
        // here. The spinner keeps running until refreshView or a DeleteFailedEvent stops it.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new FetchAlertsEvent());
        swipeRefresh.setRefreshing(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlertsErrorEvent errorEvent) {
        Snackbar.make(findViewById(android.R.id.content), R.string.error_update_alerts, Snackbar.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlertsUpdatedEvent updateEvent) {
        refreshView();
    }


    @Override
    protected void onDestroy() {
        // The presenter's cache is cleared when this screen is destroyed.
        presenter.clearCache();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteFailedEvent deleteFailedEvent) {
        // This stops the spinner that was started when the delete was confirmed.
        swipeRefresh.setRefreshing(false);
        Snackbar.make(findViewById(android.R.id.content), R.string.unable_to_delete_alert, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    void trackScreen() {
        tracker.trackScreen("ShowAlertsActivity");
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh posts the same fetch as onResume. The gesture shows the spinner itself,
        // and refreshView stops it.
        EventBus.getDefault().post(new FetchAlertsEvent());
    }

    @Override
    public void onJobAlertClicked(final JobAlert jobAlert) {
        confirmDelete(jobAlert);
    }

    private void confirmDelete(final JobAlert jobAlert) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The confirm_delete string is formatted with the alert's title.
        builder.setTitle(String.format(getString(R.string.confirm_delete), jobAlert.getTitle()));
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deletion is requested by posting the alert wrapped in an AlertHolder. Its
                // outcome returns as an AlertsChangedEvent, AlertsUpdatedEvent or
                // DeleteFailedEvent handled above.
                EventBus.getDefault().post(new AlertHolder(jobAlert));
                swipeRefresh.setRefreshing(true);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
