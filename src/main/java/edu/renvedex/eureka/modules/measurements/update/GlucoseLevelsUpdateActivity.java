/*
 * Lets the user enter one glucose reading: a value, a date, a unit, a source, a fasting state and
 * a medication state. onCreate must run first, because it binds the views, sets rootView, builds
 * the presenter around this activity and reads the stored auth token. The form only works after
 * that setup. saveChanges checks the required inputs in a fixed order and stops at the first gap.
 * It then turns the date into whole epoch seconds and normalizes the spinner labels. It sends the
 * request only while the presenter holds an error view, and uses a callback built from that
 * presenter. The two chart-related steps, the reload broadcast and closing the screen, happen only
 * after a successful save.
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

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.DateUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.measurements.callbacks.GlucoseLevelsHolder;
import app.measurements.callbacks.GlucoseLevelsPostCallback;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.ui.BirthDatePickerFragment;
import app.ui.EurekaBaseActivity;
import app.ui.listeners.GlucoseLevelsFinishListener;

import views.MeasurementErrorView;

/**
 * Form for one glucose reading. The fields are filled by binding, saveChanges posts them,
 * validation errors go through showError, and success arrives at onSaveSuccess.
 */
public class GlucoseLevelsUpdateActivity extends EurekaBaseActivity implements MeasurementErrorView {

    @BindView(R.id.measurement_value_etxt)
    public EditText measurement_value_etxt;

    @BindView(R.id.measurement_date_etxt)
    public EditText measurement_date_etxt;

    @BindView(R.id.measurement_unit_spinner)
    public Spinner measurement_unit_spinner;

    @BindView(R.id.measurement_source_spinner)
    public Spinner measurement_source_spinner;

    @BindView(R.id.measurement_fasting_spinner)
    public Spinner measurement_fasting_spinner;

    @BindView(R.id.measurement_meds_spinner)
    public Spinner measurement_meds_spinner;

    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;

    @BindView(R.id.toolbar_teal_title_txt)
    public TextView toolbar_teal_title_txt;

    @BindView(R.id.relativeLayout_glucose_levels_update)
    public RelativeLayout relativeLayout_glucose_levels_update;

    /**
     * Built in onCreate with this activity as its view. saveChanges reads its errorView and passes
     * it to the post callback.
     */
    public GlucoseLevelsHolder presenter;

    /**
     * Read once in onCreate. A token stored later is not seen by this screen until it is created
     * again.
     */
    public String authToken;

    /**
     * Holds this activity so that onSaveSuccess has a context for the local broadcast manager.
     */
    public Context context;

    @Override
    public void onCreate(Bundle savInstanceState) {
        super.onCreate(savInstanceState);
        setContentView(R.layout.activity_glucose_levels_update);
        // Binding has to follow setContentView. Before it, the ids are not in the window and every
        // bound field is still null.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        // Hands the layout root to the base activity's rootView field.
        rootView = relativeLayout_glucose_levels_update;
        context = this;

        ApiEnvironment apiEnvironment = new ApiEnvironment(9);

        // The presenter receives this activity, so its errorView is this screen.
        presenter = new GlucoseLevelsHolder(this, apiEnvironment);

        authToken = SharedPrefs.getInstance().getString("AUTH_TOKEN");

        toolbar_teal_title_txt.setText(getString(R.string.update_glucose));

        // Each spinner gets its entries from a string array. saveChanges treats position 0 as
        // "nothing chosen" for the source, unit and fasting spinners, so the first entry of those
        // arrays acts as a placeholder.
        ArrayAdapter<CharSequence> sourceAdapter = ArrayAdapter.createFromResource(
                this, R.array.measurement_sources, android.R.layout.simple_spinner_item);
        sourceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        measurement_source_spinner.setAdapter(sourceAdapter);

        ArrayAdapter<CharSequence> unitsAdapter = ArrayAdapter.createFromResource(
                this, R.array.glucose_units, android.R.layout.simple_spinner_item);
        unitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        measurement_unit_spinner.setAdapter(unitsAdapter);

        ArrayAdapter<CharSequence> fastingAdapter = ArrayAdapter.createFromResource(
                this, R.array.fasting, android.R.layout.simple_spinner_item);
        fastingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        measurement_fasting_spinner.setAdapter(fastingAdapter);

        ArrayAdapter<CharSequence> medsAdapter = ArrayAdapter.createFromResource(
                this, R.array.meds_values_bool, android.R.layout.simple_spinner_item);
        medsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        measurement_meds_spinner.setAdapter(medsAdapter);

        // The back button's listener gets this activity.
        toolbar_teal_back_button_imgv.setOnClickListener(new GlucoseLevelsFinishListener(this));
    }

