/*
 * Finds the fourth slide's image, title and subtitle in the given view and assigns them to the
 * fragment. unbind nulls all three fields and drops the target.
 */
package edu.renvedex.eureka.modules.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class FourthWelcomeSlideFragment_ViewBinding implements Unbinder {
  public FourthWelcomeSlideFragment target;

  public FourthWelcomeSlideFragment_ViewBinding(FourthWelcomeSlideFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not of the requested class.
    target.fourth_slide_imv = Utils.findRequiredViewAsType(source, R.id.fourth_slide_imv, "field 'fourth_slide_imv'", ImageView.class);
    target.fourth_slide_title_txt = Utils.findRequiredViewAsType(source, R.id.fourth_slide_title_txt, "field 'fourth_slide_title_txt'", TextView.class);
    target.subtitle_txt = Utils.findRequiredViewAsType(source, R.id.subtitle_txt, "field 'subtitle_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    FourthWelcomeSlideFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fourth_slide_imv = null;
    target.fourth_slide_title_txt = null;
    target.subtitle_txt = null;
  }
}
