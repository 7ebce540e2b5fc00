/*
 * Reacts to each edit of the name text. Emptying the field clears the stored primarySxdgRxcui.
 * Changing the text away from the currently chosen medication name switches the form to custom
 * strength entry.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import edu.renvedex.eureka.modules.activities.AddEditMedicationActivity;

/**
 * TextWatcher for the medication name edit text.
 */
public class MedicationNameTextWatcher implements TextWatcher {
    public final AddEditMedicationActivity activity;

    public MedicationNameTextWatcher(AddEditMedicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().length() == 0) {
            this.activity.primarySxdgRxcui = null;
        } else if (this.activity.currentMedicationName != null && !this.activity.currentMedicationName.equals(s.toString())) {
            this.activity.showCustomStrengthEntry();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
