/*
 * Displays the signed-in user's blood pressure readings for a chosen period as a line chart and a
 * list. selectedPeriod holds the period as a code: 200 day, 201 week, 202 month, 203 year. Each
 * showDataPer method sets the code, updates the button bar and calls fetchMeasurements, which
 * enqueues a request whose callback is built around the BloodPressureRequester presenter. The
 * refresh button and a local reload broadcast both repeat the current period's fetch, and the
 * broadcast also asks the profile tab to reload. DateAxisFormatter turns chart x values into dates
 * taken from the measurement list.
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

import app.measurements.callbacks.BloodPressureGetCallback;
import app.measurements.callbacks.BloodPressureRequester;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.ui.BroadcastReceiverRegistrar;
import app.ui.EurekaBaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;

import androidx.core.content.ContextCompat;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.profile.blood_pressures.Measurement;
import edu.renvedex.eureka.utils.DateUtils;
import edu.renvedex.eureka.utils.MeasurementButtonBarUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

import views.BloodPressureChartView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BloodPressureMeasurementChartActivity extends EurekaBaseActivity implements BloodPressureChartView {

    @BindView(R.id.lineChart)
    public LineChart lineChart;
    @BindView(R.id.measurements_listView)
    public ListView measurements_listView;

    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_teal_title_txt)
    public TextView toolbar_teal_title_txt;
    @BindView(R.id.toolbar_teal_update_button_imgv)
    public ImageView toolbar_teal_update_button_imgv;

    @BindView(R.id.perDayBtn)
    public Button perDayBtn;
    @BindView(R.id.perWeekBtn)
    public Button perWeekBtn;
    @BindView(R.id.perMonthBtn)
    public Button perMonthBtn;
    @BindView(R.id.perYearBtn)
    public Button perYearBtn;

    @BindView(R.id.linearlayout_parent)
    public LinearLayout linearlayout_parent;

    /**
     * Built once in onCreate from the stored AUTH_TOKEN; a token stored later is not picked up
     * until the activity is recreated.
     */
    public String authHeader;
    public Context context;
    /**
     * Constructed with this activity as its view; fetchMeasurements checks the presenter's
     * chartView before each request.
     */
    public BloodPressureRequester presenter;
    /**
     * Stays 0 until onCreate's first showDataPerWeek call sets 201. In both switches, any value
     * outside 200 to 203 falls back to the week view.
     */
    public int selectedPeriod;

    public BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Refetches whichever period is currently selected, so a reload keeps the user's
            // choice.
            switch (selectedPeriod) {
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
                    break;
            }

            // After the refetch, the profile tab is told to reload through a local broadcast on
            // the application context.
            Intent intent2 = new Intent("reload-profile-tab");
            LocalBroadcastManager.getInstance(EurekaApplication.appContext).sendBroadcast(intent2);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measurments_chart_blood_pressure);
        // The @BindView fields are filled from the decor view here; rootView and the listeners
        // below need them bound first.
        ButterKnife.bind(this, getWindow().getDecorView());
        rootView = linearlayout_parent;

        context = this;
        authHeader = "Bearer " + SharedPrefs.getInstance().getString("AUTH_TOKEN");

        presenter = new BloodPressureRequester(this, new ApiEnvironment(9));

        // Week is the initial period. This first request is issued before the list header and
        // listeners are set up.
        showDataPerWeek(null);

        ViewGroup header = (ViewGroup) getLayoutInflater()
                .inflate(R.layout.row_blood_pressure_header, measurements_listView, false);

        // The header row is added with no data object and is not selectable.
        measurements_listView.addHeaderView(header, null, false);

        toolbar_teal_title_txt.setText(getString(R.string.blood_pressure));
        toolbar_teal_back_button_imgv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar_teal_update_button_imgv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (selectedPeriod) {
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
                        break;
                }
            }
        });

        // Listens for the reloadBloodPressureChartView action; onDestroy unregisters this same
        // receiver instance.
        BroadcastReceiverRegistrar.register("reloadBloodPressureChartView", LocalBroadcastManager.getInstance(context), reloadReceiver);

        lineChart.setNoDataText(getString(R.string.all_no_data_available));
        // PAINT_INFO is the paint the chart uses for its no-data message, so these settings style
        // that text.
        Paint p = lineChart.getPaint(Chart.PAINT_INFO);
        p.setTextSize(60f);
        p.setColor(ContextCompat.getColor(this, R.color.colorAccent));
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/FreigSanProMed.otf");
        p.setTypeface(font);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so a reload broadcast cannot reach a destroyed
        // activity.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(reloadReceiver);
        super.onDestroy();
    }

    /*
     * Selects the period and requests its measurements from the service
     */
    public void showDataPerDay(View v) {
        // Day asks for a range from today to today, both as yyyy-MM-dd strings.
        selectedPeriod = 200;
        MeasurementButtonBarUtils.updateButtonBarState(this, 200, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);
        fetchMeasurements(authHeader, DateUtils.getToday("yyyy-MM-dd"), DateUtils.getToday("yyyy-MM-dd"));
    }

    public void showDataPerWeek(View v) {
        selectedPeriod = 201;
        MeasurementButtonBarUtils.updateButtonBarState(this, 201, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);
        // Week, month and year ranges all end today; only the start moves back by 7 days, 1 month
        // or 1 year.
        fetchMeasurements(authHeader, DateUtils.get7DaysAgo("yyyy-MM-dd"), DateUtils.getToday("yyyy-MM-dd"));
    }

    public void showDataPerMonth(View v) {
        selectedPeriod = 202;
        MeasurementButtonBarUtils.updateButtonBarState(this, 202, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);
        fetchMeasurements(authHeader, DateUtils.get1MonthAgo("yyyy-MM-dd"), DateUtils.getToday("yyyy-MM-dd"));
    }

    public void showDataPerYear(View v) {
        selectedPeriod = 203;
        MeasurementButtonBarUtils.updateButtonBarState(this, 203, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);
        fetchMeasurements(authHeader, DateUtils.get1YearAgo("yyyy-MM-dd"), DateUtils.getToday("yyyy-MM-dd"));
    }

    public final void fetchMeasurements(String auth, String dateFrom, String dateTo) {
        // When the presenter has no chart view, nothing is requested and no progress is shown.
        // Otherwise the cast treats the chart view as an EurekaBaseActivity, which this activity
        // is.
        if (presenter.chartView != null) {
            ((EurekaBaseActivity) presenter.chartView).showProgress(true);
            BloodPressureGetCallback callback = new BloodPressureGetCallback(presenter);
            // The callback holds the presenter, so the response is handled there rather than in
            // this activity.
            ApiClientFactory.getApi(false, null).getBloodPressures(auth, dateFrom, dateTo).enqueue(callback);
        }
    }

    /**
     * Maps an x value to the date of one measurement. Being an inner class lets it read
     * selectedPeriod to choose the date format.
     */
    public class DateAxisFormatter implements IAxisValueFormatter {
        public List<Measurement> measurements;

        public DateAxisFormatter(List<Measurement> measurements) {
            this.measurements = measurements;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            // Negative x values get an empty label.
            if (value < 0)
                return "";

            // The value is rounded, wrapped by the list size, then mirrored. With 5 measurements,
            // x = 6.4 rounds to 6, 6 % 5 is 1, and the position becomes 5 - 2 = 3.
            int intValue = Math.round(value);
            int position = intValue % measurements.size();

            // Index the list from its end
            position = measurements.size() - (position + 1);

            String takenAt = measurements.get(position).getTakenAt();
            // takenAt is parsed as a count of seconds and multiplied by 1000 for milliseconds; a
            // null takenAt gives time 0.
            long time = 0;
            if (takenAt != null) {
                time = Integer.parseInt(takenAt);
            }

            // The year view (203) includes the year in the label; every other period shows month
            // and day only.
            return DateUtils.getDate(time * 1000, selectedPeriod == 203 ? "MM/dd/yyyy" : "MM/dd");
        }

    }
}
