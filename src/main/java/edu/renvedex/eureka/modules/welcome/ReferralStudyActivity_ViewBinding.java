/*
 * Fills the view fields of a ReferralStudyActivity from a root view and clears them again on
 * unbind. The constructor looks up each view by its id under the given source view and assigns it
 * to the matching public field of the target, so the layout must hold every one of these ids
 * before construction. unbind drops the reference to the target and sets every bound field back to
 * null; the Unbinder can be used only once.
 */
package edu.renvedex.eureka.modules.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class ReferralStudyActivity_ViewBinding implements Unbinder {
  public ReferralStudyActivity target;

  /**
   * findRequiredViewAsType throws when the id is missing under source or the view has another
   * type; the quoted field name is what the error message reports.
   */
  public ReferralStudyActivity_ViewBinding(ReferralStudyActivity target, View source) {
    this.target = target;

    target.linearLayout_referral_study_card_title_container = Utils.findRequiredViewAsType(source, R.id.linearLayout_referral_study_card_title_container, "field 'linearLayout_referral_study_card_title_container'", LinearLayout.class);
    target.imageView_referral_study_title_image = Utils.findRequiredViewAsType(source, R.id.imageView_referral_study_title_image, "field 'imageView_referral_study_title_image'", ImageView.class);
    target.textView_referral_study_card_description = Utils.findRequiredViewAsType(source, R.id.textView_referral_study_card_description, "field 'textView_referral_study_card_description'", TextView.class);
    target.imageView_referral_study_card_icon = Utils.findRequiredViewAsType(source, R.id.imageView_referral_study_card_icon, "field 'imageView_referral_study_card_icon'", ImageView.class);
    target.textView_referral_study_card_length_amount = Utils.findRequiredViewAsType(source, R.id.textView_referral_study_card_length_amount, "field 'textView_referral_study_card_length_amount'", TextView.class);
    target.textView_referral_study_length_card_unit = Utils.findRequiredViewAsType(source, R.id.textView_referral_study_length_card_unit, "field 'textView_referral_study_length_card_unit'", TextView.class);
    target.textView_referral_study_time_card_amount = Utils.findRequiredViewAsType(source, R.id.textView_referral_study_time_card_amount, "field 'textView_referral_study_time_card_amount'", TextView.class);
    target.textView_referral_study_time_card_unit = Utils.findRequiredViewAsType(source, R.id.textView_referral_study_time_card_unit, "field 'textView_referral_study_time_card_unit'", TextView.class);
    target.textView_referral_study_reward_card = Utils.findRequiredViewAsType(source, R.id.textView_referral_study_reward_card, "field 'textView_referral_study_reward_card'", TextView.class);
    target.button_referral_study_card_learn_more = Utils.findRequiredViewAsType(source, R.id.button_referral_study_card_learn_more, "field 'button_referral_study_card_learn_more'", Button.class);
    target.toolbar_teal = Utils.findRequiredViewAsType(source, R.id.toolbar_teal, "field 'toolbar_teal'", Toolbar.class);
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.study_reward_card_container = Utils.findRequiredViewAsType(source, R.id.study_reward_card_container, "field 'study_reward_card_container'", LinearLayout.class);
    // The two dividers are declared as plain View, so they are found with findRequiredView and no
    // type check.
    target.reward_divider = Utils.findRequiredView(source, R.id.reward_divider, "field 'reward_divider'");
    target.study_length_card_container = Utils.findRequiredViewAsType(source, R.id.study_length_card_container, "field 'study_length_card_container'", LinearLayout.class);
    target.length_divider = Utils.findRequiredView(source, R.id.length_divider, "field 'length_divider'");
  }

  /**
   * Once this returns, the activity's view fields are null, so any later access to them in the
   * activity would fail.
   */
  @Override
  public void unbind() {
    ReferralStudyActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout_referral_study_card_title_container = null;
    target.imageView_referral_study_title_image = null;
    target.textView_referral_study_card_description = null;
    target.imageView_referral_study_card_icon = null;
    target.textView_referral_study_card_length_amount = null;
    target.textView_referral_study_length_card_unit = null;
    target.textView_referral_study_time_card_amount = null;
    target.textView_referral_study_time_card_unit = null;
    target.textView_referral_study_reward_card = null;
    target.button_referral_study_card_learn_more = null;
    target.toolbar_teal = null;
    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_white_title = null;
    target.study_reward_card_container = null;
    target.reward_divider = null;
    target.study_length_card_container = null;
    target.length_divider = null;
  }
}
