package views;

/**
 * The Cholesterol chart screen; its callbacks cast it to the chart activity to fill the chart and list.
 */
public interface CholesterolChartView extends BaseView {
}
