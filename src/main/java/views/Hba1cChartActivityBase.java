package views;

/**
 * The Hba1c chart screen; its callbacks cast it to the chart activity to fill the chart and list.
 */
public interface Hba1cChartActivityBase extends BaseView {
}
