/*
 * Connects LoginEmailRequiredActivity's three view fields to the layout. The constructor finds
 * each by id in source and casts it, throwing if one is missing or of the wrong type. unbind nulls
 * them once and throws IllegalStateException on any later call.
 */
package edu.renvedex.eureka.modules.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class LoginEmailRequiredActivity_ViewBinding implements Unbinder {
  public LoginEmailRequiredActivity target;

  public LoginEmailRequiredActivity_ViewBinding(LoginEmailRequiredActivity target,
      View source) {
    this.target = target;

    target.email_already_registered_txt = Utils.findRequiredViewAsType(source, R.id.email_already_registered_txt, "field 'email_already_registered_txt'", TextView.class);
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    // The field name differs from the id logout_btn; error messages use the field name.
    target.logout_button = Utils.findRequiredViewAsType(source, R.id.logout_btn, "field 'logout_button'", Button.class);
  }

  @Override
  public void unbind() {
    LoginEmailRequiredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email_already_registered_txt = null;
    target.toolbar_teal_back_button_imgv = null;
    target.logout_button = null;
  }
}
