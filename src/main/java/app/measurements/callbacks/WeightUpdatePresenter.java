package app.measurements.callbacks;

import app.network.ApiEnvironment;
import views.MeasurementErrorView;
import views.ProgressView;

/**
 * Each constructor sets only one of view and errorView; the other stays null. The weights chart
 * reads view, the weight form and WeightUpdateCallback read errorView.
 */
public class WeightUpdatePresenter {

    public ProgressView view;
    public MeasurementErrorView errorView;
    public ApiEnvironment environment;

    public WeightUpdatePresenter(ProgressView view, ApiEnvironment environment) {
        this.view = view;
        this.environment = environment;
    }

    public WeightUpdatePresenter(MeasurementErrorView errorView, ApiEnvironment environment) {
        this.errorView = errorView;
        this.environment = environment;
    }
}
