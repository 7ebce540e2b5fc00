/*
 * Lets the user enter one HbA1c reading: a value, a date, a source and a medication state. There
 * is no unit or fasting input. onCreate binds the views, sets rootView, builds the presenter
 * around this activity and reads the auth token, and all of this has to happen before the form can
 * be saved. saveChanges checks the four inputs in order, focuses the first missing one and shows a
 * single error. Otherwise it converts the date to epoch seconds and posts the reading through a
 * callback tied to the presenter. A successful save broadcasts a chart reload and then closes the
 * screen.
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

import app.measurements.callbacks.Hba1cHolder;
import app.measurements.callbacks.Hba1cPostCallback;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.ui.BirthDatePickerFragment;
import app.ui.EurekaBaseActivity;
import app.ui.listeners.Hba1cFinishListener;

import views.MeasurementErrorView;

/**
 * Unlike the glucose form, this one requires a medication choice.
 */
public class Hba1cUpdateActivity extends EurekaBaseActivity implements MeasurementErrorView {

    @BindView(R.id.measurement_value_etxt)
    public EditText measurement_value_etxt;

    @BindView(R.id.measurement_date_etxt)
    public EditText measurement_date_etxt;

    @BindView(R.id.measurement_meds_spinner)
    public Spinner measurement_meds_spinner;

    @BindView(R.id.measurement_source_spinner)
    public Spinner measurement_source_spinner;

    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;

    @BindView(R.id.toolbar_teal_title_txt)
    public TextView toolbar_teal_title_txt;

    @BindView(R.id.relativeLayout_hba1c_update)
    public RelativeLayout relativeLayout_hba1c_update;

    /**
     * Created in onCreate with this activity as its view. saveChanges uses its errorView as the
     * condition for sending.
     */
    public Hba1cHolder presenter;

    /**
     * Loaded once when the screen is created.
     */
    public String authToken;

    public Context context;

    @Override
    public void onCreate(Bundle savInstanceState) {
        super.onCreate(savInstanceState);
        setContentView(R.layout.activity_hba1c_update);
        // Must follow setContentView, or the bound fields stay null.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        rootView = relativeLayout_hba1c_update;
        context  = this;

        ApiEnvironment apiEnvironment = new ApiEnvironment(9);

        presenter = new Hba1cHolder(this, apiEnvironment);

        authToken = SharedPrefs.getInstance().getString("AUTH_TOKEN");

        toolbar_teal_title_txt.setText(getString(R.string.update_hba1c));

        // Position 0 of both arrays stands for "not chosen", because saveChanges rejects any
        // position of 0 or below.
        ArrayAdapter<CharSequence> sourceAdapter = ArrayAdapter.createFromResource(
                this, R.array.measurement_sources, android.R.layout.simple_spinner_item);
        sourceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        measurement_source_spinner.setAdapter(sourceAdapter);

        ArrayAdapter<CharSequence> medsAdapter = ArrayAdapter.createFromResource(
                this, R.array.meds_values_bool, android.R.layout.simple_spinner_item);
        medsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        measurement_meds_spinner.setAdapter(medsAdapter);

        toolbar_teal_back_button_imgv.setOnClickListener(new Hba1cFinishListener(this));
    }

    /**
     * The passed view is ignored. Only the bound form fields matter.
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
        } else if (measurement_meds_spinner.getSelectedItemPosition() <= 0) {
            allInputValid = false;
            measurement_meds_spinner.requestFocus();
        }

        if (!allInputValid) {
            showError(getResources().getString(R.string.all_error_validation));
        } else {
            // The date text is parsed with the yyyy-MM-dd pattern.
            long dateMillis = DateUtils.getMillisFromDateString(measurement_date_etxt.getText().toString(),
                    "yyyy-MM-dd");
            // Lowercases the label and turns each space into an underscore. For example, "Lab
            // Result" becomes "lab_result".
            String source = measurement_source_spinner.getSelectedItem().toString().toLowerCase().replaceAll(" ", "_");
            // Only lowercased, so spaces in the label survive.
            String meds = measurement_meds_spinner.getSelectedItem().toString().toLowerCase();

            Hba1cHolder presenter = this.presenter;
            String authToken = this.authToken;
            String value = measurement_value_etxt.getText().toString();
            // Division by 1000 keeps whole seconds. For example, 1500000000999 ms gives
            // "1500000000".
            String date = String.valueOf(dateMillis / 1000L);
            MeasurementErrorView updateView = presenter.errorView;
            // With no error view on the presenter, the save does nothing at all.
            if (updateView != null) {
                ((EurekaBaseActivity) updateView).showProgress(true);
                Hba1cPostCallback callback = new Hba1cPostCallback(presenter);
                // The order here is value then date, the reverse of the glucose and height posts.
                // The arguments must match postHba1c's parameter order.
                ApiClientFactory.getApiService(false, null)
                        .postHba1c(authToken, value, date, source, meds)
                        .enqueue(callback);
            }
        }
    }

    public void showDatePickerDialog(View v) {
        BirthDatePickerFragment newFragment = new BirthDatePickerFragment();
        // The picker is given this screen's date field.
        newFragment.dateField = measurement_date_etxt;
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @Override
    public void onSaveSuccess() {
        // The action name must equal the chart receiver's filter.
        Intent updateHba1cChart = new Intent("reloadHba1cChartView");
        // local broadcast so the chart screen reloads
        LocalBroadcastManager.getInstance(context).sendBroadcast(updateHba1cChart);

        // Closes only after the broadcast has been sent.
        finish();
    }
}
