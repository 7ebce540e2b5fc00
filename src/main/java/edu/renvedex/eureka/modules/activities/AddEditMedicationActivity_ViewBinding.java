/*
 * Attaches the views of the medication add/edit layout to an AddEditMedicationActivity and later
 * detaches them. The constructor looks up 31 views by id under the given root and stores each one
 * in a public field of the activity. unbind reverses this by nulling the same 31 fields. Build the
 * object only after the layout is inflated under the root view, because every lookup is required.
 * unbind can succeed once per instance.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.common.EurekaCustomSpinner;

/**
 * Implements Unbinder so the owner can drop every view reference with one unbind call. Nothing
 * else is held, apart from the target.
 */
public class AddEditMedicationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the bindings as cleared, and
   * unbind checks it.
   */
  public AddEditMedicationActivity target;

  /**
   * Each Utils.findRequiredViewAsType finds the id under view and casts it to the given class. A
   * missing view or a view of the wrong class throws IllegalStateException, and the quoted field
   * description appears in its message. So the root must contain all 31 ids with compatible view
   * types, or construction fails on the first one that doesn't.
   */
  public AddEditMedicationActivity_ViewBinding(AddEditMedicationActivity target, View view) {
    this.target = target;
    // The field and the id have different names here: toolbar is filled from
    // toolbar_customizable_container. When the layout changes, match on the id, not the field
    // name.
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_customizable_container, "field 'toolbar'", Toolbar.class);
    target.imageView_toolbar_customizable_back_button = Utils.findRequiredViewAsType(view, R.id.imageView_toolbar_customizable_back_button, "field 'imageView_toolbar_customizable_back_button'", ImageView.class);
    target.textView_toolbar_customizable_title = Utils.findRequiredViewAsType(view, R.id.textView_toolbar_customizable_title, "field 'textView_toolbar_customizable_title'", TextView.class);
    target.linearLayout_parent = Utils.findRequiredViewAsType(view, R.id.linearlayout_parent, "field 'linearLayout_parent'", LinearLayout.class);
    // medicationAutocomplete comes from the id medication_name_autocomplete, and the view must be
    // an AutoCompleteTextView.
    target.medicationAutocomplete = Utils.findRequiredViewAsType(view, R.id.medication_name_autocomplete, "field 'medicationAutocomplete'", AutoCompleteTextView.class);
    target.search_med_loading = Utils.findRequiredViewAsType(view, R.id.search_med_loading, "field 'search_med_loading'", ProgressBar.class);
    target.strength_label = Utils.findRequiredViewAsType(view, R.id.strength_label, "field 'strength_label'", TextView.class);
    // strength_spinner is filled from the id dosage_spinner, not from an id named after the field.
    target.strength_spinner = Utils.findRequiredViewAsType(view, R.id.dosage_spinner, "field 'strength_spinner'", Spinner.class);
    // taking_switch is cast to AppCompatCheckBox, so the view with that id must be that class or a
    // subclass, whatever its name suggests.
    target.taking_switch = Utils.findRequiredViewAsType(view, R.id.taking_switch, "field 'taking_switch'", AppCompatCheckBox.class);
    target.notes_label = Utils.findRequiredViewAsType(view, R.id.notes_label, "field 'notes_label'", TextView.class);
    target.notes_optional = Utils.findRequiredViewAsType(view, R.id.notes_optional, "field 'notes_optional'", TextView.class);
    target.reasons_txt = Utils.findRequiredViewAsType(view, R.id.reasons_txt, "field 'reasons_txt'", EditText.class);
    target.close_btn = Utils.findRequiredViewAsType(view, R.id.close_btn, "field 'close_btn'", Button.class);
    target.describe_doses_txt = Utils.findRequiredViewAsType(view, R.id.describe_doses_txt, "field 'describe_doses_txt'", EditText.class);
    target.freq_title = Utils.findRequiredViewAsType(view, R.id.freq_title, "field 'freq_title'", TextView.class);
    target.layout_frequency_parent = Utils.findRequiredViewAsType(view, R.id.layout_frequency_parent, "field 'layout_frequency_parent'", LinearLayout.class);
    target.custom_strength_txt = Utils.findRequiredViewAsType(view, R.id.custom_strength_txt, "field 'custom_strength_txt'", EditText.class);
    target.frequency_layout = Utils.findRequiredViewAsType(view, R.id.frequency_layout, "field 'frequency_layout'", RelativeLayout.class);
    target.frequency_number_txt = Utils.findRequiredViewAsType(view, R.id.frequency_number_txt, "field 'frequency_number_txt'", EditText.class);
    target.frequency_every_txt = Utils.findRequiredViewAsType(view, R.id.frequency_every_txt, "field 'frequency_every_txt'", EditText.class);
    // The class given is EurekaCustomSpinner, not Spinner, so the view at frequency_spinner must
    // be that custom class. A plain Spinner there throws during construction.
    target.frequency_spinner = Utils.findRequiredViewAsType(view, R.id.frequency_spinner, "field 'frequency_spinner'", EurekaCustomSpinner.class);
    target.times_per_day_txt = Utils.findRequiredViewAsType(view, R.id.times_per_day_txt, "field 'times_per_day_txt'", TextView.class);
    target.divider_layout = Utils.findRequiredViewAsType(view, R.id.divider_layout, "field 'divider_layout'", LinearLayout.class);
    target.frequency_layout_2 = Utils.findRequiredViewAsType(view, R.id.frequency_layout_2, "field 'frequency_layout_2'", RelativeLayout.class);
    target.sr_frequency_number_txt = Utils.findRequiredViewAsType(view, R.id.sr_frequency_number_txt, "field 'sr_frequency_number_txt'", EditText.class);
    target.sr_frequency_every_txt = Utils.findRequiredViewAsType(view, R.id.sr_frequency_every_txt, "field 'sr_frequency_every_txt'", EditText.class);
    // The same EurekaCustomSpinner requirement holds for sr_frequency_spinner.
    target.sr_frequency_spinner = Utils.findRequiredViewAsType(view, R.id.sr_frequency_spinner, "field 'sr_frequency_spinner'", EurekaCustomSpinner.class);
    target.sr_route = Utils.findRequiredViewAsType(view, R.id.sr_route, "field 'sr_route'", TextView.class);
    target.checkbox_doses_needed = Utils.findRequiredViewAsType(view, R.id.checkbox_doses_needed, "field 'checkbox_doses_needed'", AppCompatCheckBox.class);
    target.checkbox_other = Utils.findRequiredViewAsType(view, R.id.checkbox_other, "field 'checkbox_other'", AppCompatCheckBox.class);
    target.other_layout = Utils.findRequiredViewAsType(view, R.id.other_layout, "field 'other_layout'", LinearLayout.class);
  }

  /**
   * Reading target into a local and checking it first makes a second call throw
   * IllegalStateException instead of nulling fields on an activity that may be gone.
   */
  @Override
  public void unbind() {
    AddEditMedicationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is cleared before the views are released, so any later unbind call hits the null
    // check.
    this.target = null;

    // These assignments match the constructor's fields one for one. A field added to the
    // constructor needs a matching null here, or the activity keeps that view after unbinding.
    target.toolbar = null;
    target.imageView_toolbar_customizable_back_button = null;
    target.textView_toolbar_customizable_title = null;
    target.linearLayout_parent = null;
    target.medicationAutocomplete = null;
    target.search_med_loading = null;
    target.strength_label = null;
    target.strength_spinner = null;
    target.taking_switch = null;
    target.notes_label = null;
    target.notes_optional = null;
    target.reasons_txt = null;
    target.close_btn = null;
    target.describe_doses_txt = null;
    target.freq_title = null;
    target.layout_frequency_parent = null;
    target.custom_strength_txt = null;
    target.frequency_layout = null;
    target.frequency_number_txt = null;
    target.frequency_every_txt = null;
    target.frequency_spinner = null;
    target.times_per_day_txt = null;
    target.divider_layout = null;
    target.frequency_layout_2 = null;
    target.sr_frequency_number_txt = null;
    target.sr_frequency_every_txt = null;
    target.sr_frequency_spinner = null;
    target.sr_route = null;
    target.checkbox_doses_needed = null;
    target.checkbox_other = null;
    target.other_layout = null;
  }
}
