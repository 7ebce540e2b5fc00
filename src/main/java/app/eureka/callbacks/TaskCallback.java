/*
 * Bundles several unrelated callbacks into one class: each constructor fixes kind and stores a
 * target and an argument. Each interface method casts these to the types its use expects, so
 * calling a method on an instance built for another purpose fails with ClassCastException. accept
 * attaches task lists to the home activity summaries and hands them, with the studies, to the home
 * fragment; onSuccess saves a token and sends it to the data manager. onComplete and case 4 of
 * execute both turn a Places likelihood list into EGPlace records on the newest EGLocation,
 * flagging keyword and place-type matches from the settings. Only execute reads kind, and any kind
 * other than 4 appends a location to a run.
 */
package app.eureka.callbacks;

import android.os.Bundle;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;

import edu.renvedex.eureka.modules.home.HomeFragment;
import edu.renvedex.eureka.modules.home.adapters.HomeStudyCardRVAdapter;
import edu.renvedex.eureka.modules.home.adapters.PendingTaskRVAdapter.PendingTaskListener;
import edu.renvedex.eureka.pojos.geolocation.EGLocation;
import edu.renvedex.eureka.pojos.geolocation.EGPlace;
import edu.renvedex.eureka.pojos.geolocation.EGPlaceType;
import edu.renvedex.eureka.pojos.geolocation.EGRun;
import edu.renvedex.eureka.pojos.users.home.Activities;
import edu.renvedex.eureka.services.EurekaLocationService;
import edu.renvedex.eureka.services.EurekaLocationServiceWorker;
import edu.renvedex.eureka.utils.Constants;
import edu.renvedex.eureka.utils.GeolocationUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.account.sync.GlobalNotificationsCallback;
import app.account.sync.LoginPresenter;
import app.callbacks.AvailableStudiesCallback;
import app.callbacks.HomeActivitiesPresenter;
import app.callbacks2.HomeView;
import app.ui.EurekaBaseActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.segment.analytics.Analytics;

import io.reactivex.functions.Consumer;

import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// Conçu pour gérer les callback
public final class TaskCallback implements PendingTaskListener, Consumer, OnSuccessListener, OnCompleteListener, Realm.Transaction {
  // Selects which of the callbacks below this instance serves
  public final int kind;
  /**
   * Declared as Object so one field serves every kind; each callback method casts it to the type
   * its constructor accepted.
   */
  public final Object target;
  /**
   * Per-kind payload: a view holder, the studies list, an email, analytics parameters, a
   * likelihood list or a location.
   */
  public final Object arg;

  /**
   * Kind 0 pairs a study card adapter with the holder it binds.
   */
  public TaskCallback(HomeStudyCardRVAdapter target, HomeStudyCardRVAdapter.StudyCardViewHolder arg) {
    this.kind = 0;
    this.target = target;
    this.arg = arg;
  }

  /**
   * Kind 1 is served by accept; the list holds the studies forwarded to populateHome.
   */
  public TaskCallback(AvailableStudiesCallback target, List arg) {
    this.kind = 1;
    this.target = target;
    this.arg = arg;
  }

  /**
   * Kind 2 is served by onSuccess; a null email makes it show the progress indicator first.
   */
  public TaskCallback(LoginPresenter target, String arg) {
    this.kind = 2;
    this.target = target;
    this.arg = arg;
  }

  /**
   * Kind 3 is served by onComplete; the bundle is sent with both the success and the error
   * analytics event.
   */
  public TaskCallback(EurekaLocationService target, Bundle arg) {
    this.kind = 3;
    this.target = target;
    this.arg = arg;
  }

  /**
   * Kind 4 is served by the case 4 branch of execute, inside a Realm transaction run by the
   * caller.
   */
  public TaskCallback(EurekaLocationServiceWorker target, List<PlaceLikelihood> arg) {
    this.kind = 4;
    this.target = target;
    this.arg = arg;
  }

  /**
   * Kind 5 falls to the default branch of execute, which appends the location to the run.
   */
  public TaskCallback(EGRun target, EGLocation arg) {
    this.kind = 5;
    this.target = target;
    this.arg = arg;
  }

