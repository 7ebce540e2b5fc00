package weights;

import android.view.View;

import edu.renvedex.eureka.modules.measurements.WeightsMeasurementChartActivity;

/**
 * Toolbar refresh button of the chart screen: requests the shown period again (200 day, 201
 * week, 202 month, 203 year; anything else reloads the week).
 */
public class WeightsUpdateListener implements View.OnClickListener {

    public final WeightsMeasurementChartActivity activity;

    public WeightsUpdateListener(WeightsMeasurementChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (activity.currentRange) {
            case 200:
                activity.showDataPerDay(null);
                break;
            case 201:
                activity.showDataPerWeek(null);
                break;
            case 202:
                activity.showDataPerMonth(null);
                break;
            case 203:
                activity.showDataPerYear(null);
                break;
            default:
                activity.showDataPerWeek(null);
                break;
        }
    }
}
