/*
 * Links the Samsung Health data service and, once the step count read permission is held,
 * schedules a weekly background step count job. onCreate tints the views with the study color,
 * builds a three-page pager (download, connect, result) and creates the HealthDataStore whose
 * connectionCallback drives the rest. On connection, scheduleStepCountTask runs at once if the
 * permission is already held; otherwise a permission request goes out with resultCallback as its
 * listener. scheduleStepCountTask makes sure a StepCountReferenceData row exists for the user and
 * study, then replaces any earlier job with the same tag. currentPage marks the page that back
 * returns to.
 */
package edu.renvedex.eureka.modules.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.work.Data;

import app.listeners.ActivityLauncher;
import app.listeners.DialogClickListener;
import app.listeners.SamsungHealthClickListener;
import app.listeners.SamsungHealthPagerListener;
import app.listeners.SamsungHealthPermissionListener;
import app.network.ApiEnvironment;
import app.presenter.ImpactPresenter;
import app.ui.TabPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import androidx.core.content.ContextCompat;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.common.CustomViewPager;
import edu.renvedex.eureka.pojos.samsung.health.StepCountReferenceData;
import edu.renvedex.eureka.services.SamsungHealthStepCountWorker;
import edu.renvedex.eureka.utils.SamsungHealthUtils;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.Utils;

import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import health.data.PackageAvailability;

import io.realm.Realm;
import io.realm.RealmQuery;

import imaging.GlideRequestOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

