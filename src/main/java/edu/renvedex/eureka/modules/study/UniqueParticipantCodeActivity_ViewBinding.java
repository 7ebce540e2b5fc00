/*
 * Fills UniqueParticipantCodeActivity's six bound view fields from a source view and clears them
 * on unbind. Each lookup uses Utils.findRequiredViewAsType, which throws when the id is absent or
 * the view has another type. unbind clears the target reference first, so a second unbind throws
 * IllegalStateException rather than running again.
 */
package edu.renvedex.eureka.modules.study;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.common.CustomViewPager;

public class UniqueParticipantCodeActivity_ViewBinding implements Unbinder {
  public UniqueParticipantCodeActivity target;

  public UniqueParticipantCodeActivity_ViewBinding(UniqueParticipantCodeActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageView_toolbar_customizable_back_button = Utils.findRequiredViewAsType(source, R.id.imageView_toolbar_customizable_back_button, "field 'imageView_toolbar_customizable_back_button'", ImageView.class);
    target.imageView_center_icon = Utils.findRequiredViewAsType(source, R.id.imageView_center_icon, "field 'imageView_center_icon'", ImageView.class);
    target.constraint_error_layout = Utils.findRequiredViewAsType(source, R.id.constraint_error_layout, "field 'constraint_error_layout'", ConstraintLayout.class);
    // The main_tab_content id binds to the mViewPager field, whose name differs from the id.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_tab_content, "field 'mViewPager'", CustomViewPager.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
  }

  @Override
  public void unbind() {
    UniqueParticipantCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageView_toolbar_customizable_back_button = null;
    target.imageView_center_icon = null;
    target.constraint_error_layout = null;
    target.mViewPager = null;
    target.next_btn = null;
  }
}
