/*
 * Pairs the API environment with the single view a cholesterol callback reports to. Each
 * constructor fills one view field and leaves the other null.
 */
package app.measurements.callbacks;

import app.network.ApiEnvironment;
import views.CholesterolChartView;
import views.MeasurementErrorView;

public class CholesterolRequester {

  public CholesterolChartView chartView; // chart view
  public MeasurementErrorView formView; // form view
  public ApiEnvironment apiService;

  public CholesterolRequester(CholesterolChartView view, ApiEnvironment api) {
    this.chartView = view;
    this.apiService = api;
  }

  public CholesterolRequester(MeasurementErrorView view, ApiEnvironment api) {
    this.formView = view;
    this.apiService = api;
  }

}
