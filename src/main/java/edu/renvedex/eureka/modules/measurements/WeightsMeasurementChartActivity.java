/*
 * Loads the user's weight measurements for a chosen range (a day, a week, a month or a year) on a
 * screen with a line chart and a measurement list, using a bearer token read from shared
 * preferences. Each range handler records its code in currentRange, updates the button bar and
 * calls loadMeasurements. That method enqueues an asynchronous getWeights request, and the
 * response goes to WeightsLoadCallback, which is built on the presenter. A local broadcast
 * receiver is registered in onCreate and unregistered in onDestroy; on a reload it repeats the
 * last chosen range and then asks the profile tab to reload. DateAxisFormatter turns chart x
 * values into date labels whose format depends on currentRange.
 */
package edu.renvedex.eureka.modules.measurements;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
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
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.measurements.callbacks.WeightUpdatePresenter;
import app.measurements.callbacks.WeightsLoadCallback;
import app.ui.BroadcastReceiverRegistrar;
import app.ui.EurekaBaseActivity;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.profile.weights.Measurement;
import edu.renvedex.eureka.utils.DateUtils;
import edu.renvedex.eureka.utils.MeasurementButtonBarUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.List;
import java.util.Objects;

import weights.WeightsBackListener;
import weights.WeightsUpdateListener;

import views.ProgressView;

public class WeightsMeasurementChartActivity extends EurekaBaseActivity implements ProgressView {

