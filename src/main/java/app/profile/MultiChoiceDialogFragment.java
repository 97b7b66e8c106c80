/*
 * Shows a multi-select list of work types, categories or locations taken from the injected
 * JobsState, and reports the selected ids when OK is pressed. onCreate fills position-aligned
 * itemKeys, itemLabels and checkedStates, plus selectedIds holding the chosen keys. onCreateDialog
 * adds a header with a title and an all-items toggle. Item clicks and the toggle keep
 * checkedStates, the list view and selectedIds in step. A positive maxCheckCount caps the checked
 * items and hides the toggle.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.BaseApiObject;
import app.api2.JobsState;
import androidx.appcompat.app.AlertDialog;
import app.helpers.LongListUtils;
import app.helpers.MapUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jobberman.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MultiChoiceDialogFragment
        extends BaseTrackedFragment
        implements DialogInterface.OnMultiChoiceClickListener {

    private ChoiceConfirmListener listener;
    /**
     * Checked flag per list position, aligned with itemKeys and itemLabels and handed to the
     * dialog as its initial checks.
     */
    private boolean[] checkedStates;
    /**
     * Keys currently selected, as longs; this is what OK reports.
     */
    private ArrayList<Long> selectedIds;
    /**
     * Map keys in display order; list position i shows key itemKeys.get(i).
     */
    private List<Integer> itemKeys;
    private CharSequence[] itemLabels;
    private long alertId;
    private int choiceType;
    private AlertDialog dialog;

    private CheckBox allToggle;
    private CompoundButton.OnCheckedChangeListener allToggleListener;
    /**
     * Values above zero limit how many items may be checked; zero or less means no limit.
     */
    private int maxCheckCount = -1;

    private long[] initialSelectedIds;

    @Inject
    JobsState presenter;

    private void readArguments() {
        if (getArguments() != null) {
            alertId = getArguments().getLong("alert_id");
            choiceType = getArguments().getInt("choice_type");
            maxCheckCount = getArguments().getInt("max_check_count");
            initialSelectedIds = getArguments().getLongArray("selected_ids");
        }
    }

    /**
     * Linear search; the int id is widened to long for each comparison.
     */
    private boolean containsId(int id, long[] ids) {
        for (int i = 0; i < ids.length; i++) {
            if (id == ids[i])
                return true;
        }
        return false;
    }

    /**
     * alertId is unboxed when stored, so null throws a NullPointerException. The listener is kept
     * in a field, not in the arguments.
     */
    public static MultiChoiceDialogFragment newInstance(Long alertId, int choiceType, long[] selectedIds, int maxCheckCount, ChoiceConfirmListener listener) {
        MultiChoiceDialogFragment fragment = new MultiChoiceDialogFragment();
        Bundle args = new Bundle();

        args.putLong("alert_id", alertId);
        args.putInt("choice_type", choiceType);
        args.putInt("max_check_count", maxCheckCount);
        args.putLongArray("selected_ids", selectedIds);

        fragment.setArguments(args);
        fragment.setListener(listener);

        return fragment;
    }

    /**
     * Updates the list view and checkedStates at every position, then rebuilds selectedIds: all
     * keys when checking, empty when unchecking.
     */
    private void setAllChecked(boolean checked) {
        ListView listview = ((AlertDialog) dialog).getListView();
        for (int i = 0; i < listview.getCount(); i++) {
            listview.setItemChecked(i, checked);
            checkedStates[i] = checked;
        }

        selectedIds.clear();
        if (checked) {
            for (Integer id : itemKeys) {
                selectedIds.add((long) id);
            }
        }
    }


    /**
     * Rebuilds every position-aligned structure from the map; ids absent from the map are dropped.
     * E.g. keys ordered 4, 7, 9 with selected ids {7, 12} give checkedStates false, true, false
     * and selectedIds [7].
     */
    private void populateItems(Map<Integer, ? extends BaseApiObject> items, long[] selectedIds) {

        int size = items.size();
        itemKeys = MapUtils.sortKeysByValue(items);
        this.selectedIds = new ArrayList<>(selectedIds.length);
        itemLabels = new CharSequence[size];
        checkedStates = new boolean[size];

        for (int i = 0; i < size; i++) {
            Integer key = itemKeys.get(i);
            itemLabels[i] = items.get(key).title;
            boolean selected = containsId(key, selectedIds);
            if (selected)
                this.selectedIds.add((long) key);
            checkedStates[i] = selected;
        }
    }

    public static void show(FragmentManager supportFragmentManager, Fragment targetFragment, Long alertId,
                            int choiceType, long[] selectedIds, int maxCheckCount,
                            ChoiceConfirmListener listener) {
        MultiChoiceDialogFragment dialog = MultiChoiceDialogFragment.newInstance(alertId,
                choiceType, selectedIds, maxCheckCount, listener);

        if (targetFragment != null)
            dialog.setTargetFragment(targetFragment, 0);
        dialog.show(supportFragmentManager, "BMLogTag");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JobsApplication) getActivity().getApplication()).getComponent().injectMultiChoiceDialog(this);
        readArguments();

        // Choice types 0, 1 and 2 pick the data set; any other type populates nothing.
        switch (choiceType) {
            case 0:
                populateItems(presenter.getWorkTypes(), initialSelectedIds);
                break;

            case 1:
                populateItems(presenter.getCategories(), initialSelectedIds);
                break;

            case 2:
                populateItems(presenter.getLocations(), initialSelectedIds);
                break;

            default:
                break;
        }
    }


    @NonNull
    @Override
    public AlertDialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments are read again here; the lists built in onCreate are reused as they are.
        readArguments();

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogHeader = inflater.inflate(R.layout.multi_select_title, null);

        allToggle = dialogHeader.findViewById(R.id.dialog_all_toggle);
        // Starts checked when every item is selected, e.g. 5 of 5. This runs before the listener
        // is attached, so it does not trigger setAllChecked.
        if (selectedIds.size() == checkedStates.length)
            allToggle.setChecked(true);
        allToggleListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    setAllChecked(true);
                else
                    setAllChecked(false);
            }
        };
        // With a limit, select-all could exceed it, so the toggle is hidden and never wired up.
        if (maxCheckCount > 0) {
            allToggle.setVisibility(View.GONE);
        } else {
            allToggle.setOnCheckedChangeListener(allToggleListener);
        }

        TextView titleView = dialogHeader.findViewById(R.id.dialog_title);
        titleView.setText(titleForChoiceType(choiceType));

        dialog = new AlertDialog.Builder(getActivity(), R.style.BMAlertDialogTheme)
                .setCustomTitle(dialogHeader)
                .setMultiChoiceItems(itemLabels, checkedStates, this)
                .setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Snapshot of the selection at the moment OK is pressed.
                        long[] selectedIds = LongListUtils.toArray(MultiChoiceDialogFragment.this.selectedIds);
                        if (listener != null)
                            listener.onChoiceConfirmed(alertId, choiceType, selectedIds);// support Activity-invoked
                        Fragment targetFrag = getTargetFragment();
                        if(targetFrag != null) {
                            // The target fragment must implement ChoiceConfirmListener or the cast
                            // throws; when both a listener and a target exist, both are notified.
                            ChoiceConfirmListener fragParent = (ChoiceConfirmListener)targetFrag; // support Fragment-invoked
                            fragParent.onChoiceConfirmed(alertId, choiceType, selectedIds);
                        }

                    }
                })
                .create();

        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // Maps the clicked position to its key through itemKeys.
        final long clickedId = (long) itemKeys.get(which);

        ListView listview;
        if (isChecked) {
            // the user clicked on an item; check user's limit
            if(maxCheckCount > 0){
                // E.g. with a limit of 3 and 3 already selected, a fourth check is undone in
                // checkedStates and the list view, and selectedIds stays unchanged.
                if (selectedIds.size() < maxCheckCount) { // allow item select
                    if(!selectedIds.contains(clickedId))
                        selectedIds.add(clickedId);
                } else { // disallow selection: checked-items exceeds limit
                    listview = ((AlertDialog)dialog).getListView();
                    checkedStates[which] = false; // turn off selected item
                    listview.setItemChecked(which, false);
                }
            }else { // no select limit in force
                // The contains check keeps selectedIds free of duplicates.
                if(!selectedIds.contains(clickedId))
                    selectedIds.add(clickedId);
            }
        } else {
            // Unchecking any item means not all are selected, so the toggle is turned off; with
            // its listener attached this would call setAllChecked(false) and clear every
            // selection.
            allToggle.setOnCheckedChangeListener(null); // temporarily disable listener to prevent multiselect loop-callbacks
            allToggle.setChecked(false);
            allToggle.setOnCheckedChangeListener(allToggleListener); // re-enable listener
            // clickedId is a primitive long, so this resolves to remove(Object) and removes the
            // value, not an index.
            selectedIds.remove(clickedId);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is used only when no listener was passed in or after onDetach cleared
        // it.
        if (listener == null && context instanceof ChoiceConfirmListener) {
            listener = (ChoiceConfirmListener) context;
        }
    }

    /**
     * Unknown types fall back to a generic title.
     */
    private int titleForChoiceType(int type) {
        switch (type) {
            case 0:
                return R.string.choice_worktype;

            case 1:
                return R.string.choice_job_function;

            case 2:
                return R.string.choice_location;

            default:
                return R.string.choice_any_option;
        }
    }

    private void setListener(ChoiceConfirmListener listener) {
        this.listener = listener;
    }

    public interface ChoiceConfirmListener {
        void onChoiceConfirmed(long alertId, int choiceType, long[] value);
    }
}
