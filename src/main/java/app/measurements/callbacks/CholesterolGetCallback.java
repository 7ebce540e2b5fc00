/*
 * Handles the reply to a cholesterol list request. It always hides the progress indicator. On a
 * successful status it reverses the measurements in place and gives the whole response to a new
 * list adapter. A failed call or an error status changes nothing else, and no chart is drawn here.
 */
package app.measurements.callbacks;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import ui.adapters.CholesterolAdapter;
import edu.renvedex.eureka.modules.measurements.CholesterolMeasurementChartActivity;
import edu.renvedex.eureka.pojos.profile.cholesterols.ProfileCholesterolsGETResponse;
import app.ui.EurekaBaseActivity;
import views.CholesterolChartView;

import java.util.Collections;

/**
 * Fills the cholesterol list. holder.chartView must be both a CholesterolMeasurementChartActivity
 * and a EurekaBaseActivity.
 */
public class CholesterolGetCallback implements Callback<ProfileCholesterolsGETResponse> {

  public final CholesterolRequester holder;

  public CholesterolGetCallback(CholesterolRequester holder) {
    this.holder = holder;
  }

  @Override
  public void onFailure(Call<ProfileCholesterolsGETResponse> call, Throwable t) {
    ((EurekaBaseActivity)holder.chartView).showProgress(false);
  }

  @Override
  public void onResponse(Call<ProfileCholesterolsGETResponse> call, Response<ProfileCholesterolsGETResponse> response) {
    // close progress dialog
    ((EurekaBaseActivity)holder.chartView).showProgress(false);
    if(response.isSuccessful()) {
      CholesterolChartView chartView = holder.chartView;
      ProfileCholesterolsGETResponse getResponse = response.body();
      CholesterolMeasurementChartActivity activity = (CholesterolMeasurementChartActivity) chartView;
      // Reversing changes the response's own list, so the adapter receives the measurements in
      // reversed order.
      Collections.reverse(getResponse.getMeasurements());
      CholesterolAdapter adapter = new CholesterolAdapter(getResponse, activity.context);
      activity.measurements_listView.setAdapter(adapter);
    }
  }
}
