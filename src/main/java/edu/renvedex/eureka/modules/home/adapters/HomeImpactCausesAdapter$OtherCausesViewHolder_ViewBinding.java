/*
 * Assigns the single button field of a HomeImpactCausesAdapter.OtherCausesViewHolder from an
 * inflated row, and nulls it again in unbind. The binder holds the holder as target between these
 * two calls.
 */
package edu.renvedex.eureka.modules.home.adapters;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;


public class HomeImpactCausesAdapter$OtherCausesViewHolder_ViewBinding implements Unbinder {
  public HomeImpactCausesAdapter.OtherCausesViewHolder target;

  public HomeImpactCausesAdapter$OtherCausesViewHolder_ViewBinding(
      HomeImpactCausesAdapter.OtherCausesViewHolder target, View source) {
    this.target = target;

    target.viewOtherBtn = Utils.findRequiredViewAsType(source, R.id.view_other_btn, "field 'viewOtherBtn'", Button.class);
  }

  @Override
  public void unbind() {
    HomeImpactCausesAdapter.OtherCausesViewHolder target = this.target;
    // Once target is null the bindings are gone, so calling unbind again throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewOtherBtn = null;
  }
}