    /**
     * Range code of the last request: 200 is day, 201 week, 202 month and 203 year. It stays 0
     * until onCreate runs showDataPerWeek.
     */
    public int currentRange;
    public Context context;
    public WeightUpdatePresenter presenter;
    @BindView(R.id.lineChart) public LineChart lineChart;
    @BindView(R.id.measurements_listView)
    public ListView measurements_listView;
    @BindView(R.id.toolbar_teal_back_button_imgv) public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_teal_title_txt) public TextView toolbar_teal_title_txt;
    @BindView(R.id.toolbar_teal_update_button_imgv) public ImageView toolbar_teal_update_button_imgv;
    @BindView(R.id.perDayBtn) public Button perDayBtn;
    @BindView(R.id.perWeekBtn) public Button perWeekBtn;
    @BindView(R.id.perMonthBtn) public Button perMonthBtn;
    @BindView(R.id.perYearBtn) public Button perYearBtn;
    @BindView(R.id.linearlayout_parent)
    public LinearLayout linearlayout_parent;
    /**
     * Bearer header built once in onCreate and passed to every weights request made in this class.
     */
    public String authHeader;
    /**
     * Re-fetches the range the user last picked, so a reload keeps the current view. Any unknown
     * code falls back to the week range, and null is passed because the handlers ignore their View
     * argument.
     */
    public BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch(currentRange) {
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
            // After reloading, tells the profile tab to refresh as well. This goes through the
            // application context's broadcast manager rather than this activity's.
            Intent reloadProfileTabIntent  = new Intent("reload-profile-tab");
            LocalBroadcastManager.getInstance(EurekaApplication.appContext).sendBroadcast(reloadProfileTabIntent);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measurments_chart_weights);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Needs the bound layout field, so it must come after ButterKnife.bind.
        super.rootView = linearlayout_parent;
        context = this;
        authHeader = "Bearer " + SharedPrefs.getInstance().getString("AUTH_TOKEN");
        // The presenter must exist before showDataPerWeek runs, because loadMeasurements reads
        // presenter.view and presenter.environment.
        presenter = new WeightUpdatePresenter(this, new ApiEnvironment(9));
        // The initial view covers the last seven days.
        showDataPerWeek(null);
        ViewGroup headerView = (ViewGroup)getLayoutInflater().inflate(R.layout.row_weights_header, measurements_listView, false);
        // Passing false for isSelectable makes the header row not selectable; it takes list
        // position 0, which shifts the data rows down by one.
        measurements_listView.addHeaderView(headerView, null, false);
        toolbar_teal_title_txt.setText(getString(R.string.weights));
        toolbar_teal_back_button_imgv.setOnClickListener(new WeightsBackListener(this));
        toolbar_teal_update_button_imgv.setOnClickListener(new WeightsUpdateListener(this));
        // Listens for reloadWeightChartView local broadcasts; the matching unregisterReceiver call
        // is in onDestroy.
        BroadcastReceiverRegistrar.register("reloadWeightChartView", LocalBroadcastManager.getInstance(context), reloadReceiver);
        lineChart.setNoDataText(getString(R.string.all_no_data_available));
        // 7 selects the chart's info paint, used for the "no data" text
        Paint p = lineChart.getPaint(7);
        p.setTextSize(60f);
        p.setColor(ContextCompat.getColor(this, R.color.colorAccent));
        p.setTypeface(Typeface.createFromAsset(getAssets(),  "fonts/FreigSanProMed.otf"));
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so that no reload broadcast reaches this activity
        // once it is destroyed.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(reloadReceiver);
        super.onDestroy();
    }

    /**
     * Day range: the start and end are both today's date in yyyy-MM-dd, so only today's
     * measurements are requested. The View argument is unused, which lets the receiver call this
     * with null.
     */
    public void showDataPerDay(View view){
        currentRange = 200;
        MeasurementButtonBarUtils.updateButtonBarState(this, 200, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);
        String startDate = DateUtils.getToday("yyyy-MM-dd");
        String endDate = DateUtils.getToday("yyyy-MM-dd");
        loadMeasurements(authHeader, startDate, endDate);
    }
    /**
     * Week range, from seven days ago through today.
     */
    public void showDataPerWeek(View view){
        currentRange = 201;
        MeasurementButtonBarUtils.updateButtonBarState(this, 201, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);
        String startDate = DateUtils.get7DaysAgo("yyyy-MM-dd");
        String endDate = DateUtils.getToday("yyyy-MM-dd");
        loadMeasurements(authHeader, startDate, endDate);
    }
    /**
     * Month range, from one month ago through today.
     */
    public void showDataPerMonth(View view){
        currentRange = 202;
        MeasurementButtonBarUtils.updateButtonBarState(this, 202, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);
        String startDate = DateUtils.get1MonthAgo("yyyy-MM-dd");
        String endDate = DateUtils.getToday("yyyy-MM-dd");
        loadMeasurements(authHeader, startDate, endDate);
    }

    /**
     * When the presenter's view is null, this sends nothing and shows no progress. Otherwise it
     * shows progress through the base activity, and a null environment throws NullPointerException
     * before any request. It then enqueues getWeights, so the result arrives later in
     * WeightsLoadCallback.
     */
    public final void loadMeasurements(String authToken, String startDate, String endDate){
        ProgressView progressView = presenter.view;
        if (progressView != null) {
            ((EurekaBaseActivity) progressView).showProgress(true);
            ApiEnvironment environment = presenter.environment;
            WeightsLoadCallback callback = new WeightsLoadCallback(presenter);
            Objects.requireNonNull(environment);
            ApiClientFactory.create(false, null).getWeights(authToken, startDate, endDate).enqueue(callback);
        }
    }
    /**
     * Year range, from one year ago through today. Code 203 also makes DateAxisFormatter include
     * the year in its labels.
     */
    public void showDataPerYear(View view){
        currentRange = 203;
        MeasurementButtonBarUtils.updateButtonBarState(this, 203, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);
        String startDate = DateUtils.get1YearAgo("yyyy-MM-dd");
        String endDate = DateUtils.getToday("yyyy-MM-dd");
        loadMeasurements(authHeader, startDate, endDate);
    }

    /**
     * Chart axis formatter that maps an x value to the date of a measurement. It reads the outer
     * activity's currentRange, so the label format follows the range currently shown.
     */
    public class DateAxisFormatter implements IAxisValueFormatter {
        public List<Measurement> measurements;
        public DateAxisFormatter(List<Measurement> values) {
            this.measurements = values;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Negative values, and NaN (which fails the >= 0 test), get an empty label.
            if(!(value >= 0)) return "";
            // x positions count from the end of the list
            int cursor;
            // Rounds the value to the nearest index and wraps it by the list size, so the list
            // must not be empty. With 5 measurements: 1.6 rounds to 2 and gives cursor 5-3=2; 6.2
            // gives 6%5=1 and cursor 3; 0 gives cursor 4, the last element.
            int position = Math.round(value);
            position = position % measurements.size();
            cursor = measurements.size() - (position+1);
            // takenAt is parsed as whole seconds and multiplied by 1000 to get milliseconds. A
            // null value becomes 0, which is the epoch.
            long takenAt = measurements.get(cursor).getTakenAt() != null ?
                    Integer.parseInt(measurements.get(cursor).getTakenAt()) : 0;
            takenAt = takenAt * 1000;
            // Only the year range (203) includes the year in its labels.
            String dateFormatSTR = (currentRange == 203) ? "MM/dd/yyyy" : "MM/dd";
            String post_fix = DateUtils.getDate(takenAt, dateFormatSTR);
            return post_fix;
        }
    }
}
