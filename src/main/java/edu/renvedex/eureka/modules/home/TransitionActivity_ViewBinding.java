/*
 * Connects a TransitionActivity to its layout. The constructor fills each of the fourteen view
 * fields by id through findRequiredViewAsType, which throws when a view is absent or of another
 * type, and loads the cause points background drawable from the source view's context. unbind
 * nulls the fourteen view fields and drops the target, so a second unbind throws.
 */
package edu.renvedex.eureka.modules.home;

import androidx.core.content.ContextCompat;
import butterknife.internal.Utils;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;


public class TransitionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; non-null means the bindings are still live.
   */
  public TransitionActivity target;

  public TransitionActivity_ViewBinding(TransitionActivity target, View source) {
    this.target = target;

    target.textView_transtion_tile = Utils.findRequiredViewAsType(source, R.id.textView_transtion_tile, "field 'textView_transtion_tile'", TextView.class);
    target.textView_transtion_paragraph = Utils.findRequiredViewAsType(source, R.id.textView_transtion_paragraph, "field 'textView_transtion_paragraph'", TextView.class);
    // The field name and the view id differ: imageView_transtion_isEligible is bound to
    // R.id.imageView_transtion_icon.
    target.imageView_transtion_isEligible = Utils.findRequiredViewAsType(source, R.id.imageView_transtion_icon, "field 'imageView_transtion_isEligible'", ImageView.class);
    target.button_transtion_start_activity = Utils.findRequiredViewAsType(source, R.id.button_transtion_start_activity, "field 'button_transtion_start_activity'", Button.class);
    // This is the layout that TransitionActivity assigns to rootView right after binding.
    target.linearLayout_transition = Utils.findRequiredViewAsType(source, R.id.linearLayout_transition, "field 'linearLayout_transition'", LinearLayout.class);
    target.imageView_toolbar_customizable_back_button = Utils.findRequiredViewAsType(source, R.id.imageView_toolbar_customizable_back_button, "field 'imageView_toolbar_customizable_back_button'", ImageView.class);
    target.toolbar_transtion_customizable = Utils.findRequiredViewAsType(source, R.id.toolbar_transtion_customizable, "field 'toolbar_transtion_customizable'", Toolbar.class);
    target.imageView_center_icon = Utils.findRequiredViewAsType(source, R.id.imageView_center_icon, "field 'imageView_center_icon'", ImageView.class);
    target.points_parent_layout = Utils.findRequiredViewAsType(source, R.id.points_parent_layout, "field 'points_parent_layout'", RelativeLayout.class);
    target.cause_icon = Utils.findRequiredViewAsType(source, R.id.cause_icon, "field 'cause_icon'", ImageView.class);
    target.points_txt = Utils.findRequiredViewAsType(source, R.id.points_txt, "field 'points_txt'", TextView.class);
    target.time_txt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'time_txt'", TextView.class);
    target.layout_language_selection = Utils.findRequiredViewAsType(source, R.id.linear_layout_language_selection, "field 'layout_language_selection'", LinearLayout.class);
    target.layout_languages = Utils.findRequiredViewAsType(source, R.id.linear_layout_languages, "field 'layout_languages'", LinearLayout.class);

    // The drawable is resolved through the context of the source view, which is the decor view
    // when TransitionActivity binds itself.
    Context context = source.getContext();
    target.causePointsBackground = ContextCompat.getDrawable(context, R.drawable.rounded_corner_solid_background);
  }

  @Override
  public void unbind() {
    TransitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind hits the check above.
    this.target = null;

    // Only view fields are reset; causePointsBackground keeps its drawable after unbind.
    target.textView_transtion_tile = null;
    target.textView_transtion_paragraph = null;
    target.imageView_transtion_isEligible = null;
    target.button_transtion_start_activity = null;
    target.linearLayout_transition = null;
    target.imageView_toolbar_customizable_back_button = null;
    target.toolbar_transtion_customizable = null;
    target.imageView_center_icon = null;
    target.points_parent_layout = null;
    target.cause_icon = null;
    target.points_txt = null;
    target.time_txt = null;
    target.layout_language_selection = null;
    target.layout_languages = null;
  }
}
