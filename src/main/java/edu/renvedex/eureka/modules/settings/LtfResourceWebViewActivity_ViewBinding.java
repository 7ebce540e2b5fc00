/*
 * Binds a LtfResourceWebViewActivity to its layout. The constructor finds three required views in
 * the source view, and unbind nulls them again. unbind may run only once for each binding.
 */
package edu.renvedex.eureka.modules.settings;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

/**
 * Binds the views of {@link LtfResourceWebViewActivity}.
 */
public class LtfResourceWebViewActivity_ViewBinding implements Unbinder {

  /**
   * The bound activity. unbind nulls it to mark the binding as cleared.
   */
  public LtfResourceWebViewActivity target;

  public LtfResourceWebViewActivity_ViewBinding(LtfResourceWebViewActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has the wrong class. The quoted name identifies
    // the field in the error.
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }


  @Override
  public void unbind() {

    LtfResourceWebViewActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is cleared before the views, so calling unbind again throws at the check above.
    this.target = null;

    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_white_title = null;
    target.webView = null;
  }

}
