/*
 * Fills StudyConsentAgreementActivity's five BindView fields from the views under a source view,
 * and clears them in unbind. The activity's color, icon URL and description fields are left for
 * onCreate to set.
 */
package edu.renvedex.eureka.modules.settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class StudyConsentAgreementActivity_ViewBinding implements Unbinder {
  public StudyConsentAgreementActivity target;

  /**
   * Each required lookup raises an error quoting the field name if its id is absent under source,
   * so the layout must contain all five views.
   */
  public StudyConsentAgreementActivity_ViewBinding(StudyConsentAgreementActivity target,
      View source) {
    this.target = target;

    target.toolbar_customizable = Utils.findRequiredViewAsType(source, R.id.toolbar_customizable, "field 'toolbar_customizable'", Toolbar.class);
    target.imageView_toolbar_customizable_back_button = Utils.findRequiredViewAsType(source, R.id.imageView_toolbar_customizable_back_button, "field 'imageView_toolbar_customizable_back_button'", ImageView.class);
    target.imageView_center_icon = Utils.findRequiredViewAsType(source, R.id.imageView_center_icon, "field 'imageView_center_icon'", ImageView.class);
    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", Button.class);
    target.htmlText = Utils.findRequiredViewAsType(source, R.id.htmlTxt, "field 'htmlText'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyConsentAgreementActivity target = this.target;
    // A cleared target marks the binding as spent, so a repeated unbind throws rather than nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_customizable = null;
    target.imageView_toolbar_customizable_back_button = null;
    target.imageView_center_icon = null;
    target.back_btn = null;
    target.htmlText = null;
  }
}
