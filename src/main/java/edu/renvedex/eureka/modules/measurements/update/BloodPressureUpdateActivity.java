/*
 * A form for recording one blood pressure reading: pulse, systolic, diastolic, a yyyy-MM-dd date,
 * a source and a medication choice. saveChanges validates the fields in order and converts them to
 * the request's formats. It then enqueues postBloodPressure with a bearer token read from shared
 * preferences, and the response goes to BloodPressurePostCallback, which is built on the
 * presenter. onSaveSuccess broadcasts a chart reload and closes the screen, and
 * BloodPressureFinishListener handles the back button.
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

import app.measurements.callbacks.BloodPressurePostCallback;
import app.measurements.callbacks.BloodPressureRequester;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.ui.BirthDatePickerFragment;
import app.ui.EurekaBaseActivity;
import app.ui.listeners.BloodPressureFinishListener;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.DateUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.Objects;

import views.MeasurementErrorView;

public class BloodPressureUpdateActivity extends EurekaBaseActivity implements MeasurementErrorView {

    @BindView(R.id.editText_blood_pressures_update_measurement_pulse)
    public EditText measurement_pulse_value_etxt;
    @BindView(R.id.editText_blood_pressures_update_measurement_systolic)
    public EditText measurement_systolic_value_etxt;
    @BindView(R.id.editText_blood_pressures_update_measurement_diastolic)
    public EditText measurement_diastolic_value_etxt;
    @BindView(R.id.editText_blood_pressures_update_measurement_date)
    public EditText measurement_date_etxt;
    @BindView(R.id.spinner_blood_pressures_update_measurement_source)
    public Spinner measurement_source_spinner;
    @BindView(R.id.spinner_blood_pressures_update_measurement_meds)
    public Spinner measurement_meds_spinner;
    @BindView(R.id.toolbar_teal_back_button_imgv) public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_teal_title_txt) public TextView toolbar_teal_title_txt;
    @BindView(R.id.relativeLayout_blood_pressures_update_container) public RelativeLayout relativeLayout_blood_pressures_update_container;
    public Context context;
    public BloodPressureRequester presenter;
    public String authHeader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressures_update);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Must come after ButterKnife.bind, which fills the container field.
        super.rootView = relativeLayout_blood_pressures_update_container;
        context = this;

        // Created before any save can happen, because saveChanges reads the presenter's formView
        // and apiService.
        presenter = new BloodPressureRequester(this, new ApiEnvironment(9));
        authHeader = "Bearer " + SharedPrefs.getInstance().getString("AUTH_TOKEN");
        toolbar_teal_title_txt.setText(getString(R.string.update_blood_pressure));
        // Both spinners are filled from string-array resources. saveChanges treats their first
        // entry, position 0, as no choice made.
        ArrayAdapter<CharSequence> adapter_source = ArrayAdapter.createFromResource(this, R.array.measurement_sources, android.R.layout.simple_spinner_item);
        adapter_source.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        measurement_source_spinner.setAdapter(adapter_source);
        ArrayAdapter<CharSequence> adapter_meds = ArrayAdapter.createFromResource(this, R.array.meds_values_bool, android.R.layout.simple_spinner_item);
        adapter_meds.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        measurement_meds_spinner.setAdapter(adapter_meds);
        toolbar_teal_back_button_imgv.setOnClickListener(new BloodPressureFinishListener(this));
    }

    /**
     * Checks the fields in a fixed order and focuses only the first one that fails, then shows the
     * generic validation error. A text field fails when Utils.isEmpty reports it empty; a spinner
     * fails while it is still at position 0.
     */
    public void saveChanges(View view) {
        boolean pass = false;
        if (Utils.isEmpty(measurement_pulse_value_etxt)) {
            measurement_pulse_value_etxt.requestFocus();
        } else if (Utils.isEmpty(measurement_systolic_value_etxt)) {
            measurement_systolic_value_etxt.requestFocus();
        } else if (Utils.isEmpty(measurement_diastolic_value_etxt)) {
            measurement_diastolic_value_etxt.requestFocus();
        } else if (Utils.isEmpty(measurement_date_etxt)) {
            measurement_date_etxt.requestFocus();
        } else if (!(measurement_source_spinner.getSelectedItemPosition() > 0)) {
            measurement_source_spinner.requestFocus();
        } else if (!(measurement_meds_spinner.getSelectedItemPosition() > 0)) {
            measurement_meds_spinner.requestFocus();
        } else {
            pass = true;
        }
        if (pass) {
            // The date text is parsed as yyyy-MM-dd into milliseconds and sent as whole seconds;
            // for example, 1700000000123 ms becomes "1700000000".
            long takenAt = DateUtils.getMillisFromDateString(measurement_date_etxt.getText().toString(), "yyyy-MM-dd");
            // Spinner labels are lowercased, and each space becomes an underscore, so "Some Label"
            // becomes "some_label".
            String source = measurement_source_spinner.getSelectedItem().toString().toLowerCase().replaceAll(" ", "_");
            String meds = measurement_meds_spinner.getSelectedItem().toString().toLowerCase().replaceAll(" ", "_");
            String takenAtSeconds = String.valueOf(takenAt / 1000);
            // parseInt needs whole-number text; the checks above only rule out empty fields.
            int diastolic = Integer.parseInt(measurement_diastolic_value_etxt.getText().toString());
            int systolic = Integer.parseInt(measurement_systolic_value_etxt.getText().toString());
            int pulse = Integer.parseInt(measurement_pulse_value_etxt.getText().toString());
            MeasurementErrorView measurementView = presenter.formView;
            // With no form view, the save is skipped without any message. Otherwise progress is
            // shown, and a null apiService throws before the request is enqueued.
            if (measurementView != null) {
                ((EurekaBaseActivity) measurementView).showProgress(true);
                ApiEnvironment environment = presenter.apiService;
                BloodPressurePostCallback callback = new BloodPressurePostCallback(presenter);
                Objects.requireNonNull(environment);
                ApiClientFactory.create(false, null).postBloodPressure(authHeader, takenAtSeconds, diastolic, systolic, pulse, source, meds).enqueue(callback);
            }
        } else {
            showError(getResources().getString(R.string.all_error_validation));
        }
    }

    @Override
    public void onSaveSuccess() {
        Intent reloadIntent  = new Intent("reloadBloodPressureChartView");
        LocalBroadcastManager.getInstance(context).sendBroadcast(reloadIntent);
        finish();
    }

    /**
     * Hands the picker fragment this form's date field and shows the picker under the tag
     * datePicker.
     */
    public void showDatePickerDialog(View v) {
        BirthDatePickerFragment newFragment = new BirthDatePickerFragment();
        newFragment.dateField = measurement_date_etxt;
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }
}
