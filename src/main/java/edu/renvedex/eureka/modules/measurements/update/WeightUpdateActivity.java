/*
 * Lets the user enter a weight with its unit, a date and a source, checks the input and posts it
 * to the server. onCreate sets the layout, binds the views, stores the root, builds a
 * WeightUpdatePresenter, reads the auth token and fills the source and unit spinners. saveChanges
 * validates the fields, turns the date into epoch seconds and the source into a lowercase key, and
 * queues the POST with a WeightUpdateCallback on the presenter. saveChanges neither broadcasts nor
 * closes the screen; onSaveSuccess does both.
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

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.DateUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.ui.listeners.WeightFinishListener;

import app.network.ApiClientFactory;
import app.network.ApiEnvironment;

import app.measurements.callbacks.WeightUpdateCallback;
import app.measurements.callbacks.WeightUpdatePresenter;

import app.ui.BirthDatePickerFragment;
import app.ui.EurekaBaseActivity;

import views.MeasurementErrorView;

public class WeightUpdateActivity extends EurekaBaseActivity implements MeasurementErrorView {

  @BindView(R.id.relatveLayout_weight_update)
  public RelativeLayout relatveLayout_weight_update;
  @BindView(R.id.measurement_value_etxt)
  public EditText measurement_value_etxt;
  @BindView(R.id.measurement_unit_spinner)
  public Spinner measurement_unit_spinner;
  @BindView(R.id.measurement_date_etxt)
  public EditText measurement_date_etxt;
  @BindView(R.id.measurement_source_spinner)
  public Spinner measurement_source_spinner;
  @BindView(R.id.toolbar_teal_back_button_imgv)
  public ImageView toolbar_teal_back_button_imgv;
  @BindView(R.id.toolbar_teal_title_txt)
  public TextView toolbar_teal_title_txt;
  /**
   * Read once in onCreate and sent unchanged with each POST.
   */
  public String authToken;
  public WeightUpdatePresenter presenter;
  public Context context;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_weight_update);
    ButterKnife.bind(this, getWindow().getDecorView());
    // Needs the bind above, which fills relatveLayout_weight_update.
    rootView = relatveLayout_weight_update;
    context = this;
    presenter = new WeightUpdatePresenter(this, new ApiEnvironment(9));
    authToken = SharedPrefs.getInstance().getString("AUTH_TOKEN");
    toolbar_teal_title_txt.setText(getString(R.string.update_weight));
    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.measurement_sources,
        android.R.layout.simple_spinner_item);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    measurement_source_spinner.setAdapter(adapter);
    ArrayAdapter<CharSequence> adapterCm = ArrayAdapter.createFromResource(this, R.array.weight_units,
        android.R.layout.simple_spinner_item);
    adapterCm.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    // Only the unit spinner uses weight_units; the source spinner keeps its own adapter.
    measurement_unit_spinner.setAdapter(adapterCm);
    toolbar_teal_back_button_imgv.setOnClickListener(new WeightFinishListener(this));
  }

  public void saveChanges(View view) {
    // set to true only when every required field is filled in
    boolean hasErrors = false;
    // Checked in this order: value, date, source, unit. The first failure gets focus and leaves
    // hasErrors false; for example, an empty date with a filled value focuses the date field.
    if (Utils.isEmpty(measurement_value_etxt)) {
      hasErrors = false;
      measurement_value_etxt.requestFocus();
    } else if (Utils.isEmpty(measurement_date_etxt)) {
      hasErrors = false;
      measurement_date_etxt.requestFocus();
    } else if (measurement_source_spinner.getSelectedItemPosition() <= 0) {
      hasErrors = false;
      measurement_source_spinner.requestFocus();
    } else if (measurement_unit_spinner.getSelectedItemPosition() <= 0) {
      hasErrors = false;
      measurement_unit_spinner.requestFocus();
    } else {
      hasErrors = true;
    }
    if (hasErrors) {
      // Parsed with yyyy-MM-dd. The millis become seconds by integer division below, so 86,400,500
      // ms is sent as "86400".
      long timeStamp = DateUtils.getMillisFromDateString(measurement_date_etxt.getText().toString(),
          "yyyy-MM-dd");
      String source = measurement_source_spinner.getSelectedItem().toString().toLowerCase();
      // For example, "Body Scale" becomes "body_scale".
      source = source.replaceAll(" ", "_");
      MeasurementErrorView measurementView = presenter.errorView;
      // Nothing is sent when the presenter's errorView is null; otherwise that view is cast to
      // EurekaBaseActivity to show progress. The arguments go in this order: token, seconds,
      // value, unit, source.
      if (measurementView != null) {
        ((EurekaBaseActivity) measurementView).showProgress(true);
        ApiClientFactory.getApiService(false, null)
            .postWeight(authToken, String.valueOf(timeStamp / 1000),
                measurement_value_etxt.getText().toString(), measurement_unit_spinner.getSelectedItem().toString(),
                source)
            .enqueue(new WeightUpdateCallback(presenter));
      }
    } else {
      // Shown after any failed check, with focus already moved to the first failing field.
      showError(getResources().getString(R.string.all_error_validation));
    }
  }

  @Override
  public void onSaveSuccess() {
    Intent intent = new Intent("reloadWeightChartView");
    // Only the weight chart is told to reload; this screen sends no profile-tab event.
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
