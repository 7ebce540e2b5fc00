/*
 * Stores the user's enrollments on the home activity, builds its three tab fragments in a pager
 * that cannot be swiped, and wires bottom navigation. It switches to the impact tab when the
 * launching intent asks for it. It then looks for the enrollment whose study matches the one
 * geolocation was last started for, but only if the current user started it. A finished match
 * stops the geolocation service, while an active match is recorded and starts a global-permissions
 * request whose callback continues the geolocation flow. Errors show the API or exception message
 * and hide the progress indicator.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.home.listeners.HomePermissionResultHandler;
import app.network.ApiClientFactory;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import app.ui.TabPagerAdapter;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.modules.home.HomeFragment;
import edu.renvedex.eureka.modules.home.ImpactFragment;
import edu.renvedex.eureka.modules.home.ProfileFragment;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.studies.Enrollment;
import edu.renvedex.eureka.pojos.users.studies.Enrollments;
import edu.renvedex.eureka.utils.GeolocationUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

public class EnrollmentsCallback implements Callback<Enrollments> {

  public final HomePresenter presenter;

  public EnrollmentsCallback(HomePresenter HomePresenter) {
    this.presenter = HomePresenter;
  }

  @Override
  public void onResponse(Call<Enrollments> call, Response<Enrollments> response) {
    if (response.isSuccessful() && response.body() != null) {
      HomeActivity activity = (HomeActivity) presenter.view;
      // The fragments and adapter are rebuilt on every successful response, so a reload replaces
      // the previous tabs rather than adding to them.
      activity.enrollments = response.body();
      activity.pendingCount = 3;
      activity.profileFragment = new ProfileFragment();
      activity.homeFragment = new HomeFragment();
      activity.impactFragment = new ImpactFragment();
      activity.viewPager.setPagingEnabled(false);
      TabPagerAdapter adapter = new TabPagerAdapter(activity.getSupportFragmentManager());
      adapter.addFragment(activity.homeFragment, activity.getString(R.string.all_home));
      adapter.addFragment(activity.impactFragment, activity.getString(R.string.all_impact));
      adapter.addFragment(activity.profileFragment, activity.getString(R.string.all_profile));
      activity.viewPager.setAdapter(adapter);
      // A limit of two keeps two pages on either side of the current one, so with three tabs all
      // of them stay retained while switching.
      activity.viewPager.setOffscreenPageLimit(2);
      activity.bottom_navigation.setOnNavigationItemSelectedListener(
          new HomePermissionResultHandler(activity, 3));
      if (activity.getIntent().getBooleanExtra("HOME_REDIRECT_TO_IMPACT", false)) {
        activity.showImpactTab();
      }
      if (activity.enrollments != null) {
        int geolocationStudyId = SharedPrefs.getInstance().getInt("GEOLOCATION_STUDY_ID");
        String userId = SharedPrefs.getInstance().getString("USER_ID");
        String geolocationUserId = SharedPrefs.getInstance().getString("GEOLOCATION_USER_ID");
        // Resume or stop geolocation for the study it was started for by this user
        for (Enrollment enrollment : activity.enrollments.getEnrollmentList()) {
          if (enrollment.getStudy().getId().equals(geolocationStudyId)
              && userId.equals(geolocationUserId)) {
            if (enrollment.getStatus().equals("finished")) {
              GeolocationUtils.stopGeolocationService(activity);
              // Returning here ends the whole callback, so no later enrollment is examined once a
              // finished match is found.
              return;
            }
            if (enrollment.getStatus().equals("active")) {
              activity.enrollment = enrollment;
              HomePresenter homePresenter = activity.presenter;
              ((EurekaBaseActivity) homePresenter.view).showProgress(true);
              GlobalPermissionsCallback permissionsCallback =
                  new GlobalPermissionsCallback(homePresenter);
              // GlobalPermissionsCallback reads activity.enrollment to pick the study for
              // geolocation, which is why it is assigned just above before the request is
              // enqueued.
              ApiClientFactory.create(false, null)
                  .getGlobalPermissions()
                  .enqueue(permissionsCallback);
            }
          }
        }
      }
    } else {
      APIError error = NetUtilsKt.parseApiError(response);
      ((EurekaBaseActivity) presenter.view).showError(error.getError());
      ((EurekaBaseActivity) presenter.view).showProgress(false);
    }
  }

  @Override
  public void onFailure(Call<Enrollments> call, Throwable t) {
    ((EurekaBaseActivity) presenter.view).showProgress(false);
    ((EurekaBaseActivity) presenter.view).showError(t.getLocalizedMessage());
  }
}
