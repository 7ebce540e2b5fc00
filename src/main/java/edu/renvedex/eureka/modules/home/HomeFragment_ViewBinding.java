/*
 * Connects each view field of HomeFragment to the view with the matching id in the inflated
 * layout, and clears those fields again on unbind. ButterKnife.bind(this, view) in HomeFragment
 * constructs this binder.
 */
package edu.renvedex.eureka.modules.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

/**
 * Writes to HomeFragment's public fields directly, which is why those fields cannot be private.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind uses it as the already-unbound marker.
   */
  public HomeFragment target;

  /**
   * ButterKnife's findRequiredViewAsType throws when an id is missing or has the wrong type. The
   * quoted field name appears in that error.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.activities_container = Utils.findRequiredViewAsType(source, R.id.activities_container, "field 'activities_container'", ConstraintLayout.class);
    target.no_activities_container = Utils.findRequiredViewAsType(source, R.id.no_activities_container, "field 'no_activities_container'", ConstraintLayout.class);
    target.home_tab_title_txt = Utils.findRequiredViewAsType(source, R.id.home_tab_title_txt, "field 'home_tab_title_txt'", TextView.class);
    target.home_message_txt = Utils.findRequiredViewAsType(source, R.id.home_message_txt, "field 'home_message_txt'", TextView.class);
    target.home_pending_activities_list = Utils.findRequiredViewAsType(source, R.id.home_pending_activities_list, "field 'home_pending_activities_list'", RecyclerView.class);
    target.linearLayout_fragment_home = Utils.findRequiredViewAsType(source, R.id.linearLayout_fragment_home, "field 'linearLayout_fragment_home'", LinearLayout.class);
    target.view_other_btn = Utils.findRequiredViewAsType(source, R.id.view_other_btn, "field 'view_other_btn'", Button.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.notification_layout = Utils.findRequiredViewAsType(source, R.id.notification_layout, "field 'notification_layout'", LinearLayout.class);
    target.notification_icon = Utils.findRequiredViewAsType(source, R.id.notification_icon, "field 'notification_icon'", ImageView.class);
    target.notification_title = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notification_title'", TextView.class);
    target.notification_desc = Utils.findRequiredViewAsType(source, R.id.notification_desc, "field 'notification_desc'", TextView.class);
  }

  /**
   * Detaches the fragment first, then nulls every bound field so that the destroyed views are no
   * longer referenced.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activities_container = null;
    target.no_activities_container = null;
    target.home_tab_title_txt = null;
    target.home_message_txt = null;
    target.home_pending_activities_list = null;
    target.linearLayout_fragment_home = null;
    target.view_other_btn = null;
    target.swipeRefreshLayout = null;
    target.notification_layout = null;
    target.notification_icon = null;
    target.notification_title = null;
    target.notification_desc = null;
  }
}
