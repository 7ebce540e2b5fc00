/*
 * Fills the seven view fields of a HomeStudyCardRVAdapter.StudyCardViewHolder from an inflated
 * card, including its header layout, images, texts, nested task list and start button. unbind
 * nulls them again. Between the two calls the binder keeps the holder as its target.
 */
package edu.renvedex.eureka.modules.home.adapters;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;


public class HomeStudyCardRVAdapter$StudyCardViewHolder_ViewBinding implements Unbinder {
  public HomeStudyCardRVAdapter.StudyCardViewHolder target;

  public HomeStudyCardRVAdapter$StudyCardViewHolder_ViewBinding(
      HomeStudyCardRVAdapter.StudyCardViewHolder target, View source) {
    this.target = target;

    // Each lookup uses the card's id and the expected class. A missing or mistyped view throws
    // with the quoted field name, so the layout must contain all seven ids.
    target.container_header_study_item = Utils.findRequiredViewAsType(source, R.id.container_header_study_item, "field 'container_header_study_item'", ConstraintLayout.class);
    target.study_img = Utils.findRequiredViewAsType(source, R.id.study_img, "field 'study_img'", ImageView.class);
    target.points_txt = Utils.findRequiredViewAsType(source, R.id.points_txt, "field 'points_txt'", TextView.class);
    target.cause_img = Utils.findRequiredViewAsType(source, R.id.cause_img, "field 'cause_img'", ImageView.class);
    target.time_txt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'time_txt'", TextView.class);
    // The nested RecyclerView is bound here as a plain view. HomeStudyCardRVAdapter gives it an
    // adapter and layout manager later, on each bind.
    target.activities_list_view = Utils.findRequiredViewAsType(source, R.id.activities_list_view, "field 'activities_list_view'", RecyclerView.class);
    target.start_btn = Utils.findRequiredViewAsType(source, R.id.start_btn, "field 'start_btn'", Button.class);
  }

  @Override
  public void unbind() {
    HomeStudyCardRVAdapter.StudyCardViewHolder target = this.target;
    // After the first unbind target is null, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_header_study_item = null;
    target.study_img = null;
    target.points_txt = null;
    target.cause_img = null;
    target.time_txt = null;
    target.activities_list_view = null;
    target.start_btn = null;
  }
}
