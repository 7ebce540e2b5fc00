/*
 * Scrolls the year list so item position sits offset pixels below its top, then requests layout;
 * as a Runnable it can be posted to run later.
 */
package app.datepicker;

import com.wdullaer.materialdatetimepicker.date.YearPickerView;

public class ScrollToPositionTask implements Runnable {
    public final YearPickerView listView;
    public final int position;
    public final int offset;

    public ScrollToPositionTask(YearPickerView listView, int position, int offset) {
        this.listView = listView;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public void run() {
        listView.setSelectionFromTop(position, offset);
        listView.requestLayout();
    }
}
