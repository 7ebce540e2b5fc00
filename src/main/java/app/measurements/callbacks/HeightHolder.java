/*
 * Holds the API environment and either a height chart activity or an error view. The unused one
 * stays null, so the chart callback needs the first constructor and the post callback the second.
 */
package app.measurements.callbacks;

import app.network.ApiEnvironment;
import views.HeightChartActivityBase;
import views.MeasurementErrorView;

public class HeightHolder {

    public HeightChartActivityBase chartActivity;
    public MeasurementErrorView errorView;
    public ApiEnvironment api;

    public HeightHolder(HeightChartActivityBase chartActivity, ApiEnvironment api) {
        this.chartActivity = chartActivity;
        this.api = api;
    }

    public HeightHolder(MeasurementErrorView errorView, ApiEnvironment api) {
        this.errorView = errorView;
        this.api = api;
    }
}
