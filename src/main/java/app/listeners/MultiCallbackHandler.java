/*
 * One class stands in for many callback interfaces. Each constructor stores its argument in target
 * together with a mode code, which the methods use to cast target back. execute, onSuccess and
 * applyAnswer switch on mode; onRefresh, bind, onError and onDynamicLinkResolved each cast to one
 * fixed type. An instance built for a different target therefore throws ClassCastException if one
 * of those fixed-type methods is called. mode is set once at construction and never changes.
 */
package app.listeners;

import android.location.Location;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import actions.AnswerListener;
import app.api.callbacks.LogoutCallback;
import app.api.callbacks.PushTokenRegistrar;
import app.callbacks.AvailableStudiesCallback;
import app.callbacks.DeviceTokenCallback;
import app.callbacks.HomePresenter;
import app.network.ApiClientFactory;
import app.ui2.MedicationStrengthAdapter;
import app.adapters.CausesAdapter;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;
import deeplink.DeepLinkSession;
import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.modules.activities.AddEditMedicationActivity;
import edu.renvedex.eureka.modules.activities.MedicationsActivity;
import edu.renvedex.eureka.modules.causes.CauseDetailActivity;
import edu.renvedex.eureka.modules.causes.adapters.StudyListRVAdapter;
import edu.renvedex.eureka.modules.home.HomeFragment;
import edu.renvedex.eureka.modules.home.ImpactChooseCausesActivity;
import edu.renvedex.eureka.modules.home.NotificationDetailActivity;
import edu.renvedex.eureka.modules.onboarding.OnboardingChooseYourCauses;
import edu.renvedex.eureka.modules.settings.StudiesJoinedActivity;
import edu.renvedex.eureka.modules.settings.StudyConsentActivity;
import edu.renvedex.eureka.modules.settings.adapters.StudiesJoinedRVAdapter;
import edu.renvedex.eureka.modules.settings.adapters.StudyConsentAdapter;
import edu.renvedex.eureka.modules.welcome.MultibranchSelectorActivity;
import edu.renvedex.eureka.modules.welcome.SplashScreenActivity;
import edu.renvedex.eureka.modules.welcome.adapters.MultibranchSelectorRVAdapter;
import edu.renvedex.eureka.pojos.geolocation.EGEvent;
import edu.renvedex.eureka.pojos.geolocation.EGLocation;
import edu.renvedex.eureka.pojos.geolocation.EGPlace;
import edu.renvedex.eureka.pojos.geolocation.EGRun;
import edu.renvedex.eureka.pojos.users.profile.UserDeviceInfo;
import edu.renvedex.eureka.researchstack.steps.layout.SurveyorDateLayout;
import edu.renvedex.eureka.researchstack.steps.layout.SurveyorInstructionStepLayout;
import edu.renvedex.eureka.researchstack.steps.layout.SurveyorPhoneStepLayout;
import edu.renvedex.eureka.researchstack.steps.layout.SurveyorSpinnerLayout;
import edu.renvedex.eureka.researchstack.steps.layout.SurveyorTimeLayout;
import edu.renvedex.eureka.utils.DynamicLinkDataSingleton;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.Utils;
import errors.ErrorCallback;
import geo.LocationSource;
import imagebinding.ImageBinder;
import io.realm.Realm;
import io.realm.RealmList;
import app.network.ApiEnvironment;
import tracking.LocationFetcher;

import java.util.Date;
import java.util.Objects;

import org.json.JSONObject;

public final class MultiCallbackHandler implements MedicationStrengthAdapter.StrengthHost, SwipeRefreshLayout.OnRefreshListener, StudyListRVAdapter.StudyClickListener, DeepLinkSession.InitListener, ImageBinder, ErrorCallback, OnSuccessListener, StudiesJoinedRVAdapter.StudyClickListener, StudyConsentAdapter.ConsentClickListener, MultibranchSelectorRVAdapter.MultibranchSelectListener, CausesAdapter.CausesAdapterListener, AnswerListener, Realm.Transaction {
  /**
   * Holds the constructor's argument. Its runtime type must match what mode implies, because every
   * method casts it without checking.
   */
  public final Object target;

  /**
   * Each constructor sets a distinct code. Each switch sends its last case to default: execute
   * treats 21 (EGPlace) as default, onSuccess 18 (LocationFetcher), and applyAnswer 17
   * (SurveyorTimeLayout).
   */
  public final int mode;

  public MultiCallbackHandler(final PushTokenRegistrar target) {
    this.mode = 10;
        this.target = target;
  }

    public MultiCallbackHandler(final AddEditMedicationActivity target) {
    this.mode = 0;
        this.target = target;
  }

