package app.datepicker;

import com.wdullaer.materialdatetimepicker.date.a_2;
import com.wdullaer.materialdatetimepicker.date.g_2;

/**
 * Month adapter used by {@link CustomDatePickerView}.
 */
public class CustomMonthAdapter extends g_2 {

    /**
     * Adds no behaviour of its own; everything comes from g_2.
     */
    public CustomMonthAdapter(a_2 controller) {
        super(controller);
    }
}
