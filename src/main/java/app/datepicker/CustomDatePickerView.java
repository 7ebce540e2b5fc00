package app.datepicker;

import android.content.Context;

import com.wdullaer.materialdatetimepicker.date.DatePickerController;
import com.wdullaer.materialdatetimepicker.date.DayPickerView;
import com.wdullaer.materialdatetimepicker.date.MonthAdapter;

/**
 * Day picker view that uses {@link CustomMonthAdapter}.
 */
public class CustomDatePickerView extends DayPickerView {


    public CustomDatePickerView(Context context, DatePickerController controller) {
        super(context, controller);
    }

    /**
     * Overriding createMonthAdapter makes this view build its months with CustomMonthAdapter.
     */
    @Override
    public MonthAdapter createMonthAdapter(DatePickerController controller) {
        return new CustomMonthAdapter(controller);
    }
}
