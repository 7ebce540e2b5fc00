/*
 * Handles the reply to a height fetch. After hiding progress, it reverses a successful reply in
 * place, draws the values as one line indexed by position, and attaches a list adapter built from
 * the same response. The activity's periodType chooses the x axis label angle and whether zooming
 * stays available. The chart is cleared before each new data set is added.
 */
package app.measurements.callbacks;

import com.github.mikephil.charting.components.Legend;
import ui.adapters.HeightAdapter;
import app.ui.listeners2.ChartStyler;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.measurements.HeightMeasurementChartActivity;
import edu.renvedex.eureka.pojos.profile.heights.ProfileHeightsGETResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.EurekaBaseActivity;

import java.util.ArrayList;
import java.util.Collections;

public class HeightChartCallback implements Callback<ProfileHeightsGETResponse> {

    /**
     * Must come from the HeightHolder constructor that sets chartActivity, because both methods
     * cast that field.
     */
    public final HeightHolder holder;

    public HeightChartCallback(HeightHolder holder) {
        this.holder = holder;
    }

    /// onFailure

    @Override
    public void onFailure(Call<ProfileHeightsGETResponse> call, Throwable t) {
        ((EurekaBaseActivity) holder.chartActivity).showProgress(false);
    }

    /// onResponse
    @Override
    public void onResponse(Call<ProfileHeightsGETResponse> call, Response<ProfileHeightsGETResponse> response) {
        ((EurekaBaseActivity) holder.chartActivity).showProgress(false);

        // Unsuccessful replies only hide progress, and neither the chart nor the list is touched.
        if (response.isSuccessful()) {
            ProfileHeightsGETResponse data = response.body();
            HeightMeasurementChartActivity activity = (HeightMeasurementChartActivity) holder.chartActivity;
            if (data.getMeasurements() != null) {
                // Reversal changes the response's own list, which the formatter and adapter later
                // read.
                Collections.reverse(data.getMeasurements());
            }
            // Chart setup needs at least one measurement, while the adapter below is set either
            // way.
            if (data.getMeasurements() != null && data.getMeasurements().size() > 0) {
                activity.lineChart.setDrawGridBackground(false);
                XAxis xAxis = activity.lineChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setAxisMinimum(0.0F);
                // With n points the axis ends at n - 1, the last entry index, for example 0 to 2
                // for three points.
                xAxis.setAxisMaximum(data.getMeasurements().size() - 1);
                xAxis.setGranularity(1.0F);
                // Forced to one label per point, for example three labels for three points.
                xAxis.setLabelCount(data.getMeasurements().size(), true);
                // No more than 32 indices are visible at once on longer series.
                activity.lineChart.setVisibleXRangeMaximum(32.0F);
                activity.lineChart.setPinchZoom(false);
                YAxis axisRight = activity.lineChart.getAxisRight();
                YAxis axisLeft = activity.lineChart.getAxisLeft();
                axisRight.setAxisMinimum(0.0F);
                // Both y axes are pinned to start at 0.
                axisLeft.setAxisMinimum(0.0F);
                int chartMode = activity.periodType;
                // Only modes 202 and 203 rotate the labels and keep zooming enabled
                if (chartMode != 202 && chartMode != 203) {
                    xAxis.setLabelRotationAngle(0.0F);
                    // Resets zoom to the full series before zoom gestures are turned off.
                    activity.lineChart.fitScreen();
                    activity.lineChart.setDoubleTapToZoomEnabled(false);
                    activity.lineChart.setScaleEnabled(false);
                } else {
                    xAxis.setLabelRotationAngle(-90.0F);
                    if (chartMode == 203) {
                        // Mode 203 starts the view at the last index, for example x = 9 for ten
                        // points, and drops the forced label count.
                        activity.lineChart.moveViewToX(data.getMeasurements().size() - 1);
                        xAxis.setLabelCount(data.getMeasurements().size(), false);
                    }
                }
                if (data.getMeasurements().size() > 0) {
                    // Built from the reversed list so that each label lines up with the point at
                    // the same index.
                    xAxis.setValueFormatter(activity.new DateAxisFormatter(data.getMeasurements()));
                }
                Description description = new Description();
                description.setText("");
                activity.lineChart.setDescription(description);
                ArrayList<Entry> entries = new ArrayList<>();
                for (int i = 0; i < data.getMeasurements().size(); i++) {
                    // intValue drops any fractional part of a height before it is plotted.
                    entries.add(new Entry(i, data.getMeasurements().get(i).getValue().intValue()));
                }
                // Clearing removes the earlier data so only the newly built set is shown.
                activity.lineChart.clear();
                LineDataSet dataSet = new LineDataSet(entries, activity.getString(R.string.value));
                ChartStyler.applyStyle(dataSet, -16711681, -16711681, 2.0F, 4.0F);
                dataSet.setDrawValues(true);
                dataSet.setValueTextSize(8.0F);
                dataSet.setDrawCircleHole(false);
                // Gives CUBIC_BEZIER unless the styler already applied that mode, in which case it
                // gives LINEAR.
                dataSet.setMode(dataSet.getMode() != LineDataSet.Mode.CUBIC_BEZIER ? LineDataSet.Mode.CUBIC_BEZIER : LineDataSet.Mode.LINEAR);
                dataSet.setValueTextColor(-16777216);
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(dataSet);
                LineData lineData = new LineData(dataSets);
                activity.lineChart.setData(lineData);
                activity.lineChart.animateXY(100, 100);
                activity.lineChart.getLegend().setForm(Legend.LegendForm.LINE);
            }
            // Receives the full response even when the measurement list was null or empty.
            HeightAdapter adapter = new HeightAdapter(data, activity.activityContext);
            activity.measurements_listView.setAdapter(adapter);
        }
    }
}
