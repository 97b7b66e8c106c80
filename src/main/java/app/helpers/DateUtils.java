/*
 * Date helpers built on SimpleDateFormat and Calendar, for yyyy-MM-dd strings and for whole-unit
 * spans between two dates. Spans truncate to whole units. daysBetween and weeksBetween expect the
 * earlier date first, while countMonths accepts either order.
 */
package app.helpers;

import android.text.TextUtils;

import utils.BaseUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils extends BaseUtils {

    /**
     * Shared by every parse and format here; it is a public non-final field, so reassigning it
     * changes all of them.
     */
    public static String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * @return true if start is before end, or if either of them is empty
     */
    public static boolean isBefore(String start, String end) {
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end))
            return true;

        DateFormat format = new SimpleDateFormat(DATE_FORMAT);
        Date startDate;
        Date endDate;
        try {
            // Parses with the default locale. before() is strict, so equal dates give false, and
            // an unparsable string falls through to false.
            startDate = format.parse(start);
            endDate = format.parse(end);
            return startDate.before(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Calendar toCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * @return the calendar of a yyyy-MM-dd date, or null if there is none or it doesn't parse
     */
    public static Calendar toCalendar(String date) {
        if (date == null) return null;
        try {
            return toCalendar(new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return null;
        }
    }

    public static int daysBetween(Date d1, Date d2) {
        // Divides the milliseconds by 86,400,000 and truncates, so 36 hours gives 1 and a reversed
        // pair gives a negative count.
        return (int) ((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
    }

    public static int monthsBetween(Date d1, Date d2) {
        Calendar cal1 = toCalendar(d1);
        Calendar cal2 = toCalendar(d2);
        // Calendar.MONTH is zero-based and years are ignored. Jan 31 to Mar 1 gives 2 - 0 = 2,
        // then 1 after the day check; Nov 15 to Feb 20 gives -9, wrapped to 3.
        int months = cal2.get(Calendar.MONTH) - cal1.get(Calendar.MONTH);

        // check the days!
        if (cal1.get(Calendar.DAY_OF_MONTH) > cal2.get(Calendar.DAY_OF_MONTH)) {

            months = months - 1;
        }

        // a later month in the year before counts across the year end
        return months < 0 ? months + 12 : months;
    }

    public static int yearsBetween(Date d1, Date d2) {
        Calendar cal1 = toCalendar(d1);
        Calendar cal2 = toCalendar(d2);
        // 2000-06-10 to 2010-06-09 gives 10, reduced to 9 because the June day has not been
        // reached yet.
        int years = cal2.get(Calendar.YEAR) - cal1.get(Calendar.YEAR);
        if (cal1.get(Calendar.MONTH) > cal2.get(Calendar.MONTH)) {
            return years - 1;
        } else if (cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)) {
            // check the days!
            if (cal1.get(Calendar.DAY_OF_MONTH) > cal2.get(Calendar.DAY_OF_MONTH)) {
                return years - 1;
            } else {
                return years;
            }
        } else {
            return years;
        }
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat(DATE_FORMAT).format(Calendar.getInstance().getTime());
    }

    public static int weeksBetween(Date d1, Date d2) {
        int days = daysBetween(d1, d2);
        // Spans of fewer than seven days, including negative ones, count as zero weeks.
        if (days >= 7) {
            return days / 7;
        }
        return 0;
    }

    public static int countMonths(Date d1, Date d2) {
        int countOfMonths = 0;

        Calendar mCal = Calendar.getInstance();
        // Starts from the earlier date and makes d2 the later one, so argument order does not
        // matter.
        if (d1.before(d2)) {
            mCal.setTime(d1);
        } else {
            mCal.setTime(d2);
            d2 = d1;
        }
        while (mCal.getTime()
                .before(d2)) {
            mCal.add(Calendar.MONTH, 1);
            countOfMonths++;
        }

        // The loop counts the step that reaches or passes d2, so one is subtracted: Jan 1 to Mar 1
        // stops after two additions and returns 1, and equal dates return -1.
        return countOfMonths - 1;
    }
}
