/*
 * Connects the views of a MediaActivity layout to the activity's public fields, and clears those
 * fields again on unbind. The constructor looks up nine ids under the given source view with
 * Utils.findRequiredViewAsType. That call fails if an id is missing or holds a different view
 * type, so the layout must contain all nine. unbind clears the stored target before it nulls the
 * fields, so it works only once per binding.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class MediaActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; null means the bindings were already
   * cleared.
   */
  public MediaActivity target;

  public MediaActivity_ViewBinding(MediaActivity target, View source) {
    this.target = target;

    // The field receiving the view and the id it comes from are named the same way in every lookup
    // here; the quoted text only labels the field in the lookup's error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageView_toolbar_customizable_back_button = Utils.findRequiredViewAsType(source, R.id.imageView_toolbar_customizable_back_button, "field 'imageView_toolbar_customizable_back_button'", ImageView.class);
    target.imageView_center_icon = Utils.findRequiredViewAsType(source, R.id.imageView_center_icon, "field 'imageView_center_icon'", ImageView.class);
    target.constraintLayout_parent = Utils.findRequiredViewAsType(source, R.id.constraintLayout_parent, "field 'constraintLayout_parent'", ConstraintLayout.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textView_title'", TextView.class);
    target.desc_txt = Utils.findRequiredViewAsType(source, R.id.desc_txt, "field 'desc_txt'", TextView.class);
    target.media_asset_img = Utils.findRequiredViewAsType(source, R.id.media_asset_img, "field 'media_asset_img'", ImageView.class);
    target.copy_link_btn = Utils.findRequiredViewAsType(source, R.id.copy_link_btn, "field 'copy_link_btn'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind call hits
    // the null check and throws instead of clearing twice.
    MediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the view tree.
    target.toolbar = null;
    target.imageView_toolbar_customizable_back_button = null;
    target.imageView_center_icon = null;
    target.constraintLayout_parent = null;
    target.next_btn = null;
    target.textView_title = null;
    target.desc_txt = null;
    target.media_asset_img = null;
    target.copy_link_btn = null;
  }
}
