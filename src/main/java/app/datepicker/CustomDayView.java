package app.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.wdullaer.materialdatetimepicker.date.a_2;
import com.wdullaer.materialdatetimepicker.date.b_2;
import com.wdullaer.materialdatetimepicker.date.h_2;

/**
 * Month view that draws each day number together with its selection state.
 */
public class CustomDayView extends h_2 {

    public CustomDayView(Context context, AttributeSet attr, a_2 controller) {
        // attr is not forwarded; the superclass always receives null.
        super(context, null, controller);
    }

    @Override
    public void a(Canvas canvas, int year, int month, int day, int x, int y, int startX,
            int endX, int startY, int endY) {
        // Highlight the selected day.
        if (s == day) {
            canvas.drawCircle(x, y - L / 3, Q, k);
        }

        // Highlighted days other than the selected one get a small circle below the number
        boolean isHighlighted = d(year, month, day);
        // The selected day gets only the large circle above, never the small marker.
        if (isHighlighted && s != day) {
            canvas.drawCircle(x, y + L - S, R, k);
            i.setTypeface(
                    Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        } else {
            i.setTypeface(
                    Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        }

        // Colour priority runs: out of range, then selected, then the r and t == day case, then
        // highlighted. An out-of-range day keeps the typeface chosen above.
        if (((b_2) e).L.isOutOfRange(year, month, day)) {

            i.setColor(I);

        } else if (s == day) {
            i.setTypeface(
                    Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            i.setColor(E);
        } else if (r && t == day) {
            i.setColor(G);
        } else {
            i.setColor(d(year, month, day)?H:D);
        }

        canvas.drawText(String.format(((b_2) e).J, "%d", day), x, y, i);
    }
}
