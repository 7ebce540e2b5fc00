package app.datepicker;

import com.wdullaer.materialdatetimepicker.date.DatePickerController;
import com.wdullaer.materialdatetimepicker.date.SimpleMonthAdapter;

/**
 * Month adapter used by {@link CustomDatePickerView}.
 */
public class CustomMonthAdapter extends SimpleMonthAdapter {

    /**
     * Adds no behaviour of its own; everything comes from SimpleMonthAdapter.
     */
    public CustomMonthAdapter(DatePickerController controller) {
        super(controller);
    }
}
