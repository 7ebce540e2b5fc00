/*
 * Links a ProfileFragment to the views of its inflated layout. The constructor looks up each
 * required view by id and stores it in the matching fragment field, throwing when a view is
 * missing or of the wrong type. unbind clears those fields and the target, so it may run only
 * once.
 */
package edu.renvedex.eureka.modules.home;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;


public class ProfileFragment_ViewBinding implements Unbinder {
  public ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.profile_name = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profile_name'", TextView.class);
    target.measurements_listView = Utils.findRequiredViewAsType(source, R.id.measurements_listView, "field 'measurements_listView'", ListView.class);
    target.settings_link = Utils.findRequiredViewAsType(source, R.id.settings_link, "field 'settings_link'", TextView.class);
    target.linearLayout_parent = Utils.findRequiredViewAsType(source, R.id.linearLayout_parent, "field 'linearLayout_parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile_name = null;
    target.measurements_listView = null;
    target.settings_link = null;
    target.linearLayout_parent = null;
  }
}
