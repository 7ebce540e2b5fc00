package views;

/**
 * The BloodPressure chart screen; its callbacks cast it to the chart activity to fill the chart and list.
 */
public interface BloodPressureChartView extends BaseView {
}
