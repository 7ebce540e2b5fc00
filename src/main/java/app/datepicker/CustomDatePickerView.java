package app.datepicker;

import android.content.Context;

import com.wdullaer.materialdatetimepicker.date.a_2;
import com.wdullaer.materialdatetimepicker.date.f_2;
import com.wdullaer.materialdatetimepicker.date.g_2;

/**
 * Day picker view that uses {@link CustomMonthAdapter}.
 */
public class CustomDatePickerView extends f_2 {


    public CustomDatePickerView(Context context, a_2 controller) {
        super(context, controller);
    }

    /**
     * Overriding r0 makes this view build its months with CustomMonthAdapter.
     */
    @Override
    public g_2 r0(a_2 controller) {
        return new CustomMonthAdapter(controller);
    }
}
