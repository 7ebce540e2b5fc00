/*
 * Carries what the glucose-level callbacks need: the API environment plus either the chart
 * activity or the error view. The field that the chosen constructor does not set stays null, so
 * the chart callback needs the first form and the post callback the second.
 */
package app.measurements.callbacks;

import app.network.ApiEnvironment;
import views.GlucoseLevelsChartActivityBase;
import views.MeasurementErrorView;

public class GlucoseLevelsHolder {

    public GlucoseLevelsChartActivityBase chartActivity;
    public MeasurementErrorView errorView;
    public ApiEnvironment api;

    public GlucoseLevelsHolder(GlucoseLevelsChartActivityBase chartActivity, ApiEnvironment api) {
        this.chartActivity = chartActivity;
        this.api = api;
    }

    public GlucoseLevelsHolder(MeasurementErrorView errorView, ApiEnvironment api) {
        this.errorView = errorView;
        this.api = api;
    }
}