  @Override
  public void accept(Object o) {
    AvailableStudiesCallback availableStudiesCallback = (AvailableStudiesCallback) this.target;
    List studies = (List) this.arg;
    Objects.requireNonNull(availableStudiesCallback);

    // The array is read by the same index as the activities summary, so it must be at least that
    // long; with three summaries and {list, null, list}, the first and third get tasks and the
    // second keeps what it had.
    Object[] objects = (Object[]) o;
    ArrayList tasks;
    for (int i = 0; i<=availableStudiesCallback.context.activities.getActivitiesSummary().size()-1; i++) {
      // Entries that are null or not an ArrayList are skipped, leaving that summary's tasks
      // unchanged.
      if (objects[i] == null) {
        continue;
      }
      if (objects[i] instanceof ArrayList) {
        tasks = (ArrayList) objects[i];
        availableStudiesCallback.context.activities.getActivitiesSummary().get(i).setStudyTasks(tasks);
      }
    }

    // The presenter's view must be a HomeFragment for the cast below to succeed.
    HomeActivitiesPresenter homePresenter = availableStudiesCallback.context;
    HomeView view = homePresenter.view;
    Activities activities = availableStudiesCallback.context.activities;
    ((HomeFragment) view).populateHome(activities, studies);
  }

  @Override
  public void onSuccess(Object o) {
    LoginPresenter presenter1 = (LoginPresenter) this.target;
    String email = (String) this.arg;
    // The result is expected to be a token string, and it is stored under both the firebase_token
    // and uuid keys.
    String uuid = (String) o;
    Objects.requireNonNull(presenter1);
    SharedPrefs.getInstance().saveString(uuid, "firebase_token");
    SharedPrefs.getInstance().saveString(uuid, "uuid");
    if (email == null) {
      EurekaBaseActivity baseActivity1 = (EurekaBaseActivity) presenter1.view;
      baseActivity1.showProgress(true);
    }
    // The presenter and email are handed to GlobalNotificationsCallback, which handles the
    // response to the token update.
    presenter1.dataManager.updateDeviceToken(null, uuid, new
            GlobalNotificationsCallback(presenter1, email));
  }

