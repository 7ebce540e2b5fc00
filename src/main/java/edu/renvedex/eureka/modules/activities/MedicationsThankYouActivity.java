/*
 * Shows a thank-you screen after the medication step. It colors its next button from the color
 * passed in the launch intent, hides the toolbar title and logs a thank-you event. Next and back
 * are wired to ThankYouClickListener with codes 0 and 1. closeScreen finishes this screen and
 * broadcasts "finish-medication", so a MedicationsActivity registered for it closes as well. The
 * study id, task assignment id and a TaskPresenter are set up in onCreate alongside the views.
 */
package edu.renvedex.eureka.modules.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.listeners.ActivityLauncher;
import app.listeners.ThankYouClickListener;
import app.network.ApiEnvironment;
import app.presenter.TaskPresenter;

import androidx.core.content.ContextCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class MedicationsThankYouActivity extends ActivityLauncher {

    //region private and protected variables

    //static variable
    public static final int DEFAULT_VALUE = 0;

    //injected variables
    @BindView(R.id.toolbar_teal) public Toolbar toolbar;
    @BindView(R.id.toolbar_white_title) public TextView toolbar_white_title;
    @BindView(R.id.toolbar_teal_back_button_imgv) public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.constraint_layout_parent) public ConstraintLayout constraint_layout_parent;
    @BindView(R.id.next_btn) public Button next_btn;

    //internal variables
    public String mainColor;
    /**
     * 0 when no study id is stored, matching MedicationsActivity's parsing.
     */
    public int studyId;
    public int taskAssignmentId;
    public TaskPresenter presenter;

    //endregion private and protected variables

    //region onCreate

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medications_thank_you);

        ButterKnife.bind(this, getWindow().getDecorView());

        this.rootView = constraint_layout_parent;

        String studyIdText = SharedPrefs.getInstance().getString("study_id");
        studyId = !studyIdText.isEmpty() ? Integer.parseInt(studyIdText) : DEFAULT_VALUE;

        // Read from preferences under the same key MedicationsActivity reads.
        taskAssignmentId = SharedPrefs.getInstance().getInt("CURRENT_TASK_ASSIGNMENT_ID");

        // Unlike MedicationsActivity, the color comes from the launching intent; a missing or
        // empty extra falls back to seafoamBlue on the next line.
        mainColor = getIntent().getStringExtra("ACTIVITY_MAIN_COLOR");
        presenter = new TaskPresenter(this, new ApiEnvironment(7));

        int themeColor = (mainColor != null && !mainColor.isEmpty()) ? Color.parseColor(mainColor) : ContextCompat.getColor(this, R.color.seafoamBlue);

        toolbar.setElevation(0);
        // INVISIBLE keeps the title's space in the toolbar layout while hiding its text.
        toolbar_white_title.setVisibility(View.INVISIBLE);

        next_btn.setBackgroundColor(themeColor);
        // Code 0 marks the next button and code 1 the back arrow for the shared listener.
        next_btn.setOnClickListener(new ThankYouClickListener(this, 0));
        toolbar_teal_back_button_imgv.setOnClickListener(new ThankYouClickListener(this, 1));

        // set segment analytics
        Analytics analytics = Analytics.with(this);
        Properties properties = new Properties();
        properties.putValue("category_id", 4);
        properties.putValue("category_name", "study_visit");
        // This event carries only the category, with no permalink or study id.
        analytics.track("Activity_MedicationScreen_ThankYou", properties, null);
    }

    //endregion onCreate

    //region ActivityLauncher implementation

    @Override
    public void closeScreen() {
        // Finishing first still lets the broadcast go out, since the rest of the method runs after
        // finish is called.
        finish();

        // broadcast action to close activity
	    Intent i = new Intent("finish-medication");
	    // Sent through the local manager, so only receivers registered with LocalBroadcastManager
	    // in this app get it.
	    LocalBroadcastManager.getInstance(this).sendBroadcast(i);
    }

    //endregion ActivityLauncher implementation
}
