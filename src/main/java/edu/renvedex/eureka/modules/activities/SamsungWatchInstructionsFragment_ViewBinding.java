/*
 * Fills the instructions fragment's image and next-button fields from its inflated view, and
 * clears them on unbind. A missing id or a view of the wrong type throws, with the field named.
 * Unbinding twice throws IllegalStateException, because the target reference is dropped first.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;
import butterknife.internal.Utils;

public class SamsungWatchInstructionsFragment_ViewBinding implements Unbinder {
  public SamsungWatchInstructionsFragment target;

  public SamsungWatchInstructionsFragment_ViewBinding(SamsungWatchInstructionsFragment target,
      View source) {
    this.target = target;

    target.info_image = Utils.findRequiredViewAsType(source, R.id.info_image, "field 'info_image'", ImageView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
  }

  @Override
  public void unbind() {
    SamsungWatchInstructionsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.info_image = null;
    target.next_btn = null;
  }
}
