/*
 * Holds the medication editor so each spinner change can refresh its frequency fields through a
 * static helper. Clearing the selection does nothing.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import edu.renvedex.eureka.modules.activities.AddEditMedicationActivity;

/**
 * Spinner listener that delegates every selection to
 * AddEditMedicationActivity.syncFrequencyFields.
 */
public class FrequencySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AddEditMedicationActivity activity;

    public FrequencySpinnerListener(AddEditMedicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position and id are not passed on, so the helper receives only the activity.
        AddEditMedicationActivity.syncFrequencyFields(this.activity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