public class SamsungHealthActivity extends ActivityLauncher
		implements SamsungHealthDownloadFragment.SHealthDownloadListener,
		SamsungHealthConnectFragment.SHealthConnectListener {

	/**
	 * Created at the end of onCreate and disconnected in onDestroy; the connection callbacks use
	 * it to check and request permissions.
	 */
	public HealthDataStore healthConnector;
	/**
	 * Kept so that the same instance both receives its arguments and is added to the pager.
	 */
	public SamsungHealthConnectFragment connectFragment;

	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.imageView_toolbar_customizable_back_button)
	public ImageView toolbar_back_btn;
	@BindView(R.id.imageView_center_icon)
	public ImageView toolbar_icon;
	@BindView(R.id.cancel_button)
	public TextView toolbar_cancel_btn;
	@BindView(R.id.constraint_layout_parent)
	public ConstraintLayout constraint_layout_parent;
	@BindView(R.id.main_tab_content)
	public CustomViewPager viewPager;
	@BindView(R.id.not_now_btn)
	public Button not_now_btn;
	@BindView(R.id.connect_btn)
	public Button connect_btn;

	public static final int DEFAULT_CODE = 0;
	public String mainColor;

	/**
	 * Page that the back button falls back to: 0 until onHealthAppFound sets it to 1.
	 */
	public int currentPage = 0;
	public int pendingPage;

	public int userId;
	public int studyId;
	public int currentTaskAssignmentId;

	public ImpactPresenter resultHandler;
	/**
	 * Study color for the whole screen: seafoamBlue unless mainColor is present.
	 */
	public int themeColor;

	@Override
	public void onHealthAppFound() {
		// Jumps to the connect page without animation; index 1 comes from the order in which
		// onCreate adds the pages.
		currentPage = 1;
		viewPager.setCurrentItem(1, false);
	}

	@Override
	public void onHealthAppMissing() {
		// Only the field changes; the pager stays on its current page.
		currentPage = 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_samsung_health);
		ButterKnife.bind(this, this.getWindow().getDecorView());
		// Inherited field, set only after bind has filled constraint_layout_parent.
		rootView = constraint_layout_parent;
		mainColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");

		String studyId_s = SharedPrefs.getInstance().getString("study_id");
		studyId = !studyId_s.isEmpty() ? Integer.parseInt(studyId_s) : DEFAULT_CODE;

		currentTaskAssignmentId = SharedPrefs.getInstance().getInt("CURRENT_TASK_ASSIGNMENT_ID");

		resultHandler = new ImpactPresenter(this, new ApiEnvironment(7));

		themeColor = ContextCompat.getColor(this, R.color.seafoamBlue);

		if ((mainColor != null) && !mainColor.isEmpty()) {
			// For example, "#FF5722" replaces the seafoamBlue default; the chosen color then
			// reaches the toolbar, both buttons and both colored fragments.
			themeColor = Color.parseColor(mainColor);
		}

		toolbar.setBackgroundColor(themeColor);
		not_now_btn.setTextColor(themeColor);
		connect_btn.setBackgroundColor(themeColor);

		//Click listeners for back and cancel buttons
		toolbar_back_btn.setOnClickListener(new SamsungHealthClickListener(this, 0));
		// Each button gets its own int: 0 for back and 1 for cancel here, and below 2 for connect
		// and 3 for not now.
		toolbar_cancel_btn.setOnClickListener(new SamsungHealthClickListener(this, 1));

		String studyIconUrl = SharedPrefs.getInstance().getString("study_icon_url");
		// Glide loads the study icon URL asynchronously into the toolbar icon, using the options
		// from GlideRequestOptions.create().
		Glide.with(this).load(studyIconUrl).apply(GlideRequestOptions.create()).into(toolbar_icon);

		//The 3 inner fragments
		int connectStudyColor = themeColor;
		SamsungHealthConnectFragment fragment = new SamsungHealthConnectFragment();
		Bundle connectArgs = new Bundle();
		connectArgs.putInt("STUDY_COLOR", connectStudyColor);
		fragment.setArguments(connectArgs);
		connectFragment = fragment;
		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

		Fragment downloadFragment = new SamsungHealthDownloadFragment();
		String title1 = getString(R.string.samsung_health_download_fragment);
		// Pages added straight to the adapter's fragments and titles lists must add one fragment
		// and one title together, so that index i in both lists is the same page.
		adapter.fragments.add(downloadFragment);
		adapter.titles.add(title1);

		String title2 = getString(R.string.samsung_health_connect_fragment);
		// The order of adds fixes the page indexes (download 0, connect 1, result 2), which
		// onHealthAppFound and onBackPressed rely on.
		adapter.addFragment(connectFragment, title2);

		int studyColor = themeColor;
		boolean successPage = true;
		Fragment resultFragment = new SamsungHealthResultFragment();
		Bundle resultArgs = new Bundle();
		resultArgs.putInt("STUDY_COLOR", studyColor);
		// The result page is always built as the success variant.
		resultArgs.putBoolean("SUCCESS_PAGE", successPage);
		resultFragment.setArguments(resultArgs);
		String title3 = getString(R.string.samsung_health_result_fragment);
		adapter.fragments.add(resultFragment);
		adapter.titles.add(title3);

		viewPager.setAdapter(adapter);
		// Paging is turned off, so pages change only through setCurrentItem calls in code.
		viewPager.setPagingEnabled(false);
		viewPager.addOnPageChangeListener(new SamsungHealthPagerListener(this));

		//Click listeners for bottom buttons
		connect_btn.setOnClickListener(new SamsungHealthClickListener(this, 2));
		not_now_btn.setOnClickListener(new SamsungHealthClickListener(this, 3));

		// connectionCallback is already set here even though it is declared further down, because
		// field initializers run before onCreate.
		healthConnector = new HealthDataStore(this, connectionCallback);
	}

	@Override
	public void onDestroy() {
		HealthDataStore connector = this.healthConnector;
		// Release and unbind run only while the connector exists.
		if (connector != null) {
			try {
				connector.disconnectService();
			} catch (IllegalArgumentException | NullPointerException e) {
				// The service may already be unbound
			}
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// With currentPage 1 and the result page (2) showing, back animates to page 1; pressed
		// again on page 1, the activity finishes.
		int currentItem = viewPager.getCurrentItem();
	 	if (currentItem == currentPage) {
			finish();
		} else {
		 viewPager.setCurrentItem(currentPage, true);
		}
	}

	public final HealthDataStore.ConnectionListener connectionCallback = new HealthDataStore.ConnectionListener() {

		@Override
		public void onConnected() {
			// If the permission was granted earlier, scheduling starts at once with no prompt.
			if (SamsungHealthUtils.isStepCountPermissionAcquired(healthConnector)) {
				scheduleStepCountTask();
			} else {
				// Ask the health service for step count read permission; failures are ignored
				try {
					Set<HealthPermissionManager.PermissionKey> keySet =
							SamsungHealthUtils.generateStepCountReadPermissionKeySet();
					// A null or empty key set is rejected. The outer catch swallows this like any
					// other failure. The result is delivered on the current thread's looper.
					HealthPermissionManager permissionManager = new HealthPermissionManager(healthConnector);
					HealthResultHolder<HealthPermissionManager.PermissionResult> resultHolder =
							permissionManager.requestPermissions(keySet, SamsungHealthActivity.this);
					// resultCallback is read only when onConnected runs, so its later declaration
					// does no harm.
					resultHolder.setResultListener(resultCallback);
				} catch (Exception e) {
					// Permission request failed; nothing else to do
				}
			}
	}

		@Override
		public void onDisconnected() {
			// Reconnects after the connection drops, unless the activity is finishing.
			if (!SamsungHealthActivity.this.isFinishing()) {
				healthConnector.connectService();
			}
		}

		@Override
		public void onConnectionFailed(HealthConnectionErrorResult result) {
			// No dialog is built once the activity is finishing, since a dialog needs a live
			// window.
			if (isFinishing()) return;

			AlertDialog.Builder builder = new AlertDialog.Builder(SamsungHealthActivity.this);
			if (result.hasResolution()) {
				// Only resolvable failures reach this switch; each listed code picks its own
				// message, and any other resolvable code gets the general one.
				switch (result.getErrorCode()) {
					case 2:
						builder.setMessage(R.string.msg_req_install);
						break;
					case 6:
						builder.setMessage(R.string.msg_req_enable);
						break;
					case 4:
						builder.setMessage(R.string.msg_req_upgrade);
						break;
					case 9:
						builder.setMessage(R.string.msg_req_agree);
						break;
					default:
						builder.setMessage(R.string.msg_req_available);
						break;
				}
			} else {
				builder.setMessage(R.string.msg_conn_not_available);
			}
			// The OK button resolves the failure (install, enable, upgrade or agree) for its mode.
			PackageAvailability availability = new PackageAvailability(result.getErrorCode(), result.hasResolution());
			availability.packageManager = getPackageManager();
			builder.setPositiveButton(
					R.string.all_ok, new DialogClickListener(SamsungHealthActivity.this, availability));
			// Cancel appears only for resolvable failures, and its null listener just dismisses
			// the dialog; other failures offer only OK.
			if (result.hasResolution()) {
				builder.setNegativeButton(R.string.all_cancel, null);
			}
			builder.show();
		}
	};

	/**
	 * Ensures the Realm reference row exists, then swaps in the weekly worker; studyId must
	 * already be set by onCreate.
	 */
	public final void scheduleStepCountTask() {
		String userId_s = SharedPrefs.getInstance().getString("USER_ID");
		userId = Integer.parseInt(userId_s);

		//Realm
		try (Realm realmHealth = Utils.getRealmSHealthInstance()) {
			// The try-with-resources closes this Realm instance on every exit, including when the
			// query or the insert throws.
			realmHealth.checkIfValid();
			RealmQuery<StepCountReferenceData> sHealthReferenceData =
					new RealmQuery<>(realmHealth, StepCountReferenceData.class);
			sHealthReferenceData.equalTo("userId", userId);
			// validity check between the two conditions
			sHealthReferenceData.and();
			sHealthReferenceData.equalTo("studyId", studyId);
			// A row is inserted only when none matches both userId and studyId, so repeated calls
			// add no duplicate pair from here.
			if (sHealthReferenceData.findAll().size() == 0) {
				final StepCountReferenceData newReferenceData = new StepCountReferenceData(userId, studyId);
				// Realm writes need an open transaction; begin and commit bracket the single
				// insert.
				realmHealth.beginTransaction();
				realmHealth.insert(newReferenceData);
				realmHealth.commitTransaction();
			}
		}

		WorkManager workManager = WorkManager.getInstance(this);
		// Cancels earlier jobs with the same tag that addTag sets below, so each call leaves one
		// scheduled job instead of stacking them.
		workManager.cancelAllWorkByTag("TAG_SAMSUNG_HEALTH_TASK");

		long repeatInterval = 7;
		TimeUnit repeatUnit;
		// With a 5 minute flex, each run may start in the last 5 minutes of its 7 day period, that
		// is after 6 days, 23 hours and 55 minutes.
		PeriodicWorkRequest.Builder taskBuilder = new PeriodicWorkRequest.Builder(SamsungHealthStepCountWorker.class,
				repeatInterval, repeatUnit = TimeUnit.DAYS, 5, TimeUnit.MINUTES);
		// The first run waits one full repeat interval. 7 days is 604,800,000 ms; the builder
		// rejects a delay that would overflow a long when added to the current time.
		taskBuilder.setInitialDelay(repeatInterval, repeatUnit);

		Map<String, Object> inputData = new HashMap<>();
		// The worker receives both ids as int values under these keys.
		inputData.put("USER_ID", userId);
		inputData.put("study_id", studyId);

		// build() fails early if the input data is too large
		Data data = new Data.Builder().putAll(inputData).build();
		taskBuilder.setInputData(data);
		taskBuilder.addTag("TAG_SAMSUNG_HEALTH_TASK");
		PeriodicWorkRequest samsungHealthTask = taskBuilder.build();

		samsungHealthTask.getId().toString();

		workManager.enqueue(samsungHealthTask);
	}


	/**
	 * Set as a field initializer; it gets the result of the permission request sent in
	 * onConnected.
	 */
	public final HealthResultHolder.ResultListener<HealthPermissionManager.PermissionResult> resultCallback =
			new SamsungHealthPermissionListener(this);

}
