/*
 * Fills the view fields of a SamsungHealthActivity from a view tree and later clears them.
 * ButterKnife.bind(this, decorView) in the activity builds this object with the decor view as
 * source. Each lookup finds a view by id, casts it to the field's declared type, and throws if the
 * view is absent or of another type, so the layout must hold all eight ids. unbind nulls every
 * field and works only once per binding.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.common.CustomViewPager;
import butterknife.internal.Utils;

public class SamsungHealthActivity_ViewBinding implements Unbinder {
  public SamsungHealthActivity target;

  public SamsungHealthActivity_ViewBinding(SamsungHealthActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_back_btn = Utils.findRequiredViewAsType(source, R.id.imageView_toolbar_customizable_back_button, "field 'toolbar_back_btn'", ImageView.class);
    target.toolbar_icon = Utils.findRequiredViewAsType(source, R.id.imageView_center_icon, "field 'toolbar_icon'", ImageView.class);
    target.toolbar_cancel_btn = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'toolbar_cancel_btn'", TextView.class);
    target.constraint_layout_parent = Utils.findRequiredViewAsType(source, R.id.constraint_layout_parent, "field 'constraint_layout_parent'", ConstraintLayout.class);
    // The view under main_tab_content must be a CustomViewPager, or the type check throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_tab_content, "field 'viewPager'", CustomViewPager.class);
    target.not_now_btn = Utils.findRequiredViewAsType(source, R.id.not_now_btn, "field 'not_now_btn'", Button.class);
    target.connect_btn = Utils.findRequiredViewAsType(source, R.id.connect_btn, "field 'connect_btn'", Button.class);
  }

  @Override
  public void unbind() {
    SamsungHealthActivity target = this.target;
    // A second call throws, because the first already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the activity once it is
    // unbound.
    this.target = null;

    target.toolbar = null;
    target.toolbar_back_btn = null;
    target.toolbar_icon = null;
    target.toolbar_cancel_btn = null;
    target.constraint_layout_parent = null;
    target.viewPager = null;
    target.not_now_btn = null;
    target.connect_btn = null;
  }
}
