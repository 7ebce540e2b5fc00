/*
 * Lets the user enter one height reading: a value, a date, a unit and a source. There is no
 * medication or fasting input. onCreate has to run before a save. It binds the views, sets
 * rootView from the relatveLayout_height_update container, builds the presenter with this activity
 * and reads the auth token. saveChanges validates the four inputs in order, stopping at the first
 * gap. It then sends the value, the unit label and the lowercased source with the date in epoch
 * seconds. A successful save triggers a local chart-reload broadcast, after which the screen
 * finishes.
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

import app.measurements.callbacks.HeightHolder;
import app.measurements.callbacks.HeightPostCallback;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.ui.BirthDatePickerFragment;
import app.ui.EurekaBaseActivity;
import app.ui.listeners.HeightFinishListener;

import views.MeasurementErrorView;

/**
 * Unlike the glucose and HbA1c forms, this screen binds no medication spinner.
 */
public class HeightUpdateActivity extends EurekaBaseActivity implements MeasurementErrorView {

    @BindView(R.id.measurement_value_etxt)
    public EditText measurement_value_etxt;

    @BindView(R.id.measurement_date_etxt)
    public EditText measurement_date_etxt;

    @BindView(R.id.measurement_unit_spinner)
    public Spinner measurement_unit_spinner;

    @BindView(R.id.measurement_source_spinner)
    public Spinner measurement_source_spinner;

    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;

    @BindView(R.id.toolbar_teal_title_txt)
    public TextView toolbar_teal_title_txt;

    @BindView(R.id.relatveLayout_height_update)
    public RelativeLayout relatveLayout_height_update;

    /**
     * Built in onCreate. saveChanges sends only while its errorView is set.
     */
    public HeightHolder presenter;

    /**
     * Read once at creation time.
     */
    public String authToken;

    public Context context;

    @Override
    public void onCreate(Bundle savInstanceState) {
        super.onCreate(savInstanceState);
        setContentView(R.layout.activity_height_update);
        // Must come after setContentView, or the bound fields stay null.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        rootView = relatveLayout_height_update;
        context = this;

        ApiEnvironment apiEnvironment = new ApiEnvironment(9);

        presenter = new HeightHolder(this, apiEnvironment);

        authToken = SharedPrefs.getInstance().getString("AUTH_TOKEN");

        toolbar_teal_title_txt.setText(getString(R.string.update_height));

        // saveChanges treats position 0 of both arrays as "nothing chosen".
        ArrayAdapter<CharSequence> sourceAdapter = ArrayAdapter.createFromResource(
                this, R.array.measurement_sources, android.R.layout.simple_spinner_item);
        sourceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        measurement_source_spinner.setAdapter(sourceAdapter);

        ArrayAdapter<CharSequence> unitsAdapter = ArrayAdapter.createFromResource(
                this, R.array.height_units, android.R.layout.simple_spinner_item);
        unitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        measurement_unit_spinner.setAdapter(unitsAdapter);

        toolbar_teal_back_button_imgv.setOnClickListener(new HeightFinishListener(this));
    }

    /**
     * Reads only the bound fields, never the view passed in.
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
        }

        if (!allInputValid) {
            showError(getResources().getString(R.string.all_error_validation));
        } else {
            // The text must match the yyyy-MM-dd pattern.
            long dateMillis = DateUtils.getMillisFromDateString(measurement_date_etxt.getText().toString(),
                    "yyyy-MM-dd");
            // For example, "Home Scale" becomes "home_scale".
            String source = measurement_source_spinner.getSelectedItem().toString().toLowerCase().replaceAll(" ", "_");

            HeightHolder presenter = this.presenter;
            String authToken = this.authToken;
            // Whole seconds only. For example, 1500000000999 ms becomes "1500000000".
            String date = String.valueOf(dateMillis / 1000L);
            String value = measurement_value_etxt.getText().toString();
            // The unit label is sent as displayed, not lowercased.
            String unit = measurement_unit_spinner.getSelectedItem().toString();
            MeasurementErrorView updateView = presenter.errorView;
            // If the presenter has no error view, the request is never sent.
            if (updateView != null) {
                ((EurekaBaseActivity) updateView).showProgress(true);
                HeightPostCallback callback = new HeightPostCallback(presenter);
                // The arguments must follow postHeight's parameter order: token, date, value,
                // unit, source.
                ApiClientFactory.getApiService(false, null)
                        .postHeight(authToken, date, value, unit, source)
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
        // This action string must match what the height chart listens for.
        Intent updateHeightChart = new Intent("reloadHeightChartView");
        // local broadcast so the chart screen reloads
        LocalBroadcastManager.getInstance(context).sendBroadcast(updateHeightChart);

        // The screen closes after the broadcast has been sent.
        finish();
    }
}
