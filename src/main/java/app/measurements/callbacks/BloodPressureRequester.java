/*
 * Pairs the API environment with the one view that a blood pressure callback reports to. Each
 * constructor sets only its own view and leaves the other null.
 */
package app.measurements.callbacks;

import app.network.ApiEnvironment;
import views.BloodPressureChartView;
import views.MeasurementErrorView;

public class BloodPressureRequester {

  public BloodPressureChartView chartView; // chart view
  public MeasurementErrorView formView; // form view
  public ApiEnvironment apiService;

  public BloodPressureRequester(BloodPressureChartView view, ApiEnvironment api) {
    this.chartView = view;
    this.apiService = api;
  }

  public BloodPressureRequester(MeasurementErrorView view, ApiEnvironment api) {
    this.formView = view;
    this.apiService = api;
  }

}
