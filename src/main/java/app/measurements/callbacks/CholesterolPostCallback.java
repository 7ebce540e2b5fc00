/*
 * Reports the result of saving a cholesterol measurement to the requester's form view. It calls
 * onSaveSuccess on a successful status, or shows an error message, after hiding the progress
 * indicator in every case.
 */
package app.measurements.callbacks;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.profile.cholesterols.ProfileCholesterolsPOSTResponse;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

public class CholesterolPostCallback implements Callback<ProfileCholesterolsPOSTResponse> {

  /**
   * Must be built with the form-view constructor, because every handler casts and calls formView.
   */
  public final CholesterolRequester holder;

  public CholesterolPostCallback(CholesterolRequester holder) {
    this.holder = holder;
  }

  @Override
  public void onFailure(Call<ProfileCholesterolsPOSTResponse> call, Throwable t) {
    ((EurekaBaseActivity)holder.formView).showProgress(false);
    ((EurekaBaseActivity)holder.formView).showError(t.getMessage());
  }

  @Override
  public void onResponse(Call<ProfileCholesterolsPOSTResponse> call, Response<ProfileCholesterolsPOSTResponse> response) {
    // close progress dialog
    ((EurekaBaseActivity)holder.formView).showProgress(false);

    if(response.isSuccessful()) {
      holder.formView.onSaveSuccess();
    } else {
      try {
        // Error bodies are parsed into the server's error text; a parsing exception shows its own
        // message instead.
        APIError errorResponse = NetUtilsKt.parseApiError(response);
        ((EurekaBaseActivity)holder.formView).showError(errorResponse.getError());
      } catch (Exception e) {
        ((EurekaBaseActivity)holder.formView).showError(e.getMessage());
      }
    }
  }
}
