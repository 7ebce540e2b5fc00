/*
 * Binds the views of GeolocationSuccessFragment. The constructor finds the two text views and the
 * checkmark image in the source view and stores them on the target, and unbind clears those fields
 * and its own target reference.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;
import butterknife.internal.Utils;

public class GeolocationSuccessFragment_ViewBinding implements Unbinder {
  public GeolocationSuccessFragment target;

  public GeolocationSuccessFragment_ViewBinding(GeolocationSuccessFragment target, View source) {
    this.target = target;

    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.description_txt = Utils.findRequiredViewAsType(source, R.id.description_txt, "field 'description_txt'", TextView.class);
    target.checkmark_icon = Utils.findRequiredViewAsType(source, R.id.checkmark_icon, "field 'checkmark_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    GeolocationSuccessFragment target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_txt = null;
    target.description_txt = null;
    target.checkmark_icon = null;
  }
}
