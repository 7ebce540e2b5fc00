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

import f5.h_2;
import f5.i_2;

import g5.j_2;

import java.util.ArrayList;
import java.util.Collections;

import app.network2.b_2;
import app.network2.q_2;

/**
 *
 * Handle response from callback
 *
 *
 */
public class GraphAnswersCallback implements b_2<SymptomTrackerResults> {

    /**
     * holder.view must be a GraphAnswersActivity, because both callbacks cast it.
     */
    public final GraphAnswersState holder;

    public GraphAnswersCallback(GraphAnswersState holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(zf.a_2<SymptomTrackerResults> call,
                           q_2<SymptomTrackerResults> response) {

        if (response.b()) {

            SymptomTrackerResults intervest_module = response.b;
            // need to show graph
            ArrayList<GraphAnswer> measurements = intervest_module.getMeasurements();
            GraphAnswersActivity activity = (GraphAnswersActivity) holder.view;
            activity.lineChart_graph_answers.setDrawGridBackground(false);
            h_2 xAxis = activity.lineChart_graph_answers.getXAxis();
            xAxis.G = 2;
            xAxis.g(0.0F);
            // The x axis spans index 0 to size-1 with one label per measurement. For example, 5
            // measurements give 0..4 and 5 labels. An empty list gives a maximum of -1.
            xAxis.f(measurements.size() - 1);
            xAxis.h(1.0F);
            xAxis.i(measurements.size(), true);
            // The visible x range is kept between 7 and 32 entries.
            activity.lineChart_graph_answers.setVisibleXRangeMaximum(32.0F);
            activity.lineChart_graph_answers.setVisibleXRangeMinimum(7.0F);
            activity.lineChart_graph_answers.setPinchZoom(false);
            f5.a_2 axisRight = activity.lineChart_graph_answers.getAxisRight();
            i_2 axisLeft = activity.lineChart_graph_answers.getAxisLeft();
            int graphType = activity.graphType;
            // Graph types other than 202 and 203 get unrotated labels with zoom and scaling turned
            // off. Type 203 also repeats the label-count call with false.
            if (graphType != 202 && graphType != 203) {
                xAxis.F = 0.0F;
                activity.lineChart_graph_answers.i();
                activity.lineChart_graph_answers.setDoubleTapToZoomEnabled(false);
                activity.lineChart_graph_answers.setScaleEnabled(false);
            } else {
                // rotated labels for the scrollable graph types
                xAxis.F = -90.0F;
                if (graphType == 203) {
                    activity.lineChart_graph_answers.y(measurements.size() - 1);
                    xAxis.i(measurements.size(), false);
                }
            }
            // The label formatter is only installed when there is at least one measurement.
            if (measurements.size() > 0) {
                xAxis.g = activity.new MeasurementAxisFormatter(measurements);
            }
            float maxValue;
            // Stool consistency trackers use a fixed top of 7. Others use the highest answer (at
            // least 10) plus 10. For example, a highest answer of 8 gives 20, and 25 gives 35.
            // Stool frequency is capped at 30. A non-numeric answer throws NumberFormatException.
            if (!activity.trackerName.equals(activity.getString(R.string.stool_consistency_name))
                    && !activity.trackerName.equals(activity.getString(R.string.stool_consistency_parent_name))) {
                float highestAnswer;
                if (measurements.size() > 0) {
                    highestAnswer = 10.0F;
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
                if (!activity.trackerName.equals(activity.getString(R.string.stool_frequency_name))
                        && !activity.trackerName.equals(activity.getString(R.string.stool_frequency_parent_name))) {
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
            axisRight.f(maxValue);
            // The stool consistency axes start at 1, and all others start at 0.
            if (!activity.trackerName.equals(activity.getString(R.string.stool_consistency_name))
                    && !activity.trackerName.equals(activity.getString(R.string.stool_consistency_parent_name))) {
                axisLeft.g(0.0F);
                axisRight.g(0.0F);
            } else {
                axisLeft.g(1.0F);
                axisRight.g(1.0F);
            }
            axisLeft.f(maxValue);
            f5.c_2 description = new f5.c_2();
            description.g = "";
            activity.lineChart_graph_answers.setDescription(description);
            LineChart lineChart_graph_answers = activity.lineChart_graph_answers;
            // limit the vertical zoom so the whole value range stays visible
            float yScale = (axisLeft.L == i_2.a_2.LEFT ? lineChart_graph_answers.e0.C : lineChart_graph_answers.f0.C) / maxValue;
            o5.h_2 viewPortHandler = lineChart_graph_answers.x;
            viewPortHandler.e = yScale < 1.0F ? 1.0F : yScale;
            viewPortHandler.k(viewPortHandler.a, viewPortHandler.b);
            ArrayList<g5.h_2> entries = new ArrayList<>();
            // Entries are only made for non-empty answers. The x value stays the measurement
            // index, so skipped answers leave gaps rather than shifting later points.
            for (int i = 0; i < measurements.size(); i++) {
                if (measurements.get(i).getTrackerInfo() != null
                        && measurements.get(i).getTrackerInfo().getAnswer() != null
                        && !measurements.get(i).getTrackerInfo().getAnswer().isEmpty()) {
                    String answerText = measurements.get(i).getTrackerInfo().getAnswer().isEmpty() ? "0"
                            : measurements.get(i).getTrackerInfo().getAnswer();
                    entries.add(new g5.h_2(i, Float.parseFloat(answerText)));
                }
            }
            activity.lineChart_graph_answers.h();
            if (entries.size() > 0) {
                j_2 dataSet = new j_2(entries, activity.trackerName);
                // Stool and weight-report trackers format point values with
                // GraphAnswersValueFormatter.
                if (activity.trackerName.equals(activity.getString(R.string.stool_consistency_name))
                        || activity.trackerName.equals(activity.getString(R.string.stool_consistency_parent_name))
                        || activity.trackerName.equals(activity.getString(R.string.stool_frequency_name))
                        || activity.trackerName.equals(activity.getString(R.string.stool_frequency_parent_name))
                        || activity.trackerName.equals(activity.getString(R.string.weight_parent_report_name))) {
                    dataSet.j(new GraphAnswersValueFormatter(activity));
                }
                ChartStyler.applyLineStyle(dataSet, -16711681, -16711681, 2.0F, 4.0F);
                dataSet.J = true;
                dataSet.w(8.0F);
                dataSet.A = false;
                // toggle the line drawing mode
                dataSet.B = dataSet.B == 3 ? 1 : 3;
                dataSet.x = -16777216;
                ArrayList<k5.e_2> dataSets = new ArrayList<>();
                dataSets.add(dataSet);
                g5.i_2 lineData = new g5.i_2(dataSets);
                activity.lineChart_graph_answers.setData(lineData);
                // Type 203 skips this call.
                if (activity.graphType != 203) {
                    activity.lineChart_graph_answers.w();
                }
                activity.lineChart_graph_answers.invalidate();
            } else {
                activity.lineChart_graph_answers.h();
            }
            // This runs whether or not any entries exist, like the legend setting below.
            activity.lineChart_graph_answers.e(100, 100);
            activity.lineChart_graph_answers.getLegend().l = 6;

            // list the measurements newest first
            GraphAnswersActivity listActivity = (GraphAnswersActivity) holder.view;
            ArrayList<GraphAnswer> listMeasurements = intervest_module.getMeasurements();
            // The reversal happens after the chart entries are built, so chart indices follow the
            // order the measurements were received in.
            Collections.reverse(listMeasurements);
            MeasurementListAdapter adapter = new MeasurementListAdapter(listMeasurements, listActivity,
                    listActivity.trackerName, listActivity.trackerType);
            listActivity.listView_measurements_graph_answers.setAdapter(adapter);

        } else {

            // An error response only shows the parsed error. The chart and list are left
            // unchanged.
            APIError apiError = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) holder.view).showError(apiError.getError());
        }

        ((EurekaBaseActivity) holder.view).showProgress(false);
    }

    /**
     * On a failure, progress is hidden first and then the throwable's localized message is shown.
     */
    @Override
    public void onFailure(zf.a_2<SymptomTrackerResults> call, Throwable t) {

        ((EurekaBaseActivity) holder.view).showProgress(false);
        ((EurekaBaseActivity) holder.view).showError(t.getLocalizedMessage());
    }
}
