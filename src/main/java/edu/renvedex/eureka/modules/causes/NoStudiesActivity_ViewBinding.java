/*
 * ButterKnife binding for NoStudiesActivity. The constructor finds the icon container and the
 * impact button by id and throws if either is missing or of another type; unbind nulls both
 * fields.
 */
package edu.renvedex.eureka.modules.causes;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;


public class NoStudiesActivity_ViewBinding implements Unbinder {
  public NoStudiesActivity target;

  public NoStudiesActivity_ViewBinding(NoStudiesActivity target, View source) {
    this.target = target;

    target.icons_container_1 = Utils.findRequiredViewAsType(source, R.id.icons_container_1, "field 'icons_container_1'", LinearLayout.class);
    target.impact_btn = Utils.findRequiredViewAsType(source, R.id.impact_btn, "field 'impact_btn'", Button.class);
  }

  @Override
  public void unbind() {
    NoStudiesActivity target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icons_container_1 = null;
    target.impact_btn = null;
  }
}
