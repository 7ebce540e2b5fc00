/*
 * Binds the blood pressure form's views, found by id in a source view, into the activity's public
 * fields, and clears them on unbind. ButterKnife.bind in the activity's onCreate creates this
 * binding with the decor view as the source. Every lookup is required, so a missing id, or a view
 * of another type, fails during binding with a message that names the field. unbind works only
 * once: it takes the target, nulls its own reference, and then nulls each bound field.
 */
package edu.renvedex.eureka.modules.measurements.update;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class BloodPressureUpdateActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets this to null to mark the bindings as cleared.
     */
    public BloodPressureUpdateActivity target;

    public BloodPressureUpdateActivity_ViewBinding(BloodPressureUpdateActivity target, View source) {
        this.target = target;

        // The error messages name the Java field rather than the layout id, so a failure here
        // points to the field.
        target.measurement_pulse_value_etxt = Utils.findRequiredViewAsType(source, R.id.editText_blood_pressures_update_measurement_pulse, "field 'measurement_pulse_value_etxt'", EditText.class);
        target.measurement_systolic_value_etxt = Utils.findRequiredViewAsType(source, R.id.editText_blood_pressures_update_measurement_systolic, "field 'measurement_systolic_value_etxt'", EditText.class);
        target.measurement_diastolic_value_etxt = Utils.findRequiredViewAsType(source, R.id.editText_blood_pressures_update_measurement_diastolic, "field 'measurement_diastolic_value_etxt'", EditText.class);
        target.measurement_date_etxt = Utils.findRequiredViewAsType(source, R.id.editText_blood_pressures_update_measurement_date, "field 'measurement_date_etxt'", EditText.class);
        target.measurement_source_spinner = Utils.findRequiredViewAsType(source, R.id.spinner_blood_pressures_update_measurement_source, "field 'measurement_source_spinner'", Spinner.class);
        target.measurement_meds_spinner = Utils.findRequiredViewAsType(source, R.id.spinner_blood_pressures_update_measurement_meds, "field 'measurement_meds_spinner'", Spinner.class);
        target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
        target.toolbar_teal_title_txt = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_title_txt, "field 'toolbar_teal_title_txt'", TextView.class);
        target.relativeLayout_blood_pressures_update_container = Utils.findRequiredViewAsType(source, R.id.relativeLayout_blood_pressures_update_container, "field 'relativeLayout_blood_pressures_update_container'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BloodPressureUpdateActivity target = this.target;
        // Calling unbind again throws IllegalStateException instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, any activity code that reads these view fields gets null.
        target.measurement_pulse_value_etxt = null;
        target.measurement_systolic_value_etxt = null;
        target.measurement_diastolic_value_etxt = null;
        target.measurement_date_etxt = null;
        target.measurement_source_spinner = null;
        target.measurement_meds_spinner = null;
        target.toolbar_teal_back_button_imgv = null;
        target.toolbar_teal_title_txt = null;
        target.relativeLayout_blood_pressures_update_container = null;
    }
}
