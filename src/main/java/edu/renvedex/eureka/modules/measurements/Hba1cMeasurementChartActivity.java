/*
 * Requests a user's HbA1c readings for a chosen period (day, week, month or year) and passes the
 * reply to a callback built on an Hba1cHolder presenter. onCreate binds the layout, builds the
 * auth header and presenter, starts a week request, then adds the list header, toolbar listeners,
 * a reload receiver and the chart's no-data label style. Each showDataPer method stores a period
 * code, updates the button bar and calls loadMeasurements with a yyyy-MM-dd range ending today.
 * The nested DateAxisFormatter turns a chart x value into the date of a measurement, formatted
 * according to that period.
 */
package edu.renvedex.eureka.modules.measurements;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import app.ui.BroadcastReceiverRegistrar;
import app.ui.EurekaBaseActivity;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.profile.hba1c.Measurement;
import edu.renvedex.eureka.utils.DateUtils;
import edu.renvedex.eureka.utils.MeasurementButtonBarUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.List;

import listeners.Hba1cBackClickListener;
import listeners.Hba1cUpdateClickListener;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.network.ApiClientFactory;
import app.network.ApiEnvironment;

import app.measurements.callbacks.Hba1cChartCallback;
import app.measurements.callbacks.Hba1cHolder;

import views.Hba1cChartActivityBase;

public class Hba1cMeasurementChartActivity extends EurekaBaseActivity implements Hba1cChartActivityBase {
    // variables
    public Context context;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public BroadcastReceiver reloadReceiver;
    /**
     * "Bearer " plus the AUTH_TOKEN stored when onCreate ran.
     */
    public String authHeader;
    /**
     * 200 day, 201 week, 202 month, 203 year; read by the reload receiver and by DateAxisFormatter
     * to pick the date pattern.
     */
    public int period;
    /**
     * Must exist before the first showDataPer call, because loadMeasurements reads its
     * chartActivity.
     */
    public Hba1cHolder presenter;

    // UI references
    @BindView(R.id.linearlayout_parent) public LinearLayout linearlayout_parent;

