/*
 * Hosts a three-page pager with swiping turned off and acts as the listener for all three page
 * fragments. onCreate reads the study name, color, id, icon URL and assignment id from SharedPrefs
 * and copies the id and name under geolocation keys. It then tints the toolbar and button and
 * builds the pages. Permission requests run through permissionDialogListener, which either opens
 * the app details settings or launches the runtime permission request, and both results go to a
 * PermissionResultCallback. Each resume of the access page triggers onLocationCheck, which shows
 * progress and sends the study's geofence request.
 */
package edu.renvedex.eureka.modules.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.listeners.ActivityLauncher;
import app.listeners.GeolocationClickListener;
import app.listeners.GeolocationPageListener;
import app.listeners.PermissionResultCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.activity.callbacks.ActivityCompletionCallback;

import com.bumptech.glide.Glide;

import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.common.CustomViewPager;
import edu.renvedex.eureka.common.LocationPermissionRequestDialog;
import edu.renvedex.eureka.pojos.geolocation.GeolocationSettings;
import edu.renvedex.eureka.utils.GeolocationUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import imaging.GlideRequestOptions;

import app.network.ApiClientFactory;
import app.network.ApiEnvironment;

import app.presenter.GeofencingPageCallback;
import app.presenter.GeofencingPermissionPresenter;

import app.ui.EurekaBaseActivity;
import app.ui.TabPagerAdapter;

/**
 * GeolocationActivity walks a participant through the set up of location
 * tracking. Three pages are contained within the activity for this feature.
 */
