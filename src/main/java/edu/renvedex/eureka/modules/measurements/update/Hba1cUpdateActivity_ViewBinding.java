/*
 * Binds the seven view fields of Hba1cUpdateActivity by id and type from a layout tree, and nulls
 * them on unbind. Any required view that is missing, or has the wrong type, stops the binding. The
 * stored target marks whether the binding is still active, so unbind works only once.
 */
package edu.renvedex.eureka.modules.measurements.update;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class Hba1cUpdateActivity_ViewBinding implements Unbinder {

    /**
     * This field becomes null after unbind.
     */
    public Hba1cUpdateActivity target;

    /**
     * source has to hold all seven ids.
     */
    public Hba1cUpdateActivity_ViewBinding(Hba1cUpdateActivity target, View source) {
        this.target = target;

        // The description string names the field if this lookup fails.
        target.measurement_value_etxt = Utils.findRequiredViewAsType(source,
                R.id.measurement_value_etxt, "field 'measurement_value_etxt'",
                EditText.class);

        target.measurement_date_etxt = Utils.findRequiredViewAsType(source,
                R.id.measurement_date_etxt, "field 'measurement_date_etxt'",
                EditText.class);

        target.measurement_meds_spinner = Utils.findRequiredViewAsType(source,
                R.id.measurement_meds_spinner,
                "field 'measurement_meds_spinner'", Spinner.class);

        target.measurement_source_spinner = Utils.findRequiredViewAsType(source,
                R.id.measurement_source_spinner,
                "field 'measurement_source_spinner'", Spinner.class);

        target.toolbar_teal_back_button_imgv =
                Utils.findRequiredViewAsType(source,
                        R.id.toolbar_teal_back_button_imgv,
                        "field 'toolbar_teal_back_button_imgv'", ImageView.class);

        target.toolbar_teal_title_txt = Utils.findRequiredViewAsType(source,
                R.id.toolbar_teal_title_txt,
                "field 'toolbar_teal_title_txt'", TextView.class);

        target.relativeLayout_hba1c_update =
                Utils.findRequiredViewAsType(source,
                        R.id.relativeLayout_hba1c_update,
                        "field 'relativeLayout_hba1c_update'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        Hba1cUpdateActivity target = this.target;
        // A repeated unbind call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so later calls see the binding as gone.
        this.target = null;

        // Nulls the same seven fields the constructor set.
        target.measurement_value_etxt = null;
        target.measurement_date_etxt = null;
        target.measurement_meds_spinner = null;
        target.measurement_source_spinner = null;
        target.toolbar_teal_back_button_imgv = null;
        target.toolbar_teal_title_txt = null;
        target.relativeLayout_hba1c_update = null;
    }
}
