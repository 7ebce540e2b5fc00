package app.measurements.callbacks;

import ui.adapters.BloodPressureAdapter;
import app.ui.listeners2.ChartStyler;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.measurements.BloodPressureMeasurementChartActivity;
import edu.renvedex.eureka.pojos.profile.blood_pressures.Measurement;
import edu.renvedex.eureka.pojos.profile.blood_pressures.ProfileBloodPressuresGETResponse;
import ui.BaseActivity;
import views.BloodPressureChartView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Loads blood pressure measurements into the chart and the list. holder must come from the
 * chart-view constructor, and that view must be both a BloodPressureMeasurementChartActivity and a
 * BaseActivity, or the casts throw.
 */
public class BloodPressureGetCallback implements zf.b_2<ProfileBloodPressuresGETResponse> {

  public final BloodPressureRequester holder;

  public BloodPressureGetCallback(BloodPressureRequester holder) {
    this.holder = holder;
  }

  /**
   * On failure only the progress is hidden; the chart and list are left as they were.
   */
  @Override
  public void onFailure(zf.a_2<ProfileBloodPressuresGETResponse> call, Throwable t) {
    ((BaseActivity)holder.chartView).showProgress(false);
  }

  @Override
  public void onResponse(zf.a_2<ProfileBloodPressuresGETResponse> call, zf.q_2<ProfileBloodPressuresGETResponse> response) {
    // close progress dialog
    ((BaseActivity)holder.chartView).showProgress(false);

    if(response.b()) {
      BloodPressureChartView chartView = holder.chartView;
      ProfileBloodPressuresGETResponse getResponse = response.b;
      BloodPressureMeasurementChartActivity activity = (BloodPressureMeasurementChartActivity) chartView;
      if (getResponse.getMeasurements() != null) {
        // The list is reversed in place, so the chart and the adapter both see the reversed order.
        Collections.reverse(getResponse.getMeasurements());
      }
      // The chart is set up only for a non-empty list. The adapter below is set either way.
      if (getResponse.getMeasurements() != null && getResponse.getMeasurements().size() > 0) {
        activity.lineChart.setDrawGridBackground(false);
        f5.h_2 xAxis = activity.lineChart.getXAxis();
        xAxis.G = 2;
        xAxis.g(0.0F);
        int size = getResponse.getMeasurements().size();
        // X runs from 0 to size-1, one step per measurement; for example, 5 measurements give 0 to
        // 4.
        xAxis.f(size - 1);
        xAxis.h(1.0F);
        xAxis.i(getResponse.getMeasurements().size(), true);
        activity.lineChart.setVisibleXRangeMaximum(32.0F);
        activity.lineChart.setPinchZoom(false);
        f5.a_2 axisRight = activity.lineChart.getAxisRight();
        f5.a_2 axisLeft = activity.lineChart.getAxisLeft();
        axisRight.g(0.0F);
        axisLeft.g(0.0F);
        int chartType = activity.chartType;
        // Chart types other than 202 and 203 turn off double-tap zoom and scaling; 202 and 203
        // keep them.
        if (chartType != 202 && chartType != 203) {
          xAxis.F = 0.0F;
          activity.lineChart.i();
          activity.lineChart.setDoubleTapToZoomEnabled(false);
          activity.lineChart.setScaleEnabled(false);
        } else {
          xAxis.F = -90.0F;
          if (chartType == 203) {
            activity.lineChart.y(getResponse.getMeasurements().size() - 1);
            xAxis.i(getResponse.getMeasurements().size(), false);
          }
        }
        if (getResponse.getMeasurements().size() > 0) {
          xAxis.g = activity.new MeasurementLabelFormatter(getResponse.getMeasurements());
        }
        f5.c_2 description = new f5.c_2();
        description.g = "";
        activity.lineChart.setDescription(description);
        ArrayList<g5.h_2> diastolicEntries = new ArrayList<>();
        ArrayList<g5.h_2> systolicEntries = new ArrayList<>();
        ArrayList<g5.h_2> pulseEntries = new ArrayList<>();
        for (int i = 0; i < getResponse.getMeasurements().size(); i++) {
          float x = i;
          // Each measurement needs non-null diastolic, systolic and pulse values. Values are cut
          // to whole numbers, so 120.7 becomes 120.
          diastolicEntries.add(new g5.h_2(x, ((Measurement) getResponse.getMeasurements().get(i)).getDiastolic().intValue()));
          systolicEntries.add(new g5.h_2(x, ((Measurement) getResponse.getMeasurements().get(i)).getSystolic().intValue()));
          pulseEntries.add(new g5.h_2(x, ((Measurement) getResponse.getMeasurements().get(i)).getPulse().intValue()));
        }
        activity.lineChart.h();
        g5.j_2 diastolicSet = new g5.j_2(diastolicEntries, activity.getString(R.string.diastolic));
        ChartStyler.styleLine(diastolicSet, -16711681, -16711681, 2.0F, 4.0F);
        diastolicSet.J = true;
        diastolicSet.w(8.0F);
        diastolicSet.A = false;
        // Flips the value between 1 and 3. The other two sets copy diastolicSet's result, so all
        // three end up equal.
        diastolicSet.B = diastolicSet.B == 3 ? 1 : 3;
        diastolicSet.x = -16777216;
        g5.j_2 systolicSet = new g5.j_2(systolicEntries, activity.getString(R.string.systolic));
        ChartStyler.styleLine(systolicSet, -256, -256, 2.0F, 4.0F);
        systolicSet.J = true;
        systolicSet.w(8.0F);
        systolicSet.A = false;
        systolicSet.B = diastolicSet.B == 3 ? 1 : 3;
        systolicSet.x = -16777216;
        g5.j_2 pulseSet = new g5.j_2(pulseEntries, activity.getString(R.string.pulse));
        ChartStyler.styleLine(pulseSet, -65536, -65536, 2.0F, 4.0F);
        pulseSet.J = true;
        pulseSet.w(8.0F);
        pulseSet.A = false;
        pulseSet.B = diastolicSet.B == 3 ? 1 : 3;
        pulseSet.x = -16777216;
        ArrayList<k5.e_2> dataSets = new ArrayList<>();
        // Data sets are added in the order diastolic, systolic, pulse.
        dataSets.add(diastolicSet);
        dataSets.add(systolicSet);
        dataSets.add(pulseSet);
        g5.i_2 lineData = new g5.i_2(dataSets);
        activity.lineChart.setData(lineData);
        activity.lineChart.e(100, 100);
        activity.lineChart.getLegend().l = 6;
      }
      BloodPressureAdapter adapter = new BloodPressureAdapter(getResponse, activity.listType);
      activity.measurements_listView.setAdapter(adapter);
    }
  }
}
