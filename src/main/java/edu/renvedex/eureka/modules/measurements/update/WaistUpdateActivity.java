/*
 * Lets the user enter waist and hip sizes with their units, a date and a source, checks the input
 * and posts it to the server. onCreate inflates the layout, binds the views, sets the base
 * rootView, builds the presenter, reads the stored auth token and fills the three spinners.
 * saveChanges validates the fields in a fixed order and converts the date and the source. It then
 * queues the POST with a WaistSizesPostCallback on the presenter, broadcasts reload events and
 * closes the screen. onSaveSuccess, from MeasurementErrorView, broadcasts a chart reload and
 * finishes.
 */
package edu.renvedex.eureka.modules.measurements.update;

import edu.renvedex.eureka.utils.Utils;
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.DateUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.ui.listeners.WaistFinishListener;

import app.network.ApiClientFactory;
import app.network.ApiEnvironment;

import app.measurements.callbacks.WaistSizesHolder;
import app.measurements.callbacks.WaistSizesPostCallback;

import app.ui.BirthDatePickerFragment;
import app.ui.EurekaBaseActivity;

import views.MeasurementErrorView;

public class WaistUpdateActivity extends EurekaBaseActivity implements MeasurementErrorView {

  @BindView(R.id.relativeLayout_waist_update)
  public RelativeLayout relativeLayout_waist_update;
  @BindView(R.id.measurement_waist_value_etxt)
  public EditText measurement_waist_value_etxt;
  @BindView(R.id.measurement_hip_value_etxt)
  public EditText measurement_hip_value_etxt;
  @BindView(R.id.measurement_date_etxt)
  public EditText measurement_date_etxt;
  @BindView(R.id.measurement_waist_unit_spinner)
  public Spinner measurement_waist_unit_spinner;
  @BindView(R.id.measurement_hip_unit_spinner)
  public Spinner measurement_hip_unit_spinner;
  @BindView(R.id.measurement_source_spinner)
  public Spinner measurement_source_spinner;
  @BindView(R.id.toolbar_teal_back_button_imgv)
  public ImageView toolbar_teal_back_button_imgv;
  @BindView(R.id.toolbar_teal_title_txt)
  public TextView toolbar_teal_title_txt;
  /**
   * Read once in onCreate and sent with every POST from this screen, so a token stored later is
   * not seen until the activity is recreated.
   */
  public String authToken;
  public WaistSizesHolder presenter;
  public Context context;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_waist_update);
    // Must follow setContentView, because the bindings look up views in the inflated layout; the
    // bound fields stay null before this call.
    ButterKnife.bind(this, getWindow().getDecorView());
    // Valid only after the bind, since relativeLayout_waist_update is null until then.
    rootView = relativeLayout_waist_update;
    context = this;
    presenter = new WaistSizesHolder(this, new ApiEnvironment(9));
    authToken = SharedPrefs.getInstance().getString("AUTH_TOKEN");
    toolbar_teal_title_txt.setText(getString(R.string.update_hip_waist));
    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.measurement_sources,
        android.R.layout.simple_spinner_item);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    measurement_source_spinner.setAdapter(adapter);
    ArrayAdapter<CharSequence> adapterCm = ArrayAdapter.createFromResource(this, R.array.waist_hip_units,
        android.R.layout.simple_spinner_item);
    adapterCm.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    measurement_waist_unit_spinner.setAdapter(adapterCm);
    // Both unit spinners share one adapter, so they list the same waist_hip_units entries.
    measurement_hip_unit_spinner.setAdapter(adapterCm);
    toolbar_teal_back_button_imgv.setOnClickListener(new WaistFinishListener(this));
  }

  public void saveChanges(View view) {
    // set to true only when every required field is filled in
    boolean hasErrors = false;
    // The checks run in this order and stop at the first failure, which gets focus. For example,
    // an empty hip value with a filled waist value focuses the hip field and leaves hasErrors
    // false.
    if (Utils.isEmpty(measurement_waist_value_etxt)) {
      hasErrors = false;
      measurement_waist_value_etxt.requestFocus();
    } else if (Utils.isEmpty(measurement_hip_value_etxt)) {
      hasErrors = false;
      measurement_hip_value_etxt.requestFocus();
    } else if (Utils.isEmpty(measurement_date_etxt)) {
      hasErrors = false;
      measurement_date_etxt.requestFocus();
    } else if (measurement_waist_unit_spinner.getSelectedItemPosition() <= 0) {
      hasErrors = false;
      measurement_waist_unit_spinner.requestFocus();
    } else if (measurement_hip_unit_spinner.getSelectedItemPosition() <= 0) {
      hasErrors = false;
      measurement_hip_unit_spinner.requestFocus();
    } else if (measurement_source_spinner.getSelectedItemPosition() <= 0) {
      hasErrors = false;
      measurement_source_spinner.requestFocus();
    } else {
      hasErrors = true;
    }
    if (hasErrors) {
      // The date text is parsed with the yyyy-MM-dd pattern. The millis are later turned into
      // seconds by integer division, so 1,700,500 ms is sent as "1700".
      long timeStamp = DateUtils.getMillisFromDateString(measurement_date_etxt.getText().toString(),
          "yyyy-MM-dd");
      String source = measurement_source_spinner.getSelectedItem().toString().toLowerCase();
      // For example, a selected "Smart Scale" becomes "smart_scale" after lowercasing and this
      // replacement.
      source = source.replaceAll(" ", "_");
      MeasurementErrorView measurementView = presenter.errorView;
      // The POST is queued only when the presenter holds a non-null errorView, which is cast to
      // EurekaBaseActivity to show progress. When it is null, nothing is sent, but the broadcasts
      // and finish below still run.
      if (measurementView != null) {
        ((EurekaBaseActivity) measurementView).showProgress(true);
        ApiClientFactory.getApiService(false, null)
            .postWaistSize(authToken, measurement_waist_value_etxt.getText().toString(),
                measurement_hip_value_etxt.getText().toString(), source,
                measurement_waist_unit_spinner.getSelectedItem().toString(),
                measurement_hip_unit_spinner.getSelectedItem().toString(),
                String.valueOf(timeStamp / 1000))
            .enqueue(new WaistSizesPostCallback(presenter));
      }
      // Sent right after queueing, without waiting for the server's reply.
      Intent intent = new Intent("reloadWaistChartView");
      LocalBroadcastManager.getInstance(EurekaApplication.instance)
          .sendBroadcast(intent);
      // This is used to refresh profile section after updating measurements
      Intent intent1 = new Intent("reload-profile-tab");
      LocalBroadcastManager.getInstance(EurekaApplication.instance)
          .sendBroadcast(intent1);
      finish();
    } else {
      // Reached whenever any check failed; one generic message is shown while focus stays on the
      // first failing field.
      showError(getResources().getString(R.string.all_error_validation));
    }
  }

  @Override
  public void onSaveSuccess() {
    Intent intent = new Intent("reloadWaistChartView");
    // Reaches the same manager that saveChanges uses, since LocalBroadcastManager keys on the
    // application context.
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    finish();
  }

  public void showDatePickerDialog(View v) {
    BirthDatePickerFragment newFragment = new BirthDatePickerFragment();
    // The picker receives the date EditText, whose text saveChanges later parses as yyyy-MM-dd.
    newFragment.dateField = measurement_date_etxt;
    newFragment.show(getSupportFragmentManager(), "datePicker");
  }
}
