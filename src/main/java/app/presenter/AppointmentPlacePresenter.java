/*
 * Looks up appointment places for a postal code and fills the place picker's list with the
 * results. searchPlaces shows progress and enqueues an authenticated getPlaces request. The
 * anonymous callback then does one of three things: it installs a fresh PlaceAdapter on the
 * activity's RecyclerView, reports an empty result with a localized message, or shows the API or
 * transport error. Progress is hidden on every completion path. The view is also kept as placeView
 * so CompleteTaskCallback can reach it.
 */
package app.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.recyclerview.widget.LinearLayoutManager;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.AppointmentPickerPlaceActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.places.Place;

import java.util.List;

import app.ui2.PlaceAdapter;
import app.activity.callbacks.PlacePickerView;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

public class AppointmentPlacePresenter extends TaskPresenter {

  /**
   * This is the same object passed to the superclass as view, kept here with its narrower
   * PlacePickerView type. The callbacks cast it to EurekaBaseActivity and
   * AppointmentPickerPlaceActivity.
   */
  public PlacePickerView placeView;

  public AppointmentPlacePresenter(PlacePickerView viewPlace, ApiEnvironment service) {
    super(viewPlace, service);
    this.placeView = viewPlace;
  }

  /**
   * Method that calls the network API to obtain a list with close places based on a postal code.
   *
   * @param zip holds the zip code used to perform the search
   */
  public void searchPlaces(String zip) {
    ((EurekaBaseActivity) placeView).showProgress(true);
    // enqueue runs the request off the calling thread. Retrofit on Android delivers the callbacks
    // on the main thread, which the view updates below depend on.
    ApiClientFactory.createAuthenticatedService(false, null).getPlaces(zip).enqueue(new Callback<List<Place>>() {

      @Override
      public void onResponse(Call<List<Place>> call, Response<List<Place>> response) {
        if (response.isSuccessful()) {
          // The list is not null-checked, so a response with response.isSuccessful() true must carry a body.
          List<Place> places = response.body();
          // An empty list is reported as a zip-code error rather than shown as an empty list.
          if (places.size() > 0) {
            AppointmentPickerPlaceActivity activity = (AppointmentPickerPlaceActivity) placeView;
            // The new adapter is also stored in the activity's placeAdapter field, replacing any
            // adapter from an earlier search.
            PlaceAdapter placeAdapter = activity.placeAdapter = new PlaceAdapter(places, activity.placeListener);
            activity.recyclerView_appointment_picker_place_list.setAdapter(placeAdapter);
            // 1 is LinearLayoutManager.VERTICAL, and false keeps the items in top-to-bottom order.
            activity.recyclerView_appointment_picker_place_list.setLayoutManager(new LinearLayoutManager(activity, 1,
                false));
            // Scrolls back to the first place so that results from a new search do not open
            // partway down the list.
            activity.recyclerView_appointment_picker_place_list.scrollToPosition(0);
          } else {
            String errorToShow = EurekaApplication.appContext.getResources().getString(R.string.appointment_picker_place_zip_error);
            ((EurekaBaseActivity) placeView).showError(errorToShow);
          }
        } else {
          APIError error = NetUtilsKt.parseApiError(response);
          ((EurekaBaseActivity) placeView).showError(error.getError());
        }
        ((EurekaBaseActivity) placeView).showProgress(false);
      }

      @Override
      public void onFailure(Call<List<Place>> call, Throwable t) {
        ((EurekaBaseActivity) placeView).showProgress(false);
        ((EurekaBaseActivity) placeView).showError(t.getLocalizedMessage());
      }
    });
  }
}
