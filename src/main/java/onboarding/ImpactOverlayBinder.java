/*
 * Attaches an overlay button to an ImpactOverlayClickListener, with the two modes crossing over
 * between binder and listener.
 */
package onboarding;

import android.view.View;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.study.StudyOnboardingImpactActivity;

import overlay.ViewBinder;

public final class ImpactOverlayBinder implements ViewBinder {
    // 0 binds the first overlay's button, any other value the second one
    public final int mode;
    public final StudyOnboardingImpactActivity activity;

    public ImpactOverlayBinder(StudyOnboardingImpactActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void bind(View view) {
        switch (mode) {
            case 0:
                // Listener mode 1 tracks an event and hides the chart overlay.
                view.findViewById(R.id.overlay_1_btn).setOnClickListener(new ImpactOverlayClickListener(activity, 1));
                return;
            default:
                // Listener mode 0 hides the causes list and continues onboarding.
                view.findViewById(R.id.overlay_2_btn).setOnClickListener(new ImpactOverlayClickListener(activity, 0));
                return;
        }
    }
}
