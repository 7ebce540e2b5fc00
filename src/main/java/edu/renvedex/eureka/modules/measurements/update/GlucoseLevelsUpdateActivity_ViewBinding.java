/*
 * Fills the nine view fields of GlucoseLevelsUpdateActivity from a layout tree and clears them
 * again on unbind. Each lookup uses the view's id, checks it against the field's declared type,
 * and passes a description naming the field for any failure. The constructor and unbind must cover
 * the same set of fields. A call to unbind after the first one throws.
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

public class GlucoseLevelsUpdateActivity_ViewBinding implements Unbinder {

    /**
     * This field is non-null only between construction and the first unbind.
     */
    public GlucoseLevelsUpdateActivity target;

    /**
     * source must contain all nine ids. The first missing one ends construction with the fields
     * after it left unset.
     */
    public GlucoseLevelsUpdateActivity_ViewBinding(GlucoseLevelsUpdateActivity target, View source) {
        this.target = target;

        // The class argument sets the type the view is returned as. The id alone decides which
        // view is found.
        target.measurement_value_etxt = Utils.findRequiredViewAsType(source,
                R.id.measurement_value_etxt, "field 'measurement_value_etxt'",
                EditText.class);

        target.measurement_date_etxt = Utils.findRequiredViewAsType(source,
                R.id.measurement_date_etxt, "field 'measurement_date_etxt'",
                EditText.class);

        target.measurement_unit_spinner = Utils.findRequiredViewAsType(source,
                R.id.measurement_unit_spinner, "field 'measurement_unit_spinner'",
                Spinner.class);

        target.measurement_source_spinner = Utils.findRequiredViewAsType(source,
                R.id.measurement_source_spinner,
                "field 'measurement_source_spinner'", Spinner.class);

        target.measurement_fasting_spinner = Utils.findRequiredViewAsType(source,
                R.id.measurement_fasting_spinner,
                "field 'measurement_fasting_spinner'", Spinner.class);

        target.measurement_meds_spinner = Utils.findRequiredViewAsType(source,
                R.id.measurement_meds_spinner,
                "field 'measurement_meds_spinner'", Spinner.class);

        target.toolbar_teal_back_button_imgv =
                Utils.findRequiredViewAsType(source,
                        R.id.toolbar_teal_back_button_imgv,
                        "field 'toolbar_teal_back_button_imgv'", ImageView.class);

        target.toolbar_teal_title_txt = Utils.findRequiredViewAsType(source,
                R.id.toolbar_teal_title_txt,
                "field 'toolbar_teal_title_txt'", TextView.class);

        target.relativeLayout_glucose_levels_update =
                Utils.findRequiredViewAsType(source,
                        R.id.relativeLayout_glucose_levels_update,
                        "field 'relativeLayout_glucose_levels_update'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GlucoseLevelsUpdateActivity target = this.target;
        // The null check is what makes a repeated unbind fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a failure in the lines below still counts as unbound.
        this.target = null;

        // Each field set in the constructor is nulled here, in the same order. A newly bound field
        // needs a line in both places.
        target.measurement_value_etxt = null;
        target.measurement_date_etxt = null;
        target.measurement_unit_spinner = null;
        target.measurement_source_spinner = null;
        target.measurement_fasting_spinner = null;
        target.measurement_meds_spinner = null;
        target.toolbar_teal_back_button_imgv = null;
        target.toolbar_teal_title_txt = null;
        target.relativeLayout_glucose_levels_update = null;
    }
}
