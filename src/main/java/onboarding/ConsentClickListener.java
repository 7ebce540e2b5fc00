/*
 * Handles the consent screen's buttons. Mode 0 sends an approval for the activity's study and
 * consent, and any other mode sends a skip request or, when consent is mandatory, closes the
 * screen instead. Both request paths show progress on the presenter's view and queue the call with
 * a callback holding the presenter, study id and next step id.
 */
package onboarding;

import android.view.View;

import app.network.ApiEnvironment;
import app.onboarding.callbacks.ConsentAgreedCallback;
import app.onboarding.callbacks.ConsentSkippedCallback;
import app.onboarding.callbacks.OnboardingStepContext;
import edu.renvedex.eureka.modules.study.ConsentActivity;
import app.network.ApiClientFactory;
import app.ui.EurekaBaseActivity;

import java.util.Objects;

public final class ConsentClickListener implements View.OnClickListener {
    // 0 finishes the consent, any other value skips it
    public final int mode;
    public final ConsentActivity activity;
    public final OnboardingStepContext presenter;

    public ConsentClickListener(ConsentActivity activity, OnboardingStepContext presenter, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: { //This is the finish consent call.
                // Ids are read from the activity at click time, not when the listener is built;
                // consentId only goes into the request, never into the callback.
                final int studyId = activity.studyId;
                final int consentId = activity.consentId;
                final int nextStepId = activity.nextOnboardingStepId;
                ((EurekaBaseActivity) presenter.view).showProgress(true);
                ApiEnvironment api = presenter.executor;
                ConsentAgreedCallback callback = new ConsentAgreedCallback(presenter, studyId, nextStepId);
                // Throws NullPointerException before any request is queued if the presenter has no
                // executor, though progress is already showing.
                Objects.requireNonNull(api);
                ApiClientFactory.create(false, null).approveConsent(studyId, consentId).enqueue(callback);
                return;
            }
            default: {
                if (!activity.consentMandatory) { //This is the skip consent call
                    final int studyId = activity.studyId;
                    final int consentId = activity.consentId;
                    final int nextStepId = activity.nextOnboardingStepId;
                    ((EurekaBaseActivity) presenter.view).showProgress(true);
                    ApiEnvironment api = presenter.executor;
                    ConsentSkippedCallback callback = new ConsentSkippedCallback(presenter, studyId, nextStepId);
                    Objects.requireNonNull(api);
                    ApiClientFactory.create(false, null).skipConsent(studyId, consentId).enqueue(callback);
                } else {
                    // A mandatory consent is never skipped on the server; result code 0
                    // (Activity.RESULT_CANCELED) goes back to the caller.
                    activity.setResult(0);
                    activity.finish();
                }
                return;
            }
        }
    }
}
