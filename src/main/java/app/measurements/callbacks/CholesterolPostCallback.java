package app.measurements.callbacks;

import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.profile.cholesterols.ProfileCholesterolsPOSTResponse;
import app.network.NetUtilsKt;
import ui.BaseActivity;

/**
 * Saves a cholesterol measurement. holder must come from the form-view constructor.
 */
public class CholesterolPostCallback implements zf.b_2<ProfileCholesterolsPOSTResponse> {

  public final CholesterolRequester holder;

  public CholesterolPostCallback(CholesterolRequester holder) {
    this.holder = holder;
  }

  @Override
  public void onFailure(zf.a_2<ProfileCholesterolsPOSTResponse> call, Throwable t) {
    ((BaseActivity)holder.formView).showProgress(false);
  }

  @Override
  public void onResponse(zf.a_2<ProfileCholesterolsPOSTResponse> call, zf.q_2<ProfileCholesterolsPOSTResponse> response) {
    // close progress dialog
    ((BaseActivity)holder.formView).showProgress(false);

    // A non-success response shows the parsed API error, or the exception message if parsing
    // throws. A network failure only hides the progress.
    if(response.b()) {
      holder.formView.onMeasurementSaved();
    } else {
      try {
        APIError errorResponse = NetUtilsKt.parseApiError(response);
        ((BaseActivity)holder.formView).showError(errorResponse.getError());
      } catch (Exception e) {
        ((BaseActivity)holder.formView).showError(e.getMessage());
      }
    }
  }
}
