/*
 * Fills StudyTimelineActivity's eight bound view fields from a source view and clears them again.
 * The constructor looks up each id with Utils.findRequiredViewAsType, which throws if a view is
 * absent or of another type. As a result, every field is non-null once construction succeeds.
 * unbind nulls the fields and the stored target.
 */
package edu.renvedex.eureka.modules.study;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

public class StudyTimelineActivity_ViewBinding implements Unbinder {
  public StudyTimelineActivity target;

  public StudyTimelineActivity_ViewBinding(StudyTimelineActivity target, View source) {
    this.target = target;

    target.toolbar_customizable = Utils.findRequiredViewAsType(source, R.id.toolbar_customizable, "field 'toolbar_customizable'", Toolbar.class);
    target.imageView_center_icon = Utils.findRequiredViewAsType(source, R.id.imageView_center_icon, "field 'imageView_center_icon'", ImageView.class);
    target.support_action_txt = Utils.findRequiredViewAsType(source, R.id.support_action_txt, "field 'support_action_txt'", TextView.class);
    target.linearlayout_parent = Utils.findRequiredViewAsType(source, R.id.linearlayout_parent, "field 'linearlayout_parent'", LinearLayout.class);
    target.relativelayout_title_container = Utils.findRequiredViewAsType(source, R.id.relativelayout_title_container, "field 'relativelayout_title_container'", RelativeLayout.class);
    target.textView_study_overview_description = Utils.findRequiredViewAsType(source, R.id.textView_study_overview_description, "field 'textView_study_overview_description'", TextView.class);
    target.bubbleContainer = Utils.findRequiredViewAsType(source, R.id.bubble_container, "field 'bubbleContainer'", LinearLayout.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", Button.class);
  }

  @Override
  public void unbind() {
    StudyTimelineActivity target = this.target;
    // The target is cleared before the fields, so a later unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_customizable = null;
    target.imageView_center_icon = null;
    target.support_action_txt = null;
    target.linearlayout_parent = null;
    target.relativelayout_title_container = null;
    target.textView_study_overview_description = null;
    target.bubbleContainer = null;
    target.closeBtn = null;
  }
}
