/*
 * Lists the user's saved job alerts, lets them be filtered through the activity's search field,
 * opens AddAlertActivity to add one and asks for confirmation before deleting one. Alert data
 * comes from alertPresenter, which is injected in onViewCreated. Each resume registers with
 * EventBus and posts FetchAlertsEvent; the main-thread handlers then hide the loading overlay and
 * either redraw from the presenter's list or show a snackbar. A delete posts an AlertHolder event
 * and shows loading until a reply arrives. Listeners placed on the activity-owned search field and
 * on the recycler are removed in onDestroyView.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.JobAlert;
import africa.roam.jobs.ui.AddAlertActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api2.JobsState;
import app.jobs.events.AlertHolder;
import app.jobs.events.AlertsChangedEvent;
import app.jobs.events.AlertsErrorEvent;
import app.jobs.events.AlertsUpdatedEvent;
import app.jobs.events.DeleteFailedEvent;
import app.jobs.events.FetchAlertsEvent;
import app.listings.adapters.ItemListAdapter;
import app.listings.adapters.JobAlertAdapter;
import app.ui.SearchHintHost;
import app.widgets.HideOnScrollListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.jobberman.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SavedAlertsFragment extends FilterableListFragment<JobAlert>
        implements JobAlertAdapter.OnJobAlertClickListener, View.OnClickListener,
                    HideOnScrollListener.Callback {

    /**
     * The last list read from the presenter; it is handed both to setItems for filtering and to
     * the adapter for display.
     */
    List<JobAlert> alerts;
    private View rootView;

    private RecyclerView alertsRecycler;
    private View emptyView;

    private JobAlertAdapter alertsAdapter;
    private LinearLayout progressLayout;

    private FloatingActionButton addFab;
    private Button addAlertButton;
    private EditText searchEditText;
    private HideOnScrollListener scrollListener;

    /**
     * Package-private so injectSavedAlerts can set it in onViewCreated; showAlerts and onClick
     * need it set.
     */
    JobsState alertPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_saved_alert, container, false);
        alertsRecycler = (RecyclerView) rootView.findViewById(R.id.show_alerts_recyclerview);
        emptyView = rootView.findViewById(R.id.saved_alert_empty_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        alertsRecycler.setLayoutManager(layoutManager);
        // Passing this as the listener routes taps on an alert to onJobAlertClicked.
        alertsAdapter = new JobAlertAdapter(getContext(), getActivity(), this);
        alertsRecycler.setAdapter(alertsAdapter);

        addFab = rootView.findViewById(R.id.show_alerts_fab);
        addAlertButton = rootView.findViewById(R.id.add_an_alert);
        progressLayout = rootView.findViewById(R.id.progress_bar_layout);

        // The search field belongs to the activity rather than this fragment's view, so the text
        // watcher added here has to be removed in onDestroyView.
        searchEditText = requireActivity().findViewById(R.id.text_search);
        searchEditText.addTextChangedListener(this);

        addFab.setOnClickListener(this);
        addAlertButton.setOnClickListener(this);

        // HideOnScrollListener calls onShow and onHide below, which show or hide the add button as
        // the list scrolls.
        scrollListener = new HideOnScrollListener(this);
        alertsRecycler.addOnScrollListener(scrollListener);

        // The screen starts in the loading state; the reply to the fetch posted in onResume clears
        // it.
        setLoading(true);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Detaches from the recycler and from the activity's search field before the view is torn
        // down.
        if (alertsRecycler != null && scrollListener != null) {
            alertsRecycler.removeOnScrollListener(scrollListener);
        }
        if (searchEditText != null) {
            searchEditText.removeTextChangedListener(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Unregisters before super.onPause, mirroring onResume, which registers after
        // super.onResume.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a SearchHintHost activity gets the alert-specific hint; the field's click listener
        // is dropped, it is made focusable for typing, and the earlier filter text is cleared.
        if (getActivity() instanceof SearchHintHost) {
            ((SearchHintHost) getActivity()).setSearchHint(R.string.find_your_alert);
            if (searchEditText.hasOnClickListeners()) {
                searchEditText.setOnClickListener(null);
            }
            searchEditText.setFocusableInTouchMode(true);
            searchEditText.setText("");
        }
        EventBus.getDefault().register(this);
        // Registering first means the reply events have a subscriber when they are posted.
        EventBus.getDefault().post(new FetchAlertsEvent());
    }

    /**
     * The loading state stays on until one of the event handlers below clears it.
     */
    private void deleteAlert(JobAlert alert, DialogInterface dialog, int which) {
        EventBus.getDefault().post(new AlertHolder(alert));
        setLoading(true);
        dialog.dismiss();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onJobAlertClicked(JobAlert jobAlert) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        // The confirm_delete format string is filled with the alert's title.
        builder.setTitle(String.format(getString(R.string.confirm_delete), jobAlert.getTitle()));
        builder.setPositiveButton(android.R.string.yes, (dialog, which) -> {
            deleteAlert(jobAlert, dialog, which);
        });
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
            dismissDialog(dialog, which);
        });

        builder.create().show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The injection sets alertPresenter.
        JobsApplication app = (JobsApplication) getActivity().getApplication();
        app.getComponent().injectSavedAlerts(this);
    }

    public static SavedAlertsFragment newInstance() {
        return new SavedAlertsFragment();
    }

    /**
     * An empty or null list shows the empty view and hides the recycler without clearing the
     * adapter. A non-empty list goes to setItems for filtering and to the adapter for display.
     */
    public void showAlerts() {
        alerts = alertPresenter.getJobAlerts();
        if ((alerts != null) && (!alerts.isEmpty())) {
            emptyView.setVisibility(View.GONE);
            alertsRecycler.setVisibility(View.VISIBLE);
            setItems(alerts);
            alertsAdapter.setJobAlerts(alerts);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            alertsRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * The Boolean is unboxed, so null would throw. Hiding the overlay always shows the recycler,
     * so handlers must call showAlerts after this to bring back the empty view.
     */
    public void setLoading(Boolean loading) {
        if (loading) {
            progressLayout.setVisibility(View.VISIBLE);
            alertsRecycler.setVisibility(View.GONE);
        } else {
            progressLayout.setVisibility(View.GONE);
            alertsRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if ((v == addAlertButton) || (v == addFab)) {
            // Resets the presenter's counts to an empty map before opening AddAlertActivity with
            // request code 201.
            alertPresenter.setCounts(new HashMap<>());
            startActivityForResult(
                    new Intent(getContext(), AddAlertActivity.class),
                    201);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlertsChangedEvent event) {
        setLoading(false);
        showAlerts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlertsErrorEvent event) {
        setLoading(false);
        // The snackbar is anchored to this fragment's root view.
        Snackbar.make(rootView, R.string.error_update_alerts, Snackbar.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlertsUpdatedEvent event) {
        setLoading(false);
        showAlerts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteFailedEvent event) {
        setLoading(false);
        Snackbar.make(rootView, R.string.unable_to_delete_alert, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onShow() {
        addFab.show();
    }

    @Override
    public void onHide() {
        addFab.hide();
    }

    @Override
    public ItemListAdapter<JobAlert> createAdapter() {
        // A new adapter replaces alertsAdapter, so getAdapter then returns this instance.
        alertsAdapter = new JobAlertAdapter(getContext(), getActivity(), this);
        return alertsAdapter;
    }

    @Override
    public ItemListAdapter<JobAlert> getAdapter() {
        return alertsAdapter;
    }
}
