/*
 * Fills a resource row holder's parent layout, name text and divider from its row view, and nulls
 * all three on unbind, which may run only once per binding.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class LtfResourcesRVAdapter$StudyResourceViewHolder_ViewBinding implements Unbinder {
  public LtfResourcesRVAdapter.StudyResourceViewHolder target;

  public LtfResourcesRVAdapter$StudyResourceViewHolder_ViewBinding(
      LtfResourcesRVAdapter.StudyResourceViewHolder target, View source) {
    this.target = target;

    target.linearLayout_parent = Utils.findRequiredViewAsType(source, R.id.linearlayout_parent, "field 'linearLayout_parent'", LinearLayout.class);
    target.resourceName = Utils.findRequiredViewAsType(source, R.id.resource_name_txt, "field 'resourceName'", TextView.class);
    // The divider is fetched as a plain View, so only its presence is checked, not its type.
    target.divider = Utils.findRequiredView(source, R.id.divider_1, "field 'divider'");
  }

  @Override
  public void unbind() {
    LtfResourcesRVAdapter.StudyResourceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw instead of nulling the
    // fields twice.
    this.target = null;

    target.linearLayout_parent = null;
    target.resourceName = null;
    target.divider = null;
  }
}
