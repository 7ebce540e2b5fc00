/*
 * Handles the reply to a glucose-level fetch. It first hides the progress indicator, then draws a
 * successful reply as one line on the activity's chart and hands it to a list adapter for the
 * activity's list view. The measurement list is reversed in place first, so the chart's x indices,
 * the date axis formatter and the adapter all see the same order. The holder supplies the
 * activity, and a failed call only hides progress.
 */
package app.measurements.callbacks;

import com.github.mikephil.charting.components.Legend;
import ui.adapters.GlucoseLevelsAdapter;
import app.ui.listeners2.ChartStyler;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.measurements.GlucoseLevelsMeasurementChartActivity;
import edu.renvedex.eureka.pojos.profile.glucose_levels.ProfileGlucoseLevelsGETResponse;
import formatters.DateAxisFormatter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.EurekaBaseActivity;

import java.util.ArrayList;
import java.util.Collections;

public class GlucoseLevelsChartCallback implements Callback<ProfileGlucoseLevelsGETResponse> {

    /**
     * Must come from the GlucoseLevelsHolder constructor that sets chartActivity, because both
     * callbacks cast that field to reach the activity.
     */
    public final GlucoseLevelsHolder holder;

    public GlucoseLevelsChartCallback(GlucoseLevelsHolder holder) {
        this.holder = holder;
    }

    /// onFailure

    @Override
    public void onFailure(Call<ProfileGlucoseLevelsGETResponse> call, Throwable t) {
        ((EurekaBaseActivity) holder.chartActivity).showProgress(false);
    }

    /// onResponse
    @Override
    public void onResponse(Call<ProfileGlucoseLevelsGETResponse> call, Response<ProfileGlucoseLevelsGETResponse> response) {
        ((EurekaBaseActivity) holder.chartActivity).showProgress(false);

        // A non-2xx reply does nothing beyond hiding progress, so the chart and the list keep
        // their previous contents.
        if (response.isSuccessful()) {
            ProfileGlucoseLevelsGETResponse data = response.body();
            GlucoseLevelsMeasurementChartActivity activity = (GlucoseLevelsMeasurementChartActivity) holder.chartActivity;
            if (data.getMeasurements() != null) {
                // The reversal mutates the response's own list, so index 0 becomes the item the
                // server sent last.
                Collections.reverse(data.getMeasurements());
            }
            // With no measurements the chart setup is skipped, but the adapter below is still
            // built and attached.
            if (data.getMeasurements() != null && data.getMeasurements().size() > 0) {
                activity.lineChart.setDrawGridBackground(false);
                XAxis xAxis = activity.lineChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setAxisMinimum(0.0F);
                // A granularity of 2 keeps x labels at least two indices apart, so five points
                // would be labelled at most at 0, 2 and 4.
                xAxis.setGranularity(2.0F);
                if (data.getMeasurements().size() > 0) {
                    xAxis.setValueFormatter(new DateAxisFormatter(activity, data));
                }
                Description description = new Description();
                description.setText("");
                activity.lineChart.setDescription(description);
                ArrayList<Entry> entries = new ArrayList<>();
                for (int i = 0; i < data.getMeasurements().size(); i++) {
                    // Each point's x is its list index and its y is the value passed through
                    // intValue, which drops any fractional part.
                    entries.add(new Entry(i, data.getMeasurements().get(i).getValue().intValue()));
                }
                // Reuse the existing data set when the chart already holds data
                if (activity.lineChart.getData() != null && activity.lineChart.getData().getDataSetCount() > 0) {
                    // Only the first data set receives the new entries, and the styling it got on
                    // the first load stays.
                    LineDataSet dataSet = (LineDataSet) activity.lineChart.getData().getDataSetByIndex(0);
                    dataSet.setValues(entries);
                    dataSet.notifyDataSetChanged();
                    activity.lineChart.getData().notifyDataChanged();
                    // All three notifications are needed so that the set, the LineData and the
                    // chart recompute their bounds before the next redraw.
                    activity.lineChart.notifyDataSetChanged();
                } else {
                    LineDataSet dataSet = new LineDataSet(entries, activity.getString(R.string.value));
                    ChartStyler.applyStyle(dataSet, -16711681, -16711681, 2.0F, 4.0F);
                    dataSet.setDrawValues(true);
                    dataSet.setValueTextSize(8.0F);
                    dataSet.setDrawCircleHole(false);
                    // Picks CUBIC_BEZIER unless the styler already set that mode, in which case
                    // the line falls back to LINEAR.
                    dataSet.setMode(dataSet.getMode() != LineDataSet.Mode.CUBIC_BEZIER ? LineDataSet.Mode.CUBIC_BEZIER : LineDataSet.Mode.LINEAR);
                    dataSet.setValueTextColor(-16777216);
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(dataSet);
                    LineData lineData = new LineData(dataSets);
                    activity.lineChart.setData(lineData);
                }
                activity.lineChart.animateXY(100, 100);
                activity.lineChart.getLegend().setForm(Legend.LegendForm.LINE);
            }
            // The adapter gets the whole response, including when the measurement list was null or
            // empty.
            GlucoseLevelsAdapter adapter = new GlucoseLevelsAdapter(data, activity.context);
            activity.measurements_listView.setAdapter(adapter);
        }
    }
}
