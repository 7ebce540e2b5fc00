/*
 * Connects the ten views of the OAuth layout to OAuthActivity's fields and clears them on unbind.
 * Two fields are Toolbars. toolbar is bound to toolbar_customizable_container and toolbar_white to
 * toolbar_white, matching the two toolbar modes the activity switches between. linearLayout_parent
 * comes from the lowercase id linearlayout_parent. Each lookup fails if its id is missing or holds
 * another type. unbind only drops the field references, including webView; it makes no WebView
 * calls itself.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class OAuthActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks a finished unbind.
     */
    public OAuthActivity target;

    public OAuthActivity_ViewBinding(OAuthActivity target, View source) {
        this.target = target;

        // The toolbar field takes the customizable container, not a view with id toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_customizable_container, "field 'toolbar'", Toolbar.class);
        target.imageView_toolbar_customizable_back_button = Utils.findRequiredViewAsType(source, R.id.imageView_toolbar_customizable_back_button, "field 'imageView_toolbar_customizable_back_button'", ImageView.class);
        target.textView_toolbar_customizable_title = Utils.findRequiredViewAsType(source, R.id.textView_toolbar_customizable_title, "field 'textView_toolbar_customizable_title'", TextView.class);
        target.toolbar_white = Utils.findRequiredViewAsType(source, R.id.toolbar_white, "field 'toolbar_white'", Toolbar.class);
        target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source,R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
        target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
        target.linearLayout_parent = Utils.findRequiredViewAsType(source, R.id.linearlayout_parent, "field 'linearLayout_parent'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
        target.skip_btn = Utils.findRequiredViewAsType(source, R.id.skip_btn, "field 'skip_btn'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is nulled before its fields, so calling unbind twice throws at the guard
        // instead of repeating the clearing.
        OAuthActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.imageView_toolbar_customizable_back_button = null;
        target.textView_toolbar_customizable_title = null;
        target.toolbar_white = null;
        target.toolbar_teal_back_button_imgv = null;
        target.toolbar_white_title = null;
        target.linearLayout_parent = null;
        // Only the field is cleared here; the WebView stays part of whatever layout still holds
        // it.
        target.webView = null;
        target.next_btn = null;
        target.skip_btn = null;
    }
}
