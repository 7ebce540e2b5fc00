/*
 * Handles the "got it" buttons of the impact screen's two demo overlays, chosen by mode. Any
 * nonzero mode logs the first overlay's event and hides the primary helper. Mode 0 hides the
 * secondary helper, logs the second overlay's event and starts the onboarding finish screen with
 * the activity's selected causes. Both events carry the same category id 2 and category name
 * properties.
 */
package app.onboarding;

import android.content.Intent;
import android.view.View;

import androidx.core.app.TaskStackBuilder;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import edu.renvedex.eureka.modules.onboarding.ImpactActivity;
import edu.renvedex.eureka.modules.onboarding.OnboardingFinishActivity;

public final class ImpactOverlayClickListener implements View.OnClickListener {
  public final int mode;
  public final ImpactActivity activity;

  @Override public final void onClick(View view) {
    Integer categoryId = 2;
    switch (this.mode)
    {
      case 0: {
          final ImpactActivity activity = this.activity;
          activity.secondaryHelper.hide();
          final Analytics analytics = Analytics.with(activity);
          final Properties properties = new Properties();
          properties.putValue("category_id", categoryId);
          properties.putValue("category_name", "settings_page");
          analytics.track("DemoOverlay_2_GotItClicked", properties, null);
          final Intent intent = new Intent(activity, OnboardingFinishActivity.class);
          // The finish screen must read the causes under this same key.
          intent.putExtra("ONBOARDING_SELECTED_CAUSES_ARRAY", activity.selectedCausesArray);
          // startActivities launches the intent as the root of a fresh task, so the impact screen
          // is not left beneath the finish screen.
          final TaskStackBuilder activityLauncher = TaskStackBuilder.create(activity);
          activityLauncher.addNextIntent(intent);
          activityLauncher.startActivities();
          break;
      }
      default: {
        final ImpactActivity activity = this.activity;
        final Analytics analytics = Analytics.with(activity);
        final Properties properties = new Properties();
        properties.putValue("category_id", categoryId);
        properties.putValue("category_name", "settings_page");
        analytics.track("DemoOverlay_GotItClicked", properties, null);
        activity.primaryHelper.hide();
      }
    }
  }

  public ImpactOverlayClickListener(ImpactActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }
}
