/*
 * Shows the user's profile name and a list of profile measurements inside a host activity that
 * must implement OnProfileFragmentInteractionListener. onAttach captures the host. onCreateView
 * binds the views, builds the ProfileMeasurementsLoader presenter, starts the profile request and
 * the measurement load, and registers one local broadcast receiver under several reload actions,
 * so that any of them reloads the list. onDestroyView unregisters that receiver, so the
 * registrations made for one view are removed when that view is destroyed. A successful result for
 * request code 4 replaces the held profile and refreshes the displayed name.
 */
package edu.renvedex.eureka.modules.home;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.profile.profile_measurements.ProfileMeasurement;
import edu.renvedex.eureka.pojos.users.profile.Profile;
import edu.renvedex.eureka.pojos.users.studies.Study;

import app.eureka.callbacks.ProfileMeasurementsAdapter;

import java.util.ArrayList;

import app.callbacks.ProfileCallback;
import app.callbacks.ProfileMeasurementsLoader;

import app.callbacks2.ProfileView;

import app.ui.BroadcastReceiverRegistrar;
import app.ui.EurekaClickListener;

import app.network.ApiEnvironment;

public class ProfileFragment extends Fragment implements ProfileView {

    // Containers
    @BindView(R.id.profile_name)
    public TextView profile_name;
    @BindView(R.id.measurements_listView)
    public ListView measurements_listView;
    @BindView(R.id.settings_link)
    public TextView settings_link;
    @BindView(R.id.linearLayout_parent)
    public LinearLayout linearLayout_parent;
    // Variables
    public OnProfileFragmentInteractionListener listener;
    /**
     * Host activity from getActivity(), set in onAttach. It is the context for the broadcast
     * manager and the adapter, so onCreateView relies on onAttach having run first.
     */
    public Context activity;
    /**
     * Replaced when a successful result for request code 4 carries a new profile.
     */
    public Profile profile;
    public ArrayList<Study> studies;
    /**
     * Created in onCreateView before the receivers are registered, because reloadReceiver calls
     * into it.
     */
    public ProfileMeasurementsLoader profilePresenter;
    public ArrayList<ProfileMeasurement> measurements;
    public ProfileMeasurementsAdapter measurementsAdapter;
    /**
     * Shared by every reload action registered in onCreateView; any of those broadcasts reloads
     * the measurements, not the profile.
     */
    public BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            profilePresenter.loadProfileMeasurements();
        }
    };


    ////////////////////////////////////////////////////////////
    /// Lifecycle starts here
    ////////////////////////////////////////////////////////////

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results leave the shown profile unchanged.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 4:

                    // Both checks guard getParcelable: a result with no intent or no extras keeps
                    // the current profile.
                    if (data != null && data.getExtras() != null) {
                        Profile UpdatedProfile = data.getExtras().getParcelable("PROFILE_OBJ");
                        if (UpdatedProfile != null) {
                            profile = UpdatedProfile;

                            // Both names come from the same object, because profile was just set
                            // to UpdatedProfile; they fill the profile_username format as first
                            // and last name.
                            profile_name.setText(getString(R.string.profile_username,
                                    UpdatedProfile.getFirstName(), profile.getLastName()));
                        }
                    }

                    break;
            }


        }
    }

    @Override
    public void onAttach(Context context) {
        // Taken before super.onAttach. The instanceof check below fails fast with a
        // RuntimeException when the host does not implement the listener interface.
        activity = getActivity();
        super.onAttach(context);
        if (context instanceof OnProfileFragmentInteractionListener) {
            listener = (OnProfileFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnProfileFragmentInteractionListener");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);

        profilePresenter = new ProfileMeasurementsLoader(this, new ApiEnvironment(4));

        // Register ReloadProfileReceiver Broadcast receiver
        BroadcastReceiverRegistrar.register("reload-profile-tab",
                LocalBroadcastManager.getInstance(activity), reloadReceiver);
        // A form opened from a row's add control sends its chart's reload: the list reloads too.
        for (String chartReload : new String[]{"reloadWeightChartView", "reloadHeightChartView",
                "reloadWaistChartView", "reloadBloodPressureChartView", "reloadCholesterolChartView",
                "reloadGlucoseChartView", "reloadHba1cChartView"}) {
            BroadcastReceiverRegistrar.register(chartReload, LocalBroadcastManager.getInstance(activity), reloadReceiver);
        }

        settings_link.setOnClickListener(new EurekaClickListener(this));

        measurementsAdapter = new ProfileMeasurementsAdapter(activity);
        measurements_listView.setAdapter(measurementsAdapter);

        // Fetch Profile Info from API
        ProfileMeasurementsLoader presenter = profilePresenter;
        ((ProfileFragment) presenter.view).showProgress(true);
        // The cast assumes the presenter's view is this fragment. showProgress(true) reaches the
        // host through the listener before the profile request is sent with a ProfileCallback
        // bound to the same presenter.
        presenter.api.getProfile(new ProfileCallback(presenter));

        // Fetch Measurements
        profilePresenter.loadProfileMeasurements();

        return view;
    }

    @Override
    public void onDestroyView() {
        // After the parent teardown the receiver is removed.
        // LocalBroadcastManager.unregisterReceiver drops a receiver from every action it was
        // registered under with that manager, so the next onCreateView can register it again
        // without duplicates.
        super.onDestroyView();

        // Unregister the ReloadReceiver broadcast receiver
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(reloadReceiver);
    }

    // ----------------------------------------------------------------------------------------//
    // -------------------------------------UI CALLBACK----------------------------------------//
    // ----------------------------------------------------------------------------------------//

    public void showProgress(boolean show) {
        // Null until onAttach succeeds; calls made before then are ignored.
        if (listener != null) {
            listener.showProgress(show);
        }
    }


    // ----------------------------------------------------------------------------------------//
    // -------------------------------------INTERFACE CALLBACK---------------------------------//
    // ----------------------------------------------------------------------------------------//

    public interface OnProfileFragmentInteractionListener {
        void showProgress(boolean visible);

        void showError(String errorMessage);

        void onProfileLoaded();

        void onRetry();
    }

}
