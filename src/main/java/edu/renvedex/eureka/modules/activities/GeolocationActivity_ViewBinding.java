/*
 * Finds each of GeolocationActivity's seven bound views in the source view and stores it in the
 * matching public field of the activity, then nulls all seven on unbind. The activity binds with
 * its window's decor view as the source, so every id must exist in the activity_geolocation layout
 * it has set. The activity stays in target until unbind, which refuses a second call.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.common.CustomViewPager;

public class GeolocationActivity_ViewBinding implements Unbinder {
  public GeolocationActivity target;

  public GeolocationActivity_ViewBinding(GeolocationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageView_toolbar_customizable_back_button = Utils.findRequiredViewAsType(source, R.id.imageView_toolbar_customizable_back_button, "field 'imageView_toolbar_customizable_back_button'", ImageView.class);
    target.imageView_center_icon = Utils.findRequiredViewAsType(source, R.id.imageView_center_icon, "field 'imageView_center_icon'", ImageView.class);
    target.constraintLayout_parent = Utils.findRequiredViewAsType(source, R.id.constraintLayout_parent, "field 'constraintLayout_parent'", ConstraintLayout.class);
    // The field name differs from the id: the view with id main_tab_content is stored in
    // viewPager, and the lookup checks that it is a CustomViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_tab_content, "field 'viewPager'", CustomViewPager.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
    target.settings_btn = Utils.findRequiredViewAsType(source, R.id.settings_btn, "field 'settings_btn'", Button.class);
  }

  @Override
  public void unbind() {
    GeolocationActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this step every view field of the activity is null, so the activity must not touch
    // them after unbinding.
    target.toolbar = null;
    target.imageView_toolbar_customizable_back_button = null;
    target.imageView_center_icon = null;
    target.constraintLayout_parent = null;
    target.viewPager = null;
    target.next_btn = null;
    target.settings_btn = null;
  }
}
