/*
 * Fills the kickoff activity's eight view fields from the window's root view, and clears them on
 * unbind. Each lookup is required and cast to its field's type, so a layout missing any of these
 * ids, or holding another type for one, fails during bind rather than on first use. Nothing else
 * on the activity, such as its colors or Kickoff object, is touched here.
 */
package edu.renvedex.eureka.modules.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class KickOffActivity_ViewBinding implements Unbinder {
  public KickOffActivity target;

  @UiThread
  public KickOffActivity_ViewBinding(KickOffActivity target, View source) {
    this.target = target;

    // The quoted field name is what ButterKnife reports in its error for a failed lookup, which
    // lets a broken layout be traced to its field.
    target.textView_interstitial_tile = Utils.findRequiredViewAsType(source, R.id.textView_interstitial_tile, "field 'textView_interstitial_tile'", TextView.class);
    target.textView_interstitial_paragraph = Utils.findRequiredViewAsType(source, R.id.textView_interstitial_paragraph, "field 'textView_interstitial_paragraph'", TextView.class);
    target.imageView_interstitial_icon = Utils.findRequiredViewAsType(source, R.id.imageView_interstitial_icon, "field 'imageView_interstitial_icon'", ImageView.class);
    target.button_interstitial_start_activity = Utils.findRequiredViewAsType(source, R.id.button_interstitial_start_activity, "field 'button_interstitial_start_activity'", Button.class);
    // This is the view onCreate then stores as rootView, after binding has finished.
    target.linearLayout_interstitial = Utils.findRequiredViewAsType(source, R.id.linearLayout_interstitial, "field 'linearLayout_interstitial'", LinearLayout.class);
    target.imageView_toolbar_customizable_back_button = Utils.findRequiredViewAsType(source, R.id.imageView_toolbar_customizable_back_button, "field 'imageView_toolbar_customizable_back_button'", ImageView.class);
    target.toolbar_interstitial_customizable = Utils.findRequiredViewAsType(source, R.id.toolbar_interstitial_customizable, "field 'toolbar_interstitial_customizable'", Toolbar.class);
    target.imageView_center_icon = Utils.findRequiredViewAsType(source, R.id.imageView_center_icon, "field 'imageView_center_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KickOffActivity target = this.target;
    // unbind runs only once: the target is nulled before the fields, so a second call sees null
    // and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are all null, so any code touching them after unbind
    // will throw NullPointerException.
    target.textView_interstitial_tile = null;
    target.textView_interstitial_paragraph = null;
    target.imageView_interstitial_icon = null;
    target.button_interstitial_start_activity = null;
    target.linearLayout_interstitial = null;
    target.imageView_toolbar_customizable_back_button = null;
    target.toolbar_interstitial_customizable = null;
    target.imageView_center_icon = null;
  }
}
