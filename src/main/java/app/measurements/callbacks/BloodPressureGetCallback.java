/*
 * Handles the reply to a blood pressure list request. It draws diastolic, systolic and pulse lines
 * on the activity's line chart and fills its measurement list. The response's measurement list is
 * reversed in place first, so the chart's x positions and the list adapter share that reversed
 * order. Axis labels, zoom and scrolling depend on the activity's selectedPeriod. Every outcome
 * hides the progress indicator first; a failed call or an error status leaves the chart and list
 * as they were.
 */
package app.measurements.callbacks;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.AxisBase;
import ui.adapters.BloodPressureAdapter;
import app.ui.listeners2.ChartStyler;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.measurements.BloodPressureMeasurementChartActivity;
import edu.renvedex.eureka.pojos.profile.blood_pressures.Measurement;
import edu.renvedex.eureka.pojos.profile.blood_pressures.ProfileBloodPressuresGETResponse;
import app.ui.EurekaBaseActivity;
import views.BloodPressureChartView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Loads blood pressure measurements into the chart and the list. holder must come from the
 * chart-view constructor, and that view must be both a BloodPressureMeasurementChartActivity and a
 * EurekaBaseActivity, or the casts throw.
 */
public class BloodPressureGetCallback implements Callback<ProfileBloodPressuresGETResponse> {

  public final BloodPressureRequester holder;

  public BloodPressureGetCallback(BloodPressureRequester holder) {
    this.holder = holder;
  }

  /**
   * A transport failure only hides the progress indicator; no error is shown, and the chart and
   * list keep their previous contents.
   */
  @Override
  public void onFailure(Call<ProfileBloodPressuresGETResponse> call, Throwable t) {
    ((EurekaBaseActivity)holder.chartView).showProgress(false);
  }

