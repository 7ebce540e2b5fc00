package views;

/**
 * The WaistSizes chart screen; its callbacks cast it to the chart activity to fill the chart and list.
 */
public interface WaistSizesChartActivityBase extends BaseView {
}
