/*
 * Binds an AddressViewHolder's six view fields, including the swipe layout and its foreground and
 * background layers, to views found by id under a row's root view, and clears them again in
 * unbind.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import edu.renvedex.eureka.R;

public class AddressRVAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  public AddressRVAdapter.AddressViewHolder target;

  /**
   * Every lookup is required: a missing view or one of a different class makes ButterKnife's Utils
   * throw, naming the quoted field. The swipe layout's field name differs from its id,
   * swipeRevealLayout against swipe_reveal_layout.
   */
  @UiThread
  public AddressRVAdapter$AddressViewHolder_ViewBinding(AddressRVAdapter.AddressViewHolder target,
                                                        View source) {
    this.target = target;

    target.radio_btn_selected = Utils.findRequiredViewAsType(source, R.id.radio_btn_selected, "field 'radio_btn_selected'", AppCompatRadioButton.class);
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipe_reveal_layout, "field 'swipeRevealLayout'", SwipeRevealLayout.class);
    target.view_foreground = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'view_foreground'", ConstraintLayout.class);
    target.view_background = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'view_background'", RelativeLayout.class);
    target.txt_address_1 = Utils.findRequiredViewAsType(source, R.id.txt_address_1, "field 'txt_address_1'", TextView.class);
    target.txt_address_2 = Utils.findRequiredViewAsType(source, R.id.txt_address_2, "field 'txt_address_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressRVAdapter.AddressViewHolder target = this.target;
    // Guards against a second unbind: the first call nulled target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.radio_btn_selected = null;
    target.swipeRevealLayout = null;
    target.view_foreground = null;
    target.view_background = null;
    target.txt_address_1 = null;
    target.txt_address_2 = null;
  }
}
