/*
 * Finds the back button, toolbar title, parent layout, branch list and phone-verification switch
 * in the given view, and assigns them to the selector activity. unbind nulls all five fields and
 * drops the target. Every lookup is required, so the layout must provide each id with the right
 * view class.
 */
package edu.renvedex.eureka.modules.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class MultibranchSelectorActivity_ViewBinding implements Unbinder {
  public MultibranchSelectorActivity target;

  public MultibranchSelectorActivity_ViewBinding(MultibranchSelectorActivity target,
      View source) {
    // The target is kept only so unbind can reach the same activity.
    this.target = target;

    // findRequiredViewAsType throws on a missing id or a view of another class. Binding stops at
    // the first failure, and later fields stay unset.
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.constraint_layout_parent = Utils.findRequiredViewAsType(source, R.id.constraint_layout_parent, "field 'constraint_layout_parent'", ConstraintLayout.class);
    target.recycler_view_multibranch = Utils.findRequiredViewAsType(source, R.id.recycler_view_multibranch, "field 'recycler_view_multibranch'", RecyclerView.class);
    target.phone_verification_switch = Utils.findRequiredViewAsType(source, R.id.phone_verification_switch, "field 'phone_verification_switch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    MultibranchSelectorActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this all five fields are null. That includes the parent layout the activity stored as
    // its rootView, whose own reference this does not clear.
    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_white_title = null;
    target.constraint_layout_parent = null;
    target.recycler_view_multibranch = null;
    target.phone_verification_switch = null;
  }
}
