/*
 * Looks up the fragment's five bound views in its inflated layout and stores them in the
 * fragment's fields, then clears those fields on unbind.
 */
package edu.renvedex.eureka.modules.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class AddressConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as used up.
   */
  public AddressConfirmFragment target;

  public AddressConfirmFragment_ViewBinding(AddressConfirmFragment target, View source) {
    this.target = target;

    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.paragraph_1_txt = Utils.findRequiredViewAsType(source, R.id.paragraph_1_txt, "field 'paragraph_1_txt'", TextView.class);
    target.paragraph_2_txt = Utils.findRequiredViewAsType(source, R.id.paragraph_2_txt, "field 'paragraph_2_txt'", TextView.class);
    target.footer_txt = Utils.findRequiredViewAsType(source, R.id.footer_txt, "field 'footer_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressConfirmFragment target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are null from here until the next bind.
    target.next_btn = null;
    target.title_txt = null;
    target.paragraph_1_txt = null;
    target.paragraph_2_txt = null;
    target.footer_txt = null;
  }
}
