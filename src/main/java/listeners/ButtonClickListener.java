/*
 * Turns the medication form into a Medication and sends it, or, for any kind other than 0,
 * finishes the activity. saveMedication reads state that the activity's other code sets:
 * isCustomMedication, currentMedicationName, primarySxdgRxcui and strengthAdapter. The request
 * callbacks are given the activity's rxcuiResolver.
 */
package listeners;

import android.view.View;
import android.widget.EditText;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.AddEditMedicationActivity;
import edu.renvedex.eureka.pojos.medications.AddEditMedicationRequest;
import edu.renvedex.eureka.pojos.medications.Medication;
import edu.renvedex.eureka.utils.Utils;

import app.network.ApiClientFactory;
import app.presenter.AddEditMedicationCallback;
import app.presenter.AddEditMedicationSubmitCallback;

/**
 * Buttons of the medication editing screen. Kind 0 is the save button: the form becomes the
 * medication, which is added (POST profile/medications) or, on the edit screen, updated
 * (PUT profile/medications/{id}); the callbacks reload the list and close the screen. Kind 1 is
 * the toolbar back button, which leaves the screen.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final AddEditMedicationActivity activity;
    public final int kind;

    public ButtonClickListener(AddEditMedicationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 0 closes the screen, not only kind 1.
        switch (kind) {
            case 0:
                saveMedication();
                break;
            default:
                activity.finish();
                break;
        }
    }

    public void saveMedication() {
        String typedName = activity.medicationAutocomplete.getText().toString().trim();
        // An empty name stops here, before progress is shown or a request is made.
        if (typedName.isEmpty()) {
            activity.showError(activity.getString(R.string.medication_name_required));
            return;
        }
        // On the update screen the loaded medication is edited in place so its id is kept. If that
        // medication is null, a new one is made, and it is later sent with POST because it has no
        // id.
        Medication medication = activity.isUpdateScreen && activity.medication != null
                ? activity.medication : new Medication();
        medication.setStudyId(activity.studyId);

        // A name chosen from the suggestions keeps its rxcui; anything else is a custom entry.
        if (!activity.isCustomMedication && activity.currentMedicationName != null
                && activity.currentMedicationName.equals(typedName)) {
            medication.setName(activity.currentMedicationName);
            medication.setMedicationSxdgRxcui(activity.primarySxdgRxcui);
            medication.setNameCustomEntry(null);
        } else {
            // A custom name clears both rxcui-side fields, so the suggested name and the custom
            // entry are never set together.
            medication.setName(null);
            medication.setMedicationSxdgRxcui(null);
            medication.setNameCustomEntry(typedName);
        }

        // Position 0 of the strength list is the "select strength" placeholder.
        int strengthPosition = activity.strength_spinner.getSelectedItemPosition();
        // A strength is used only when the spinner is visible and its position lies within the
        // list. For example, position 0 or a hidden spinner falls back to the custom strength
        // text.
        if (activity.strength_spinner.getVisibility() == View.VISIBLE && strengthPosition > 0
                && strengthPosition < activity.strengthAdapter.strengths.size()) {
            Medication strength = activity.strengthAdapter.strengths.get(strengthPosition);
            medication.setMedicationRxcui(strength.getRxcui());
            medication.setStrength(strength.getStrength());
            medication.setDoseForm(strength.getDoseForm());
            medication.setStrengthCustomEntry(null);
        } else {
            medication.setMedicationRxcui(null);
            medication.setStrength(null);
            medication.setDoseForm(null);
            // textOf gives null for an empty field, so all four strength fields may end up null.
            medication.setStrengthCustomEntry(textOf(activity.custom_strength_txt));
        }

        boolean asNeeded = activity.checkbox_doses_needed.isChecked();
        boolean variable = activity.checkbox_other.isChecked();
        medication.setAsNeeded(asNeeded);
        medication.setVariableBasis(variable ? textOf(activity.describe_doses_txt) : null);
        // Frequency is kept only for a fixed schedule. Ticking as-needed or variable clears all
        // three frequency fields.
        if (!asNeeded && !variable) {
            medication.setFrequencyNumber(numberOf(activity.frequency_number_txt));
            medication.setFrequencyEvery(numberOf(activity.frequency_every_txt));
            // The unit is stored singular ("day", "week" ...), in the order of the unit list.
            String[] units = activity.getResources().getStringArray(R.array.frequency_array_2);
            int unitPosition = activity.frequency_spinner.getSelectedItemPosition();
            // A position outside the unit array, such as -1 when nothing is selected, stores null
            // as the unit.
            medication.setFrequencyUnit(unitPosition >= 0 && unitPosition < units.length ? units[unitPosition] : null);
        } else {
            medication.setFrequencyNumber(null);
            medication.setFrequencyEvery(null);
            medication.setFrequencyUnit(null);
        }
        medication.setReason(textOf(activity.reasons_txt));
        medication.setCurrentlyTaking(activity.taking_switch.isChecked());

        activity.showProgress(true);
        // PUT is sent only when both the update screen and an existing id are present; every other
        // case is sent as a new medication.
        if (activity.isUpdateScreen && medication.getId() != null) {
            ApiClientFactory.createAuthenticatedService(false, null)
                    .updateMedication(medication.getId(), new AddEditMedicationRequest(medication))
                    .enqueue(new AddEditMedicationSubmitCallback(activity.rxcuiResolver));
        } else {
            ApiClientFactory.createAuthenticatedService(false, null)
                    .addMedication(medication)
                    .enqueue(new AddEditMedicationCallback(activity.rxcuiResolver));
        }
    }

    private static String textOf(EditText field) {
        return Utils.isEmpty(field) ? null : field.getText().toString();
    }

    /**
     * Returns null for empty or unparsable text. For example, "1.5" gives 1.5f and "2x" gives
     * null.
     */
    private static Float numberOf(EditText field) {
        if (Utils.isEmpty(field)) {
            return null;
        }
        try {
            return Float.parseFloat(field.getText().toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
