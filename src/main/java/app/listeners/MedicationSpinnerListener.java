/*
 * Lets another spinner on the medication editor trigger the same frequency-field refresh as
 * FrequencySpinnerListener. Both call syncFrequencyFields with the held activity and ignore which
 * item was picked.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import edu.renvedex.eureka.modules.activities.AddEditMedicationActivity;

/**
 * Spinner listener that delegates every selection to
 * AddEditMedicationActivity.syncFrequencyFields.
 */
public class MedicationSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AddEditMedicationActivity activity;

    public MedicationSpinnerListener(AddEditMedicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        AddEditMedicationActivity.syncFrequencyFields(this.activity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
