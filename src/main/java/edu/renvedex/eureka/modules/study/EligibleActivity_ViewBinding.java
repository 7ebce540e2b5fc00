/*
 * Binds EligibleActivity's toolbar, centre icon, back button, eligible icon and continue button
 * fields to views under a source view by id, and nulls them again on unbind.
 */
package edu.renvedex.eureka.modules.study;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;


import butterknife.Unbinder;

import edu.renvedex.eureka.R;

public class EligibleActivity_ViewBinding implements Unbinder {
  public EligibleActivity target;

  @UiThread
  public EligibleActivity_ViewBinding(EligibleActivity target, View source) {
    this.target = target;

    // Each lookup here is required: a view missing from the layout, or one of another type, makes
    // the constructor throw instead of leaving a field null.
    target.toolbar_customizable = Utils.findRequiredViewAsType(source, R.id.toolbar_customizable, "field 'toolbar_customizable'", Toolbar.class);
    target.imageView_center_icon = Utils.findRequiredViewAsType(source, R.id.imageView_center_icon, "field 'imageView_center_icon'", ImageView.class);
    target.imageView_toolbar_customizable_back_button = Utils.findRequiredViewAsType(source, R.id.imageView_toolbar_customizable_back_button, "field 'imageView_toolbar_customizable_back_button'", ImageView.class);
    target.eligible_icon = Utils.findRequiredViewAsType(source, R.id.eligible_icon, "field 'eligible_icon'", ImageView.class);
    target.continue_btn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continue_btn'", Button.class);
  }

  @Override
  public void unbind() {
    EligibleActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding may be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_customizable = null;
    target.imageView_center_icon = null;
    target.imageView_toolbar_customizable_back_button = null;
    target.eligible_icon = null;
    target.continue_btn = null;
  }
}
