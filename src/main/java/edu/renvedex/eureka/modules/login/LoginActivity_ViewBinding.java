/*
 * Connects LoginActivity's annotated members to its layout. The constructor looks up each view by
 * id in source, casting it to the declared type, then loads the transparent color and two
 * drawables through source's context. It keeps the target so unbind can null every view field
 * exactly once; a second unbind throws IllegalStateException. unbind leaves the color and drawable
 * fields set.
 */
package edu.renvedex.eureka.modules.login;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.email_or_mobile_txt = Utils.findRequiredViewAsType(source, R.id.email_or_mobile_txt, "field 'email_or_mobile_txt'", EditText.class);
    target.password_txt = Utils.findRequiredViewAsType(source, R.id.password_txt, "field 'password_txt'", EditText.class);
    target.constraint_layout_parent = Utils.findRequiredViewAsType(source, R.id.constraint_layout_parent, "field 'constraint_layout_parent'", ConstraintLayout.class);
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.forgot_password_txt = Utils.findRequiredViewAsType(source, R.id.forgot_password_txt, "field 'forgot_password_txt'", TextView.class);
    target.country_code_layout = Utils.findRequiredViewAsType(source, R.id.country_code_layout, "field 'country_code_layout'", LinearLayout.class);
    target.mobile_number_layout = Utils.findRequiredViewAsType(source, R.id.mobile_number_layout, "field 'mobile_number_layout'", LinearLayout.class);
    target.selected_country_code = Utils.findRequiredViewAsType(source, R.id.selected_country_code, "field 'selected_country_code'", TextView.class);
    target.selected_country_emoji = Utils.findRequiredViewAsType(source, R.id.selected_country_emoji, "field 'selected_country_emoji'", TextView.class);
    target.phone_email_layout = Utils.findRequiredViewAsType(source, R.id.phone_email_layout, "field 'phone_email_layout'", LinearLayout.class);

    // Resources are resolved against the inflated views' context, so theme-dependent values match
    // the layout.
    Context context = source.getContext();
    target.transparent_color = ContextCompat.getColor(context, R.color.transparent);
    target.right_rounded_background = ContextCompat.getDrawable(context, R.drawable.right_rounded_background);
    target.onboarding_phone_field_background = ContextCompat.getDrawable(context, R.drawable.onboarding_phone_field_background);
  }

  @Override
  public void unbind() {
    // Target is read and cleared before the fields are nulled, so a repeated call fails at once
    // instead of working on a released activity.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email_or_mobile_txt = null;
    target.password_txt = null;
    target.constraint_layout_parent = null;
    target.toolbar_teal_back_button_imgv = null;
    target.forgot_password_txt = null;
    target.country_code_layout = null;
    target.mobile_number_layout = null;
    target.selected_country_code = null;
    target.selected_country_emoji = null;
    target.phone_email_layout = null;
  }
}