    public MultiCallbackHandler(final MedicationsActivity target) {
    this.mode = 1;
        this.target = target;
  }

  public MultiCallbackHandler(final CauseDetailActivity target) {
    this.mode = 2;
        this.target = target;
  }

  public MultiCallbackHandler(final ImpactChooseCausesActivity target) {
    this.mode = 3;
        this.target = target;
  }

  public MultiCallbackHandler(final NotificationDetailActivity target) {
    this.mode = 4;
        this.target = target;
  }

  public MultiCallbackHandler(final OnboardingChooseYourCauses target) {
    this.mode = 7;
        this.target = target;
  }

  public MultiCallbackHandler(final StudiesJoinedActivity target) {
    this.mode = 8;
        this.target = target;
  }

  public MultiCallbackHandler(final StudyConsentActivity target) {
    this.mode = 9;
        this.target = target;
  }

  public MultiCallbackHandler(final MultibranchSelectorActivity target) {
    this.mode = 11;
        this.target = target;
  }

  public MultiCallbackHandler(final SplashScreenActivity target) {
    this.mode = 12;
        this.target = target;
  }

  public MultiCallbackHandler(final EGEvent target) {
    this.mode = 20;
        this.target = target;
  }

  public MultiCallbackHandler(final EGLocation target) {
    this.mode = 19;
        this.target = target;
  }

  public MultiCallbackHandler(final EGPlace target) {
    this.mode = 21;
        this.target = target;
  }

  public MultiCallbackHandler(final SurveyorDateLayout target) {
    this.mode = 13;
        this.target = target;
  }

  public MultiCallbackHandler(final SurveyorInstructionStepLayout target) {
    this.mode = 14;
        this.target = target;
  }

  public MultiCallbackHandler(final SurveyorPhoneStepLayout target) {
    this.mode = 15;
        this.target = target;
  }

  public MultiCallbackHandler(final SurveyorSpinnerLayout target) {
    this.mode = 16;
        this.target = target;
  }

  public MultiCallbackHandler(final SurveyorTimeLayout target) {
    this.mode = 17;
        this.target = target;
  }

  public MultiCallbackHandler(final AvailableStudiesCallback target) {
    this.mode = 5;
        this.target = target;
  }

  public MultiCallbackHandler(final HomePresenter target) {
    this.mode = 6;
        this.target = target;
  }

  public MultiCallbackHandler(final LocationFetcher target) {
    this.mode = 18;
        this.target = target;
  }

  @Override
  public final void onRefresh() {
    // Pull-to-refresh reloads the list for the activity's study id. This is valid only when target
    // is a MedicationsActivity (mode 1).
    MedicationsActivity activity = (MedicationsActivity) target;
    activity.presenter.loadMedications(activity.studyId);
  }

  @Override
  public final void execute(Realm realm) {
    switch (mode) {
    case 19:
      final EGLocation target = (EGLocation) this.target;
      // A new run starts with just this one location, zero distance and zero duration, stamped
      // with the current time.
      EGRun run = realm.createObject(EGRun.class);
      run.setTimestamp(new Date());
      run.setLocations(new RealmList<EGLocation>(new EGLocation[] { target }));
      run.setDistance(0.0);
      run.setDuration(0L);
      break;
    case 20:
      final EGEvent egEvent = (EGEvent) this.target;
      // The given event's two flags are overwritten; the event must already be managed by this
      // Realm for the write to be stored.
      egEvent.setDidTriggerAlert(false);
      egEvent.setDidRunHospitalLogic(true);
      break;
    default:
      final EGPlace target_3 = (EGPlace) this.target;
      // Creates a fresh event for the single place, with both flags false and a zero time between
      // visit and event.
      EGEvent event = realm.createObject(EGEvent.class);
      event.setPlaces(new RealmList<EGPlace>(new EGPlace[] { target_3 }));
      event.setTimestamp(new Date());
      event.setDidTriggerAlert(false);
      event.setDidRunHospitalLogic(false);
      event.setTimeBetweenVisitAndEvent(0L);
      break;
    }
  }

  @Override
  public final void bind(ImageView imageView, Object object) {
    final NotificationDetailActivity activity = (NotificationDetailActivity) this.target;
    final String imageUrl = (String) object;
    int i = NotificationDetailActivity.DEFAULT_VALUE;
    // Glide ties the load to the activity's lifecycle and fills imageView asynchronously; object
    // must be a String URL.
    Glide.with(activity).load(imageUrl).into(imageView);
  }

