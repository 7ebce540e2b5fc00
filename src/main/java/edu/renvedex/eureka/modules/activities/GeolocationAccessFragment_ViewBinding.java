/*
 * Binds the four views of GeolocationAccessFragment by id when constructed and clears the same
 * four fields on unbind, so the fragment must not use them after onDestroyView. Each lookup throws
 * if its id is missing or the view has another type.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

public class GeolocationAccessFragment_ViewBinding implements Unbinder {
  public GeolocationAccessFragment target;

  public GeolocationAccessFragment_ViewBinding(GeolocationAccessFragment target, View source) {
    this.target = target;

    target.main_icon = Utils.findRequiredViewAsType(source, R.id.main_icon, "field 'main_icon'", ImageView.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    target.paragraph_listView = Utils.findRequiredViewAsType(source, R.id.paragraph_listView, "field 'paragraph_listView'", ListView.class);
    target.stop_service_btn = Utils.findRequiredViewAsType(source, R.id.stop_service_btn, "field 'stop_service_btn'", Button.class);
  }

  @Override
  public void unbind() {
    GeolocationAccessFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_icon = null;
    target.title_txt = null;
    target.paragraph_listView = null;
    target.stop_service_btn = null;
  }
}