  @Override
  public void onComplete(Task task) {
    EurekaLocationService service = (EurekaLocationService) this.target;
    Bundle params = (Bundle) this.arg;
    Objects.requireNonNull(service);
    // A failed task or a null result logs the error event instead; an empty likelihood list logs
    // success but records nothing.
    if (task.isSuccessful() && task.getResult() != null) {
      service.analytics.logEvent("enable_google_places_request_success", params);
      Analytics.with(service).track("enable_google_places_request_success",
              null, null);
      FindCurrentPlaceResponse response = (FindCurrentPlaceResponse) task.getResult();
      if (response.getPlaceLikelihoods().size() > 0) {
        List<PlaceLikelihood> elements = response.getPlaceLikelihoods();

        // Try-with-resources closes the geolocation Realm after the transaction is committed or
        // cancelled and after the run and visit updates finish.
        try (Realm realm = GeolocationUtils.getRealmGeolocationInstance()) {
          realm.beginTransaction();
          realm.checkIfValid();
          RealmQuery<EGLocation> query = new RealmQuery<>(realm, EGLocation.class);
          query.sort("timestamp", Sort.DESCENDING);
          // The newest EGLocation by timestamp receives the places; if none is stored, the
          // transaction is cancelled and nothing is written.
          EGLocation user = query.findFirst();
          if (user != null) {
            for (PlaceLikelihood element : elements) {
              boolean containsKeyword = false;
              boolean containsPlaceType = false;
              boolean containsExcludedKeyword = false;
              boolean containsExcludedPlaceType = false;
              String.format(">>> Place '%s' has likelihood: %f",
                      element.getPlace().getName(),
                      element.getLikelihood());
              // Only places at or above the service threshold are kept: with probability 0.6, a
              // likelihood of 0.6 is stored and one of 0.59 is skipped.
              if (element.getLikelihood() >= service.probability) {
                EGPlace place = new EGPlace();
                Place googlePlace = element.getPlace();
                place.setID(googlePlace.getId());
                // Null types become an empty list, so both type loops below find no match and both
                // type flags stay false.
                List<Place.Type> googlePlaceTypes = googlePlace.getTypes() != null ?
                        googlePlace.getTypes() : new ArrayList<>();
                place.setPlaceType(service.placeTypesFor(googlePlaceTypes, place));
                place.setLikelihood(element.getLikelihood());
                // Keyword checks need a name, so an unnamed place keeps both keyword flags false.
                if (googlePlace.getName() != null) {
                  place.setName(googlePlace.getName());

                  if (service.settings.getKeywords() != null &&
                    service.settings.getKeywords().getPlaceName() != null) {
                    for (String keyword : service.settings.getKeywords().getPlaceName()) {
                      // Matching is a substring test of each keyword, as stored, against the
                      // lowercased name: the name Central Gym matches the keyword gym.
                      if (googlePlace.getName().toLowerCase().contains(keyword)) {
                        containsKeyword = true;
                        break;
                      }
                    }
                  }

                  if (service.settings.getExcludeKeywords() != null &&
                    service.settings.getExcludeKeywords().getPlaceName() != null) {
                    for (String keyword : service.settings.getExcludeKeywords().getPlaceName()) {
                      if (googlePlace.getName().toLowerCase().contains(keyword)) {
                        containsExcludedKeyword = true;
                        break;
                      }
                    }
                  }
                }
                for (Place.Type type : googlePlaceTypes) {
                  // A type counts as included when includedTypes maps it to any non-null value;
                  // the first hit ends the scan.
                  if (service.includedTypes.get(type) != null) {
                    containsPlaceType = true;
                    break;
                  }
                }

                for (Place.Type type : googlePlaceTypes) {
                  if (service.excludedTypes.get(type) != null) {
                    containsExcludedPlaceType = true;
                    break;
                  }
                }

                // We need to set these values for PLACE and for LOCATION
                place.setContainsKeyword(containsKeyword);
                place.setContainsPlaceType(containsPlaceType);
                place.setContainsExcludedKeyword(containsExcludedKeyword);
                place.setContainsExcludedPlacetype(containsExcludedPlaceType);

                // Location flags are only ever raised, never cleared, so one matching place among
                // several leaves the location flagged.
                if (containsKeyword) user.setContainsKeyword(true);
                if (containsPlaceType) user.setContainsPlaceType(true);
                if (containsExcludedKeyword) user.setContainsExcludedKeyword(true);
                if (containsExcludedPlaceType) user.setContainsExcludedPlacetype(true);

                place.setAddress(googlePlace.getAddress() != null ? googlePlace.getAddress() : "");

                user.getPlaces().add(place);
              }
            }

            // The transaction is committed before updateRun and evaluateVisit receive the same
            // Realm and the updated location.
            realm.commitTransaction();
            service.updateRun(realm, user);
            service.evaluateVisit(realm, user);

          } else {
            realm.cancelTransaction();
          }
        }
      }
    } else {
      service.analytics.logEvent("enable_google_places_request_error", params);
      Analytics.with(service).track("enable_google_places_request_error",
              null, null);
    }
  }

