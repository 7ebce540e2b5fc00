package views;

/**
 * The form of a measurement update screen. The post callbacks call onSaveSuccess once the measurement is stored; progress and errors go through BaseView.
 */
public interface MeasurementErrorView extends BaseView {

    void onSaveSuccess();
}
