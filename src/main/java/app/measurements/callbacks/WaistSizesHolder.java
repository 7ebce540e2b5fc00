/*
 * Pairs the API environment with either a waist-size chart activity or an error view. The field
 * left unset stays null, so the chart callback needs the first constructor and the post callback
 * the second.
 */
package app.measurements.callbacks;

import app.network.ApiEnvironment;
import views.MeasurementErrorView;
import views.WaistSizesChartActivityBase;

public class WaistSizesHolder {

    public WaistSizesChartActivityBase chartActivity;
    public MeasurementErrorView errorView;
    public ApiEnvironment api;

    public WaistSizesHolder(WaistSizesChartActivityBase chartActivity, ApiEnvironment api) {
        this.chartActivity = chartActivity;
        this.api = api;
    }

    public WaistSizesHolder(MeasurementErrorView errorView, ApiEnvironment api) {
        this.errorView = errorView;
        this.api = api;
    }
}
