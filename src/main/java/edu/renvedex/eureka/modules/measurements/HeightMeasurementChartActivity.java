/*
 * Shows a user's height measurements for a chosen period (one day, seven days, a month or a year)
 * in a line chart and a list. Each period button sets periodType, updates the button bar and calls
 * loadMeasurements. That method shows progress and enqueues an asynchronous getHeights request,
 * whose HeightChartCallback receives the HeightHolder presenter. A local broadcast re-runs the
 * loader for the stored period and then asks the profile tab to reload. DateAxisFormatter turns
 * chart x values into dates and reads periodType to decide whether labels carry the year.
 */
package edu.renvedex.eureka.modules.measurements;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.AxisBase;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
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

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.profile.heights.Measurement;
import edu.renvedex.eureka.utils.DateUtils;
import edu.renvedex.eureka.utils.MeasurementButtonBarUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.List;

import listeners.HeightBackClickListener;
import listeners.HeightUpdateClickListener;

import app.measurements.callbacks.HeightChartCallback;
import app.measurements.callbacks.HeightHolder;

import app.network.ApiClientFactory;
import app.network.ApiEnvironment;

import app.ui.BroadcastReceiverRegistrar;
import app.ui.EurekaBaseActivity;

import views.HeightChartActivityBase;

public class HeightMeasurementChartActivity extends EurekaBaseActivity implements HeightChartActivityBase {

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
     * Period code of the last load: 200 day, 201 week, 202 month, 203 year. Only the showDataPer
     * methods set it; reloadReceiver and DateAxisFormatter read it.
     */
    public int periodType;
    /**
     * Built once in onCreate from the stored token and reused for every request, so a token stored
     * later is only seen by a new instance of the activity.
     */
    public String authHeader;
    /**
     * Created with this activity; loadMeasurements does nothing while its chartActivity is null.
     */
    public HeightHolder presenter;

