package app.measurements.callbacks;

import ui.adapters.CholesterolAdapter;
import edu.renvedex.eureka.modules.measurements.CholesterolMeasurementChartActivity;
import edu.renvedex.eureka.pojos.profile.cholesterols.ProfileCholesterolsGETResponse;
import ui.BaseActivity;
import views.CholesterolChartView;

import java.util.Collections;

/**
 * Fills the cholesterol list. holder.chartView must be both a CholesterolMeasurementChartActivity
 * and a BaseActivity.
 */
public class CholesterolGetCallback implements zf.b_2<ProfileCholesterolsGETResponse> {

  public final CholesterolRequester holder;

  public CholesterolGetCallback(CholesterolRequester holder) {
    this.holder = holder;
  }

  @Override
  public void onFailure(zf.a_2<ProfileCholesterolsGETResponse> call, Throwable t) {
    ((BaseActivity)holder.chartView).showProgress(false);
  }

  @Override
  public void onResponse(zf.a_2<ProfileCholesterolsGETResponse> call, zf.q_2<ProfileCholesterolsGETResponse> response) {
    // close progress dialog
    ((BaseActivity)holder.chartView).showProgress(false);
    if(response.b()) {
      CholesterolChartView chartView = holder.chartView;
      ProfileCholesterolsGETResponse getResponse = response.b;
      CholesterolMeasurementChartActivity activity = (CholesterolMeasurementChartActivity) chartView;
      // The measurement list must be non-null here. It is reversed in place before the adapter
      // gets it, and no chart is drawn.
      Collections.reverse(getResponse.getMeasurements());
      CholesterolAdapter adapter = new CholesterolAdapter(getResponse, activity.listType);
      activity.measurements_listView.setAdapter(adapter);
    }
  }
}
