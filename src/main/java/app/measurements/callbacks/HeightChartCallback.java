package app.measurements.callbacks;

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

/**
 * Fills the height chart and list from a GET response. The holder must come from the
 * chart-activity constructor, and that activity must be both an EurekaBaseActivity and a
 * HeightMeasurementChartActivity.
 */
public class HeightChartCallback implements Callback<ProfileHeightsGETResponse> {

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

        if (response.isSuccessful()) {
            ProfileHeightsGETResponse data = response.body();
            HeightMeasurementChartActivity activity = (HeightMeasurementChartActivity) holder.chartActivity;
            if (data.getMeasurements() != null) {
                // Reverses the list in place, so the chart, the labels and the adapter all use the
                // reversed order.
                Collections.reverse(data.getMeasurements());
            }
            if (data.getMeasurements() != null && data.getMeasurements().size() > 0) {
                activity.lineChart.setDrawGridBackground(false);
                XAxis xAxis = activity.lineChart.getXAxis();
                xAxis.G = 2;
                xAxis.g(0.0F);
                // size() - 1 is the x of the last entry, because entries start at 0. For example,
                // five readings give 4.
                xAxis.f(data.getMeasurements().size() - 1);
                xAxis.h(1.0F);
                xAxis.i(data.getMeasurements().size(), true);
                // At most 32 x units show at once, so with more readings only part of the line
                // fits the view.
                activity.lineChart.setVisibleXRangeMaximum(32.0F);
                activity.lineChart.setPinchZoom(false);
                YAxis axisRight = activity.lineChart.getAxisRight();
                YAxis axisLeft = activity.lineChart.getAxisLeft();
                axisRight.g(0.0F);
                axisLeft.g(0.0F);
                int chartMode = activity.chartMode;
                // Only modes 202 and 203 rotate the labels and keep zooming enabled
                if (chartMode != 202 && chartMode != 203) {
                    xAxis.F = 0.0F;
                    activity.lineChart.i();
                    activity.lineChart.setDoubleTapToZoomEnabled(false);
                    activity.lineChart.setScaleEnabled(false);
                } else {
                    xAxis.F = -90.0F;
                    if (chartMode == 203) {
                        // Mode 203 also passes the last entry's index here and repeats the label
                        // call with false instead of true.
                        activity.lineChart.y(data.getMeasurements().size() - 1);
                        xAxis.i(data.getMeasurements().size(), false);
                    }
                }
                if (data.getMeasurements().size() > 0) {
                    xAxis.g = activity.new LabelFormatter(data.getMeasurements());
                }
                Description description = new Description();
                description.g = "";
                activity.lineChart.setDescription(description);
                ArrayList<Entry> entries = new ArrayList<>();
                for (int i = 0; i < data.getMeasurements().size(); i++) {
                    // The x value is the list position. intValue drops any fraction, so 170.8
                    // plots as 170.
                    entries.add(new Entry(i, data.getMeasurements().get(i).getValue().intValue()));
                }
                activity.lineChart.h();
                // A new data set is built on every response, so the styling below is reapplied
                // each time.
                LineDataSet dataSet = new LineDataSet(entries, activity.getString(R.string.value));
                ChartStyler.styleLineDataSet(dataSet, -16711681, -16711681, 2.0F, 4.0F);
                dataSet.J = true;
                dataSet.w(8.0F);
                dataSet.A = false;
                dataSet.B = dataSet.B != 3 ? 3 : 1;
                dataSet.x = -16777216;
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(dataSet);
                LineData lineData = new LineData(dataSets);
                activity.lineChart.setData(lineData);
                activity.lineChart.e(100, 100);
                activity.lineChart.getLegend().l = 6;
            }
            // The adapter is replaced even when the list is empty or null.
            HeightAdapter adapter = new HeightAdapter(data, activity.adapterConfig);
            activity.measurements_listView.setAdapter(adapter);
        }
    }
}
