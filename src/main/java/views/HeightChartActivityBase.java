package views;

/**
 * The Height chart screen; its callbacks cast it to the chart activity to fill the chart and list.
 */
public interface HeightChartActivityBase extends BaseView {
}
