/*
 * Attaches click handlers to an overlay's button once its view is created. The mode numbers cross
 * over: binder mode 0 gives the first overlay's button a handler in mode 1, and any other binder
 * mode gives the second overlay's button a handler in mode 0, following the handler's own
 * numbering.
 */
package app.onboarding;

import android.view.View;

import overlay.ViewBinder;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.onboarding.ImpactActivity;

public final class ImpactOverlayViewInitializer implements ViewBinder {
  public final int mode;
  public final ImpactActivity activity;

  @Override public final void bind(View view) {
    // the first overlay's button leads to the second overlay, the second one's finishes onboarding
    switch(this.mode)
    {
      case 0:
        view.findViewById(R.id.overlay_1_btn).setOnClickListener(new ImpactOverlayClickListener(this.activity, 1));
        break;
      default:
        view.findViewById(R.id.overlay_2_btn).setOnClickListener(new ImpactOverlayClickListener(this.activity, 0));
    }

  }

  public ImpactOverlayViewInitializer(ImpactActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }
}
