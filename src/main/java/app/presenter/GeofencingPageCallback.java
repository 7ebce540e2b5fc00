/*
 * Fills the geolocation access screen from a GeolocationSettings reply. On success it stores the
 * settings on the GeolocationActivity. If a geofencing page is present, it then loads the page
 * icon with Glide as a circle crop, sets the header text and binds the paragraphs to the
 * fragment's list through ParagraphAdapter. Progress is cleared on every response, and a non-2xx
 * reply shows no error.
 */
package app.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.bumptech.glide.Glide;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.modules.activities.GeolocationAccessFragment;
import edu.renvedex.eureka.modules.activities.GeolocationActivity;
import edu.renvedex.eureka.pojos.geolocation.GeolocationSettings;
import edu.renvedex.eureka.pojos.geolocation.geofencing.GeofencingPage;

import app.ui.EurekaBaseActivity;
import app.ui2.ParagraphAdapter;

/**
 * Callback for getting the geofencing page
 */
public class GeofencingPageCallback implements Callback<GeolocationSettings> {

    public final GeofencingPermissionPresenter presenter;

    public GeofencingPageCallback(GeofencingPermissionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<GeolocationSettings> call, Throwable t) {
        ((EurekaBaseActivity) presenter.geolocationView).showProgress(false);
        ((EurekaBaseActivity) presenter.geolocationView).showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<GeolocationSettings> call,
            Response<GeolocationSettings> response) {
        if (response.isSuccessful()) {
            GeolocationSettings geolocationSettings = response.body();
            GeolocationActivity geolocationActivity = (GeolocationActivity) presenter.geolocationView;
            // Settings are stored before the page check so GeofencingSaveCallback can read them
            // later for the service parameters, even when no page is returned.
            geolocationActivity.geolocationSettings = geolocationSettings;
            GeolocationAccessFragment accessFragment = geolocationActivity.accessFragment;
            GeofencingPage geofencingPage = geolocationSettings.getGeofencingPage();
            // A null page leaves the fragment's icon, title and list as they were.
            if (geofencingPage != null) {
                // Loading through the application context ties the Glide request to the
                // application lifecycle rather than the fragment's.
                Glide.with(EurekaApplication.context).load(geofencingPage.getIcon())
                        .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(accessFragment.main_icon);
                accessFragment.title_txt.setText(geofencingPage.getHeader());
                ParagraphAdapter adapter = new ParagraphAdapter(accessFragment.getActivity(),
                        geofencingPage.getParagraphs());
                accessFragment.paragraph_listView.setAdapter(adapter);
            }
        }

        ((EurekaBaseActivity) presenter.geolocationView).showProgress(false);
    }
}
