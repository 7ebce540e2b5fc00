/*
 * Shows the current study's medication list and lets the participant add a medication or go on to
 * the next step. Every colored part of the screen uses a theme color read from shared preferences.
 * onCreate binds the views, reads the study id and color, builds the presenter and adapter, and
 * wires the back, add and next controls to one MedicationsClickListener type with codes 0, 1 and
 * 2. It then starts the first load, registers two local broadcast receivers and logs a landing
 * event. The class implements MedicationsView; setupRecyclerView and setRefreshing are public so
 * other code can attach the list and toggle the refresh spinner. The receivers let other screens
 * reload the list or close this screen, and onDestroy unregisters both.
 */
package edu.renvedex.eureka.modules.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.adapters.MedicationsRVAdapter;
import edu.renvedex.eureka.pojos.medications.Medication;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.ArrayList;

import app.activity.callbacks.MedicationsView;
import app.listeners.MedicationsAdapterListener;
import app.listeners.MedicationsClickListener;
import app.listeners.MultiCallbackHandler;
import app.network.ApiEnvironment;
import app.presenter.MedicationsPresenter;
import app.ui.EurekaBaseActivity;

import androidx.core.content.ContextCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class MedicationsActivity extends EurekaBaseActivity implements MedicationsView {

    //region private and protected variables

    //static variable
    public static final int DEFAULT_VALUE = 0;

    //injected variables
    @BindView(R.id.toolbar_teal) public Toolbar toolbar;
    @BindView(R.id.toolbar_teal_back_button_imgv) public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_white_title) public TextView toolbar_white_title;
    @BindView(R.id.relative_layout_parent) public RelativeLayout relative_layout_parent;
    @BindView(R.id.swipe_refresh_layout) public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view_medications) public RecyclerView rvMedications;
    @BindView(R.id.next_btn) public RelativeLayout next_btn;
    @BindView(R.id.next_text) public TextView next_text;
    @BindView(R.id.add_medication_btn) public RelativeLayout add_medication_btn;
    @BindView(R.id.no_meds_title) public TextView no_meds_title;
    @BindView(R.id.no_meds_subtitle) public TextView no_meds_subtitle;
    @BindView(R.id.button_link_container) public LinearLayout button_link_container;

    //components
    public MedicationsRVAdapter adapter;

    //internal variables
    public ArrayList<Medication> medications;
    /**
     * Taken from the launching intent and sent with each analytics event here; it is null when the
     * extra is absent.
     */
    public String activityPermalink;
    /**
     * Hex color string, either from preferences or the fallback literal; it is also forwarded to
     * AddEditMedicationActivity.
     */
    public String mainColor;
    public MedicationsPresenter presenter;
    /**
     * Parsed from the stored study id, or 0 when none is stored; used for loading, analytics and
     * the add screen.
     */
    public int studyId;

    /**
     * Any sender of a local "reload-medication-list" broadcast makes the presenter load the list
     * again for the current studyId.
     */
    public BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.loadMedications(studyId);
        }
    };

    /**
     * Closes this screen on a local "finish-medication" broadcast, which
     * MedicationsThankYouActivity.closeScreen sends.
     */
    public BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    //endregion private and protected variables

    //region onCreate and onDestroy

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medications);

        // Binding must come before any use of the injected fields; rootView and all later setup
        // read them.
        ButterKnife.bind(this, getWindow().getDecorView());

        // rootView is declared in the base class and is pointed at this screen's parent layout.
        this.rootView = relative_layout_parent;

        String studyIdText = SharedPrefs.getInstance().getString("study_id");
        // An empty stored string gives 0, and "42" gives 42; any other non-numeric text makes
        // Integer.parseInt throw NumberFormatException.
        studyId = !studyIdText.isEmpty() ? Integer.parseInt(studyIdText) : DEFAULT_VALUE;

        presenter = new MedicationsPresenter(this, new ApiEnvironment(7));

        // With an empty preference, mainColor becomes the literal "#5ad1d8". So mainColor is never
        // empty below, and themeColor is always parsed from it. An unparseable stored string makes
        // Color.parseColor throw IllegalArgumentException.
        mainColor = !SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR").isEmpty() ?
                SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR") : "#5ad1d8";

        int taskAssignmentId = SharedPrefs.getInstance().getInt("CURRENT_TASK_ASSIGNMENT_ID");
        int themeColor = (mainColor != null && !mainColor.isEmpty()) ?  Color.parseColor(mainColor) : ContextCompat.getColor(this, R.color.seafoamBlue);

        // toolbar ui init
        toolbar.setBackgroundColor(themeColor);
        toolbar.setElevation(4);
        toolbar_white_title.setText(R.string.medications_title);
        toolbar_white_title.setTextColor(ContextCompat.getColor(this, R.color.white));
        // The integer tells the shared listener which control fired: 0 for back, 1 for add, 2 for
        // next.
        toolbar_teal_back_button_imgv.setOnClickListener(new MedicationsClickListener(this, 0));

        swipeRefreshLayout.setColorSchemeColors(themeColor);
        // MultiCallbackHandler receives the pull-to-refresh gesture.
        swipeRefreshLayout.setOnRefreshListener(new MultiCallbackHandler(this));

        // The adapter is created here but reaches the RecyclerView only when setupRecyclerView
        // runs.
        adapter = new MedicationsRVAdapter(themeColor, this, new MedicationsAdapterListener(this));

        // tint back button
        toolbar_teal_back_button_imgv.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);

        //bottom buttons
        Drawable addButtonBg = ContextCompat.getDrawable(this, R.drawable.green_background_button);
        // Each button fetches its own drawable, which is then tinted with the theme color and set
        // as that button's background.
        addButtonBg.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
        add_medication_btn.setBackground(addButtonBg);
        add_medication_btn.setOnClickListener(new MedicationsClickListener(this, 1));

        Drawable nextButtonBg = ContextCompat.getDrawable(this, R.drawable.green_background_button);
        nextButtonBg.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
        next_btn.setBackground(nextButtonBg);
        next_btn.setOnClickListener(new MedicationsClickListener(this, 2));

        // load medication
        presenter.loadMedications(studyId);

        // register reload medication receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(reloadReceiver, new IntentFilter("reload-medication-list"));
	    // register finish the medication activity receiver
	    LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter("finish-medication"));

        // set segment analytics
        activityPermalink = getIntent().getStringExtra("activity_permalink");

        // Landing event: category 4 "study_visit", plus the permalink and the study id.
        Analytics analytics = Analytics.with(this);
        Properties properties = new Properties();
        properties.putValue("category_id", 4);
        properties.putValue("category_name", "study_visit");
        properties.putValue("activity_permalink", activityPermalink);
        properties.putValue("study_id", studyId);
        analytics.track("Activity_MedicationScreen_Landing", properties, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both unregisters pair with the registrations in onCreate; without them the manager would
        // keep references to this destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
    }

    //endregion onCreate and onDestroy

    public final void setupRecyclerView() {

        // Detaching the old adapter and layout manager first lets repeated calls start from a
        // clean RecyclerView before reattaching.
        rvMedications.setAdapter(null);
        rvMedications.setLayoutManager(null);

        rvMedications.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The same adapter instance from onCreate is reattached each time, so its data carries
        // over between calls.
        rvMedications.setAdapter(adapter);
        rvMedications.setLayoutManager(mLayoutManager);
    }

    public void setRefreshing(boolean refreshing) {
        // The null check makes the call do nothing once the binding has nulled the field.
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * Opens the screen for adding a new medication
     */

    public final void openAddMedication() {

        // Before navigating, an "Activity_Rx_new" event is logged with the same category,
        // permalink and study id as the landing event.
        Analytics analytics = Analytics.with(this);
        Properties properties = new Properties();
        properties.putValue("category_id", 4);
        properties.putValue("category_name", "study_visit");
        properties.putValue("activity_permalink", activityPermalink);
        properties.putValue("study_id", studyId);
        analytics.track("Activity_Rx_new", properties, null);

        // The add screen receives the color as a string and the study id as an int extra.
        Intent intent = new Intent(this, AddEditMedicationActivity.class);
        intent.putExtra("ACTIVITY_MAIN_COLOR", mainColor);
        intent.putExtra("study_id", studyId);
        startActivity(intent);
    }
}
