package app.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.wdullaer.materialdatetimepicker.date.DatePickerController;
import com.wdullaer.materialdatetimepicker.date.MonthView;

/**
 * Month view that draws each day number together with its selection state.
 */
public class CustomDayView extends MonthView {

    public CustomDayView(Context context, AttributeSet attr, DatePickerController controller) {
        // attr is not forwarded; the superclass always receives null.
        super(context, null, controller);
    }

    @Override
    public void drawMonthDay(Canvas canvas, int year, int month, int day, int x, int y, int startX,
            int endX, int startY, int endY) {
        // Highlight the selected day.
        if (mSelectedDay == day) {
            canvas.drawCircle(x, y - MINI_DAY_NUMBER_TEXT_SIZE / 3, DAY_SELECTED_CIRCLE_SIZE, mSelectedCirclePaint);
        }

        // Highlighted days other than the selected one get a small circle below the number
        boolean isHighlighted = isHighlighted(year, month, day);
        // The selected day gets only the large circle above, never the small marker.
        if (isHighlighted && mSelectedDay != day) {
            canvas.drawCircle(x, y + MINI_DAY_NUMBER_TEXT_SIZE - DAY_HIGHLIGHT_CIRCLE_MARGIN, DAY_HIGHLIGHT_CIRCLE_SIZE, mSelectedCirclePaint);
            mMonthNumPaint.setTypeface(
                    Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        } else {
            mMonthNumPaint.setTypeface(
                    Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        }

        // Colour priority runs: out of range, then selected, then the mHasToday and mToday == day case, then
        // highlighted. An out-of-range day keeps the typeface chosen above.
        if (mController.isOutOfRange(year, month, day)) {

            mMonthNumPaint.setColor(mDisabledDayTextColor);

        } else if (mSelectedDay == day) {
            mMonthNumPaint.setTypeface(
                    Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            mMonthNumPaint.setColor(mSelectedDayTextColor);
        } else if (mHasToday && mToday == day) {
            mMonthNumPaint.setColor(mTodayNumberColor);
        } else {
            mMonthNumPaint.setColor(isHighlighted(year, month, day)?mHighlightedDayTextColor:mDayTextColor);
        }

        canvas.drawText(String.format(mController.getLocale(), "%d", day), x, y, mMonthNumPaint);
    }
}
