/*
 * Handles clicks on SamsungHealthActivity screens, and the type given at construction picks the
 * action. Type 0 goes back, and type 1 asks the user to confirm cancelling. Type 2 acts on the
 * view pager's current page, and any other type completes the task assignment at once. Under type
 * 2 the pages form an ordered setup: page 0 opens a store page, page 1 connects the health service
 * and moves to page 2, and page 2 completes the task assignment.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.SamsungHealthActivity;

import java.util.Objects;

public final class SamsungHealthClickListener implements View.OnClickListener {
    public final int type;
    public final SamsungHealthActivity activity;

    public SamsungHealthClickListener(SamsungHealthActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                SamsungHealthActivity samsungHealthActivity = this.activity;
                samsungHealthActivity.onBackPressed();
                break;
            case 1:
                SamsungHealthActivity baseActivity = this.activity;
                Objects.requireNonNull(baseActivity);
                // The confirmation dialog can be cancelled. Its positive button hands the activity
                // to DialogClickListener2, and its negative button uses a shared dismiss listener
                // constant.
                new AlertDialog.Builder(baseActivity)
                        .setTitle(R.string.survey_cancel_dialog_text).setCancelable(true)
                        .setPositiveButton(R.string.all_yes, new DialogClickListener2(baseActivity))
                        .setNegativeButton(R.string.all_cancel, DismissDialogListener.DISMISS_SAMSUNG_HEALTH)
                        .create().show();
                break;
            case 2:
                SamsungHealthActivity baseActivity2 = this.activity;
                // Pages beyond 2 have no case, so a click on them does nothing.
                switch (baseActivity2.viewPager.getCurrentItem()) {
                    case 0:
                        baseActivity2.startActivity(new Intent(
                                Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sec.android.app.shealth")
                        ));

                        break;
                    case 1:
                        baseActivity2.healthConnector.connectService();
                        // The service connection is started and the pager moves to page 2 with
                        // smooth scrolling, without waiting for the connection to finish.
                        baseActivity2.viewPager.setCurrentItem(2, true);
                        break;
                    case 2:
                        // Uses the activity's study id and current task assignment id, the same
                        // pair used by the default branch.
                        baseActivity2.resultHandler.completeTaskAssignment(baseActivity2.studyId, baseActivity2.currentTaskAssignmentId);
                        break;
                }
                break;
            default:
                SamsungHealthActivity baseActivity3 = this.activity;
                baseActivity3.resultHandler.completeTaskAssignment(baseActivity3.studyId, baseActivity3.currentTaskAssignmentId);
                break;
        }
    }
}
