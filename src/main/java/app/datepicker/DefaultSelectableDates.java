/*
 * Decides which calendar days a date picker may select and which day to move to when the requested
 * one is not allowed. A non-empty selectedDates sets the bounds through its first and last
 * entries, and any day outside it is out of range. Otherwise the bounds come from minDate and
 * maxDate when set, together with minYear and maxYear. disabledDates removes single days in either
 * mode. The controller, when present, supplies the time zone; otherwise the device default is
 * used.
 */
package app.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import com.wdullaer.materialdatetimepicker.Utils;
import com.wdullaer.materialdatetimepicker.date.DatePickerController;


import java.util.Calendar;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.TreeSet;

public class DefaultSelectableDates implements SelectableDates {

    public int minYear = 1900;
    public int maxYear = 2100;
    public Calendar minDate;
    public Calendar maxDate;
    public TreeSet<Calendar> selectedDates = new TreeSet<>();
    public HashSet<Calendar> disabledDates = new HashSet<>();
    /**
     * This field is not written to the Parcel, so an unparceled instance uses the default time
     * zone until a controller is assigned.
     */
    public transient DatePickerController controller; // never parceled

    public DefaultSelectableDates() {

    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them.
     */
    public DefaultSelectableDates(Parcel in) {
        minYear = in.readInt();
        maxYear = in.readInt();
        minDate = (Calendar) in.readSerializable();
        maxDate = (Calendar) in.readSerializable();
        // The casts are unchecked; a Parcel holding other collection types fails here or later on
        // use.
        selectedDates = (TreeSet<Calendar>) in.readSerializable();
        disabledDates = (HashSet<Calendar>) in.readSerializable();
    }

    public static final Parcelable.Creator<DefaultSelectableDates> CREATOR
            = new Parcelable.Creator<DefaultSelectableDates>() {
        public DefaultSelectableDates createFromParcel(Parcel in) {
            return new DefaultSelectableDates(in);
        }

        public DefaultSelectableDates[] newArray(int size) {
            return new DefaultSelectableDates[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minYear);
        dest.writeInt(maxYear);
        dest.writeSerializable(minDate);
        dest.writeSerializable(maxDate);
        dest.writeSerializable(selectedDates);
        dest.writeSerializable(disabledDates);
    }

    @Override
    public boolean isOutOfRange(int year, int month, int day) {
        // The day is built at midnight so it can match stored entries. disabledDates (a HashSet)
        // matches through Calendar.equals, which also compares time zone and calendar settings.
        // selectedDates (a TreeSet) compares only the instant.
        TimeZone tz = controller == null? TimeZone.getDefault(): controller.getTimeZone();

        Calendar calendar = Calendar.getInstance(tz);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        Utils.trimToMidnight(calendar);

        // The disabled check runs first, so a day that is both selected and disabled is out of
        // range.
        if (isDisabledDate(calendar)) {
            return true;
        } else if (selectedDates.isEmpty()) {
            return false;
        } else {
            Utils.trimToMidnight(calendar);
            return !selectedDates.contains(calendar);
        }
    }

    @Override
    public Calendar getMinDate() {
        if (!selectedDates.isEmpty()) {
            // A clone is returned so callers cannot change the ordering of set entries.
            return (Calendar) selectedDates.first().clone();
        } else {
            if (minDate != null)
                return (Calendar) minDate.clone();
            else {
                TimeZone tz = controller == null? TimeZone.getDefault(): controller.getTimeZone();
                Calendar calendar = Calendar.getInstance(tz);
                calendar.set(Calendar.YEAR, minYear);
                // This gives January 1 of minYear with the time of day left at the current time;
                // it is not trimmed to midnight.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.MONTH, 0);
                return calendar;
            }
        }
    }

    @Override
    public int getMinYear() {
        if (!selectedDates.isEmpty()) {
            return selectedDates.first().get(Calendar.YEAR);
        } else {
            // This takes the later of minDate's year and minYear; for example, minDate in 1995
            // with minYear 1900 gives 1995.
            return ((minDate != null && minDate.get(Calendar.YEAR) > minYear) ? minDate.get(Calendar.YEAR) : minYear);
        }
    }

    @Override
    public Calendar getMaxDate() {
        if (!selectedDates.isEmpty()) {
            return (Calendar) selectedDates.last().clone();
        } else {
            if (maxDate != null)
                return (Calendar) maxDate.clone();
            else {
                TimeZone tz = controller == null? TimeZone.getDefault(): controller.getTimeZone();
                Calendar calendar = Calendar.getInstance(tz);
                calendar.set(Calendar.YEAR, maxYear);
                calendar.set(Calendar.DAY_OF_MONTH, 31);
                calendar.set(Calendar.MONTH, 11);
                return calendar;
            }
        }
    }

    @Override
    public int getMaxYear() {
        if (!selectedDates.isEmpty()) {
            return selectedDates.last().get(Calendar.YEAR);
        } else {
            // This takes the earlier of maxDate's year and maxYear.
            return ((maxDate != null && maxDate.get(Calendar.YEAR) < maxYear) ? maxDate.get(Calendar.YEAR) : maxYear);
        }
    }

    public final boolean isAfterMaxDate(Calendar c) {
        // The year bound applies even when maxDate is set.
        if ((maxDate != null && c.after(maxDate)) || c.get(Calendar.YEAR) > maxYear) {
            return true;
        }
        return false;
    }

    public final boolean isBeforeMinDate(Calendar c) {
        if ((minDate != null && c.before(minDate)) || c.get(Calendar.YEAR) < minYear) {
            return true;
        }
        return false;
    }

    public final boolean isDisabledDate(Calendar c) {
        // The caller's calendar is trimmed to midnight in place.
        Utils.trimToMidnight(c);
        return disabledDates.contains(c) ||
                isBeforeMinDate(c) || isAfterMaxDate(c);
    }

    @Override
    public Calendar getNearestDate(Calendar in) {
        if (!selectedDates.isEmpty()) {
            Calendar resultDate = null;

            // ceiling is the first entry at or after in, and lower is the last entry strictly
            // before it.
            Calendar ceiling = selectedDates.ceiling(in);
            Calendar lower = selectedDates.lower(in);

            if (ceiling == null && lower != null) {
                resultDate = lower;
            }

            if (lower == null && ceiling != null) {
                resultDate = ceiling;
            }

            if (resultDate == null && ceiling != null) {
                long ceilingDiff = Math.abs(ceiling.getTimeInMillis() - in.getTimeInMillis());
                long lowerDiff = Math.abs(in.getTimeInMillis() - lower.getTimeInMillis());
                // Ties go to the later date. For in March 10, lower March 8 and ceiling March 13,
                // the result is March 8; with March 8 and March 12, the result is March 12.
                if (lowerDiff < ceilingDiff) {
                    resultDate = lower;
                    return (Calendar) resultDate.clone();
                } else {
                    resultDate = ceiling;
                    return (Calendar) resultDate.clone();
                }
            }

            if (resultDate == null) {
                resultDate = in;
            }

            TimeZone tz = controller == null? TimeZone.getDefault(): controller.getTimeZone();
            resultDate.setTimeZone(tz);

            return (Calendar) resultDate.clone();
        } else {
            // Search for nearest selectable day in case of disabled dates are set.
            if (!disabledDates.isEmpty()) {
                // searching from the given calendar instance forward and backward simultaneously
                Calendar resultDateForward;
                Calendar resultDateBackward;

                // The search starts from the nearest bound when in lies outside the range.
                if (isBeforeMinDate(in)) {
                    resultDateForward = getMinDate();
                } else {
                    resultDateForward = (Calendar) in.clone();
                }
                if (isAfterMaxDate(in)) {
                    resultDateBackward = getMaxDate();
                } else {
                    resultDateBackward = (Calendar) in.clone();
                }

                while (true) {
                    // Backward is checked first, so at equal distance the earlier day wins. For
                    // example, with June 4 and 5 disabled and June 6 free, input June 5 returns
                    // June 6 on the second pass. isDisabledDate trims both search calendars to
                    // midnight.
                    if (!isDisabledDate(resultDateBackward)) {
                        return resultDateBackward;
                    }
                    if (!isDisabledDate(resultDateForward)) {
                        return resultDateForward;
                    }
                    // going from 'in' both side
                    resultDateForward.add(Calendar.DATE, 1);
                    resultDateBackward.add(Calendar.DATE, -1);
                }
            }
        }

        // Reached only when both sets are empty, because the disabled-date loop exits only by
        // returning.
        TimeZone tz = controller == null? TimeZone.getDefault(): controller.getTimeZone();
        if (isBeforeMinDate(in)) {
            if (minDate != null)
                return (Calendar) minDate.clone();
            Calendar startDate = Calendar.getInstance(tz);
            startDate.set(Calendar.YEAR, minYear);
            startDate.set(Calendar.MONTH, Calendar.JANUARY);
            startDate.set(Calendar.DAY_OF_MONTH, 1);
            Utils.trimToMidnight(startDate);
            return startDate;
        } else if (isAfterMaxDate(in)) {
            if (maxDate != null)
                return (Calendar) maxDate.clone();
            Calendar endDate = Calendar.getInstance(tz);
            endDate.set(Calendar.YEAR, maxYear);
            endDate.set(Calendar.MONTH, Calendar.DECEMBER);
            endDate.set(Calendar.DAY_OF_MONTH, 31);
            Utils.trimToMidnight(endDate);
            return endDate;
        }

        // An in-range date is returned as the same object, not a clone.
        return in;
    }
}
