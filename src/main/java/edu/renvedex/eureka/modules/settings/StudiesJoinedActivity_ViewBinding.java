/*
 * Binds the views and title string that StudiesJoinedActivity marks with BindView and BindString.
 * The constructor looks up each id under the given source view and writes the result into the
 * activity's public fields, and unbind clears those fields again.
 */
package edu.renvedex.eureka.modules.settings;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class StudiesJoinedActivity_ViewBinding implements Unbinder {
  public StudiesJoinedActivity target;

  /**
   * The lookups assume the activity's layout is already inflated under source. An id that cannot
   * be found there fails with an error quoting the field description.
   */
  public StudiesJoinedActivity_ViewBinding(StudiesJoinedActivity target, View source) {
    this.target = target;

    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.rvStudiesJoined = Utils.findRequiredViewAsType(source, R.id.recyclerview_studies_joined, "field 'rvStudiesJoined'", RecyclerView.class);
    target.linearLayoutParent = Utils.findRequiredViewAsType(source, R.id.linearlayout_parent, "field 'linearLayoutParent'", LinearLayout.class);
    target.find_another_study_btn = Utils.findRequiredViewAsType(source, R.id.find_another_study_btn, "field 'find_another_study_btn'", Button.class);

    // The title is read from the resources of source's context rather than from a view.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.activityTitle = res.getString(R.string.settings_studies_title);
  }

  @Override
  public void unbind() {
    StudiesJoinedActivity target = this.target;
    // Nulling target first makes a second unbind throw. Only the five view fields are cleared;
    // activityTitle keeps its string.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_white_title = null;
    target.rvStudiesJoined = null;
    target.linearLayoutParent = null;
    target.find_another_study_btn = null;
  }
}
