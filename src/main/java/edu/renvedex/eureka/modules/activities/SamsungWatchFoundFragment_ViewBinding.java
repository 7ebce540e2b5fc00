/*
 * Fills the found fragment's image, paragraph and submit-button fields from its inflated view, and
 * clears them on unbind. A missing id or a view of another type throws, with the field named in
 * the message. unbind drops the fragment reference first, so a second call throws
 * IllegalStateException.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;
import butterknife.internal.Utils;

public class SamsungWatchFoundFragment_ViewBinding implements Unbinder {
  public SamsungWatchFoundFragment target;

  public SamsungWatchFoundFragment_ViewBinding(SamsungWatchFoundFragment target, View source) {
    this.target = target;

    target.info_image = Utils.findRequiredViewAsType(source, R.id.info_image, "field 'info_image'", ImageView.class);
    target.paragraph_txt = Utils.findRequiredViewAsType(source, R.id.paragraph_txt, "field 'paragraph_txt'", TextView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
  }

  @Override
  public void unbind() {
    SamsungWatchFoundFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.info_image = null;
    target.paragraph_txt = null;
    target.submit_btn = null;
  }
}
