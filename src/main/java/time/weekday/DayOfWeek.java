/*
 * Holds a numbering's Monday value and whether it counts from 0, and converts day numbers between
 * numberings by the difference of their Monday values.
 */
package time.weekday;

public class DayOfWeek {

    public int day;
    public boolean isMondayFirst;

    public DayOfWeek(int i, boolean mondayFirst){
        com.cronutils.utils.Preconditions.checkArgument(i >= 0, "Monday Day of Week value must be greater or equal to zero");
        day = i;
        isMondayFirst = mondayFirst;
    }


    /**
     * Converts srcDay from this numbering to the one of toWeekday.
     * With isMondayFirst the days run from 0 to 6, otherwise from 1 to 7.
     */
    public int convertDayTo(int srcDay, DayOfWeek toWeekday){
        if(isMondayFirst && toWeekday.isMondayFirst){
            Integer day = new Integer(srcDay);
            // Shift by how far the target's Monday is from this one; e.g. Mondays 0 and 2 move day
            // 6 to 8, wrapped to 1.
            int diff = new Integer(toWeekday.day) - new Integer(this.day);

            if(diff != 0){
                if(diff < 0){

                    day += diff;

                    if(day < 0){

                        // Adding 7 back, e.g. -1 becomes 6.
                        int tmpDay = 0 - day;
                        day = 7 - tmpDay;

                    }
                }

                if(diff > 0){

                    day += diff;

                    if(day > 6){
                        day -= 7;
                    }
                }
            }
            return day;
        }
        else if(!isMondayFirst && !toWeekday.isMondayFirst){

            Integer day = new Integer(srcDay);
            int diff = new Integer(toWeekday.day) - new Integer(this.day);

            if(diff != 0){
                if(diff < 0){

                    day += diff;

                    if(day < 1){

                        int tmpDay = 1 - day;
                        day = 8 - tmpDay;

                    }
                }

                if(diff > 0){

                    day += diff;

                    if(day > 7){
                        day -= 7;
                    }
                }
            }
            return day;

        }
        else if(toWeekday.isMondayFirst){
            // Mixed bases: the target's Monday is moved into the 1-to-7 base, converted there,
            // then shifted back by one; e.g. Monday 1 to Monday 0 turns day 3 into 2.
            return convertDayTo(srcDay, new DayOfWeek(toWeekday.day + 1, false)) - 1;
        }
        else{
            // The mirror case converts in the 0-to-6 base and adds one back.
            return convertDayTo(srcDay, new DayOfWeek(toWeekday.day - 1, true)) + 1;
        }
    }

}
