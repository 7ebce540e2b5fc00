/*
 * Shows and hides parts of the add/edit medication form when a compound button changes state,
 * writing straight into the activity's public view fields. The mode given at construction picks
 * one of two layouts. They differ in whether the dose description shows when checked, and in which
 * checkbox is hidden and restored (checkbox_other for mode 0, checkbox_doses_needed otherwise). In
 * both, checking hides the frequency rows and blanks their four text fields, and unchecking brings
 * those rows back.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import edu.renvedex.eureka.modules.activities.AddEditMedicationActivity;

public final class AddEditMedicationCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final AddEditMedicationActivity activity;

  /**
   * Any value other than 0 takes the default branch, so 0 is the only code that selects the first
   * layout.
   */
  public final int mode;

  public AddEditMedicationCheckedListener(final AddEditMedicationActivity activity, final int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (mode) {
    case 0:
      if (isChecked) {
        this.activity.notes_label.setVisibility(View.VISIBLE);
        this.activity.notes_optional.setVisibility(View.VISIBLE);
        this.activity.reasons_txt.setVisibility(View.VISIBLE);
        this.activity.taking_switch.setVisibility(View.VISIBLE);
        this.activity.close_btn.setVisibility(View.VISIBLE);
        this.activity.describe_doses_txt.setVisibility(View.GONE);
        this.activity.frequency_layout.setVisibility(View.GONE);
        this.activity.frequency_layout_2.setVisibility(View.GONE);
        this.activity.checkbox_other.setVisibility(View.GONE);
        this.activity.divider_layout.setVisibility(View.GONE);
        // All four frequency fields, regular and sr, are emptied while their rows are hidden, so
        // numbers typed before checking are not left behind.
        this.activity.frequency_number_txt.setText("");
        this.activity.frequency_every_txt.setText("");
        this.activity.sr_frequency_number_txt.setText("");
        this.activity.sr_frequency_every_txt.setText("");
      } else {
        // Unchecking restores only the frequency rows, checkbox and divider. The notes label,
        // reasons text, taking switch and close button keep whatever visibility they already had,
        // so once shown they stay visible.
        this.activity.describe_doses_txt.setVisibility(View.GONE);
        this.activity.frequency_layout.setVisibility(View.VISIBLE);
        this.activity.frequency_layout_2.setVisibility(View.VISIBLE);
        this.activity.checkbox_other.setVisibility(View.VISIBLE);
        this.activity.divider_layout.setVisibility(View.VISIBLE);
      }
      break;
    default:
      if (isChecked) {
        this.activity.notes_label.setVisibility(View.VISIBLE);
        this.activity.notes_optional.setVisibility(View.VISIBLE);
        this.activity.reasons_txt.setVisibility(View.VISIBLE);
        this.activity.taking_switch.setVisibility(View.VISIBLE);
        this.activity.close_btn.setVisibility(View.VISIBLE);
        this.activity.describe_doses_txt.setVisibility(View.VISIBLE);
        this.activity.frequency_layout.setVisibility(View.GONE);
        this.activity.frequency_layout_2.setVisibility(View.GONE);
        this.activity.checkbox_doses_needed.setVisibility(View.GONE);
        this.activity.divider_layout.setVisibility(View.GONE);
        this.activity.frequency_number_txt.setText("");
        this.activity.frequency_every_txt.setText("");
        this.activity.sr_frequency_number_txt.setText("");
        this.activity.sr_frequency_every_txt.setText("");
      } else {
        this.activity.describe_doses_txt.setVisibility(View.GONE);
        this.activity.frequency_layout.setVisibility(View.VISIBLE);
        this.activity.frequency_layout_2.setVisibility(View.VISIBLE);
        this.activity.checkbox_doses_needed.setVisibility(View.VISIBLE);
        this.activity.divider_layout.setVisibility(View.VISIBLE);
        // Only this branch clears the dose description on uncheck. Mode 0 keeps that text hidden
        // in both states and leaves its contents alone.
        this.activity.describe_doses_txt.setText("");
      }
      break;
    }
  }
}