  @Override
  public void onResponse(Call<ProfileBloodPressuresGETResponse> call, Response<ProfileBloodPressuresGETResponse> response) {
    // close progress dialog
    ((EurekaBaseActivity)holder.chartView).showProgress(false);

    if(response.isSuccessful()) {
      BloodPressureChartView chartView = holder.chartView;
      ProfileBloodPressuresGETResponse getResponse = response.body();
      BloodPressureMeasurementChartActivity activity = (BloodPressureMeasurementChartActivity) chartView;
      if (getResponse.getMeasurements() != null) {
        // Reverses the response's own list in place, so every later read sees the reversed order,
        // including the adapter built at the end.
        Collections.reverse(getResponse.getMeasurements());
      }
      // With no measurements the chart is left untouched, but the list adapter below is still
      // replaced.
      if (getResponse.getMeasurements() != null && getResponse.getMeasurements().size() > 0) {
        activity.lineChart.setDrawGridBackground(false);
        XAxis xAxis = activity.lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0.0F);
        int size = getResponse.getMeasurements().size();
        // Entries use their list index as x, so the axis spans 0 to size-1. For five measurements
        // that is 0..4, with the next lines forcing five labels, one per unit.
        xAxis.setAxisMaximum(size - 1);
        xAxis.setGranularity(1.0F);
        xAxis.setLabelCount(getResponse.getMeasurements().size(), true);
        // At most 32 x units are shown at once; with more points the rest is reached by scrolling.
        activity.lineChart.setVisibleXRangeMaximum(32.0F);
        activity.lineChart.setPinchZoom(false);
        AxisBase axisRight = activity.lineChart.getAxisRight();
        AxisBase axisLeft = activity.lineChart.getAxisLeft();
        axisRight.setAxisMinimum(0.0F);
        axisLeft.setAxisMinimum(0.0F);
        int chartType = activity.selectedPeriod;
        // Any period other than 202 or 203 gets upright labels, a reset zoom and no double-tap or
        // scale gestures, so the whole series stays fitted to the screen.
        if (chartType != 202 && chartType != 203) {
          xAxis.setLabelRotationAngle(0.0F);
          activity.lineChart.fitScreen();
          activity.lineChart.setDoubleTapToZoomEnabled(false);
          activity.lineChart.setScaleEnabled(false);
        } else {
          xAxis.setLabelRotationAngle(-90.0F);
          // For 203 the view scrolls to the last entry, and the label count is no longer forced,
          // so the chart may show fewer labels than points.
          if (chartType == 203) {
            activity.lineChart.moveViewToX(getResponse.getMeasurements().size() - 1);
            xAxis.setLabelCount(getResponse.getMeasurements().size(), false);
          }
        }
        if (getResponse.getMeasurements().size() > 0) {
          // The formatter is built over the same reversed list, so x value i is labelled from
          // measurement i.
          xAxis.setValueFormatter(activity.new DateAxisFormatter(getResponse.getMeasurements()));
        }
        Description description = new Description();
        // An empty description text keeps the chart from drawing a description label.
        description.setText("");
        activity.lineChart.setDescription(description);
        ArrayList<Entry> diastolicEntries = new ArrayList<>();
        ArrayList<Entry> systolicEntries = new ArrayList<>();
        ArrayList<Entry> pulseEntries = new ArrayList<>();
        for (int i = 0; i < getResponse.getMeasurements().size(); i++) {
          float x = i;
          // Each reading is cut to an int by intValue(); a null diastolic, systolic or pulse value
          // throws here.
          diastolicEntries.add(new Entry(x, getResponse.getMeasurements().get(i).getDiastolic().intValue()));
          systolicEntries.add(new Entry(x, getResponse.getMeasurements().get(i).getSystolic().intValue()));
          pulseEntries.add(new Entry(x, getResponse.getMeasurements().get(i).getPulse().intValue()));
        }
        // Removes the previous data, so the new LineData replaces the earlier sets instead of
        // being added to them.
        activity.lineChart.clear();
        LineDataSet diastolicSet = new LineDataSet(diastolicEntries, activity.getString(R.string.diastolic));
        ChartStyler.applyStyle(diastolicSet, -16711681, -16711681, 2.0F, 4.0F);
        diastolicSet.setDrawValues(true);
        diastolicSet.setValueTextSize(8.0F);
        diastolicSet.setDrawCircleHole(false);
        // Flips the set's current mode; a new MPAndroidChart set starts as LINEAR, so this yields
        // CUBIC_BEZIER. The other two sets copy the result, so all three lines are drawn the same
        // way.
        diastolicSet.setMode(diastolicSet.getMode() == LineDataSet.Mode.CUBIC_BEZIER ? LineDataSet.Mode.LINEAR : LineDataSet.Mode.CUBIC_BEZIER);
        diastolicSet.setValueTextColor(-16777216);
        LineDataSet systolicSet = new LineDataSet(systolicEntries, activity.getString(R.string.systolic));
        ChartStyler.applyStyle(systolicSet, -256, -256, 2.0F, 4.0F);
        systolicSet.setDrawValues(true);
        systolicSet.setValueTextSize(8.0F);
        systolicSet.setDrawCircleHole(false);
        systolicSet.setMode(diastolicSet.getMode());
        systolicSet.setValueTextColor(-16777216);
        LineDataSet pulseSet = new LineDataSet(pulseEntries, activity.getString(R.string.pulse));
        ChartStyler.applyStyle(pulseSet, -65536, -65536, 2.0F, 4.0F);
        pulseSet.setDrawValues(true);
        pulseSet.setValueTextSize(8.0F);
        pulseSet.setDrawCircleHole(false);
        pulseSet.setMode(diastolicSet.getMode());
        pulseSet.setValueTextColor(-16777216);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(diastolicSet);
        dataSets.add(systolicSet);
        dataSets.add(pulseSet);
        // The order in which sets are added fixes the legend order: diastolic, systolic, pulse.
        LineData lineData = new LineData(dataSets);
        activity.lineChart.setData(lineData);
        activity.lineChart.animateXY(100, 100);
        activity.lineChart.getLegend().setForm(Legend.LegendForm.LINE);
      }
      // Runs for every successful response, even an empty one, so the list always shows the latest
      // reply.
      BloodPressureAdapter adapter = new BloodPressureAdapter(getResponse, activity.context);
      activity.measurements_listView.setAdapter(adapter);
    }
  }
}
