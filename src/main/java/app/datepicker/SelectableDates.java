package app.datepicker;

import android.os.Parcelable;

import java.util.Calendar;

/**
 * DefaultSelectableDates passes month straight to Calendar.MONTH, so months there count from zero
 * and January is 0. As a Parcelable, each implementation also needs writeToParcel and a CREATOR.
 */
public interface SelectableDates extends Parcelable {

    /**
     * Checks whether the given year/month/day lies outside the selectable dates.
     *
     * @param year The year of the date to check for
     * @param month The month of the date to check for
     * @param day The day of the date to check for
     * @return true if the date cannot be selected and false otherwise
     */
    boolean isOutOfRange(int year, int month, int day);

    /**
     * Returns the minimum selectable date.
     *
     * @return minimum selectable date
     */
    Calendar getMinDate();

    /**
     * Returns the minimum selectable year part of the date.
     *
     * @return minimum selectable year
     */
    int getMinYear();

    /**
     * Returns the maximum selectable date.
     *
     * @return maximum selectable date
     */
    Calendar getMaxDate();

    /**
     * Returns the maximum selectable year part of the date.
     *
     * @return maximum selectable year
     */
    int getMaxYear();

    /**
     * Returns the selectable date nearest to the given one.
     *
     * @param in one of the dates, e.g. initial date
     * @return nearest selectable date, possibly the given date itself
     */
    Calendar getNearestDate(Calendar in);
}