  @Override
  public final void onError(Object failure) {
    // Whatever the failure, the home fragment's refresh spinner and progress indicator are both
    // switched off, so the screen leaves its loading state.
    final AvailableStudiesCallback callback = (AvailableStudiesCallback) this.target;
    Throwable t = (Throwable) failure;
    ((HomeFragment) callback.context.view).setRefreshing(false);
    ((HomeFragment) callback.context.view).showProgress(false);
  }

  /**
   * When no error is given, responseObject must be non-null, since its toString is called.
   */
  public void onDynamicLinkResolved(JSONObject responseObject, DeepLinkSession.SessionError pendingDynamicLinkData) {
    final SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.target;
    int i = SplashScreenActivity.DEFAULT_VALUE;
    Objects.requireNonNull(splashScreenActivity);
    // Both branches end in navigateNext, so startup continues whether or not the link resolved.
    // Only the success branch stores the response JSON in DynamicLinkDataSingleton.
    if (pendingDynamicLinkData == null) {
      responseObject.toString();
      DynamicLinkDataSingleton.getInstance().setDataFromQuickLink(responseObject);
      splashScreenActivity.navigateNext();
    } else {
      String deepLink = pendingDynamicLinkData.getMessage();
      splashScreenActivity.navigateNext();
    }
  }

  @Override
  public final void onSuccess(Object data) {
    switch (mode) {
    case 6:
      final HomePresenter presenter = (HomePresenter) this.target;
      final String token = (String) data;
      Objects.requireNonNull(presenter);
      // The comparison is between strings, so a version code of 42 matches a saved "42". If a
      // saved value is missing and comes back null, equals returns false and the pair counts as
      // changed.
      String versionCode = String.valueOf(Utils.getCurrentVersionCode(EurekaApplication.appContext));
      String savedVersion = SharedPrefs.getInstance().getString("USER_APP_VERSION");
      String savedToken = SharedPrefs.getInstance().getString("USER_DEVICE_TOKEN");
      // Only re-register the device when the app version or the token changed
      if (!versionCode.equals(savedVersion) || !token.equals(savedToken)) {
        UserDeviceInfo info = new UserDeviceInfo();
        info.setToken(token);
        info.setAppVersion(versionCode);
        info.setPlatform("android");
        ApiEnvironment apiService = presenter.repository;
        DeviceTokenCallback tokenCallback = new DeviceTokenCallback(presenter, versionCode, token);
        Objects.requireNonNull(apiService);
        // The request is enqueued, so this method returns before the server replies;
        // DeviceTokenCallback is given the same version and token that were sent.
        ApiClientFactory.getService(false, null).updateDeviceInfo(info.getToken(), info).enqueue(tokenCallback);
      }
      break;
    case 10:
      final PushTokenRegistrar registrar = (PushTokenRegistrar) this.target;
      final String pushToken = (String) data;
      ApiEnvironment registrarService = registrar.helper;
      LogoutCallback logoutCallback = new LogoutCallback(registrar);
      Objects.requireNonNull(registrarService);
      // The token received here is sent with the logout request, and LogoutCallback, built with
      // the registrar, handles the reply.
      ApiClientFactory.getService(false, null).logout(pushToken).enqueue(logoutCallback);
      break;
    default:
      final LocationFetcher fetcher = (LocationFetcher) this.target;
      final Location location = (Location) data;
      ((LocationSource.Callback) fetcher).onLocationReceived(location);
      break;
    }
  }

  @Override
  public final void applyAnswer(Object object) {
    // Each survey layout gets the answer through its own static helper, with the layout passed
    // first. Mode 17 and any code not listed end up on SurveyorTimeLayout.
    switch (mode) {
    case 13:
      SurveyorDateLayout target = (SurveyorDateLayout) this.target;
      SurveyorDateLayout.onPositiveActionClick(target, object);
      break;
    case 14:
      final SurveyorInstructionStepLayout infoCallback = (SurveyorInstructionStepLayout) this.target;
      SurveyorInstructionStepLayout.invokeNextClick(infoCallback, object);
      break;
    case 15:
      final SurveyorPhoneStepLayout target_3 = (SurveyorPhoneStepLayout) this.target;
      SurveyorPhoneStepLayout.dispatchNextClick(target_3, object);
      break;
    case 16:
      final SurveyorSpinnerLayout target_4 = (SurveyorSpinnerLayout) this.target;
      SurveyorSpinnerLayout.dispatchNextClick(target_4, object);
      break;
    default:
      final SurveyorTimeLayout target_5 = (SurveyorTimeLayout) this.target;
      SurveyorTimeLayout.dispatchNextClick(target_5, object);
      break;
    }
  }
}
