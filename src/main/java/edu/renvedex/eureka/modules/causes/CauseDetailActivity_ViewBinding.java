/*
 * ButterKnife view binding for CauseDetailActivity. The constructor looks up each view the
 * activity declares with @BindView by its id in the given source view and writes it into the
 * activity's public fields; unbind clears those same fields. Binding must happen after a layout
 * containing all these ids is inflated, and unbind can succeed only once per instance.
 */
package edu.renvedex.eureka.modules.causes;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.mindorks.placeholderview.SwipePlaceHolderView;

import edu.renvedex.eureka.R;


import su.levenetc.android.badgeview.BadgeView;

/**
 * Implementing Unbinder lets callers release the views without knowing the activity type.
 */
public class CauseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards marks the bindings as cleared.
   */
  public CauseDetailActivity target;

  /**
   * source is the root whose subtree is searched; CauseDetailActivity passes its window's decor
   * view to ButterKnife.bind.
   */
  public CauseDetailActivity_ViewBinding(CauseDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class, naming the field through the quoted description. A layout missing any of
    // these ids therefore makes the activity's setup fail.
    target.linearLayout_cause_detail_no_studies = Utils.findRequiredViewAsType(source, R.id.linearLayout_cause_detail_no_studies, "field 'linearLayout_cause_detail_no_studies'", LinearLayout.class);
    target.linearLayout_cause_detail_header_container = Utils.findRequiredViewAsType(source, R.id.linearLayout_cause_detail_header_container, "field 'linearLayout_cause_detail_header_container'", LinearLayout.class);
    target.imageView_cause_detail_icon = Utils.findRequiredViewAsType(source, R.id.imageView_cause_detail_icon, "field 'imageView_cause_detail_icon'", ImageView.class);
    target.textRoundCornerProgressBar_cause_detail_progress = Utils.findRequiredViewAsType(source, R.id.textRoundCornerProgressBar_cause_detail_progress, "field 'textRoundCornerProgressBar_cause_detail_progress'", TextRoundCornerProgressBar.class);
    target.textView_cause_detail_points_to_next_level = Utils.findRequiredViewAsType(source, R.id.textView_cause_detail_points_to_next_level, "field 'textView_cause_detail_points_to_next_level'", TextView.class);
    target.textView_cause_detail_title = Utils.findRequiredViewAsType(source, R.id.textView_cause_detail_title, "field 'textView_cause_detail_title'", TextView.class);
    target.textView_cause_detail_info_title = Utils.findRequiredViewAsType(source, R.id.textView_cause_detail_info_title, "field 'textView_cause_detail_info_title'", TextView.class);
    target.textView_cause_detail_data_points = Utils.findRequiredViewAsType(source, R.id.textView_cause_detail_data_points, "field 'textView_cause_detail_data_points'", TextView.class);
    target.textView_cause_detail_data_studies = Utils.findRequiredViewAsType(source, R.id.textView_cause_detail_data_studies, "field 'textView_cause_detail_data_studies'", TextView.class);
    target.textView_cause_detail_fact_subtitle = Utils.findRequiredViewAsType(source, R.id.textView_cause_detail_fact_subtitle, "field 'textView_cause_detail_fact_subtitle'", TextView.class);
    target.textView_cause_detail_fact_content = Utils.findRequiredViewAsType(source, R.id.textView_cause_detail_fact_content, "field 'textView_cause_detail_fact_content'", TextView.class);
    target.textView_cause_detail_fact_title = Utils.findRequiredViewAsType(source, R.id.textView_cause_detail_fact_title, "field 'textView_cause_detail_fact_title'", TextView.class);
    target.textView_cause_detail_make_bigger_impact_subtitle = Utils.findRequiredViewAsType(source, R.id.textView_cause_detail_make_bigger_impact_subtitle, "field 'textView_cause_detail_make_bigger_impact_subtitle'", TextView.class);
    target.textView_cause_detail_make_bigger_impact_title = Utils.findRequiredViewAsType(source, R.id.textView_cause_detail_make_bigger_impact_title, "field 'textView_cause_detail_make_bigger_impact_title'", TextView.class);
    // The swipe view must be a SwipePlaceHolderView because showStudies adds study cards to it and
    // reads its builder and swipe options.
    target.swipeView_cause_detail_studies_cards = Utils.findRequiredViewAsType(source, R.id.swipeView_cause_detail_studies_cards, "field 'swipeView_cause_detail_studies_cards'", SwipePlaceHolderView.class);
    target.textView_cause_detail_resources_link = Utils.findRequiredViewAsType(source, R.id.textView_cause_detail_resources_link, "field 'textView_cause_detail_resources_link'", TextView.class);
    // onCreate sets the level value and, when a skin exists, the text color on this badge.
    target.badgeView_level = Utils.findRequiredViewAsType(source, R.id.badgeView_level, "field 'badgeView_level'", BadgeView.class);
    // linearlayout_parent is the layout the activity assigns to rootView right after binding.
    target.linearlayout_parent = Utils.findRequiredViewAsType(source, R.id.linearlayout_parent, "field 'linearlayout_parent'", LinearLayout.class);
    target.studies_header_title_layout = Utils.findRequiredViewAsType(source, R.id.studies_header_title_layout, "field 'studies_header_title_layout'", LinearLayout.class);
    // recyclerview_studies receives the vertical layout manager, the divider decoration and the
    // StudyListRVAdapter in onCreate.
    target.recyclerview_studies = Utils.findRequiredViewAsType(source, R.id.recyclerview_studies, "field 'recyclerview_studies'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first so the field can be nulled before the view fields are
    // cleared.
    CauseDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views of the discarded layout; any
    // later read of these fields in the activity sees null.
    target.linearLayout_cause_detail_no_studies = null;
    target.linearLayout_cause_detail_header_container = null;
    target.imageView_cause_detail_icon = null;
    target.textRoundCornerProgressBar_cause_detail_progress = null;
    target.textView_cause_detail_points_to_next_level = null;
    target.textView_cause_detail_title = null;
    target.textView_cause_detail_info_title = null;
    target.textView_cause_detail_data_points = null;
    target.textView_cause_detail_data_studies = null;
    target.textView_cause_detail_fact_subtitle = null;
    target.textView_cause_detail_fact_content = null;
    target.textView_cause_detail_fact_title = null;
    target.textView_cause_detail_make_bigger_impact_subtitle = null;
    target.textView_cause_detail_make_bigger_impact_title = null;
    target.swipeView_cause_detail_studies_cards = null;
    target.textView_cause_detail_resources_link = null;
    target.badgeView_level = null;
    target.linearlayout_parent = null;
    target.studies_header_title_layout = null;
    target.recyclerview_studies = null;
  }
}
