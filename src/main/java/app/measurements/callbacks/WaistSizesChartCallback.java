package app.measurements.callbacks;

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

/**
 * Fills the waist and hip chart and list from a GET response. The holder must come from the
 * chart-activity constructor, and that activity must be both an EurekaBaseActivity and a
 * WaistSizesMeasurementChartActivity.
 */
public class WaistSizesChartCallback implements Callback<ProfileWaistSizesGETResponse> {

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

        if (response.isSuccessful()) {
            ProfileWaistSizesGETResponse data = response.body();
            WaistSizesMeasurementChartActivity activity = (WaistSizesMeasurementChartActivity) holder.chartActivity;
            if (data.getMeasurements() != null) {
                // Reverses the list in place, so both lines, the labels and the adapter use the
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
                // At most 32 x units show at once, so with more readings only part of the lines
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
                ArrayList<Entry> hipEntries = new ArrayList<>();
                ArrayList<Entry> waistEntries = new ArrayList<>();
                // Both lists use the same index as x, so hip and waist points for one measurement
                // line up. Each measurement needs both values, and intValue drops fractions, so
                // 80.9 plots as 80.
                for (int i = 0; i < data.getMeasurements().size(); i++) {
                    hipEntries.add(new Entry(i, data.getMeasurements().get(i).getHip().intValue()));
                    waistEntries.add(new Entry(i, data.getMeasurements().get(i).getWaist().intValue()));
                }
                activity.lineChart.h();
                // Two data sets are built fresh on every response, the hip line first and the
                // waist line second.
                LineDataSet hipSet = new LineDataSet(hipEntries, activity.getString(R.string.hip));
                ChartStyler.styleLineDataSet(hipSet, -16711681, -16711681, 2.0F, 4.0F);
                hipSet.J = true;
                hipSet.w(8.0F);
                hipSet.A = false;
                hipSet.B = hipSet.B == 3 ? 1 : 3;
                hipSet.x = -16777216;
                LineDataSet waistSet = new LineDataSet(waistEntries, activity.getString(R.string.waist));
                ChartStyler.styleLineDataSet(waistSet, -65536, -65536, 2.0F, 4.0F);
                waistSet.J = true;
                waistSet.w(8.0F);
                waistSet.A = false;
                waistSet.B = hipSet.B != 3 ? 3 : 1;
                waistSet.x = -16777216;
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(hipSet);
                dataSets.add(waistSet);
                LineData lineData = new LineData(dataSets);
                activity.lineChart.setData(lineData);
                activity.lineChart.e(100, 100);
                activity.lineChart.getLegend().l = 6;
            }
            // The adapter is replaced even when the list is empty or null.
            WaistSizesAdapter adapter = new WaistSizesAdapter(data, activity.adapterConfig);
            activity.measurements_listView.setAdapter(adapter);
        }
    }
}
