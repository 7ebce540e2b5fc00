/*
 * Handles the reply to a waist-size fetch by drawing two lines, hip and waist, from the same
 * reversed measurement list. Both lines share the list index as x, so reading i of each line gives
 * one measurement. The activity's periodType sets the x axis labels and zoom. The list view gets
 * an adapter built from the same response once the reply is successful.
 */
package app.measurements.callbacks;

import com.github.mikephil.charting.components.Legend;
import ui.adapters.WaistSizesAdapter;
import app.ui.listeners2.ChartStyler;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.measurements.WaistSizesMeasurementChartActivity;
import edu.renvedex.eureka.pojos.profile.waist_sizes.ProfileWaistSizesGETResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.EurekaBaseActivity;

import java.util.ArrayList;
import java.util.Collections;

public class WaistSizesChartCallback implements Callback<ProfileWaistSizesGETResponse> {

    /**
     * Must be built with the WaistSizesHolder constructor that sets chartActivity, because both
     * methods cast that field.
     */
    public final WaistSizesHolder holder;

    public WaistSizesChartCallback(WaistSizesHolder holder) {
        this.holder = holder;
    }

    /// onFailure

    @Override
    public void onFailure(Call<ProfileWaistSizesGETResponse> call, Throwable t) {
        ((EurekaBaseActivity) holder.chartActivity).showProgress(false);
    }

    /// onResponse
    @Override
    public void onResponse(Call<ProfileWaistSizesGETResponse> call, Response<ProfileWaistSizesGETResponse> response) {
        ((EurekaBaseActivity) holder.chartActivity).showProgress(false);

        // A non-2xx reply only hides progress.
        if (response.isSuccessful()) {
            ProfileWaistSizesGETResponse data = response.body();
            WaistSizesMeasurementChartActivity activity = (WaistSizesMeasurementChartActivity) holder.chartActivity;
            if (data.getMeasurements() != null) {
                // Reversed in place, so the formatter and adapter share the order used for the x
                // indices.
                Collections.reverse(data.getMeasurements());
            }
            // With no measurements no line is drawn, though the adapter is still replaced.
            if (data.getMeasurements() != null && data.getMeasurements().size() > 0) {
                activity.lineChart.setDrawGridBackground(false);
                XAxis xAxis = activity.lineChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setAxisMinimum(0.0F);
                // The axis ends at the last index shared by both lines, for example 3 for four
                // measurements.
                xAxis.setAxisMaximum(data.getMeasurements().size() - 1);
                xAxis.setGranularity(1.0F);
                // Forcing the count gives one label per measurement.
                xAxis.setLabelCount(data.getMeasurements().size(), true);
                // A window of at most 32 indices is shown at a time.
                activity.lineChart.setVisibleXRangeMaximum(32.0F);
                activity.lineChart.setPinchZoom(false);
                YAxis axisRight = activity.lineChart.getAxisRight();
                YAxis axisLeft = activity.lineChart.getAxisLeft();
                axisRight.setAxisMinimum(0.0F);
                // Both y axes start at 0 for the hip and waist lines alike.
                axisLeft.setAxisMinimum(0.0F);
                int chartMode = activity.periodType;
                // Only modes 202 and 203 rotate the labels and keep zooming enabled
                if (chartMode != 202 && chartMode != 203) {
                    xAxis.setLabelRotationAngle(0.0F);
                    // Resets zoom before scaling and double-tap zoom are disabled.
                    activity.lineChart.fitScreen();
                    activity.lineChart.setDoubleTapToZoomEnabled(false);
                    activity.lineChart.setScaleEnabled(false);
                } else {
                    xAxis.setLabelRotationAngle(-90.0F);
                    if (chartMode == 203) {
                        // Mode 203 moves the view to the last index, for example x = 3 for four
                        // measurements, and leaves the label count unforced.
                        activity.lineChart.moveViewToX(data.getMeasurements().size() - 1);
                        xAxis.setLabelCount(data.getMeasurements().size(), false);
                    }
                }
                if (data.getMeasurements().size() > 0) {
                    // Labels come from the reversed list, matching both lines' indices.
                    xAxis.setValueFormatter(activity.new DateAxisFormatter(data.getMeasurements()));
                }
                Description description = new Description();
                description.setText("");
                activity.lineChart.setDescription(description);
                ArrayList<Entry> hipEntries = new ArrayList<>();
                ArrayList<Entry> waistEntries = new ArrayList<>();
                for (int i = 0; i < data.getMeasurements().size(); i++) {
                    // Hip and waist for the same index are read from one measurement, so the two
                    // sets always have equal length; intValue drops any fraction.
                    hipEntries.add(new Entry(i, data.getMeasurements().get(i).getHip().intValue()));
                    waistEntries.add(new Entry(i, data.getMeasurements().get(i).getWaist().intValue()));
                }
                // Clearing first keeps earlier hip and waist lines from lingering after a reload.
                activity.lineChart.clear();
                LineDataSet hipSet = new LineDataSet(hipEntries, activity.getString(R.string.hip));
                ChartStyler.applyStyle(hipSet, -16711681, -16711681, 2.0F, 4.0F);
                hipSet.setDrawValues(true);
                hipSet.setValueTextSize(8.0F);
                hipSet.setDrawCircleHole(false);
                // Yields CUBIC_BEZIER unless the styler already set it, in which case it yields
                // LINEAR.
                hipSet.setMode(hipSet.getMode() == LineDataSet.Mode.CUBIC_BEZIER ? LineDataSet.Mode.LINEAR : LineDataSet.Mode.CUBIC_BEZIER);
                hipSet.setValueTextColor(-16777216);
                LineDataSet waistSet = new LineDataSet(waistEntries, activity.getString(R.string.waist));
                // The waist line gets its own colour values, which keeps it distinct from the hip
                // line.
                ChartStyler.applyStyle(waistSet, -65536, -65536, 2.0F, 4.0F);
                waistSet.setDrawValues(true);
                waistSet.setValueTextSize(8.0F);
                waistSet.setDrawCircleHole(false);
                // Copying the hip line's mode keeps both lines drawn the same way.
                waistSet.setMode(hipSet.getMode());
                waistSet.setValueTextColor(-16777216);
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(hipSet);
                // Hip is added first, so it is data set 0 and waist is data set 1.
                dataSets.add(waistSet);
                LineData lineData = new LineData(dataSets);
                activity.lineChart.setData(lineData);
                activity.lineChart.animateXY(100, 100);
                activity.lineChart.getLegend().setForm(Legend.LegendForm.LINE);
            }
            // Set even when no measurements came back.
            WaistSizesAdapter adapter = new WaistSizesAdapter(data, activity.activityContext);
            activity.measurements_listView.setAdapter(adapter);
        }
    }
}
