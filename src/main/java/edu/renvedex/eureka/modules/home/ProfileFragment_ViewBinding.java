package edu.renvedex.eureka.modules.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import g2.a_2;

public class ProfileFragment_ViewBinding implements Unbinder {
  public ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.profile_name = a_2.b(source, R.id.profile_name, "field 'profile_name'", TextView.class);
    target.measurements_listView = a_2.b(source, R.id.measurements_listView, "field 'measurements_listView'", ListView.class);
    target.settings_link = a_2.b(source, R.id.settings_link, "field 'settings_link'", TextView.class);
    target.linearLayout_parent = a_2.b(source, R.id.linearLayout_parent, "field 'linearLayout_parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so the binding no longer holds the fragment once unbound.
    this.target = null;

    target.profile_name = null;
    target.measurements_listView = null;
    target.settings_link = null;
    target.linearLayout_parent = null;
  }
}
