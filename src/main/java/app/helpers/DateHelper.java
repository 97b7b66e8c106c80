/*
 * Formats a date of birth for display and opens profile pickers: a date picker seeded from the
 * user's stored date of birth, and two choice dialogs that differ only in the first integer they
 * pass to ChoiceDialogFragment.
 */
package app.helpers;

import africa.roam.jobs.model.User;
import africa.roam.jobs.model.profile.DateOfBirth;

import androidx.fragment.app.FragmentManager;

import app.profile.ChoiceDialogFragment;
import app.profile.DatePickerDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateHelper {

    public static String format(DateOfBirth dob) {
        // Any missing part yields an empty string rather than a partial date.
        if (dob == null || dob.year == null || dob.month == null || dob.day == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        // The stored month is 1-based while Calendar's is 0-based; year 1990, month 3, day 5
        // formats as "05 March 1990", with English month names whatever the device locale.
        calendar.set(dob.year, dob.month - 1, dob.day);
        Date date = calendar.getTime();
        return simpleDateFormat.format(date);
    }

    public static void showDateOfBirthPicker(FragmentManager fm, User user, DatePickerDialogFragment.DateSelectListener dateSelectListener) {
        DateOfBirth dob = user.getDateOfBirth();

        // Each missing part is passed to the picker as -1; the user's date of birth object itself
        // must not be null.
        int defaultYear = dob.year != null ? dob.year : -1;
        int defaultMonth = dob.month != null ? dob.month : -1;
        int defaultDay = dob.day != null ? dob.day : -1;

        DatePickerDialogFragment.show(fm, null, defaultYear, defaultMonth, defaultDay, 0, "", false, DatePickerDialogFragment.getMinimumDate(),dateSelectListener);
    }

    public static void showGenderPicker(FragmentManager fm,  String message,  ChoiceDialogFragment.OnChoiceListener onChoiceListener) {
        ChoiceDialogFragment.showChoiceDialog(fm, 11, 0, message, "", onChoiceListener);
    }

    public static void showNationalityPicker(FragmentManager fm,  String message,  ChoiceDialogFragment.OnChoiceListener onChoiceListener) {
        ChoiceDialogFragment.showChoiceDialog(fm, 22, 0, message, "", onChoiceListener);
    }
}
