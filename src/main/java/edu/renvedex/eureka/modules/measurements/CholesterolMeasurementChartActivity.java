/*
 * Shows the signed-in user's cholesterol readings for a chosen period in a list, fetched from the
 * API with the stored auth token. It follows the blood pressure screen's flow: selectedPeriod
 * codes 200 to 203 stand for day, week, month and year. Each showDataPer method records its code,
 * updates the button bar and calls fetchMeasurements. Both the refresh button and a local reload
 * broadcast repeat the current period, and the broadcast also triggers a profile-tab reload.
 * Unlike that screen, it has no LineChart field or axis formatter.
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

import app.measurements.callbacks.CholesterolGetCallback;
import app.measurements.callbacks.CholesterolRequester;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.ui.BroadcastReceiverRegistrar;
import app.ui.EurekaBaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.DateUtils;
import edu.renvedex.eureka.utils.MeasurementButtonBarUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import views.CholesterolChartView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class CholesterolMeasurementChartActivity extends EurekaBaseActivity implements CholesterolChartView {

    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_teal_title_txt)
    public TextView toolbar_teal_title_txt;
    @BindView(R.id.toolbar_teal_update_button_imgv)
    public ImageView toolbar_teal_update_button_imgv;

    @BindView(R.id.measurements_listView)
    public ListView measurements_listView;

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
     * Built once in onCreate as the Bearer prefix plus the stored AUTH_TOKEN, then reused by every
     * period fetch.
     */
    public String authHeader;
    public Context context;
    public CholesterolRequester presenter;
    /**
     * Stays 0 until the first showDataPerWeek in onCreate sets 201; values outside 200 to 203 fall
     * back to week in both switches.
     */
    public int selectedPeriod;

    /**
     * Registered in onCreate under reloadCholesterolChartView and removed in onDestroy. On each
     * broadcast it refetches the selected period, then broadcasts reload-profile-tab.
     */
    public BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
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

            Intent intent2 = new Intent("reload-profile-tab");
            LocalBroadcastManager.getInstance(EurekaApplication.appContext).sendBroadcast(intent2);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measurments_chart_choresterol);
        // The @BindView fields must be bound before rootView, the header and the listeners below
        // use them.
        ButterKnife.bind(this, getWindow().getDecorView());
        rootView = linearlayout_parent;

        context = this;
        authHeader = "Bearer " + SharedPrefs.getInstance().getString("AUTH_TOKEN");

        // The presenter keeps this activity as its view; fetchMeasurements requires that view to
        // be set.
        presenter = new CholesterolRequester(this, new ApiEnvironment(9));

        // The initial week request is sent before the list header is added and the listeners are
        // attached.
        showDataPerWeek(null);

        ViewGroup header = (ViewGroup) getLayoutInflater()
                .inflate(R.layout.row_choresterol_header, measurements_listView, false);

        // The header row carries no data and is not selectable.
        measurements_listView.addHeaderView(header, null, false);

        toolbar_teal_title_txt.setText(getString(R.string.cholesterol));

        toolbar_teal_back_button_imgv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar_teal_update_button_imgv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same mapping as the receiver, so the refresh button reloads the period currently
                // shown.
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

        BroadcastReceiverRegistrar.register("reloadCholesterolChartView", LocalBroadcastManager.getInstance(context), reloadReceiver);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no reload is handled after destruction.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(reloadReceiver);
        super.onDestroy();
    }

    /*
     * Selects the period and requests its measurements from the service
     */
    public void showDataPerDay(View v) {
        // Day requests a range from today to today in yyyy-MM-dd form.
        selectedPeriod = 200;
        MeasurementButtonBarUtils.updateButtonBarState(this, 200, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);
        fetchMeasurements(authHeader, DateUtils.getToday("yyyy-MM-dd"), DateUtils.getToday("yyyy-MM-dd"));
    }

    public void showDataPerWeek(View v) {
        selectedPeriod = 201;
        MeasurementButtonBarUtils.updateButtonBarState(this, 201, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);
        // Like month and year, the week range ends today and starts a fixed span back, here 7
        // days.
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
        // Skips the request and the progress indicator when the presenter has no chart view; the
        // cast treats that view as an EurekaBaseActivity.
        if (presenter.chartView != null) {
            ((EurekaBaseActivity) presenter.chartView).showProgress(true);
            CholesterolGetCallback callback = new CholesterolGetCallback(presenter);
            // The date range is passed through unchanged; the callback built around the presenter
            // handles the response.
            ApiClientFactory.getApi(false, null).getCholesterols(auth, dateFrom, dateTo).enqueue(callback);
        }
    }
}
