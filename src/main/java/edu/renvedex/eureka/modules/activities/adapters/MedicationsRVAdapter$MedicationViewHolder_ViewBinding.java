/*
 * Fills each view field of a medication row holder by looking up its id in the row's root view,
 * and clears those fields again on unbind. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which throws if the id is absent or the view is not of the stated
 * class; the quoted field name goes into that error message. The constructor runs before unbind,
 * and unbind works once, because it nulls target before clearing the fields.
 */
package edu.renvedex.eureka.modules.activities.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import edu.renvedex.eureka.R;

public class MedicationsRVAdapter$MedicationViewHolder_ViewBinding implements Unbinder {
  public MedicationsRVAdapter.MedicationViewHolder target;

  public MedicationsRVAdapter$MedicationViewHolder_ViewBinding(
      MedicationsRVAdapter.MedicationViewHolder target, View source) {
    // target is the only state kept, so that unbind can reach the same holder later.
    this.target = target;

    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipe_reveal_layout, "field 'swipeRevealLayout'", SwipeRevealLayout.class);
    target.card_parent = Utils.findRequiredViewAsType(source, R.id.card_parent, "field 'card_parent'", CardView.class);
    target.view_foreground = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'view_foreground'", RelativeLayout.class);
    target.view_background = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'view_background'", RelativeLayout.class);
    target.medication_name_txt = Utils.findRequiredViewAsType(source, R.id.medication_name_txt, "field 'medication_name_txt'", TextView.class);
    target.medication_dosage_txt = Utils.findRequiredViewAsType(source, R.id.medication_dosage_txt, "field 'medication_dosage_txt'", TextView.class);
    target.taking_switch = Utils.findRequiredViewAsType(source, R.id.taking_switch, "field 'taking_switch'", SwitchCompat.class);
    target.switch_label = Utils.findRequiredViewAsType(source, R.id.switch_label, "field 'switch_label'", TextView.class);
    target.taken_as_needed_txt = Utils.findRequiredViewAsType(source, R.id.taken_as_needed_txt, "field 'taken_as_needed_txt'", TextView.class);
    target.taken_variable_desc_txt = Utils.findRequiredViewAsType(source, R.id.taken_variable_desc_txt, "field 'taken_variable_desc_txt'", TextView.class);
    target.reasons_desc_txt = Utils.findRequiredViewAsType(source, R.id.reasons_desc_txt, "field 'reasons_desc_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicationsRVAdapter.MedicationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields set in the constructor are nulled here, so a field added to one list must
    // also be added to the other.
    target.swipeRevealLayout = null;
    target.card_parent = null;
    target.view_foreground = null;
    target.view_background = null;
    target.medication_name_txt = null;
    target.medication_dosage_txt = null;
    target.taking_switch = null;
    target.switch_label = null;
    target.taken_as_needed_txt = null;
    target.taken_variable_desc_txt = null;
    target.reasons_desc_txt = null;
  }
}
