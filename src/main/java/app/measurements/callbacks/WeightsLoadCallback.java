/*
 * Handles the weights GET response by filling the chart screen reached through presenter.view.
 * Progress is hidden first on both the failure and the response path. On success the measurements
 * are reversed in place, and the activity's lineChart axes are set up according to
 * activity.currentRange. Then one entry is plotted per reading, with its list index as x. Finally
 * measurements_listView gets a new WeightsAdapter over the same reversed body. The chart, the axis
 * formatter and the list all read that one mutated list, so the reversal must come before any of
 * them.
 */
package app.measurements.callbacks;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import app.ui.EurekaBaseActivity;
import app.ui.listeners2.ChartStyler;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.measurements.WeightsMeasurementChartActivity;
import edu.renvedex.eureka.pojos.profile.weights.ProfileWeightsGETResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.adapters.WeightsAdapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Fills the weights chart and list from a GET response, like the height chart does. The
 * presenter must come from the chart constructor, and its view must be a
 * WeightsMeasurementChartActivity.
 */
public class WeightsLoadCallback implements Callback<ProfileWeightsGETResponse> {

    /**
     * Its view is cast to EurekaBaseActivity for progress and to WeightsMeasurementChartActivity
     * for the chart and list.
     */
    public final WeightUpdatePresenter presenter;

    public WeightsLoadCallback(WeightUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only the progress indicator changes, so the chart and list keep whatever they showed before,
     * and no error is shown.
     */
    @Override
    public void onFailure(Call<ProfileWeightsGETResponse> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view).showProgress(false);
    }

    @Override
    public void onResponse(Call<ProfileWeightsGETResponse> call, Response<ProfileWeightsGETResponse> response) {
        ((EurekaBaseActivity) presenter.view).showProgress(false);

        if (response.isSuccessful()) {
            ProfileWeightsGETResponse data = response.body();
            WeightsMeasurementChartActivity activity = (WeightsMeasurementChartActivity) presenter.view;
            if (data.getMeasurements() != null) {
                // Reversed in place, so the chart, the labels and the list all use the same order.
                Collections.reverse(data.getMeasurements());
            }
            // A missing or empty list skips all chart setup, including clear(), so an earlier
            // chart stays on screen.
            if (data.getMeasurements() != null && data.getMeasurements().size() > 0) {
                activity.lineChart.setDrawGridBackground(false);
                XAxis xAxis = activity.lineChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setAxisMinimum(0.0F);
                // One x step per reading, from 0 to size - 1.
                xAxis.setAxisMaximum(data.getMeasurements().size() - 1);
                xAxis.setGranularity(1.0F);
                // Forced to size labels, e.g. 5 readings give one label at each of x = 0..4.
                xAxis.setLabelCount(data.getMeasurements().size(), true);
                // With more than 32 readings only 32 x units fit at once, and the rest is reached
                // by scrolling.
                activity.lineChart.setVisibleXRangeMaximum(32.0F);
                activity.lineChart.setPinchZoom(false);
                YAxis axisRight = activity.lineChart.getAxisRight();
                YAxis axisLeft = activity.lineChart.getAxisLeft();
                // Both y axes start at zero, whatever the lowest weight is.
                axisRight.setAxisMinimum(0.0F);
                axisLeft.setAxisMinimum(0.0F);
                int range = activity.currentRange;
                // Only the month and year ranges rotate the labels and keep zooming enabled.
                if (range != 202 && range != 203) {
                    xAxis.setLabelRotationAngle(0.0F);
                    // fitScreen resets any zoom left from an earlier range before scaling is
                    // turned off.
                    activity.lineChart.fitScreen();
                    activity.lineChart.setDoubleTapToZoomEnabled(false);
                    activity.lineChart.setScaleEnabled(false);
                } else {
                    xAxis.setLabelRotationAngle(-90.0F);
                    if (range == 203) {
                        // Scrolls so the reading at index size - 1 of the reversed list is in
                        // view.
                        activity.lineChart.moveViewToX(data.getMeasurements().size() - 1);
                        // Unforced this time, so the chart may place fewer labels than there are
                        // readings.
                        xAxis.setLabelCount(data.getMeasurements().size(), false);
                    }
                }
                // The formatter gets the same reversed list, so x index i is labelled from reading
                // i.
                xAxis.setValueFormatter(activity.new DateAxisFormatter(data.getMeasurements()));
                Description description = new Description();
                description.setText("");
                activity.lineChart.setDescription(description);
                ArrayList<Entry> entries = new ArrayList<>();
                for (int i = 0; i < data.getMeasurements().size(); i++) {
                    // intValue drops the fraction, e.g. 72.8 is plotted, and shown as a value
                    // label, as 72.
                    entries.add(new Entry(i, data.getMeasurements().get(i).getValue().intValue()));
                }
                // Drops the previous data set before the new one is set.
                activity.lineChart.clear();
                // The set's label is the localized R.string.value text, shown in the legend next
                // to a line form.
                LineDataSet dataSet = new LineDataSet(entries, activity.getString(R.string.value));
                ChartStyler.applyStyle(dataSet, -16711681, -16711681, 2.0F, 4.0F);
                dataSet.setDrawValues(true);
                dataSet.setValueTextSize(8.0F);
                dataSet.setDrawCircleHole(false);
                dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                dataSet.setValueTextColor(-16777216);
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(dataSet);
                activity.lineChart.setData(new LineData(dataSets));
                activity.lineChart.animateXY(100, 100);
                activity.lineChart.getLegend().setForm(Legend.LegendForm.LINE);
            }
            // The list is replaced even when there is nothing to chart.
            activity.measurements_listView.setAdapter(new WeightsAdapter(data, activity.context));
        }
    }
}