    /**
     * Takes a View so it can serve as a click handler. Only the form fields are read, never the
     * view passed in.
     */
    public void saveChanges(View v) {

        boolean allInputValid = true;

        // the library helper reports whether the field has no text
        if (Utils.isEmpty(measurement_value_etxt)) {
            allInputValid = false;
            measurement_value_etxt.requestFocus();
        } else if (Utils.isEmpty(measurement_date_etxt)) {
            allInputValid = false;
            measurement_date_etxt.requestFocus();
        } else if (measurement_source_spinner.getSelectedItemPosition() <= 0) {
            allInputValid = false;
            measurement_source_spinner.requestFocus();
        } else if (measurement_unit_spinner.getSelectedItemPosition() <= 0) {
            allInputValid = false;
            measurement_unit_spinner.requestFocus();
        } else if (measurement_fasting_spinner.getSelectedItemPosition() <= 0) {
            allInputValid = false;
            measurement_fasting_spinner.requestFocus();
        }

        // One generic message covers every failed check. The focused field shows which input is
        // missing.
        if (!allInputValid) {
            showError(getResources().getString(R.string.all_error_validation));
        } else {
            // The text must follow the yyyy-MM-dd pattern to be read as a date.
            long dateMillis = DateUtils.getMillisFromDateString(measurement_date_etxt.getText().toString(),
                    "yyyy-MM-dd");
            // A label is lowercased and each single space becomes an underscore. For example,
            // "Home Meter" becomes "home_meter", and two spaces in a row give two underscores.
            String source = measurement_source_spinner.getSelectedItem().toString().toLowerCase().replaceAll(" ", "_");
            // The meds and fasting labels are lowercased but keep their spaces. The meds spinner
            // is not among the checked inputs, so its current item is sent even at position 0.
            String meds = measurement_meds_spinner.getSelectedItem().toString().toLowerCase();
            String fasting = measurement_fasting_spinner.getSelectedItem().toString().toLowerCase();

            GlucoseLevelsHolder presenter = this.presenter;
            String authToken = this.authToken;
            // Integer division drops the milliseconds. For example, 1500000000999 ms becomes
            // "1500000000".
            String date = String.valueOf(dateMillis / 1000L);
            String value = measurement_value_etxt.getText().toString();
            // The unit label is sent exactly as displayed, with no lowercasing.
            String unit = measurement_unit_spinner.getSelectedItem().toString();
            MeasurementErrorView updateView = presenter.errorView;
            // If the presenter has no error view, nothing is sent and the user sees neither
            // progress nor an error.
            if (updateView != null) {
                ((EurekaBaseActivity) updateView).showProgress(true);
                GlucoseLevelsPostCallback callback = new GlucoseLevelsPostCallback(presenter);
                // The arguments are positional and must keep the service method's order: token,
                // date, value, unit, fasting, source, meds. The callback built from the presenter
                // receives the response.
                ApiClientFactory.getApiService(false, null)
                        .postGlucoseLevel(authToken, date, value, unit, fasting, source, meds)
                        .enqueue(callback);
            }
        }
    }

    public void showDatePickerDialog(View v) {
        BirthDatePickerFragment newFragment = new BirthDatePickerFragment();
        // The picker gets the date field itself, and is shown under the tag "datePicker".
        newFragment.dateField = measurement_date_etxt;
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @Override
    public void onSaveSuccess() {
        // The action string has to match the one the chart screen's receiver listens for.
        // Otherwise the chart will not reload.
        Intent updateGlucoseChart = new Intent("reloadGlucoseChartView");
        // local broadcast so the chart screen reloads
        LocalBroadcastManager.getInstance(context).sendBroadcast(updateGlucoseChart);

        // The screen closes only after the broadcast has been sent.
        finish();
    }
}
