/*
 * Connects LevelUpActivity to its layout and resources. The constructor finds each required view
 * by id in the source view, checks its type and writes it to the activity's public fields, then
 * resolves one color and three star drawables through the source view's context. unbind clears the
 * view fields and its own target reference, and throws if it is called a second time.
 */
package edu.renvedex.eureka.modules.activities;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;

import edu.renvedex.eureka.R;

import su.levenetc.android.badgeview.BadgeView;
import androidx.core.content.ContextCompat;
import butterknife.internal.Utils;

public class LevelUpActivity_ViewBinding implements Unbinder {
  public LevelUpActivity target;

  public LevelUpActivity_ViewBinding(LevelUpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and the message names the field from the description string. A mismatch between layout
    // and activity therefore shows up at bind time, not at first use.
    target.textView_level_up_number = Utils.findRequiredViewAsType(source, R.id.textView_level_up_number, "field 'textView_level_up_number'", TextView.class);
    target.textView_level_up_paragraph = Utils.findRequiredViewAsType(source, R.id.textView_level_up_paragraph, "field 'textView_level_up_paragraph'", TextView.class);
    target.animation_layout = Utils.findRequiredViewAsType(source, R.id.animation_layout, "field 'animation_layout'", FrameLayout.class);
    target.level_up_study_layout = Utils.findRequiredViewAsType(source, R.id.level_up_study_layout, "field 'level_up_study_layout'", RelativeLayout.class);
    target.button_level_up_study_close = Utils.findRequiredViewAsType(source, R.id.button_level_up_study_close, "field 'button_level_up_study_close'", Button.class);
    target.imageView_cause_detail_icon = Utils.findRequiredViewAsType(source, R.id.imageView_cause_detail_icon, "field 'imageView_cause_detail_icon'", ImageView.class);
    target.badgeView_level = Utils.findRequiredViewAsType(source, R.id.badgeView_level, "field 'badgeView_level'", BadgeView.class);
    target.textView_level_up_study_title = Utils.findRequiredViewAsType(source, R.id.textView_level_up_study_title, "field 'textView_level_up_study_title'", TextView.class);
    target.textView_level_up_study_paragraph = Utils.findRequiredViewAsType(source, R.id.textView_level_up_study_paragraph, "field 'textView_level_up_study_paragraph'", TextView.class);
    target.level_progress_bar = Utils.findRequiredViewAsType(source, R.id.level_progress_bar, "field 'level_progress_bar'", TextRoundCornerProgressBar.class);
    // The color and drawables are resolved through the source view's context, so they follow that
    // context's theme and configuration.
    Context context = source.getContext();
    target.almostWhiteColor = ContextCompat.getColor(context, R.color.almostWhite);
    target.drawableStar1 = ContextCompat.getDrawable(context, R.drawable.star_1);
    target.drawableStar2 = ContextCompat.getDrawable(context, R.drawable.star_2);
    target.drawableStar3 = ContextCompat.getDrawable(context, R.drawable.star_3);
  }

  @Override
  public void unbind() {
    LevelUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared. almostWhiteColor and the three drawables stay set on the
    // activity after unbind.
    target.textView_level_up_number = null;
    target.textView_level_up_paragraph = null;
    target.animation_layout = null;
    target.level_up_study_layout = null;
    target.button_level_up_study_close = null;
    target.imageView_cause_detail_icon = null;
    target.badgeView_level = null;
    target.textView_level_up_study_title = null;
    target.textView_level_up_study_paragraph = null;
    target.level_progress_bar = null;
  }
}
