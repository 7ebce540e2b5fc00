/*
 * Formats chart values as whole-number labels by casting to int, which truncates toward zero, so
 * 3.9 shows as "3" and -2.7 shows as "-2". The activity passed in is not kept.
 */
package app.ui.listeners2;

import edu.renvedex.eureka.modules.answers.GraphAnswersActivity;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class GraphAnswersValueFormatter implements IValueFormatter {
    public GraphAnswersValueFormatter(GraphAnswersActivity activity) {
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return "" + (int) value;
    }
}
