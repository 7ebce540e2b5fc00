/*
 * Binds StudyOnboardingDocuSignActivity's toolbar, back button, centre icon, parent layout,
 * WebView and continue button fields to views under a source view by id, and nulls them on unbind.
 */
package edu.renvedex.eureka.modules.study;

import butterknife.internal.Utils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;


import butterknife.Unbinder;

import edu.renvedex.eureka.R;

public class StudyOnboardingDocuSignActivity_ViewBinding implements Unbinder {
  public StudyOnboardingDocuSignActivity target;

  @UiThread
  public StudyOnboardingDocuSignActivity_ViewBinding(StudyOnboardingDocuSignActivity target,
      View source) {
    // Storing the target first lets unbind clear the same activity's fields later.
    this.target = target;

    // Every lookup is required and typed, so onCreate can use each field without a null check. A
    // missing id, or a view of another type, throws here instead.
    target.toolbar_customizable_container = Utils.findRequiredViewAsType(source, R.id.toolbar_customizable_container, "field 'toolbar_customizable_container'", Toolbar.class);
    target.imageView_toolbar_customizable_back_button = Utils.findRequiredViewAsType(source, R.id.imageView_toolbar_customizable_back_button, "field 'imageView_toolbar_customizable_back_button'", ImageView.class);
    target.imageView_center_icon = Utils.findRequiredViewAsType(source, R.id.imageView_center_icon, "field 'imageView_center_icon'", ImageView.class);
    target.constraint_layout_parent = Utils.findRequiredViewAsType(source, R.id.constraint_layout_parent, "field 'constraint_layout_parent'", ConstraintLayout.class);
    target.docusign_web_view = Utils.findRequiredViewAsType(source, R.id.docusign_web_view, "field 'docusign_web_view'", WebView.class);
    target.continue_btn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continue_btn'", Button.class);
  }

  @Override
  public void unbind() {
    StudyOnboardingDocuSignActivity target = this.target;
    // After the first unbind the target is null, so a second call throws IllegalStateException
    // rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_customizable_container = null;
    target.imageView_toolbar_customizable_back_button = null;
    target.imageView_center_icon = null;
    target.constraint_layout_parent = null;
    target.docusign_web_view = null;
    target.continue_btn = null;
  }
}
