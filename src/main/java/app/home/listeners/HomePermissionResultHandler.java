/*
 * Serves HomeActivity as an activity-result callback and as a bottom-navigation listener. The
 * switchId set at construction picks the branch: 0 handles a referral result, 1 handles a
 * permission map, and any other value rechecks location permission after an ActivityResult. Each
 * granted location path sets allowGeofencing on the activity's globalPermissions and saves them
 * through its presenter. The result is cast per branch, so each instance must be registered with a
 * launcher whose result type matches its switchId, or a ClassCastException follows.
 */
package app.home.listeners;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.pojos.referrals.ReferralStudy;
import edu.renvedex.eureka.utils.GeolocationUtils;

import java.util.Map;
import java.util.Objects;

/**
 * ActivityResultCallback is used raw, which is why the result arrives as Object.
 */
public final class HomePermissionResultHandler implements ActivityResultCallback, BottomNavigationView.OnNavigationItemSelectedListener {

    public final int switchId;
    public final HomeActivity homeActivity;

    public HomePermissionResultHandler(HomeActivity homeActivity, int switchId) {
        this.switchId = switchId;
        this.homeActivity = homeActivity;
    }

    // ActivityResultCallback; switchId selects which launcher this result belongs to
    @Override
    public void onActivityResult(Object result) {

        switch (switchId) {

            case 0:

                HomeActivity activity = homeActivity;
                ActivityResult activityResult = (ActivityResult) result;
                // Throws NullPointerException if the handler was built with a null activity.
                Objects.requireNonNull(activity);
                Intent intent = activityResult.getData();
                int resultCode = activityResult.getResultCode();

                // A successful result switches to the home tab, and when it carries a referral,
                // enrolls the user in that study.
                if (resultCode == Activity.RESULT_OK  && (intent != null)) {

                    activity.bottom_navigation.setSelectedItemId(R.id.page_home);
                    ReferralStudy referralStudy = intent.getParcelableExtra("REFERRAL_STUDY");

                    if (referralStudy != null) {

                        activity.study = referralStudy.getStudy();
                        activity.presenter.enrollStudy(referralStudy.getStudy().getId());
                    }

                } else if (resultCode == Activity.RESULT_CANCELED && (intent != null)) {
                    // A cancelled result with data shows the already-enrolled message; a
                    // cancellation without data does nothing.
                    activity.showSuccess(activity.getString(R.string.deeplink_study_already_enrolled));
                }
                break;


            case 1:

                HomeActivity activity2 = homeActivity;
                Map map = (Map) result;

                Objects.requireNonNull(activity2);
                // Read on every version but used only below Q.
                Boolean granted = (Boolean) map.get(Manifest.permission.ACCESS_FINE_LOCATION);


                // On Q and later only the background permission decides. For example, {FINE: true,
                // BACKGROUND: false} shows the error snackbar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    //Background location requested and its granted
                    Boolean granted2 = (Boolean) map.get(Manifest.permission.ACCESS_BACKGROUND_LOCATION);

                    // A missing key yields null, which counts as denied.
                    if (granted2 != null && granted2) {

                        // location permission granted by the user
                        GeolocationUtils.showInfoSnackbar(activity2.constraint_layout_parent, R.string.geolocation_success_snackbar);

                        activity2.globalPermissions.setAllowGeofencing(true);
                        activity2.presenter.saveGlobalPermissions(activity2.globalPermissions);

                    } else {
                        // location permission denied by the user
                        GeolocationUtils.showInfoSnackbar(activity2.constraint_layout_parent, R.string.geolocation_error_snackbar);
                    }
                } else if (granted != null && granted) {
                    // location permission granted by the user
                    activity2.globalPermissions.setAllowGeofencing(true);
                    // Below Q a grant saves the permission without showing the success snackbar.
                    activity2.presenter.saveGlobalPermissions(activity2.globalPermissions);
                } else {
                    // location permission denied by the user
                    GeolocationUtils.showInfoSnackbar(activity2.constraint_layout_parent, R.string.geolocation_error_snackbar);
                }

                break;

            default:

                HomeActivity activity3 = homeActivity;
                ActivityResult activityResult2 = (ActivityResult) result;

                Objects.requireNonNull(activity3);
                // Before Q, fine location is enough; from Q on, background location is required.
                final String locationPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? Manifest.permission.ACCESS_FINE_LOCATION : Manifest.permission.ACCESS_BACKGROUND_LOCATION;


                // Permission is checked live rather than read from the result, whose content is
                // not used.
                if (GeolocationUtils.hasLocationPermission(activity3, locationPermission)) {

                    // location permission granted by the user
                    GeolocationUtils.showInfoSnackbar(activity3.constraint_layout_parent, R.string.geolocation_success_snackbar);

                    activity3.globalPermissions.setAllowGeofencing(true);
                    activity3.presenter.saveGlobalPermissions(activity3.globalPermissions);

                } else {

                    // location permission denied by the user
                    GeolocationUtils.showInfoSnackbar(activity3.constraint_layout_parent, R.string.geolocation_error_snackbar);
                }

        }

    }

    // BottomNavigationView listener (switchId 3): shows the pager page of the chosen tab, in the
    // order EnrollmentsCallback adds them: home, impact, profile.
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.page_home) {
            homeActivity.viewPager.setCurrentItem(0);
        } else if (itemId == R.id.page_impact) {
            homeActivity.viewPager.setCurrentItem(1);
        } else if (itemId == R.id.page_profile) {
            homeActivity.viewPager.setCurrentItem(2);
        } else {
            // Returning false tells the view not to mark an unknown item as selected.
            return false;
        }
        return true;
    }
}
