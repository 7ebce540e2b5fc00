/*
 * Assigns the fragment's image and two text views from the inflated view and nulls them on unbind.
 * Each lookup requires the id to exist with the declared type.
 */
package edu.renvedex.eureka.modules.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class SecondWelcomeSlideFragment_ViewBinding implements Unbinder {
  public SecondWelcomeSlideFragment target;

  public SecondWelcomeSlideFragment_ViewBinding(SecondWelcomeSlideFragment target, View source) {
    this.target = target;

    target.second_slide_imv = Utils.findRequiredViewAsType(source, R.id.second_slide_imv, "field 'second_slide_imv'", ImageView.class);
    target.second_slide_title_txt = Utils.findRequiredViewAsType(source, R.id.second_slide_title_txt, "field 'second_slide_title_txt'", TextView.class);
    target.subtitle_txt = Utils.findRequiredViewAsType(source, R.id.subtitle_txt, "field 'subtitle_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondWelcomeSlideFragment target = this.target;
    // Throws on a second call because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.second_slide_imv = null;
    target.second_slide_title_txt = null;
    target.subtitle_txt = null;
  }
}
