/*
 * Binds the add-row holder's parent layout and divider to the views with those ids in the row, and
 * nulls them again on unbind. The lookups throw if either id is missing or if the parent is not a
 * LinearLayout.
 */
package edu.renvedex.eureka.modules.activities.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class MedicationsRVAdapter$MedicationAddViewHolder_ViewBinding implements Unbinder {
  public MedicationsRVAdapter.MedicationAddViewHolder target;

  public MedicationsRVAdapter$MedicationAddViewHolder_ViewBinding(
      MedicationsRVAdapter.MedicationAddViewHolder target, View source) {
    this.target = target;

    target.linearlayout_parent = Utils.findRequiredViewAsType(source, R.id.linearlayout_parent, "field 'linearlayout_parent'", LinearLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider_1, "field 'divider'");
  }

  @Override
  public void unbind() {
    MedicationsRVAdapter.MedicationAddViewHolder target = this.target;
    // A second call finds target already nulled by the first and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearlayout_parent = null;
    target.divider = null;
  }
}
