package formatters;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import edu.renvedex.eureka.modules.measurements.GlucoseLevelsMeasurementChartActivity;
import edu.renvedex.eureka.pojos.profile.glucose_levels.Measurement;
import edu.renvedex.eureka.pojos.profile.glucose_levels.ProfileGlucoseLevelsGETResponse;
import edu.renvedex.eureka.utils.DateUtils;

import java.util.List;

/**
 * Date labels of the glucose chart, like the other chart screens' own formatters: x counts from
 * the end of the measurement list, takenAt is epoch seconds, and only the year view (203) shows
 * the year.
 */
public class DateAxisFormatter implements IAxisValueFormatter {

    public final GlucoseLevelsMeasurementChartActivity activity;
    public final List<Measurement> measurements;

    public DateAxisFormatter(GlucoseLevelsMeasurementChartActivity activity, ProfileGlucoseLevelsGETResponse data) {
        this.activity = activity;
        this.measurements = data.getMeasurements();
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Negative positions and NaN get an empty label.
        if (!(value >= 0)) {
            return "";
        }
        int position = Math.round(value) % measurements.size();
        int index = measurements.size() - (position + 1);
        long time = measurements.get(index).getTakenAt() != null ? Integer.parseInt(measurements.get(index).getTakenAt()) : 0;
        return DateUtils.getDate(time * 1000, activity.period == 203 ? "MM/dd/yyyy" : "MM/dd");
    }
}
