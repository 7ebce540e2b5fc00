/*
 * ButterKnife binding for StudiesJoinedViewHolder. The constructor looks up four row views by id
 * in the source view and assigns them to the holder's fields. unbind nulls those fields and drops
 * the target, so each binding can be cleared once.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class StudiesJoinedRVAdapter$StudiesJoinedViewHolder_ViewBinding implements Unbinder {
  public StudiesJoinedRVAdapter.StudiesJoinedViewHolder target;

  public StudiesJoinedRVAdapter$StudiesJoinedViewHolder_ViewBinding(
      StudiesJoinedRVAdapter.StudiesJoinedViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name appears in that error.
    target.imgStudy = Utils.findRequiredViewAsType(source, R.id.study_icon, "field 'imgStudy'", ImageView.class);
    target.txtStudyName = Utils.findRequiredViewAsType(source, R.id.study_name_txt, "field 'txtStudyName'", TextView.class);
    target.txtStudyDesc = Utils.findRequiredViewAsType(source, R.id.study_desc_txt, "field 'txtStudyDesc'", TextView.class);
    target.linearlayout_row = Utils.findRequiredViewAsType(source, R.id.linearlayout_row, "field 'linearlayout_row'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudiesJoinedRVAdapter.StudiesJoinedViewHolder target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStudy = null;
    target.txtStudyName = null;
    target.txtStudyDesc = null;
    target.linearlayout_row = null;
  }
}