public class GeolocationActivity extends ActivityLauncher implements
        ActivityCompletionCallback,
        GeolocationAccessFragment.GeolocationAccessListener,
        GeolocationSuccessFragment.GeolocationSuccessListener,
        GeolocationErrorFragment.GeolocationErrorListener
{
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.constraintLayout_parent) public ConstraintLayout constraintLayout_parent;
    @BindView(R.id.imageView_toolbar_customizable_back_button) public ImageView imageView_toolbar_customizable_back_button;
    @BindView(R.id.main_tab_content) public CustomViewPager viewPager;
    @BindView(R.id.imageView_center_icon) public ImageView imageView_center_icon;
    @BindView(R.id.next_btn) public Button next_btn;
    @BindView(R.id.settings_btn) public Button settings_btn;

    public GeolocationAccessFragment accessFragment;
    public LocationPermissionRequestDialog permissionDialog;
    public GeofencingPermissionPresenter presenter;

    /**
     * Both launchers are registered as field initializers because registerForActivityResult must
     * run before the activity is started. They share the PermissionResultCallback type and differ
     * only in the int: 0 for the settings screen and 1 for the permission request.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new StartActivityForResult(), new PermissionResultCallback(this, 0));
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new RequestMultiplePermissions(), new PermissionResultCallback(this, 1));

    public final LocationPermissionRequestDialog.PermissionRequestListener permissionDialogListener =
            new LocationPermissionRequestDialog.PermissionRequestListener()
    {
        // Picks the request by API level. Level 30 and above opens this app's details screen.
        // Level 29 asks for fine, coarse and background location together. Lower levels ask for
        // fine and coarse only. The dialog is dismissed right after launching, without waiting for
        // the result.
        @Override
        public void onPositiveClick()
        {
            //Allow user to launch location permission dialog
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //On versions 30 (R) and above, must send user out to
                //settings to enable background location access
                final Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package name is read from getPackageName(), so this app's own details screen
                // opens.
                i.setData(Uri.fromParts("package", GeolocationActivity.this.getPackageName(), null));
                // The result of the settings screen arrives in settingsLauncher's callback when
                // the user comes back.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                settingsLauncher.launch(i, null);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //On older versions, can request background location directly
                permissionLauncher.launch(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION}, null);
            } else {
                // Background location became a separate permission only at API 29, so only the
                // foreground pair is requested here.
                permissionLauncher.launch(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, null);
            }
            if (permissionDialog != null)
                permissionDialog.dismiss();
        }

        // Index 2 is the error page only because of the order in which onCreate adds the
        // fragments.
        @Override
        public void onNegativeClick()
        {
            //If the user presses no, do not request permission
            if (permissionDialog != null)
                permissionDialog.dismiss();

            //Show the error page
            viewPager.setCurrentItem(2, false);
        }
    };

    //Store important values for location tracking set up
    public String mainColor, studyName;
    /**
     * studyColor holds an already resolved ARGB int, not a color string. currentPage is reset to 0
     * in onCreate.
     */
    public int studyId, studyColor, currentPage, assignmentId;
    public GeolocationSettings geolocationSettings;

    /**
     * Used as studyId when the saved study id string is empty.
     */
    public final static int NO_ID = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geolocation);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Points the inherited rootView at the bound parent layout.
        rootView = constraintLayout_parent;
        studyName = SharedPrefs.getInstance().getString("study_name");
        mainColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");
        String idString = SharedPrefs.getInstance().getString("study_id");
        // Example: a saved "42" gives studyId 42, an empty string gives NO_ID (0), and any other
        // non-numeric text makes parseInt throw NumberFormatException.
        studyId = idString.isEmpty() ? NO_ID : Integer.parseInt(idString);
        assignmentId = SharedPrefs.getInstance().getInt("CURRENT_TASK_ASSIGNMENT_ID");
        currentPage = 0;

        // The presenter gets this activity as its view, and onLocationCheck later casts that view
        // back to EurekaBaseActivity.
        presenter = new GeofencingPermissionPresenter(this, new ApiEnvironment(7));

        //Store the id and name used for this study
        SharedPrefs.getInstance().saveInt(studyId, "GEOLOCATION_STUDY_ID");
        // Copies the id and name read above under the GEOLOCATION_ keys. A missing id is stored as
        // 0.
        SharedPrefs.getInstance().saveString(studyName, "GEOLOCATION_STUDY_NAME");

        // Example: an ACTIVITY_MAIN_COLOR of "#FF8800" gives that color, and an empty value keeps
        // seafoamBlue. The same int tints the button, the toolbar and, through successArgs, the
        // success page's checkmark.
        studyColor = ContextCompat.getColor(this, R.color.seafoamBlue);
        if (mainColor != null && !mainColor.isEmpty())
            studyColor = Color.parseColor(mainColor);
        next_btn.setBackgroundColor(studyColor);
        toolbar.setBackgroundColor(studyColor);
        next_btn.setText(R.string.all_got_it);

        String imageURL = SharedPrefs.getInstance().getString("study_icon_url");
        // Glide loads the study icon asynchronously, using the shared request options, into the
        // center image view.
        Glide.with(this).load(imageURL).apply(GlideRequestOptions.create()).into(imageView_center_icon);

        //Set up page views after binding
        accessFragment = new GeolocationAccessFragment();
        // The order of the addFragment calls sets the page indices: access is 0, success is 1 and
        // error is 2. onBackPressed, onReturnToStart and onNegativeClick depend on these numbers.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabPagerAdapter.addFragment(accessFragment, getString(R.string.geolocation_access));
        Fragment successFragment = new GeolocationSuccessFragment();
        Bundle successArgs = new Bundle();
        // The color is passed as an int, so GeolocationSuccessFragment must read it with getInt.
        successArgs.putInt("STUDY_COLOR_PARAM", studyColor);
        successFragment.setArguments(successArgs);
        tabPagerAdapter.addFragment(successFragment, getString(R.string.geolocation_success));
        GeolocationErrorFragment errorFragment = new GeolocationErrorFragment();
        tabPagerAdapter.addFragment(errorFragment, getString(R.string.geolocation_error));
        viewPager.setAdapter(tabPagerAdapter);
        // With paging turned off, pages change only through setCurrentItem calls.
        viewPager.setPagingEnabled(false);

        viewPager.addOnPageChangeListener(new GeolocationPageListener(this));

        // One GeolocationClickListener class serves all three views, told apart by the int: 0 for
        // the next button, 1 for the settings button and 2 for the toolbar back arrow.
        next_btn.setOnClickListener(new GeolocationClickListener(this, 0));
        settings_btn.setOnClickListener(new GeolocationClickListener(this, 1));
        imageView_toolbar_customizable_back_button.setOnClickListener(new GeolocationClickListener(this, 2));
    }

    /**
     * Passing false to setCurrentItem jumps straight to the page with no scroll animation.
     */
    @Override
    public void onBackPressed()
    {
        //On the first page leave the activity, otherwise return to the first page
        if (viewPager.getCurrentItem() == 0)
            finish();
        else
            viewPager.setCurrentItem(0, false);
    }

    /**
     * Implements GeolocationErrorListener and takes the same unanimated jump to the access page as
     * onBackPressed.
     */
    @Override
    public void onReturnToStart()
    {
        //If back or return to start on the error page, return to initial
        viewPager.setCurrentItem(0, false);
    }

    //GeolocationFragment Interaction Methods

    @Override
    public void onStopService()
    {
        // Stops the service through GeolocationUtils and confirms with a short toast. It does not
        // change the page.
        GeolocationUtils.stopGeolocationService(this);
        Toast.makeText(this, "Location worker canceled", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLocationCheck()
    {
        //Show progress and request the geolocation settings of this study
        ((EurekaBaseActivity) presenter.view).showProgress(true);
        GeofencingPageCallback callback = new GeofencingPageCallback(presenter);
        // enqueue returns at once, and the response goes to GeofencingPageCallback, which holds
        // the presenter. Each call sends a new request, and studyId is NO_ID (0) when no study id
        // was saved.
        ApiClientFactory.getApiService(false, null).getDefaultGeofences(studyId).enqueue(callback);
    }
}
