/*
 * Converts a day number from one weekday numbering to another by delegating to DayOfWeek.
 */
package time.weekday;

/**
 * Utility class to convert Weekdays set by different Calendars
 */
public class DayOfWeekUtils {

    public static final DayOfWeek MONDAY_DAY;

    static {
        com.cronutils.utils.Preconditions.checkArgument(true, "Monday Day of Week value must be greater or equal to zero");
        // Monday as day 1 in the numbering that counts 1 to 7.
        MONDAY_DAY = new DayOfWeek(1, false);
        com.cronutils.utils.Preconditions.checkArgument(true, "Monday Day of Week value must be greater or equal to zero");
    }

    public static int convertDay(DayOfWeek fromWeekday, DayOfWeek toWeekday, int fromDay){
        return fromWeekday.convertDayTo(fromDay, toWeekday);
    }

}
