/*
 * Bundles the API environment with either an Hba1c chart activity or an error view. Only the field
 * set by the chosen constructor is non-null, which fixes whether the holder suits the chart
 * callback or the post callback.
 */
package app.measurements.callbacks;

import app.network.ApiEnvironment;
import views.Hba1cChartActivityBase;
import views.MeasurementErrorView;

public class Hba1cHolder {

    public Hba1cChartActivityBase chartActivity;
    public MeasurementErrorView errorView;
    public ApiEnvironment api;

    public Hba1cHolder(Hba1cChartActivityBase chartActivity, ApiEnvironment api) {
        this.chartActivity = chartActivity;
        this.api = api;
    }

    public Hba1cHolder(MeasurementErrorView errorView, ApiEnvironment api) {
        this.errorView = errorView;
        this.api = api;
    }
}
