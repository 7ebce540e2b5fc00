/*
 * Binds the activity's ButterKnife fields: the constructor finds each view by id in the source
 * view, casts it to the field's type and assigns it, then resolves the two title strings from
 * resources. A view that is absent or of the wrong type makes the lookup throw, naming the field
 * in its message. unbind nulls every view field and may run only once per binding.
 */
package edu.renvedex.eureka.modules.study;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

/**
 * Built by ButterKnife.bind(this) in the activity's onCreate, after setContentView, with the
 * activity's window decor view as the source.
 */
public class StudyOverviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, and a null value marks the binding as used up.
   */
  public StudyOverviewActivity target;

  /**
   * Each id must exist in activity_study_overview; findRequiredViewAsType throws an
   * IllegalStateException whose message includes the given field description when a view is
   * missing.
   */
  public StudyOverviewActivity_ViewBinding(StudyOverviewActivity target, View source) {
    this.target = target;

    target.toolbar_customizable = Utils.findRequiredViewAsType(source, R.id.toolbar_customizable, "field 'toolbar_customizable'", Toolbar.class);
    target.imageView_toolbar_customizable_back_button = Utils.findRequiredViewAsType(source, R.id.imageView_toolbar_customizable_back_button, "field 'imageView_toolbar_customizable_back_button'", ImageView.class);
    target.imageView_center_icon = Utils.findRequiredViewAsType(source, R.id.imageView_center_icon, "field 'imageView_center_icon'", ImageView.class);
    target.textView_study_overview_description = Utils.findRequiredViewAsType(source, R.id.textView_study_overview_description, "field 'textView_study_overview_description'", TextView.class);
    target.cause_title_txt = Utils.findRequiredViewAsType(source, R.id.cause_title_txt, "field 'cause_title_txt'", TextView.class);
    target.imageView_study_overview_icon_left = Utils.findRequiredViewAsType(source, R.id.imageView_study_overview_icon_left, "field 'imageView_study_overview_icon_left'", ImageView.class);
    target.imageView_study_overview_icon_center = Utils.findRequiredViewAsType(source, R.id.imageView_study_overview_icon_center, "field 'imageView_study_overview_icon_center'", ImageView.class);
    target.imageView_study_overview_icon_right = Utils.findRequiredViewAsType(source, R.id.imageView_study_overview_icon_right, "field 'imageView_study_overview_icon_right'", ImageView.class);
    target.study_length_card_container = Utils.findRequiredViewAsType(source, R.id.study_length_card_container, "field 'study_length_card_container'", LinearLayout.class);
    // Plain View fields need no cast, so the untyped lookup is used for the dividers.
    target.length_divider = Utils.findRequiredView(source, R.id.length_divider, "field 'length_divider'");
    target.textView_study_overview_length = Utils.findRequiredViewAsType(source, R.id.textView_study_overview_length, "field 'textView_study_overview_length'", TextView.class);
    target.textView_study_overview_length_unit = Utils.findRequiredViewAsType(source, R.id.textView_study_overview_length_unit, "field 'textView_study_overview_length_unit'", TextView.class);
    target.textView_study_overview_time = Utils.findRequiredViewAsType(source, R.id.textView_study_overview_time, "field 'textView_study_overview_time'", TextView.class);
    target.textView_study_overview_time_unit = Utils.findRequiredViewAsType(source, R.id.textView_study_overview_time_unit, "field 'textView_study_overview_time_unit'", TextView.class);
    target.textView_study_overview_reward = Utils.findRequiredViewAsType(source, R.id.textView_study_overview_reward, "field 'textView_study_overview_reward'", TextView.class);
    target.recyclerView_study_overview_faq_container = Utils.findRequiredViewAsType(source, R.id.recyclerView_study_overview_faq_container, "field 'recyclerView_study_overview_faq_container'", RecyclerView.class);
    target.button_study_overview_lets_go = Utils.findRequiredViewAsType(source, R.id.button_study_overview_lets_go, "field 'button_study_overview_lets_go'", Button.class);
    target.constraint_layout_parent = Utils.findRequiredViewAsType(source, R.id.constraint_layout_parent, "field 'constraint_layout_parent'", ConstraintLayout.class);
    target.reward_container = Utils.findRequiredViewAsType(source, R.id.reward_container, "field 'reward_container'", LinearLayout.class);
    target.reward_divider = Utils.findRequiredView(source, R.id.reward_divider, "field 'reward_divider'");
    target.cause_layout = Utils.findRequiredViewAsType(source, R.id.cause_layout, "field 'cause_layout'", LinearLayout.class);
    target.cause_divider = Utils.findRequiredView(source, R.id.cause_divider, "field 'cause_divider'");

    // Strings come from the source view's context, so they follow its configuration and locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    // These strings stay set after unbind, which clears only view fields.
    target.studyCardCauseTitle = res.getString(R.string.study_card_cause_title);
    target.studyCardCausesTitle = res.getString(R.string.study_card_causes_title);
  }

  /**
   * Drops the activity's references to its views so the hierarchy can be released.
   */
  @Override
  public void unbind() {
    StudyOverviewActivity target = this.target;
    // A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding cannot be reused once unbind starts.
    this.target = null;

    // After this point any access to these fields, such as in onResume or showError, would hit
    // null.
    target.toolbar_customizable = null;
    target.imageView_toolbar_customizable_back_button = null;
    target.imageView_center_icon = null;
    target.textView_study_overview_description = null;
    target.cause_title_txt = null;
    target.imageView_study_overview_icon_left = null;
    target.imageView_study_overview_icon_center = null;
    target.imageView_study_overview_icon_right = null;
    target.study_length_card_container = null;
    target.length_divider = null;
    target.textView_study_overview_length = null;
    target.textView_study_overview_length_unit = null;
    target.textView_study_overview_time = null;
    target.textView_study_overview_time_unit = null;
    target.textView_study_overview_reward = null;
    target.recyclerView_study_overview_faq_container = null;
    target.button_study_overview_lets_go = null;
    target.constraint_layout_parent = null;
    target.reward_container = null;
    target.reward_divider = null;
    target.cause_layout = null;
    target.cause_divider = null;
  }
}
