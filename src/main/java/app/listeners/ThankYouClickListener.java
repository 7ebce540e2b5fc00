/*
 * Click handler for the medications thank-you screen. Mode 0 asks the presenter to complete the
 * task assignment for the activity's study and assignment ids, and any other mode closes the
 * screen.
 */
package app.listeners;

import android.view.View;

import edu.renvedex.eureka.modules.activities.MedicationsThankYouActivity;

public final class ThankYouClickListener implements View.OnClickListener {
  public final MedicationsThankYouActivity activity;

  public final int mode;

  public ThankYouClickListener(final MedicationsThankYouActivity activity, final int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
    case 0:
      final MedicationsThankYouActivity activity = this.activity;
      // The screen stays open on this path; only the default mode calls finish.
      activity.presenter.completeTaskAssignment(activity.studyId, activity.taskAssignmentId);
      break;
    default:
      final MedicationsThankYouActivity activity_2 = this.activity;
      int i = MedicationsThankYouActivity.DEFAULT_VALUE;
      activity_2.finish();
      break;
    }
  }
}