    // toolbar UI references
    @BindView(R.id.toolbar_teal_back_button_imgv) public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_teal_title_txt) public TextView toolbar_teal_title_txt;
    @BindView(R.id.toolbar_teal_update_button_imgv) public ImageView toolbar_teal_update_button_imgv;

    @BindView(R.id.lineChart) public LineChart lineChart;
    @BindView(R.id.measurements_listView) public ListView measurements_listView;

    @BindView(R.id.perDayBtn) public Button perDayBtn;
    @BindView(R.id.perWeekBtn) public Button perWeekBtn;
    @BindView(R.id.perMonthBtn) public Button perMonthBtn;
    @BindView(R.id.perYearBtn) public Button perYearBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_measurments_chart_weights);
        // Binding follows setContentView so the views can be found in the decor view.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        rootView = linearlayout_parent;
        context = this;

        authHeader = "Bearer " + SharedPrefs.getInstance().getString("AUTH_TOKEN");
        presenter = new Hba1cHolder(this, new ApiEnvironment(9));
        // Opens on the week range, which also sets period to 201.
        showDataPerWeek(null);

        // add header row to measurements list view
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.row_hba1c_header, measurements_listView, false);
        measurements_listView.addHeaderView(header, null, false);

        // set title on teal toolbar
        toolbar_teal_title_txt.setText(getString(R.string.hba1c));

        // set listener on teal toolbar back button
        toolbar_teal_back_button_imgv.setOnClickListener(new Hba1cBackClickListener(this));

        // set listener on teal toolbar update button
        toolbar_teal_update_button_imgv.setOnClickListener(new Hba1cUpdateClickListener(this));

        // create a broadcast receiver to filter on reload messages
        reloadReceiver = new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                // Repeats the request for the last chosen period; unknown codes fall back to week.
                switch (period) {
                    case 200:
                        showDataPerDay(null);
                        break;
                    case 201:
                        showDataPerWeek(null);
                        break;
                    case 202:
                        showDataPerMonth(null);
                        break;
                    case 203:
                        showDataPerYear(null);
                        break;
                    default:
                        showDataPerWeek(null);
                }
                // Sends "reload-profile-tab" through the application context's local manager after
                // re-requesting.
                Intent reloadProfileIntent = new Intent("reload-profile-tab");
                LocalBroadcastManager.getInstance(EurekaApplication.appContext).sendBroadcast(reloadProfileIntent);
            }
        };

        BroadcastReceiverRegistrar.register("reloadHba1cChartView", LocalBroadcastManager.getInstance(context), reloadReceiver);

        // set label
        lineChart.setNoDataText(getString(R.string.all_no_data_available));
        // The paint returned by getPaint(7) gets a 60-unit text size, the accent color and a font
        // loaded from the app's assets.
        Paint paint = lineChart.getPaint(7);
        paint.setTextSize(60f);
        paint.setColor(ContextCompat.getColor(this, R.color.colorAccent));
        paint.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FreigSanProMed.otf"));
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so reload broadcasts no longer reach this activity.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(reloadReceiver);
        super.onDestroy();
    }

    public void showDataPerDay(View v) {
        period = 200;
        MeasurementButtonBarUtils.updateButtonBarState(this, 200, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);
        // v is unused; code here passes null. Start and end are both today's date.
        loadMeasurements(authHeader, DateUtils.getToday("yyyy-MM-dd"), DateUtils.getToday("yyyy-MM-dd"));
    }

    public void showDataPerWeek(View v) {
        period = 201;
        MeasurementButtonBarUtils.updateButtonBarState(this, 201, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);
        // Seven days back to today; the month and year methods below differ only in the start date
        // and code.
        loadMeasurements(authHeader, DateUtils.get7DaysAgo("yyyy-MM-dd"), DateUtils.getToday("yyyy-MM-dd"));
    }

    public void showDataPerMonth(View v) {
        period = 202;
        MeasurementButtonBarUtils.updateButtonBarState(this, 202, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);
        loadMeasurements(authHeader, DateUtils.get1MonthAgo("yyyy-MM-dd"), DateUtils.getToday("yyyy-MM-dd"));
    }

    public void showDataPerYear(View v) {
        period = 203;
        MeasurementButtonBarUtils.updateButtonBarState(this, 203, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);
        loadMeasurements(authHeader, DateUtils.get1YearAgo("yyyy-MM-dd"), DateUtils.getToday("yyyy-MM-dd"));
    }

    // show progress and request the measurements of the given date range
    public final void loadMeasurements(String authHeader, String startDate, String endDate) {
        // Nothing is requested and no progress is shown once the presenter has no chart activity.
        Hba1cChartActivityBase chartView = presenter.chartActivity;
        if (chartView != null) {
            ((EurekaBaseActivity) chartView).showProgress(true);
            Hba1cChartCallback callback = new Hba1cChartCallback(presenter);
            // A fresh client and callback are built for each request, and the callback gets the
            // presenter.
            ApiClientFactory.create(false, null).getHba1c(authHeader, startDate, endDate).enqueue(callback);
        }
    }

    /**
     * Inner, not static, so each label reads the activity's current period rather than the period
     * in effect when the formatter was created.
     */
    public class DateAxisFormatter implements IAxisValueFormatter {
        /**
         * Assumed newest-first for the reversed index below; the list must not be empty, since the
         * index is taken modulo its size.
         */
        public List<Measurement> measurements;

        public DateAxisFormatter(List<Measurement> measurements) {
            this.measurements = measurements;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Negative axis values get an empty label.
            if (value >= 0) {
                // The value is rounded, then wrapped into the list's range: with 5 measurements,
                // 6.2 rounds to 6 and wraps to 1.
                int val = Math.round(value) % measurements.size();
                // The index is mirrored so axis position 0 maps to the last element: with 5 items,
                // 1 becomes 5 - 2 = 3.
                val = measurements.size() - (val + 1);
                // takenAt is parsed as whole seconds, and a missing value counts as 0; a
                // non-numeric string throws NumberFormatException.
                int takeAt = measurements.get(val).getTakenAt() != null ? Integer.parseInt(measurements.get(val).getTakenAt()) : 0;
                // Seconds are widened to long before multiplying by 1000, so the milliseconds
                // cannot overflow int; the year range adds the year to the label.
                return DateUtils.getDate((long)takeAt * 1000, period == 203 ? "MM/dd/yyyy" : "MM/dd");
            } else {
                return "";
            }
        }
    }
}