    public Context activityContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_measurments_chart_height);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Gives the base class's rootView field the bound outer layout.
        rootView = linearlayout_parent;
        activityContext = this;

        authHeader = "Bearer " + SharedPrefs.getInstance().getString("AUTH_TOKEN");
        presenter = new HeightHolder(this, new ApiEnvironment(9));

        // The first load starts before the list header and toolbar are set up. Because the request
        // is enqueued, its response is handled only after this method returns. Week is the default
        // period.
        showDataPerWeek(null);

        // Add table header row
        LayoutInflater inflater = getLayoutInflater();
        // Inflating against the ListView with attachToRoot false gives the row the list's layout
        // params without adding it as a child.
        ViewGroup header = (ViewGroup) inflater.inflate(R.layout.row_height_header, measurements_listView, false);
        // The final false keeps the header row from being selectable.
        measurements_listView.addHeaderView(header, null, false);

        toolbar_teal_title_txt.setText(getString(R.string.height));
        toolbar_teal_back_button_imgv.setOnClickListener(new HeightBackClickListener(this));
        toolbar_teal_update_button_imgv.setOnClickListener(new HeightUpdateClickListener(this));

        // reloadReceiver is a field initializer, so it already exists here; onDestroy unregisters
        // it from the same LocalBroadcastManager.
        BroadcastReceiverRegistrar.register("reloadHeightChartView", LocalBroadcastManager.getInstance(activityContext), reloadReceiver);

        lineChart.setNoDataText(getString(R.string.all_no_data_available));
        // paint of the no-data text
        Paint p = lineChart.getPaint(7);
        // Paint text size is in pixels, not scaled by screen density.
        p.setTextSize(60);
        p.setColor(ContextCompat.getColor(this, R.color.colorAccent));
        p.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FreigSanProMed.otf"));

    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops reload broadcasts from reaching a destroyed
        // activity.
        LocalBroadcastManager.getInstance(activityContext).unregisterReceiver(reloadReceiver);
        super.onDestroy();
    }

    public BroadcastReceiver reloadReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {

            // Repeats the last chosen period so a reload keeps the user's selection; any other
            // code, such as the initial 0, falls back to week.
            switch (periodType)
            {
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

            // After the chart reload starts, this also asks the profile tab to refresh, sent
            // through the application context.
            Intent sendIntent = new Intent("reload-profile-tab");
            LocalBroadcastManager.getInstance(EurekaApplication.appContext).sendBroadcast(sendIntent);
        }
    };

    /**
     * Does nothing when the presenter has no chartActivity. Otherwise it turns on the progress
     * indicator and enqueues getHeights for the "yyyy-MM-dd" date range, with the response going
     * to a HeightChartCallback that holds the presenter.
     */
    public final void loadMeasurements(final String $authHeader, String $startDate, String $endDate) {

        if(presenter.chartActivity != null){

            ((EurekaBaseActivity) presenter.chartActivity).showProgress(true);
            HeightChartCallback callback = new HeightChartCallback(presenter);
            ApiClientFactory.create(false, null).getHeights($authHeader, $startDate, $endDate).enqueue(callback);

        }

    }


    /**
     * The View argument is never read, so code callers pass null. Start and end are both today, so
     * the range covers a single day.
     */
    public void showDataPerDay(View view) {
        periodType = 200;
        // update buttons
        MeasurementButtonBarUtils.updateButtonBarState(this, 200, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);

        loadMeasurements(authHeader, DateUtils.getToday("yyyy-MM-dd"), DateUtils.getToday("yyyy-MM-dd"));
    }

    /**
     * Range runs from one month ago through today.
     */
    public void showDataPerMonth(View view) {
        periodType = 202;
        // update buttons
        MeasurementButtonBarUtils.updateButtonBarState(this, 202, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);

        loadMeasurements(authHeader, DateUtils.get1MonthAgo("yyyy-MM-dd"), DateUtils.getToday("yyyy-MM-dd"));
    }

    /**
     * Range runs from seven days ago through today.
     */
    public void showDataPerWeek(View view) {
        periodType = 201;
        // update buttons
        MeasurementButtonBarUtils.updateButtonBarState(this, 201, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);

        loadMeasurements(authHeader, DateUtils.get7DaysAgo("yyyy-MM-dd"), DateUtils.getToday("yyyy-MM-dd"));
    }

    /**
     * Range runs from one year ago through today; axis labels for this period include the year.
     */
    public void showDataPerYear(View view) {
        periodType = 203;
        // update buttons
        MeasurementButtonBarUtils.updateButtonBarState(this, 203, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);

        loadMeasurements(authHeader, DateUtils.get1YearAgo("yyyy-MM-dd"), DateUtils.getToday("yyyy-MM-dd"));
    }

    /**
     * Maps a chart x value to the takenAt date of one measurement in the list given to the
     * constructor. Label style follows the outer periodType at the time of formatting, not at
     * construction.
     */
    public class DateAxisFormatter implements IAxisValueFormatter {
        public List<Measurement> measurements;

        public DateAxisFormatter(List<Measurement> $measurements) {
            measurements = $measurements;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            // Written as a negation so NaN is caught too, since NaN >= 0 is false; NaN and
            // negative values get an empty label.
            if (!(value >= 0))
                return "";

            // the list is read from its end
            Integer _i = Math.round(value);
            // Worked example: with 5 measurements and value 6.4, round gives 6, 6 % 5 = 1, index =
            // 5 - 2 = 3. Value 0 maps to index 4, the last element, and the modulo wraps values
            // past the end.
            _i = _i % measurements.size();
            Integer index = measurements.size() - (_i + 1);
            // takenAt is parsed as whole seconds and multiplied by 1000 in a long to get
            // milliseconds; a null takenAt becomes 0, the epoch.
            long l = (measurements.get(index).getTakenAt() != null) ? Integer.parseInt(measurements.get(index).getTakenAt()) : 0;
            l = l * 1000;

            // A year-long range can cross a calendar year, so period 203 adds the year; every
            // other period shows month and day only.
            if (periodType == 203)
                return DateUtils.getDate(l, "MM/dd/yyyy");
            else
                return DateUtils.getDate(l, "MM/dd");
        }
    }

}
