/*
 * Binds the four views of one multibranch row to its holder's fields and clears them on unbind.
 * Two fields use ids named for other uses: multibranch_name reads R.id.add_medication_txt and
 * selected_icon reads R.id.add_icon. Both ids belong to the row_medication_add layout that the
 * adapter inflates.
 */
package edu.renvedex.eureka.modules.welcome.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class MultibranchSelectorRVAdapter$MultibranchViewHolder_ViewBinding implements Unbinder {
  public MultibranchSelectorRVAdapter.MultibranchViewHolder target;

  public MultibranchSelectorRVAdapter$MultibranchViewHolder_ViewBinding(MultibranchSelectorRVAdapter.MultibranchViewHolder target,
      View source) {
    this.target = target;

    target.linearlayout_parent = Utils.findRequiredViewAsType(source, R.id.linearlayout_parent, "field 'linearlayout_parent'", LinearLayout.class);
    // divider_1 is fetched as a plain View, so no type check is made for it.
    target.divider_1 = Utils.findRequiredView(source, R.id.divider_1, "field 'divider_1'");
    target.multibranch_name = Utils.findRequiredViewAsType(source, R.id.add_medication_txt, "field 'multibranch_name'", TextView.class);
    target.selected_icon = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'selected_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultibranchSelectorRVAdapter.MultibranchViewHolder target = this.target;
    // Throws on a second unbind because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearlayout_parent = null;
    target.divider_1 = null;
    target.multibranch_name = null;
    target.selected_icon = null;
  }
}
