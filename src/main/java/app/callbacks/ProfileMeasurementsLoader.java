/*
 * Fetches the user's measurements and profile trackers and turns them into a sectioned list for
 * the profile screen's adapter. Measurements are copied, sorted with the shared comparator and
 * stored on the fragment, then split by category into device, basic and lab sections, each led by
 * a header item. Trackers form one more section. Sections are appended in a fixed order (devices,
 * basic, lab, trackers), and the adapter is refreshed before the fragment's listener is told the
 * profile is loaded. The view must be a ProfileFragment, since every path casts it.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.ArrayList;
import java.util.Collections;

import app.network.ApiEnvironment;
import app.callbacks2.ProfileView;
import app.eureka.callbacks.ProfileMeasurementsAdapter;
import app.home.listeners.ProfileMeasurementComparator;
import app.network.ApiClientFactory;
import app.network.NetUtilsKt;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.home.ProfileFragment;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.profile.profile_measurements.ProfileMeasurement;
import edu.renvedex.eureka.pojos.profile.profile_measurements.ProfileMeasurementsData;
import edu.renvedex.eureka.pojos.studies.profile_trackers.ProfileTrackers;

public class ProfileMeasurementsLoader {

  public ProfileView view;
  public ApiEnvironment api;

  public ProfileMeasurementsLoader(ProfileView view, ApiEnvironment api) {
    this.view = view;
    this.api = api;
  }

  public void loadProfileMeasurements() {
    ((ProfileFragment) view).showProgress(true);

    // The progress indicator is hidden at the start of each response and on failure, so every
    // outcome of the request clears it.
    ApiClientFactory.create(false, null)
        .getProfileMeasurements()
        .enqueue(
            new Callback<ProfileMeasurementsData>() {
              @Override
              public void onFailure(Call<ProfileMeasurementsData> call, Throwable t) {
                ((ProfileFragment) view).showProgress(false);
              }

              @Override
              public void onResponse(
                  Call<ProfileMeasurementsData> call,
                  Response<ProfileMeasurementsData> response) {
                ((ProfileFragment) view).showProgress(false);

                if (response.isSuccessful()) {
                  ProfileMeasurementsData data = response.body();
                  // A successful reply with no body leaves the fragment's measurements and the
                  // adapter unchanged.
                  if (data == null) {
                    return;
                  }
                  ProfileFragment fragment = (ProfileFragment) view;
                  ArrayList<ProfileMeasurement> sortedMeasurements;
                  if (data.getBasicMeasurements() != null) {
                    // Sorting works on this copy rather than on the list the response returned; a
                    // null list becomes an empty one.
                    sortedMeasurements = new ArrayList<>(data.getBasicMeasurements());
                  } else {
                    sortedMeasurements = new ArrayList<>();
                  }
                  // fragment.measurements is this same list object, so the sort below also orders
                  // the fragment's list.
                  fragment.measurements = sortedMeasurements;
                  if (sortedMeasurements.size() > 0) {
                    Collections.sort(sortedMeasurements, ProfileMeasurementComparator.INSTANCE);
                  }
                  ProfileMeasurementsAdapter adapter = fragment.measurementsAdapter;
                  ArrayList<ProfileMeasurement> measurements = fragment.measurements;
                  ArrayList<ProfileTrackers> profileTrackers = data.getProfileTrackers();
                  // The item list is replaced rather than cleared, so each load starts from an
                  // empty list.
                  adapter.items = new ArrayList<>();
                  ArrayList<ProfileMeasurementsAdapter.Item> medicationItems = new ArrayList<>();
                  medicationItems.add(
                      adapter.new Item(
                          true,
                          adapter.context.getResources().getString(R.string.medications),
                          "",
                          null,
                          null,
                          null));
                  medicationItems.add(
                      adapter.new Item(
                          false,
                          adapter.context.getResources().getString(R.string.medications),
                          "",
                          null,
                          null,
                          null));
                  // Each section begins with an item whose first argument is true and which
                  // carries only the section title; entries pass false and carry a measurement or
                  // a tracker instead.
                  ArrayList<ProfileMeasurementsAdapter.Item> basicItems = new ArrayList<>();
                  basicItems.add(
                      adapter.new Item(
                          true,
                          adapter.context.getResources().getString(R.string.basic_measurements),
                          "",
                          null,
                          null,
                          null));
                  ArrayList<ProfileMeasurementsAdapter.Item> labItems = new ArrayList<>();
                  labItems.add(
                      adapter.new Item(
                          true,
                          adapter.context.getResources().getString(R.string.lab_results),
                          "",
                          null,
                          null,
                          null));
                  ArrayList<ProfileMeasurementsAdapter.Item> deviceItems = new ArrayList<>();
                  deviceItems.add(
                      adapter.new Item(
                          true,
                          adapter.context.getResources().getString(R.string.devices),
                          "",
                          null,
                          null,
                          null));
                  // Categories are matched exactly against "basic", "lab" and "devices"; a
                  // measurement with any other category is left out of the list.
                  for (ProfileMeasurement measurement : measurements) {
                    if (measurement.getCategory().equals("basic")) {
                      basicItems.add(adapter.new Item(false, "", "", measurement, null, null));
                      continue;
                    }
                    if (measurement.getCategory().equals("lab")) {
                      labItems.add(adapter.new Item(false, "", "", measurement, null, null));
                      continue;
                    }
                    if (measurement.getCategory().equals("devices")) {
                      deviceItems.add(adapter.new Item(false, "", "", measurement, null, null));
                    }
                  }
                  ArrayList<ProfileMeasurementsAdapter.Item> trackerItems = new ArrayList<>();
                  // The trackers header is added whenever the response carries a tracker list,
                  // even an empty one, so trackerItems is non-empty exactly when profileTrackers
                  // is non-null, which is what guards the loop below.
                  if (profileTrackers != null) {
                    trackerItems.add(
                        adapter.new Item(
                            true,
                            adapter.context.getResources().getString(R.string.profile_trackers),
                            "",
                            null,
                            null,
                            null));
                  }
                  if (!trackerItems.isEmpty()) {
                    for (ProfileTrackers trackers : profileTrackers) {
                      trackerItems.add(adapter.new Item(false, "", "", null, trackers, null));
                    }
                  }
                  // A section is shown only when it has entries besides its header
                  if (deviceItems.size() > 1) {
                    adapter.items.addAll(deviceItems);
                  }
                  // For example, two basic measurements and one lab result with no trackers give
                  // five items: the basic header, two basic rows, the lab header and the lab row;
                  // the device section, holding only its header, is left out.
                  if (basicItems.size() > 1) {
                    adapter.items.addAll(basicItems);
                  }
                  if (labItems.size() > 1) {
                    adapter.items.addAll(labItems);
                  }
                  // Trackers use a weaker test than the other sections: the header alone is
                  // enough, so a non-null but empty tracker list still shows its header.
                  if (trackerItems.size() > 0) {
                    adapter.items.addAll(trackerItems);
                  }
                  // The whole list is refreshed because the items were replaced wholesale.
                  adapter.notifyDataSetChanged();
                  if (fragment.listener != null) {
                    fragment.listener.onProfileLoaded();
                  }
                } else {
                  // The API error reaches the user only through an attached listener; with no
                  // listener, only the indicator is hidden.
                  APIError error = NetUtilsKt.parseApiError(response);
                  ProfileFragment.OnProfileFragmentInteractionListener listener = ((ProfileFragment) view).listener;
                  if (listener != null) {
                    listener.showError(error.getError());
                  }
                  ((ProfileFragment) view).showProgress(false);
                }
              }
            });
  }
}
