/*
 * Copies views from a layout tree into the public fields of CholesterolUpdateActivity and later
 * clears them. The constructor looks up each view by its id under source and checks that it has
 * the expected type. The string passed with each lookup names the field, so a missing or mistyped
 * view can be identified in the error. unbind nulls the same fields and the stored target, so each
 * binding can be cleared only once.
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

public class CholesterolUpdateActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled. It stays set until unbind, which uses null here to
     * mark the binding as already cleared.
     */
    public CholesterolUpdateActivity target;

    /**
     * source must be the root that contains every id below. Lookups run in this order, so the
     * first missing view stops the rest.
     */
    public CholesterolUpdateActivity_ViewBinding(CholesterolUpdateActivity target, View source) {
        this.target = target;

        // The description string only labels the field when a lookup fails. The id decides which
        // view is returned.
        target.measurement_total_value_etxt = Utils.findRequiredViewAsType(source,
                R.id.measurement_total_value_etxt,
                "field 'measurement_total_value_etxt'", EditText.class);

        target.measurement_ldl_value_etxt = Utils.findRequiredViewAsType(source,
                R.id.measurement_ldl_value_etxt, "field " +
                        "'measurement_ldl_value_etxt'", EditText.class);

        target.measurement_hdl_value_etxt = Utils.findRequiredViewAsType(source,
                R.id.measurement_hdl_value_etxt,
                "field 'measurement_hdl_value_etxt'", EditText.class);

        target.measurement_trigs_value_etxt = Utils.findRequiredViewAsType(source,
                R.id.measurement_trigs_value_etxt,
                "field 'measurement_trigs_value_etxt'", EditText.class);

        target.measurement_date_etxt = Utils.findRequiredViewAsType(source,
                R.id.measurement_date_etxt,
                "field 'measurement_date_etxt'", EditText.class);

        target.measurement_source_spinner = Utils.findRequiredViewAsType(source,
                R.id.measurement_source_spinner,
                "field 'measurement_source_spinner'", Spinner.class);

        target.measurement_unit_spinner = Utils.findRequiredViewAsType(source,
                R.id.measurement_unit_spinner, "field 'measurement_unit_spinner'",
                Spinner.class);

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

        target.relativeLayout_cholesterol_update_container =
                Utils.findRequiredViewAsType(source,
                        R.id.relativeLayout_cholesterol_update_container,
                        "field 'relativeLayout_cholesterol_update_container'",
                        RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CholesterolUpdateActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing, because the first
        // call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views, and the local copy keeps the activity reachable
        // for the lines below.
        this.target = null;

        // All twelve fields set in the constructor are nulled, in a different order, and none
        // depends on another. A field added to the constructor needs a matching line here, or its
        // view stays referenced after unbind.
        target.measurement_total_value_etxt = null;
        target.measurement_ldl_value_etxt = null;
        target.measurement_hdl_value_etxt = null;
        target.relativeLayout_cholesterol_update_container = null;
        target.toolbar_teal_title_txt = null;
        target.toolbar_teal_back_button_imgv = null;
        target.measurement_meds_spinner = null;
        target.measurement_fasting_spinner = null;
        target.measurement_trigs_value_etxt = null;
        target.measurement_date_etxt = null;
        target.measurement_source_spinner = null;
        target.measurement_unit_spinner = null;
    }
}
