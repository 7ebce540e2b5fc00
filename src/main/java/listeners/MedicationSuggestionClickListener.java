package listeners;

import android.view.View;
import android.widget.AdapterView;

import edu.renvedex.eureka.modules.activities.AddEditMedicationActivity;
import edu.renvedex.eureka.pojos.medications.Medication;

/**
 * A medication chosen from the name suggestions becomes the screen's medication: its name and
 * sxdg rxcui are kept, its dose form names the frequency unit, and its strengths are loaded.
 */
public final class MedicationSuggestionClickListener implements AdapterView.OnItemClickListener {

    public final AddEditMedicationActivity activity;

    public MedicationSuggestionClickListener(AddEditMedicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Medication chosen = (Medication) parent.getItemAtPosition(position);
        if (chosen == null) {
            return;
        }
        activity.isCustomMedication = false;
        activity.currentMedicationName = chosen.getName();
        activity.primarySxdgRxcui = chosen.getSxdgRxcui();
        if (chosen.getDoseForm() != null && !chosen.getDoseForm().isEmpty()) {
            activity.frequencyUnitLabel = chosen.getDoseForm().toLowerCase();
        }
        activity.updateFrequencyLabels();
        activity.hideKeyboard();
        if (activity.primarySxdgRxcui != null) {
            activity.rxcuiResolver.loadMedications(activity.primarySxdgRxcui);
        } else {
            activity.showCustomStrengthEntry();
        }
    }
}
