/*
 * Fills the four view fields of a PendingTaskRVAdapter.PendingTaskViewHolder from an inflated task
 * row: a parent layout plus name, duration and points texts. unbind nulls those fields. The holder
 * stays in target between the two calls.
 */
package edu.renvedex.eureka.modules.home.adapters;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;


public class PendingTaskRVAdapter$PendingTaskViewHolder_ViewBinding implements Unbinder {
  public PendingTaskRVAdapter.PendingTaskViewHolder target;

  public PendingTaskRVAdapter$PendingTaskViewHolder_ViewBinding(
      PendingTaskRVAdapter.PendingTaskViewHolder target, View source) {
    this.target = target;

    // Each field is found by id and cast to its class. If a view is missing or has another type,
    // the lookup throws, and the quoted field name appears in the message.
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.linear_layout_parent, "field 'layoutParent'", LinearLayout.class);
    target.pendingTaskName = Utils.findRequiredViewAsType(source, R.id.textView_pending_task_name, "field 'pendingTaskName'", TextView.class);
    target.pendingTaskDuration = Utils.findRequiredViewAsType(source, R.id.textView_pending_task_duration, "field 'pendingTaskDuration'", TextView.class);
    target.pendingTaskPoints = Utils.findRequiredViewAsType(source, R.id.textView_pending_task_points, "field 'pendingTaskPoints'", TextView.class);
  }

  @Override
  public void unbind() {
    PendingTaskRVAdapter.PendingTaskViewHolder target = this.target;
    // Nulling target first makes a second unbind fail on this check instead of clearing
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutParent = null;
    target.pendingTaskName = null;
    target.pendingTaskDuration = null;
    target.pendingTaskPoints = null;
  }
}
