/*
 * Attaches seven views of the appointment place picker layout to an AppointmentPickerPlaceActivity
 * and detaches them in unbind. Every id must exist under the given root with a view castable to
 * the listed class, or construction throws. unbind works once; a second call throws.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class AppointmentPickerPlaceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. A null value signals that the bindings were
   * already cleared.
   */
  public AppointmentPickerPlaceActivity target;

  /**
   * The root passed in must already contain the inflated layout, because each required lookup
   * throws IllegalStateException when its id is missing.
   */
  public AppointmentPickerPlaceActivity_ViewBinding(AppointmentPickerPlaceActivity target, View view) {
    this.target = target;
    // The view must be a ConstraintLayout. The activity assigns it to rootView after binding.
    target.constraintLayout_appointment_picker_places = Utils.findRequiredViewAsType(view, R.id.constraintLayout_appointment_picker_places, "field 'constraintLayout_appointment_picker_places'", ConstraintLayout.class);
    target.button_appointment_picker_place_next = Utils.findRequiredViewAsType(view, R.id.button_appointment_picker_place_next, "field 'button_appointment_picker_place_next'", Button.class);
    target.textView_appointment_picker_place_change_zip = Utils.findRequiredViewAsType(view, R.id.textView_appointment_picker_place_change_zip, "field 'textView_appointment_picker_place_change_zip'", TextView.class);
    target.textView_appointment_picker_place_contact_us_link = Utils.findRequiredViewAsType(view, R.id.textView_appointment_picker_place_contact_us_link, "field 'textView_appointment_picker_place_contact_us_link'", TextView.class);
    target.recyclerView_appointment_picker_place_list = Utils.findRequiredViewAsType(view, R.id.recyclerView_appointment_picker_place_list, "field 'recyclerView_appointment_picker_place_list'", RecyclerView.class);
    target.toolbar_customizable_appointment_picker_place = Utils.findRequiredViewAsType(view, R.id.toolbar_customizable_appointment_picker_place, "field 'toolbar_customizable_appointment_picker_place'", Toolbar.class);
    // The back button id imageView_toolbar_customizable_back_button is shared with the date
    // picker's layout, and here it is looked up under this activity's root only.
    target.imageView_toolbar_customizable_back_button = Utils.findRequiredViewAsType(view, R.id.imageView_toolbar_customizable_back_button, "field 'imageView_toolbar_customizable_back_button'", ImageView.class);
  }

  @Override
  public void unbind() {
    AppointmentPickerPlaceActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target before nulling fields makes any repeat unbind call fail at the null
    // check.
    this.target = null;

    // These nulls match the seven constructor assignments. A new binding needs a matching line
    // here.
    target.constraintLayout_appointment_picker_places = null;
    target.button_appointment_picker_place_next = null;
    target.textView_appointment_picker_place_change_zip = null;
    target.textView_appointment_picker_place_contact_us_link = null;
    target.recyclerView_appointment_picker_place_list = null;
    target.toolbar_customizable_appointment_picker_place = null;
    target.imageView_toolbar_customizable_back_button = null;
  }
}
