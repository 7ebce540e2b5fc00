/*
 * A form for recording one cholesterol result: total, LDL, HDL and triglyceride values, a
 * yyyy-MM-dd date, and four spinner choices for source, units, fasting and medication. saveChanges
 * checks the fields in order, normalises the spinner labels and enqueues postCholesterols with the
 * token from shared preferences. The numeric fields are passed as the raw text the user typed, and
 * the response goes to CholesterolPostCallback, which is built on the presenter. onSaveSuccess
 * broadcasts a cholesterol chart reload and closes the form, and CholesterolFinishListener handles
 * the back button.
 */
package edu.renvedex.eureka.modules.measurements.update;

import edu.renvedex.eureka.utils.Utils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.measurements.callbacks.CholesterolPostCallback;
import app.measurements.callbacks.CholesterolRequester;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.ui.BirthDatePickerFragment;
import app.ui.EurekaBaseActivity;
import app.ui.listeners.CholesterolFinishListener;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.DateUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.Objects;

import views.MeasurementErrorView;

public class CholesterolUpdateActivity extends EurekaBaseActivity implements MeasurementErrorView {

    @BindView(R.id.editText_cholesterol_update_measurement_total)
    public EditText measurement_total_value_etxt;
    @BindView(R.id.editText_cholesterol_update_measurement_ldl)
    public EditText measurement_ldl_value_etxt;
    @BindView(R.id.editText_cholesterol_update_measurement_hdl)
    public EditText measurement_hdl_value_etxt;
    @BindView(R.id.editText_cholesterol_update_measurement_trigs)
    public EditText measurement_trigs_value_etxt;
    @BindView(R.id.editText_cholesterol_update_measurement_date)
    public EditText measurement_date_etxt;
    @BindView(R.id.spinner_cholesterol_update_measurement_source)
    public Spinner measurement_source_spinner;
    @BindView(R.id.spinner_cholesterol_update_measurement_meds)
    public Spinner measurement_meds_spinner;
    @BindView(R.id.spinner_cholesterol_update_measurement_unit)
    public Spinner measurement_unit_spinner;
    @BindView(R.id.spinner_cholesterol_update_measurement_fasting)
    public Spinner measurement_fasting_spinner;
    @BindView(R.id.toolbar_teal_back_button_imgv) public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_teal_title_txt) public TextView toolbar_teal_title_txt;
    @BindView(R.id.relativeLayout_cholesterol_update_container) public RelativeLayout relativeLayout_cholesterol_update_container;
    public Context context;
    public CholesterolRequester presenter;
    public String authHeader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cholesterol_update);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Must come after ButterKnife.bind, which fills the container field.
        super.rootView = relativeLayout_cholesterol_update_container;
        context = this;
        // Created before any save can happen, because saveChanges reads the presenter's formView
        // and apiService.
        presenter = new CholesterolRequester(this, new ApiEnvironment(9));
        // The header value is read once here and sent with each post in saveChanges.
        authHeader = SharedPrefs.getInstance().getString("AUTH_TOKEN");
        toolbar_teal_title_txt.setText(getString(R.string.update_cholesterol));

        // Each of the four spinners is filled from its own string array. saveChanges treats
        // position 0 of any of them as no choice made.
        ArrayAdapter<CharSequence> adapter_source = ArrayAdapter.createFromResource(this, R.array.measurement_sources, android.R.layout.simple_spinner_item);
        adapter_source.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        measurement_source_spinner.setAdapter(adapter_source);

        ArrayAdapter<CharSequence> adapter_unit = ArrayAdapter.createFromResource(this, R.array.cholesterol_units, android.R.layout.simple_spinner_item);
        adapter_unit.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        measurement_unit_spinner.setAdapter(adapter_unit);


        ArrayAdapter<CharSequence> adapter_fasting = ArrayAdapter.createFromResource(this, R.array.fasting, android.R.layout.simple_spinner_item);
        adapter_fasting.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        measurement_fasting_spinner.setAdapter(adapter_fasting);

        ArrayAdapter<CharSequence> adapter_meds = ArrayAdapter.createFromResource(this, R.array.meds_values, android.R.layout.simple_spinner_item);
        adapter_meds.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        measurement_meds_spinner.setAdapter(adapter_meds);

        toolbar_teal_back_button_imgv.setOnClickListener(new CholesterolFinishListener(this));
    }

    /**
     * Checks the four values first, then the date, then the source, meds, unit and fasting
     * spinners. It focuses the first one that is missing and shows the generic validation error; a
     * spinner at position 0 counts as missing.
     */
    public void saveChanges(View view) {
        boolean pass = false;
        if (Utils.isEmpty(measurement_total_value_etxt)) {
            measurement_total_value_etxt.requestFocus();
        } else if (Utils.isEmpty(measurement_ldl_value_etxt)) {
            measurement_ldl_value_etxt.requestFocus();
        } else if (Utils.isEmpty(measurement_hdl_value_etxt)) {
            measurement_hdl_value_etxt.requestFocus();
        } else if (Utils.isEmpty(measurement_trigs_value_etxt)) {
            measurement_trigs_value_etxt.requestFocus();
        } else if (Utils.isEmpty(measurement_date_etxt)) {
            measurement_date_etxt.requestFocus();
        } else if (!(measurement_source_spinner.getSelectedItemPosition() > 0)) {
            measurement_source_spinner.requestFocus();
        } else if (!(measurement_meds_spinner.getSelectedItemPosition() > 0)) {
            measurement_meds_spinner.requestFocus();
        } else if (!(measurement_unit_spinner.getSelectedItemPosition() > 0)) {
            measurement_unit_spinner.requestFocus();
        } else if (!(measurement_fasting_spinner.getSelectedItemPosition() > 0)) {
            measurement_fasting_spinner.requestFocus();
        } else {
            pass = true;
        }

        if (pass) {
            // The date is parsed as yyyy-MM-dd into milliseconds and sent below as whole seconds,
            // via takenAt / 1000.
            long takenAt = DateUtils.getMillisFromDateString(measurement_date_etxt.getText().toString(), "yyyy-MM-dd");
            String source = measurement_source_spinner.getSelectedItem().toString().toLowerCase().replaceAll(" ", "_");
            // After spaces become underscores, meds labels also lose their apostrophes; a label
            // such as "Don't Know" becomes "dont_know".
            String meds = measurement_meds_spinner.getSelectedItem().toString().toLowerCase().replaceAll(" ", "_").replaceAll("'","");
            // Fasting and unit labels are only lowercased, so any spaces in them are sent
            // unchanged.
            String fasting = measurement_fasting_spinner.getSelectedItem().toString().toLowerCase();
            String units = measurement_unit_spinner.getSelectedItem().toString().toLowerCase();
            // These values are sent as typed, with no parsing, so the emptiness checks above are
            // the only limit on them.
            String total = measurement_total_value_etxt.getText().toString();
            String ldl = measurement_ldl_value_etxt.getText().toString();
            String hdl = measurement_hdl_value_etxt.getText().toString();
            String trigs = measurement_trigs_value_etxt.getText().toString();
            String takenAtSeconds = String.valueOf(takenAt / 1000);
            MeasurementErrorView measurementView = presenter.formView;
            // Skips the save without any message when there is no form view. Otherwise it shows
            // progress, and a null apiService throws before postCholesterols is enqueued.
            if (measurementView != null) {
                ((EurekaBaseActivity) measurementView).showProgress(true);
                ApiEnvironment environment = presenter.apiService;
                CholesterolPostCallback callback = new CholesterolPostCallback(presenter);
                Objects.requireNonNull(environment);
                // The argument order differs from the field order: total, ldl, hdl, trigs, source,
                // seconds, units, meds, fasting.
                ApiClientFactory.create(false, null).postCholesterols(authHeader, total, ldl, hdl, trigs, source, takenAtSeconds, units, meds, fasting).enqueue(callback);
            }
        } else {
            showError(getResources().getString(R.string.all_error_validation));
        }
    }

    @Override
    public void onSaveSuccess() {
        Intent reloadIntent  = new Intent("reloadCholesterolChartView");
        LocalBroadcastManager.getInstance(context).sendBroadcast(reloadIntent);
        finish();
    }

    /**
     * Gives the picker fragment this form's date field and shows the picker with the tag
     * datePicker.
     */
    public void showDatePickerDialog(View v) {
        BirthDatePickerFragment newFragment = new BirthDatePickerFragment();
        newFragment.dateField = measurement_date_etxt;
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }
}
