/*
 * Binds the single description TextView of GeolocationErrorFragment and clears it on unbind. A
 * second unbind throws IllegalStateException because target is already null.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

public class GeolocationErrorFragment_ViewBinding implements Unbinder {
  public GeolocationErrorFragment target;

  public GeolocationErrorFragment_ViewBinding(GeolocationErrorFragment target, View source) {
    this.target = target;

    // Throws if description_txt is missing from the layout or is not a TextView.
    target.description_txt = Utils.findRequiredViewAsType(source, R.id.description_txt, "field 'description_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    GeolocationErrorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description_txt = null;
  }
}
