/*
 * Shows a platform date-picker dialog set to a given day and capped at a latest selectable
 * instant, then reports the picked date back. Callers use show or showFromNow, which build the
 * fragment with newInstance, store every value in its arguments and attach the listener directly.
 * onCreate injects dependencies and reads the arguments into fields, which onCreateDialog then
 * uses. Months are 1-based on the way in and out but 0-based in the platform dialog, so the
 * fragment converts in each direction.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;
import app.api2.AccountSession;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class DatePickerDialogFragment
        extends BaseTrackedFragment
        implements DatePickerDialog.OnDateSetListener {

    @Inject
    AccountSession presenter;

    /**
     * Receives the picked date; set by newInstance, or taken from the host context in onAttach
     * when still null, and cleared on detach.
     */
    private DateSelectListener listener;
    private int year;
    private int month;
    private int day;
    private String itemId;
    private int sectionId;
    private boolean startDate;
    /**
     * Latest selectable instant in epoch milliseconds, applied to the picker as its maximum date.
     */
    private long maxDateMillis;

    /**
     * month is 1-based here; passing -1 for year, month or day opens the picker on today's date
     * instead.
     */
    public static void show(FragmentManager supportFragmentManager,
                            Fragment targetFragment,
                            int year,
                            int month,
                            int day,
                            int sectionId,
                            String itemId,
                            boolean startDate,
                            long maxDateMillis,
                            DateSelectListener listener) {
        DatePickerDialogFragment dialog = DatePickerDialogFragment.newInstance(year, month, day, sectionId, itemId, startDate, maxDateMillis, listener);

        // The target fragment is optional; with null the dialog is shown without one.
        if (targetFragment != null)
            dialog.setTargetFragment(targetFragment, 0);
        dialog.show(supportFragmentManager, "BMLogTag");
    }

    /**
     * Without arguments every field keeps its Java default of zero, null or false.
     */
    private void readArguments() {
        if (getArguments() != null) {
            sectionId = getArguments().getInt("section_id");
            itemId = getArguments().getString("item_id");
            startDate = getArguments().getBoolean("start");
            day = getArguments().getInt("day");
            month = getArguments().getInt("month");
            year = getArguments().getInt("year");
            maxDateMillis = getArguments().getLong("max_date_millies");
        }
    }

    /**
     * Returns the current moment moved back 16 calendar years, in epoch milliseconds, at the same
     * time of day.
     */
    public static long getMinimumDate() {
        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        cal.add(Calendar.YEAR, -16);
        long millis = cal.getTimeInMillis();

        return millis;
    }

    /**
     * Everything except the listener goes into the arguments bundle so onCreate can read it back;
     * the listener is kept only in a field.
     */
    public static DatePickerDialogFragment newInstance(int year, int month, int day,
                                                       int sectionId, String itemId,
                                                       boolean isStartDate, long maxDateMillis, DateSelectListener listener) {
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        Bundle args = new Bundle();

        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("day", day);
        args.putInt("section_id", sectionId);
        args.putString("item_id", itemId);
        args.putBoolean("start", isStartDate);
        args.putLong("max_date_millies", maxDateMillis);

        fragment.setArguments(args);
        fragment.setListener(listener);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JobsApplication) getActivity().getApplication()).getComponent().injectDatePicker(this);
        readArguments();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Any -1 part selects today; Calendar.MONTH is 0-based, so 1 is added to keep month
        // 1-based, e.g. March gives MONTH 2 and month 3.
        if (year == -1 || month == -1 || day == -1) {
            final Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        // The platform picker expects a 0-based month, hence month - 1.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month - 1, day);
        datePickerDialog.getDatePicker().setMaxDate(maxDateMillis); // restrict max date to max date millies

        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The dialog reports a 0-based month; adding 1 restores the 1-based month, so June arrives
        // as 6. Without a listener the date is dropped.
        if (listener != null)
            listener.onDateSelected(year, month + 1, dayOfMonth, sectionId, itemId, startDate);
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener passed to newInstance takes precedence; since onDetach clears it, the host
        // context is used after a re-attach.
        if (listener == null && context instanceof DateSelectListener) {
            listener = (DateSelectListener) context;
        }
    }

    public static void showFromNow(FragmentManager supportFragmentManager, Fragment fragment,
                                   final int selectedYear, final int selectedMonth,
                                   final int selectedDay, int fragmentId, String itemId,
                                   boolean asStartDate, DateSelectListener listener) {
        // Caps the picker at the current time, so days after today cannot be chosen.
        show(supportFragmentManager, fragment, selectedYear, selectedMonth, selectedDay, fragmentId, itemId, asStartDate, nowMillis(), listener);
    }

    private static long nowMillis() {
        return System.currentTimeMillis();
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * month is 1-based; section id, item id and start flag are echoed from the arguments.
     */
    public interface DateSelectListener {
        void onDateSelected(int year, int month, int day, int sectionId, String itemId, boolean startDate);
    }
}
