/*
 * Turns a SymptomTrackerResults reply into a line chart and a measurement list on the graph
 * screen. On a 2xx reply it first sets up the chart's axes, zoom and scroll from the number of
 * measurements and the activity's timeRange. It then picks the vertical range from the tracker
 * name and the largest answer, and plots one point for each measurement that has an answer.
 * Finally it fills the list view with the same measurements in reverse order. Errors and failures
 * show a message instead, and the progress indicator is hidden on every path.
 */
package app.tracker;

import com.github.mikephil.charting.charts.LineChart;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.answers.GraphAnswersActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.graph_answers.GraphAnswer;
import edu.renvedex.eureka.pojos.studies.graph_answers.SymptomTrackerResults;

import app.adapter.MeasurementListAdapter;

import app.network.NetUtilsKt;

import app.ui.EurekaBaseActivity;

import app.ui.listeners2.ChartStyler;
import app.ui.listeners2.GraphAnswersValueFormatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * Handle response from callback
 *
 *
 */
public class GraphAnswersCallback implements Callback<SymptomTrackerResults> {

    /**
     * The shared state whose view is cast to GraphAnswersActivity and EurekaBaseActivity; every
     * callback reads the view from here.
     */
    public final GraphAnswersState holder;

    public GraphAnswersCallback(GraphAnswersState holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<SymptomTrackerResults> call,
                           Response<SymptomTrackerResults> response) {

        // Only a 2xx reply builds the chart and list; response.body() is used without a null
        // check.
        if (response.isSuccessful()) {

            SymptomTrackerResults intervest_module = response.body();
            // need to show graph
            ArrayList<GraphAnswer> measurements = intervest_module.getMeasurements();
            GraphAnswersActivity activity = (GraphAnswersActivity) holder.view;
            activity.lineChart_graph_answers.setDrawGridBackground(false);
            XAxis xAxis = activity.lineChart_graph_answers.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // The x axis spans measurement indices 0 to size-1. With 5 measurements it runs from 0
            // to 4, and with none the maximum becomes -1.
            xAxis.setAxisMinimum(0.0F);
            xAxis.setAxisMaximum(measurements.size() - 1);
            xAxis.setGranularity(1.0F);
            // The label count is forced to one label per measurement (force=true); time range 203
            // relaxes this below.
            xAxis.setLabelCount(measurements.size(), true);
            // Between 7 and 32 x units are visible at once, so long histories scroll instead of
            // squeezing together.
            activity.lineChart_graph_answers.setVisibleXRangeMaximum(32.0F);
            activity.lineChart_graph_answers.setVisibleXRangeMinimum(7.0F);
            activity.lineChart_graph_answers.setPinchZoom(false);
            AxisBase axisRight = activity.lineChart_graph_answers.getAxisRight();
            YAxis axisLeft = activity.lineChart_graph_answers.getAxisLeft();
            int graphType = activity.timeRange;
            // Time ranges other than 202 and 203 get flat labels, a view fitted to the screen and
            // no zooming. For 202 and 203, scaling is left as it is and labels are rotated.
            if (graphType != 202 && graphType != 203) {
                xAxis.setLabelRotationAngle(0.0F);
                activity.lineChart_graph_answers.fitScreen();
                activity.lineChart_graph_answers.setDoubleTapToZoomEnabled(false);
                activity.lineChart_graph_answers.setScaleEnabled(false);
            } else {
                // rotated labels for the scrollable graph types
                xAxis.setLabelRotationAngle(-90.0F);
                // For 203 the view scrolls to the last index, so the latest measurement is
                // visible, and the label count is no longer forced.
                if (graphType == 203) {
                    activity.lineChart_graph_answers.moveViewToX(measurements.size() - 1);
                    xAxis.setLabelCount(measurements.size(), false);
                }
            }
            // The date formatter is an inner class of the activity that needs the measurement
            // list, so it is attached only when the list is not empty.
            if (measurements.size() > 0) {
                xAxis.setValueFormatter(activity.new DateAxisFormatter(measurements));
            }
            // The stool consistency trackers get a fixed maximum of 7. Every other tracker gets 10
            // above its highest answer, and that highest answer is never taken below 10. The stool
            // frequency trackers are also capped at 30. For example, a highest answer of 15 gives
            // 25, and a frequency tracker whose highest answer is 25 gives 35, which is cut to 30.
            float maxValue;
            if (!activity.trackerAccessName.equals(activity.getString(R.string.stool_consistency_name))
                    && !activity.trackerAccessName.equals(activity.getString(R.string.stool_consistency_parent_name))) {
                float highestAnswer;
                if (measurements.size() > 0) {
                    highestAnswer = 10.0F;
                    // Answers that are null or empty are skipped; any non-empty answer is parsed
                    // as a float.
                    for (GraphAnswer answer : measurements) {
                        if (answer.getTrackerInfo() != null && answer.getTrackerInfo().getAnswer() != null
                                && !answer.getTrackerInfo().getAnswer().isEmpty()
                                && Float.valueOf(answer.getTrackerInfo().getAnswer()) > highestAnswer) {
                            highestAnswer = Float.valueOf(answer.getTrackerInfo().getAnswer());
                        }
                    }
                } else {
                    highestAnswer = 10.0F;
                }
                if (!activity.trackerAccessName.equals(activity.getString(R.string.stool_frequency_name))
                        && !activity.trackerAccessName.equals(activity.getString(R.string.stool_frequency_parent_name))) {
                    maxValue = 10.0F + highestAnswer;
                } else {
                    maxValue = highestAnswer + 10.0F;
                    if (maxValue > 30.0F) {
                        maxValue = 30.0F;
                    }
                }
            } else {
                maxValue = 7.0F;
            }
            axisRight.setAxisMaximum(maxValue);
            // The y axes start at 1 for stool consistency and at 0 for every other tracker.
            if (!activity.trackerAccessName.equals(activity.getString(R.string.stool_consistency_name))
                    && !activity.trackerAccessName.equals(activity.getString(R.string.stool_consistency_parent_name))) {
                axisLeft.setAxisMinimum(0.0F);
                axisRight.setAxisMinimum(0.0F);
            } else {
                axisLeft.setAxisMinimum(1.0F);
                axisRight.setAxisMinimum(1.0F);
            }
            axisLeft.setAxisMaximum(maxValue);
            Description description = new Description();
            description.setText("");
            activity.lineChart_graph_answers.setDescription(description);
            LineChart lineChart_graph_answers = activity.lineChart_graph_answers;
            // limit the vertical zoom so the whole value range stays visible
            float yScale = (axisLeft.getAxisDependency() == YAxis.AxisDependency.LEFT ? lineChart_graph_answers.getAxisLeft().mAxisRange : lineChart_graph_answers.getAxisRight().mAxisRange) / maxValue;
            ViewPortHandler viewPortHandler = lineChart_graph_answers.getViewPortHandler();
            viewPortHandler.setMinimumScaleY(yScale < 1.0F ? 1.0F : yScale);
            ArrayList<Entry> entries = new ArrayList<>();
            // Each point's x is its index in the full list, so skipping unanswered measurements
            // leaves gaps but keeps the points aligned with the date labels.
            for (int i = 0; i < measurements.size(); i++) {
                if (measurements.get(i).getTrackerInfo() != null
                        && measurements.get(i).getTrackerInfo().getAnswer() != null
                        && !measurements.get(i).getTrackerInfo().getAnswer().isEmpty()) {
                    String answerText = measurements.get(i).getTrackerInfo().getAnswer().isEmpty() ? "0"
                            : measurements.get(i).getTrackerInfo().getAnswer();
                    entries.add(new Entry(i, Float.parseFloat(answerText)));
                }
            }
            // Old data is cleared first so a reload never mixes old and new points.
            activity.lineChart_graph_answers.clear();
            if (entries.size() > 0) {
                LineDataSet dataSet = new LineDataSet(entries, activity.trackerAccessName);
                // These trackers use a custom value formatter; all others keep the default labels.
                if (activity.trackerAccessName.equals(activity.getString(R.string.stool_consistency_name))
                        || activity.trackerAccessName.equals(activity.getString(R.string.stool_consistency_parent_name))
                        || activity.trackerAccessName.equals(activity.getString(R.string.stool_frequency_name))
                        || activity.trackerAccessName.equals(activity.getString(R.string.stool_frequency_parent_name))
                        || activity.trackerAccessName.equals(activity.getString(R.string.weight_parent_report_name))) {
                    dataSet.setValueFormatter(new GraphAnswersValueFormatter(activity));
                }
                ChartStyler.applyStyle(dataSet, -16711681, -16711681, 2.0F, 4.0F);
                dataSet.setDrawValues(true);
                dataSet.setValueTextSize(8.0F);
                dataSet.setDrawCircleHole(false);
                // toggle the line drawing mode
                dataSet.setMode(dataSet.getMode() == LineDataSet.Mode.CUBIC_BEZIER ? LineDataSet.Mode.LINEAR : LineDataSet.Mode.CUBIC_BEZIER);
                dataSet.setValueTextColor(-16777216);
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(dataSet);
                LineData lineData = new LineData(dataSets);
                activity.lineChart_graph_answers.setData(lineData);
                // Time range 203 skips fitScreen so the scroll position set by moveViewToX is
                // kept.
                if (activity.timeRange != 203) {
                    activity.lineChart_graph_answers.fitScreen();
                }
                activity.lineChart_graph_answers.invalidate();
            } else {
                activity.lineChart_graph_answers.clear();
            }
            // The chart is animated on both axes for 100 ms each.
            activity.lineChart_graph_answers.animateXY(100, 100);
            activity.lineChart_graph_answers.getLegend().setForm(Legend.LegendForm.LINE);

            // list the measurements newest first
            GraphAnswersActivity listActivity = (GraphAnswersActivity) holder.view;
            // The list is copied before reversing it, so the chart's measurement list keeps its
            // original order.
            ArrayList<GraphAnswer> listMeasurements = new ArrayList<>(intervest_module.getMeasurements());
            Collections.reverse(listMeasurements);
            MeasurementListAdapter adapter = new MeasurementListAdapter(listMeasurements, listActivity,
                    listActivity.trackerAccessName, listActivity.trackerSlug);
            listActivity.listView_measurements_graph_answers.setAdapter(adapter);

        } else {

            // For a non-2xx reply, the parsed APIError message is shown in place of the chart.
            APIError apiError = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) holder.view).showError(apiError.getError());
        }

        ((EurekaBaseActivity) holder.view).showProgress(false);
    }

    /**
     * On a transport failure, the progress indicator is hidden and the throwable's localized
     * message is shown.
     */
    @Override
    public void onFailure(Call<SymptomTrackerResults> call, Throwable t) {

        ((EurekaBaseActivity) holder.view).showProgress(false);
        ((EurekaBaseActivity) holder.view).showError(t.getLocalizedMessage());
    }
}
