/*
 * Handles the participant code screen's buttons. Mode 0 finishes with result code 0. Any other
 * mode acts on the pager's current page: page 0 submits the code, and page 1 continues onboarding
 * with the study and next step ids.
 */
package onboarding;

import android.view.View;

import edu.renvedex.eureka.modules.study.UniqueParticipantCodeActivity;

public final class UniqueParticipantCodeClickListener implements View.OnClickListener {
    // 0 cancels and closes the screen, any other value advances the current page
    public final int mode;
    public final UniqueParticipantCodeActivity activity;

    public UniqueParticipantCodeClickListener(UniqueParticipantCodeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.setResult(0);
                activity.finish();
                return;
            }
            default: {
                int currentPage = activity.mViewPager.getCurrentItem();

                // Other page indexes do nothing; the page comes from the pager itself, not from
                // pendingIndex.
                switch (currentPage) {

                    case 0: // code entry page
                        activity.submitCode();
                        break;

                    case 1: // information page
                        activity.presenter.continueOnboarding(activity.studyId, activity.nextOnboardingStepId);
                        break;

                }
                return;
            }
        }
    }
}
