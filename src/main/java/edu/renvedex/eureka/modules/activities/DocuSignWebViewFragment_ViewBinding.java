/*
 * Assigns the WebView and continue button from the inflated layout into DocuSignWebViewFragment's
 * fields, and sets both back to null on unbind.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

public class DocuSignWebViewFragment_ViewBinding implements Unbinder {
  public DocuSignWebViewFragment target;

  public DocuSignWebViewFragment_ViewBinding(DocuSignWebViewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.continue_btn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continue_btn'", Button.class);
  }

  @Override
  public void unbind() {
    DocuSignWebViewFragment target = this.target;
    // target also serves as the bound flag: null means unbind has already run, and a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.continue_btn = null;
  }
}