  @Override
  public void execute(Realm realm) {
    switch(this.kind) {
      case 4: {
        EurekaLocationServiceWorker worker = (EurekaLocationServiceWorker) this.target;
        List<PlaceLikelihood> likelihoods = (List<PlaceLikelihood>) this.arg;
        Objects.requireNonNull(worker);

        // Unlike onComplete, this branch begins and commits no transaction; execute runs inside
        // the one its caller opened on this Realm.
        realm.checkIfValid();
        RealmQuery<EGLocation> query = new RealmQuery<>(realm, EGLocation.class);
        query.sort("timestamp", Sort.DESCENDING);
        EGLocation user = query.findFirst();
        if (user != null) {
          for (PlaceLikelihood likelihood : likelihoods) {
            boolean containsKeyword = false;
            boolean containsPlaceType = false;
            boolean containsExcludedKeyword = false;
            boolean containsExcludedPlaceType = false;
            String.format(">>> Place '%s' has likelihood: %f",
                    likelihood.getPlace().getName(),
                    likelihood.getLikelihood());
            // The threshold comes from worker.settings rather than from a field on the worker; the
            // comparison is inclusive, as in onComplete.
            if (likelihood.getLikelihood() >= worker.settings.getProbability()) {
              EGPlace place = new EGPlace();
              Place googlePlace = likelihood.getPlace();
              place.setID(googlePlace.getId());
              List<Place.Type> types = googlePlace.getTypes() != null ? googlePlace.getTypes() : new ArrayList<>();
              RealmList<EGPlaceType> egPlaceTypes = new RealmList<>();
              // A second geolocation Realm is opened only to look up stored EGPlaceType rows, and
              // it is closed once the type list is built.
              try (Realm r = GeolocationUtils.getRealmGeolocationInstance()) {
                for (Place.Type type : types) {
                  EGPlaceType realmPlaceType;
                  // A type with a mapped name reuses the stored EGPlaceType whose type equals that
                  // name. Unmapped types, and mapped ones with no stored row, get a new record
                  // owned by this place, whose type is null when unmapped.
                  String typeAsString = Constants.GOOGLE_PLACES.get(type);
                  if (typeAsString != null) {
                    r.checkIfValid();
                    RealmQuery<EGPlaceType> queryPlace = new RealmQuery<>(r, EGPlaceType.class);
                    queryPlace.equalTo("type", typeAsString);
                    realmPlaceType = queryPlace.findFirst();
                    if (realmPlaceType != null) {
                      egPlaceTypes.add(realmPlaceType);
                      continue;
                    }
                  }
                  realmPlaceType = new EGPlaceType();
                  realmPlaceType.setOwner(place);
                  realmPlaceType.setType(typeAsString);
                  egPlaceTypes.add(realmPlaceType);
                }
              }
              place.setPlaceType(egPlaceTypes);
              place.setLikelihood(likelihood.getLikelihood());
              if (googlePlace.getName() != null) {
                place.setName(googlePlace.getName());

                if (worker.settings.getKeywords() != null &&
                  worker.settings.getKeywords().getPlaceName() != null) {
                  for (String keyword : worker.settings.getKeywords().getPlaceName()) {
                    if (googlePlace.getName().toLowerCase().contains(keyword)) {
                      containsKeyword = true;
                      break;
                    }
                  }
                }

                if (worker.settings.getExcludeKeywords() != null &&
                  worker.settings.getExcludeKeywords().getPlaceName() != null) {
                  for (String keyword : worker.settings.getExcludeKeywords().getPlaceName()) {
                    if (googlePlace.getName().toLowerCase().contains(keyword)) {
                      containsExcludedKeyword = true;
                      break;
                    }
                  }
                }
              }
              // The included and excluded type checks are independent, so one place can raise both
              // flags.
              for (Place.Type type : types) {
                if (worker.includedTypes.get(type) != null) {
                  containsPlaceType = true;
                  break;
                }
              }
              for (Place.Type type : types) {
                if (worker.excludedTypes.get(type) != null) {
                  containsExcludedPlaceType = true;
                  break;
                }
              }
              // We need to set these values for PLACE and for LOCATION
              place.setContainsKeyword(containsKeyword);
              place.setContainsPlaceType(containsPlaceType);
              place.setContainsExcludedKeyword(containsExcludedKeyword);
              place.setContainsExcludedPlacetype(containsExcludedPlaceType);

              // As in onComplete, location flags are only ever set to true here.
              if (containsKeyword) user.setContainsKeyword(true);
              if (containsPlaceType) user.setContainsPlaceType(true);
              if (containsExcludedKeyword) user.setContainsExcludedKeyword(true);
              if (containsExcludedPlaceType) user.setContainsExcludedPlacetype(true);

              place.setAddress(googlePlace.getAddress() != null ? googlePlace.getAddress() : "");

              user.getPlaces().add(place);
            }
          }
        }

        break;
      }
      // Every kind other than 4 lands here; target must be an EGRun and arg an EGLocation, which
      // holds only for kind 5.
      default: {
        EGRun run = (EGRun) this.target;
        EGLocation location = (EGLocation) this.arg;
        run.getLocations().add(location);
        break;
      }
    }
  }
}
