/*
 * Builds intents for study-visit screens and sends study-visit analytics events through Segment,
 * all on the application-wide context. The three activity events share one SharedPrefs value: the
 * start event stores the activity permalink, while the completed and gotten events clear it
 * afterwards, and the completed event reads it first. Each of these three events carries category
 * 4, "study_visit", the study id and the task assignment id.
 */
package edu.renvedex.eureka.utils;

import android.content.Intent;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.modules.home.TransitionActivity;
import edu.renvedex.eureka.modules.settings.AddressActivity;
import edu.renvedex.eureka.pojos.studies.evisits.activity.Activity;
import edu.renvedex.eureka.pojos.studies.evisits.complete.TransitionPage;

import java.util.HashMap;

public final class EurekaActivityUtils {


	/**
	 * evisitActivity.getMetadata() must be non-null, because three extras are read from it.
	 */
	public static Intent getShippingAddressIntent(Activity evisitActivity) {

		Intent i = new Intent(EurekaApplication.context, AddressActivity.class);
		i.putExtra("SHIPPING_ADDRESS_NAME", evisitActivity.getName());
		i.putExtra("SHIPPING_ADDRESS_DESCRIPTION", evisitActivity.getDescription());
		i.putExtra("SHIPPING_ADDRESS_DEVICE_ID", evisitActivity.getMetadata().getShippingDeviceId());
		i.putExtra("SHIPPING_ADDRESS_METADATA_TITLE", evisitActivity.getMetadata().getTitle());
		i.putExtra("SHIPPING_ADDRESS_METADATA_DESC", evisitActivity.getMetadata().getDescription());
		i.putExtra("ADDRESS_IS_SETTINGS_PAGE", false);
		return i;
	}

	public static Intent getTransitionIntent(
			Activity evisitObj, TransitionPage transitionPage,
			int task_assignment_id, String languageSelected, HashMap<String, String> languagesAvailable){

		Intent intent = new Intent(EurekaApplication.context, TransitionActivity.class);

		intent.putExtra("ACTIVITY_OBJ", evisitObj);
		intent.putExtra("ACTIVITY_TRANSITION_OBJ", transitionPage);
		intent.putExtra("CURRENT_TASK_ASSIGNMENT_ID", task_assignment_id);
		intent.putExtra("ACTIVITY_LANGUAGES_AVAILABLE", languagesAvailable);
		intent.putExtra("ACTIVITY_LANGUAGE_SELECTED", languageSelected);

		// The intent is built on the application context, and starting an activity from a
		// non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		return intent;
	}

	public static void saveActivityCompletedAnalytics(int studyId, int task_assignment_id){
		// Reads the permalink saved by saveActivityStartedAnalytics; a null value is reported as
		// "NoPermalink".
		String activity_permalink = SharedPrefs.getInstance().getString("SGMNT_ACTIVITY_PERMALINK");

		Analytics analytics = Analytics.with(EurekaApplication.context);
		Properties properties = new Properties();
		properties
				.putValue("study_id", studyId)
				.putValue("category_id", 4)
				.putValue("category_name", "study_visit")
				.putValue("activity_permalink", activity_permalink != null ? activity_permalink : "NoPermalink")
				.putValue("task_assignment_id", task_assignment_id);
		analytics.track("Activity_completed", properties, null);

		// Clears the stored permalink so a later completion does not report this activity's
		// permalink again.
		SharedPrefs.getInstance().saveString(null, "SGMNT_ACTIVITY_PERMALINK");
	}

	public static void saveActivityGottenAnalytics(int studyId, Integer task_assignment_id,
												   String activity_permalink, String transitionPageItemType){

		Analytics analytics = Analytics.with(EurekaApplication.context);
		Properties properties = new Properties();
		properties
				.putValue("study_id",studyId)
				.putValue("category_id",4)
				.putValue("category_name","study_visit")
				.putValue("activity_permalink",activity_permalink)
				.putValue("task_assignment_id",task_assignment_id)
				.putValue("transition_page_item_type", transitionPageItemType);
		analytics.track("Activity_gotten",properties, null);

		// Clears the stored permalink as well, although this event takes its permalink as an
		// argument.
		SharedPrefs.getInstance().saveString(null, "SGMNT_ACTIVITY_PERMALINK");
	}

	public static void saveActivityStartedAnalytics(int studyId, Integer activityIndex,
													String activityPermalink, int taskAssignmentId) {
		Analytics analytics = Analytics.with(EurekaApplication.context);
		Properties properties = new Properties();
		properties
				.putValue("study_id", studyId)
				.putValue("category_id", 4)
				.putValue("category_name", "study_visit")
				.putValue("activity_index", activityIndex)
				.putValue("activity_permalink", activityPermalink)
				.putValue("task_assignment_id", taskAssignmentId);
		analytics.track("Activity_start", properties, null);

		// Stores the permalink for the completion event to read later.
		SharedPrefs.getInstance().saveString(activityPermalink, "SGMNT_ACTIVITY_PERMALINK");
	}

	/**
	 * Sends a debug event in category 999, "activity_debug", carrying only the study id, apart
	 * from the study-visit events.
	 */
	public static void sendTaskAssignmentZeroAnalytics(int studyId){
		Analytics analytics = Analytics.with(EurekaApplication.context);
		Properties properties = new Properties();
		properties.putValue("category_id",999);
		properties.putValue("category_name", "activity_debug");
		properties.putValue("study_id", studyId);
		analytics.track("DEBUG_TaskAssignmentZero", properties, null);
	}
}
