/*
 * Attaches six views of the appointment date and time picker layout to an
 * AppointmentPickerDateActivity and detaches them in unbind. The constructor needs every id to be
 * present under the root view with a compatible type. unbind succeeds only once per instance.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class AppointmentPickerDateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs, when it becomes null. The null value is what unbind checks to
   * detect a repeated call.
   */
  public AppointmentPickerDateActivity target;

  /**
   * Each lookup throws IllegalStateException when the id is missing or its view can't be cast to
   * the class given, naming the quoted field in the message.
   */
  public AppointmentPickerDateActivity_ViewBinding(AppointmentPickerDateActivity target, View view) {
    this.target = target;
    target.constraintLayout_appointment_picker = Utils.findRequiredViewAsType(view, R.id.constraintLayout_appointment_picker, "field 'constraintLayout_appointment_picker'", ConstraintLayout.class);
    target.toolbar_customizable_appointment_picker = Utils.findRequiredViewAsType(view, R.id.toolbar_customizable_appointment_picker, "field 'toolbar_customizable_appointment_picker'", Toolbar.class);
    target.button_appointment_picker_next = Utils.findRequiredViewAsType(view, R.id.button_appointment_picker_next, "field 'button_appointment_picker_next'", Button.class);
    target.imageView_toolbar_customizable_back_button = Utils.findRequiredViewAsType(view, R.id.imageView_toolbar_customizable_back_button, "field 'imageView_toolbar_customizable_back_button'", ImageView.class);
    target.recyclerView_appointment_picker_time = Utils.findRequiredViewAsType(view, R.id.recyclerView_appointment_picker_time, "field 'recyclerView_appointment_picker_time'", RecyclerView.class);
    target.recyclerView_appointment_picker_date = Utils.findRequiredViewAsType(view, R.id.recyclerView_appointment_picker_date, "field 'recyclerView_appointment_picker_date'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppointmentPickerDateActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so a second unbind call fails at the null check.
    this.target = null;

    // These nulls match the six assignments in the constructor, which releases the activity's view
    // references.
    target.constraintLayout_appointment_picker = null;
    target.toolbar_customizable_appointment_picker = null;
    target.button_appointment_picker_next = null;
    target.imageView_toolbar_customizable_back_button = null;
    target.recyclerView_appointment_picker_time = null;
    target.recyclerView_appointment_picker_date = null;
  }
}
