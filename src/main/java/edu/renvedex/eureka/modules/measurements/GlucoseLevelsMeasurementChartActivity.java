/*
 * Requests a user's glucose readings for a chosen period (day, week, month or year) and passes the
 * reply to a callback built on a GlucoseLevelsHolder presenter. onCreate binds the layout, builds
 * the auth header and presenter, and starts a week request. It then adds the list header, the
 * toolbar listeners and a reload receiver. Each showDataPer method stores its period code, updates
 * the button bar and calls loadMeasurements with a yyyy-MM-dd range ending today. The receiver
 * repeats the last chosen request, and onDestroy unregisters it.
 */
package edu.renvedex.eureka.modules.measurements;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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

import app.ui.BroadcastReceiverRegistrar;
import app.ui.EurekaBaseActivity;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.DateUtils;
import edu.renvedex.eureka.utils.MeasurementButtonBarUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import listeners.GlucoseBackClickListener;
import listeners.GlucoseUpdateClickListener;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.network.ApiClientFactory;
import app.network.ApiEnvironment;

import app.measurements.callbacks.GlucoseLevelsChartCallback;
import app.measurements.callbacks.GlucoseLevelsHolder;

import views.GlucoseLevelsChartActivityBase;

public class GlucoseLevelsMeasurementChartActivity extends EurekaBaseActivity implements GlucoseLevelsChartActivityBase {
    // variables
    public Context context;
    /**
     * Created in onCreate and removed from the local broadcast manager in onDestroy.
     */
    public BroadcastReceiver reloadReceiver;
    /**
     * "Bearer " plus the stored AUTH_TOKEN, read once in onCreate, so a token stored later is not
     * used until the activity is created again.
     */
    public String authHeader;
    /**
     * Code of the last chosen range: 200 day, 201 week, 202 month, 203 year; the reload receiver
     * switches on it to repeat the same request.
     */
    public int period;
    /**
     * Must exist before any showDataPer call, since loadMeasurements reads its chartActivity.
     */
    public GlucoseLevelsHolder presenter;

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

        setContentView(R.layout.activity_measurments_chart_height);
        // Binding has to follow setContentView, because the views are looked up in the decor view
        // that now holds the inflated layout.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        // rootView is inherited from EurekaBaseActivity and is pointed at the bound parent layout.
        rootView = linearlayout_parent;
        context = this;

        authHeader = "Bearer " + SharedPrefs.getInstance().getString("AUTH_TOKEN");
        // Created before the first load; calling showDataPerWeek earlier would dereference a null
        // presenter.
        presenter = new GlucoseLevelsHolder(this, new ApiEnvironment(9));
        // Week is the range shown on opening; this also sets period to 201 before the receiver can
        // read it.
        showDataPerWeek(null);

        // add header row to measurements list view
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.row_glucose_levels_header, measurements_listView, false);
        // Passing false makes the header row not selectable, so list clicks only reach measurement
        // rows.
        measurements_listView.addHeaderView(header, null, false);

        // set title on teal toolbar
        toolbar_teal_title_txt.setText(getString(R.string.glucose_levels));

        // set listener on teal toolbar back button
        toolbar_teal_back_button_imgv.setOnClickListener(new GlucoseBackClickListener(this));

        // set listener on teal toolbar update button
        toolbar_teal_update_button_imgv.setOnClickListener(new GlucoseUpdateClickListener(this));

        // create a broadcast receiver to filter on reload messages
        reloadReceiver = new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                // Codes match those written by the showDataPer methods; any unknown value falls
                // back to the week range.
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
                // After re-requesting, a "reload-profile-tab" broadcast goes out through the
                // application context's local manager to any receiver registered for that action.
                Intent reloadProfileIntent = new Intent("reload-profile-tab");
                LocalBroadcastManager.getInstance(EurekaApplication.appContext).sendBroadcast(reloadProfileIntent);
            }
        };

        // Registered through BroadcastReceiverRegistrar under the name reloadGlucoseChartView, on
        // the same local manager that onDestroy unregisters from.
        BroadcastReceiverRegistrar.register("reloadGlucoseChartView", LocalBroadcastManager.getInstance(context), reloadReceiver);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops reload broadcasts from calling into a
        // destroyed activity.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(reloadReceiver);
        super.onDestroy();
    }

    /**
     * v is not read; code in this file passes null. Start and end are both today's date, so the
     * request covers one day.
     */
    public void showDataPerDay(View v) {
        period = 200;
        MeasurementButtonBarUtils.updateButtonBarState(this, 200, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);
        loadMeasurements(authHeader, DateUtils.getToday("yyyy-MM-dd"), DateUtils.getToday("yyyy-MM-dd"));
    }

    public void showDataPerWeek(View v) {
        period = 201;
        MeasurementButtonBarUtils.updateButtonBarState(this, 201, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);
        // Range runs from the date seven days back up to today.
        loadMeasurements(authHeader, DateUtils.get7DaysAgo("yyyy-MM-dd"), DateUtils.getToday("yyyy-MM-dd"));
    }

    public void showDataPerMonth(View v) {
        period = 202;
        MeasurementButtonBarUtils.updateButtonBarState(this, 202, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);
        // Range runs from one month back up to today.
        loadMeasurements(authHeader, DateUtils.get1MonthAgo("yyyy-MM-dd"), DateUtils.getToday("yyyy-MM-dd"));
    }

    public void showDataPerYear(View v) {
        period = 203;
        MeasurementButtonBarUtils.updateButtonBarState(this, 203, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);
        // Range runs from one year back up to today.
        loadMeasurements(authHeader, DateUtils.get1YearAgo("yyyy-MM-dd"), DateUtils.getToday("yyyy-MM-dd"));
    }

    // show progress and request the measurements of the given date range
    public final void loadMeasurements(String authHeader, String startDate, String endDate) {
        // The request goes out only while the presenter still holds a chart activity; otherwise
        // nothing is sent and no progress is shown.
        GlucoseLevelsChartActivityBase chartView = presenter.chartActivity;
        if (chartView != null) {
            ((EurekaBaseActivity) chartView).showProgress(true);
            GlucoseLevelsChartCallback callback = new GlucoseLevelsChartCallback(presenter);
            // Each call builds a fresh API client and callback; the callback receives the
            // presenter, not the activity.
            ApiClientFactory.create(false, null).getGlucoseLevels(authHeader, startDate, endDate).enqueue(callback);
        }
    }
}
