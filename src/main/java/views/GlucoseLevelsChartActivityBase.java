package views;

/**
 * The GlucoseLevels chart screen; its callbacks cast it to the chart activity to fill the chart and list.
 */
public interface GlucoseLevelsChartActivityBase extends BaseView {
}
