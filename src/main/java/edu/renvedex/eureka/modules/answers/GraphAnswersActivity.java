/*
 * Shows one tracker's answers over a chosen time range and reloads them on request. Each range
 * handler stores a code in timeRange, restyles the button bar and calls fetchAnswers, which shows
 * progress and enqueues the request with a new GraphAnswersCallback wrapping the presenter, so
 * results arrive later through that callback. reloadReceiver repeats the fetch for the stored code
 * and then broadcasts a profile-tab reload. DateAxisFormatter reads the same timeRange when it
 * labels the X axis. The receiver is registered at the end of onCreate and unregistered in
 * onDestroy.
 */
package edu.renvedex.eureka.modules.answers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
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
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.studies.graph_answers.GraphAnswer;
import edu.renvedex.eureka.utils.DateUtils;
import edu.renvedex.eureka.utils.MeasurementButtonBarUtils;

import java.util.ArrayList;

import app.contracts.GraphAnswersContract;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.tracker.GraphAnswersCallback;
import app.tracker.GraphAnswersState;
import app.ui.BroadcastReceiverRegistrar;
import app.ui.EurekaBaseActivity;
import app.ui.dialogs.ResultCodes;
import app.ui.listeners2.GraphAnswersFinishListener;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class GraphAnswersActivity extends EurekaBaseActivity implements GraphAnswersContract{


    @BindView(R.id.linearLayout_graph_answers) public LinearLayout linearLayout_graph_answers;

    @BindView(R.id.lineChart_graph_answers)        public LineChart lineChart_graph_answers;
    @BindView(R.id.listView_measurements_graph_answers)   public ListView listView_measurements_graph_answers;

    @BindView(R.id.toolbar_teal_back_button_imgv)           public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_teal_title_txt)                  public TextView  toolbar_teal_title_txt;
    @BindView(R.id.toolbar_teal_update_button_imgv)         public ImageView toolbar_teal_update_button_imgv;

    @BindView(R.id.perDayBtn)     public Button perDayBtn;
    @BindView(R.id.perWeekBtn)    public Button perWeekBtn;
    @BindView(R.id.perMonthBtn)   public Button perMonthBtn;
    @BindView(R.id.perYearBtn)    public Button perYearBtn;


    public GraphAnswersState presenter;
    /**
     * Range code of the last selected range: 200 day, 201 week, 202 month, 203 year.
     */
    public int timeRange;
    public int studyId;
    public String trackerSlug;
    public String trackerAccessName  ;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph_answers);
        // Binds against the window's decor view, so the @BindView fields stay null until this
        // call.
        ButterKnife.bind(this,this.getWindow().getDecorView() );


        rootView = linearLayout_graph_answers;
        presenter = new GraphAnswersState(this,new ApiEnvironment(8));
        // studyId is always this ResultCodes constant and never comes from the intent, so every
        // fetch on this screen uses it.
        studyId   = ResultCodes.SIGN_IN_REQUEST;
        // getStringExtra returns null when an extra is absent; the slug goes unchanged into every
        // fetch and the access name becomes the toolbar title.
        trackerSlug =  getIntent().getStringExtra("tracker_slug");
        trackerAccessName = getIntent().getStringExtra("tracker_access_name");

        toolbar_teal_title_txt.setText(trackerAccessName);

        Analytics analytics = Analytics.with(this);
        Properties properties = new Properties();
        properties.put("category_id",    6);
        properties.put("category_name",  "study_profile");
        // Sends a Segment "profile_tracker" event with category 6 "study_profile" each time the
        // activity is created.
        analytics.track("profile_tracker", properties, null);

        toolbar_teal_update_button_imgv.setVisibility(View.INVISIBLE);
        toolbar_teal_back_button_imgv.setOnClickListener(new GraphAnswersFinishListener(this));


        // Week is the opening range, so timeRange is 201 before the receiver is registered;
        // fetchAnswers only enqueues the request and does not wait for it.
        showDataPerWeek(null);

        /* Setting for line chart */
        lineChart_graph_answers.setNoDataText(getString(R.string.all_no_data_available));
        Paint paint = lineChart_graph_answers.getPaint(7);
        // Text size here is in pixels; the colour and font come from the app's resources and
        // assets.
        paint.setTextSize(60);
        paint.setColor(ContextCompat.getColor(this,R.color.colorAccent));
        paint.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/FreigSanProMed.otf"));

        /* Setting for listview */
        listView_measurements_graph_answers.setScrollbarFadingEnabled(false);

        // Listens for the "reloadTracker" action on the local broadcast manager, the same manager
        // onDestroy unregisters from.
        BroadcastReceiverRegistrar.register("reloadTracker", LocalBroadcastManager.getInstance(this), reloadReceiver);



    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadReceiver);

    }



    /**
     * The View argument is never read, so code calls these handlers with null; all dates are sent
     * as MM/dd/yyyy, and the day range uses today as both start and end.
     */
    public void showDataPerDay(View view) {
        timeRange = 200;
        MeasurementButtonBarUtils.updateButtonBarState(GraphAnswersActivity.this, 200, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);
        fetchAnswers(studyId, trackerSlug, DateUtils.getToday("MM/dd/yyyy"), DateUtils.getToday("MM/dd/yyyy"));
    }

    public void showDataPerMonth(View view) {
        timeRange = 202;
        MeasurementButtonBarUtils.updateButtonBarState(GraphAnswersActivity.this, 202, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);
        fetchAnswers(studyId, trackerSlug, DateUtils.get1MonthAgo("MM/dd/yyyy"), DateUtils.getToday("MM/dd/yyyy"));
    }

    public void showDataPerWeek(View view) {
        timeRange = 201;
        MeasurementButtonBarUtils.updateButtonBarState(GraphAnswersActivity.this, 201, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);
        fetchAnswers(studyId, trackerSlug, DateUtils.get7DaysAgo("MM/dd/yyyy"), DateUtils.getToday("MM/dd/yyyy"));
    }

    public void showDataPerYear(View view) {
        timeRange = 203;
        MeasurementButtonBarUtils.updateButtonBarState(GraphAnswersActivity.this, 203, perDayBtn, perWeekBtn, perMonthBtn, perYearBtn);
        fetchAnswers(studyId, trackerSlug, DateUtils.get1YearAgo("MM/dd/yyyy"), DateUtils.getToday("MM/dd/yyyy"));
    }

    /**
     * Each call builds a new callback and nothing cancels earlier ones, so quick range switches
     * can leave several requests in flight; presenter.view must be an EurekaBaseActivity or the
     * cast throws.
     */
    public final void fetchAnswers(int studyId, String trackerSlug, String startDate, String endDate) {
        GraphAnswersState presenter = this.presenter;
        ((EurekaBaseActivity) presenter.view).showProgress(true);
        GraphAnswersCallback callback = new GraphAnswersCallback(presenter);
        ApiClientFactory.getService(false, null).getSymptomTrackerResults(studyId, trackerSlug, startDate, endDate).enqueue(callback);
    }


    /**
     * Repeats the fetch for the stored range, with any code outside 200 to 203 falling back to
     * week, then broadcasts "reload-profile-tab" so other listeners refresh too.
     */
    public BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            switch(timeRange) {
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

            Intent tracker_intent = new Intent("reload-profile-tab");
            LocalBroadcastManager.getInstance(GraphAnswersActivity.this).sendBroadcast(tracker_intent);
        }
    };






    /**
     * Inner class, so it reads the activity's timeRange each time a label is made, and the label
     * format follows the current range.
     */
    public class DateAxisFormatter implements IAxisValueFormatter {

        public ArrayList<GraphAnswer> answers;

        public DateAxisFormatter(ArrayList<GraphAnswer> answers) {
            this.answers = answers;
        }



        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Written as !(value >= 0), so NaN is rejected as well as negatives.
            if(!(value >= 0)) return ""; // Negative positions have no date label

            // Rounds to the nearest slot and wraps; answers must not be empty, or the integer
            // modulo throws ArithmeticException.
            int offsetVal = Math.round(value) % answers.size();;


            // Counts from the end of the list: with 7 answers, value 0 gives index 6, value 6
            // gives index 0, and 8.4 rounds to 8, wraps to 1 and gives index 5.
            int positionOfAnswer = (answers.size() - (offsetVal + 1));
            GraphAnswer graphAnswer = answers.get(positionOfAnswer);

            String formatPlotTime = "MM/dd";
            // For the year range the X axis also shows the year, e.g. 01/01/2019
            if(timeRange == 203) {
                formatPlotTime = "MM/dd/yyyy";
            }

            // Keeps the text before "T", parses it as MM/dd/yyyy and reformats it, so each answer
            // date must begin in that pattern.
            return DateUtils.getDate(DateUtils.getMillisFromDateString(graphAnswer.getDate().split("T")[0], "MM/dd/yyyy"), formatPlotTime);
        }

    }


}
