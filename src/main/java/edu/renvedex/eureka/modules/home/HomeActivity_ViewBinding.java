/*
 * Fills HomeActivity's three @BindView fields from a root view and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which fails if a view is absent or of
 * another type. unbind nulls the fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package edu.renvedex.eureka.modules.home;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.common.CustomViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_tab_content, "field 'viewPager'", CustomViewPager.class);
    target.constraint_layout_parent = Utils.findRequiredViewAsType(source, R.id.constraint_layout_parent, "field 'constraint_layout_parent'", ConstraintLayout.class);
    target.bottom_navigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottom_navigation'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.constraint_layout_parent = null;
    target.bottom_navigation = null;
  }
}
