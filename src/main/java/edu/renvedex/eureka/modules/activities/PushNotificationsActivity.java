/*
 * Shows an onboarding screen that offers to open the system notification settings for the app,
 * then marks the current task assignment complete. onCreate binds the views, reads the study
 * color, task assignment id and study id from SharedPrefs, and tints the toolbar and buttons.
 * goToNotificationSettings opens the settings screen with request code 5555. onActivityResult
 * answers that code by calling closeActivity, which hands studyId and currentTaskAssignmentId to a
 * HomePresenter. Both ids are loaded in onCreate, before either method can run.
 */
package edu.renvedex.eureka.modules.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.listeners.ActivityLauncher;
import app.network.ApiEnvironment;
import app.presenter.HomePresenter;
import app.ui.EurekaClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.SharedPrefs;

public class PushNotificationsActivity extends ActivityLauncher
{
	/**
	 * Study id used when the stored "study_id" string is empty.
	 */
	public static final int DEFAULT_CODE = 0;

	@BindView(R.id.relativeLayout_onboarding_notifiactions)
	public LinearLayout linearlayout_parent;
	@BindView(R.id.button_enable_notifications)
	public Button button_enable_notifications;
	@BindView(R.id.button_not_now)
	public Button button_not_now;
	@BindView(R.id.toolbar_teal_back_button_imgv)
	public ImageView toolbar_teal_back_button_imgv;
	@BindView(R.id.toolbar_teal_title_txt)
	public TextView toolbar_teal_title_txt;
	@BindView(R.id.toolbar_teal)
	public Toolbar toolbar_teal;

	/**
	 * Color string from "ACTIVITY_MAIN_COLOR"; when it is null or empty, the layout's own colors
	 * stay.
	 */
	public String mainColor;
	public int currentTaskAssignmentId;
	
	public int studyId;


	/**
	 * Builds a new presenter on each call; the View argument is never read, so onActivityResult
	 * can pass null.
	 */
	public void closeActivity(View v)
	{
		HomePresenter presenter = new HomePresenter(this, new ApiEnvironment(7));
		presenter.completeTaskAssignment(studyId, currentTaskAssignmentId);
	}

	public void goToNotificationSettings(View view)
	{
		Intent intent = new Intent();
		// Both the "app_package"/"app_uid" extras and the EXTRA_APP_PACKAGE key are set, so the
		// settings screen finds this app whichever key it reads.
		intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
		intent.putExtra("app_package", getPackageName());
		intent.putExtra("app_uid", getApplicationInfo().uid);
		intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
		// onActivityResult checks for 5555, so the two values must change together.
		startActivityForResult(intent, 5555);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result code counts, including a cancel, so returning from settings always completes
		// the task assignment.
		if (requestCode == 5555) {
			closeActivity(null);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before bind, because binding looks up each view in the decor view
		// and throws if one is missing.
		setContentView(R.layout.activity_onboarding_notifications);
		ButterKnife.bind(this, this.getWindow().getDecorView());
		// Assigned only after bind, since linearlayout_parent is null until then.
		this.rootView = linearlayout_parent;
		mainColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");
		currentTaskAssignmentId = SharedPrefs.getInstance().getInt("CURRENT_TASK_ASSIGNMENT_ID");

		String studyId_s = SharedPrefs.getInstance().getString("study_id");
		// An empty string gives 0, and "12" gives 12.
		studyId = !studyId_s.isEmpty() ? Integer.parseInt(studyId_s) : DEFAULT_CODE;

		// parseColor takes forms such as "#RRGGBB"; the one color fills the enable button and the
		// toolbar and colors the "not now" text.
		if ((mainColor != null) && !mainColor.isEmpty())
		{
			button_enable_notifications.setBackgroundColor(Color.parseColor(mainColor));
			button_not_now.setTextColor(Color.parseColor(mainColor));
			toolbar_teal.setBackgroundColor(Color.parseColor(mainColor));
		}

		toolbar_teal.setVisibility(View.VISIBLE);

		// INVISIBLE hides the title but keeps its space in the toolbar.
		toolbar_teal_title_txt.setVisibility(View.INVISIBLE);
		toolbar_teal_back_button_imgv.setOnClickListener(new EurekaClickListener(this));
	}
}
