/*
 * Fills the three view fields of a StudyListRVAdapter.StudyViewHolder from its row view and clears
 * them on unbind. Lookups are by id with a required type, so the row layout must contain all three
 * views of the stated classes or construction throws.
 */
package edu.renvedex.eureka.modules.causes.adapters;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import butterknife.Unbinder;

import edu.renvedex.eureka.R;

public class StudyListRVAdapter$StudyViewHolder_ViewBinding implements Unbinder {
  public StudyListRVAdapter.StudyViewHolder target;

  public StudyListRVAdapter$StudyViewHolder_ViewBinding(StudyListRVAdapter.StudyViewHolder target,
      View source) {
    this.target = target;

    target.linearlayout_parent = Utils.findRequiredViewAsType(source, R.id.linearlayout_parent, "field 'linearlayout_parent'", LinearLayout.class);
    target.study_name_txt = Utils.findRequiredViewAsType(source, R.id.study_name_txt, "field 'study_name_txt'", TextView.class);
    target.study_status_txt = Utils.findRequiredViewAsType(source, R.id.study_status_txt, "field 'study_status_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyListRVAdapter.StudyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of nulling the fields twice.
    this.target = null;

    target.linearlayout_parent = null;
    target.study_name_txt = null;
    target.study_status_txt = null;
  }
}
