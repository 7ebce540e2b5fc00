/*
 * Drives sign-in and session restore for a view that is both a ReferralStudyView and an
 * EurekaBaseActivity, chaining Retrofit callbacks that share state through SharedPrefs. logIn
 * starts LoginCallback, which stores the session and continues through CausesCallback to
 * loadProfile. continueSession checks for a stored JTI and then refreshes the sharing preferences
 * and causes, or goes straight to the referral or study screens. Each path ends in a view call
 * such as onStudySelected or showStudyDetail. Any write of USER_ID must come before
 * setCrashlyticsUser, which reads that key back.
 */
package app.account.sync;

import retrofit2.Callback;
import retrofit2.Call;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import app.callbacks.ErrorHandler;
import app.callbacks.TaskActivityPresenter;
import app.network.ApiEnvironment;
import app.eureka.callbacks.TaskCallback;
import app.home.listeners.ActivityFlowBaseActivity;
import app.listeners.SharedPrefsReader;
import app.network.ApiClientFactory;
import app.network.NetUtilsKt;
import app.referral.ReferralStudyView;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.referrals.ReferralStudy;
import edu.renvedex.eureka.pojos.studies.evisits.activity.EvisitActivity;
import edu.renvedex.eureka.pojos.users.profile.Profile;
import edu.renvedex.eureka.utils.EurekaActivityUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import retrofit2.Response;

public class LoginPresenter extends TaskActivityPresenter {
    /**
     * Supplies the header value sent with loginUser.
     */
    public final ApiEnvironment dataManager;
    public final ReferralStudyView view;
    /**
     * When true, continueSession and ProfileLoader skip most of their spinner calls; the
     * two-argument constructor leaves it false.
     */
    public boolean silent;

    public LoginPresenter(ReferralStudyView view, ApiEnvironment dataManager) {
        super(view, dataManager);
        this.view = view;
        this.dataManager = dataManager;
    }

    public LoginPresenter(ReferralStudyView view, ApiEnvironment dataManager, boolean silent) {
        super(view, dataManager);
        this.view = view;
        this.dataManager = dataManager;
        this.silent = silent;
    }

    /**
     * kill also re-registers the push token with the lookup key. A non-null study_lookup ends the
     * flow on that referral study instead of the default screen.
     */
    public void continueSession(boolean kill, String study_lookup) {
        // A non-empty stored JTI counts as an existing session; without one the user goes straight
        // to the referral or the study detail, with no account calls.
        if (!SharedPrefs.getInstance().getString("JTI").isEmpty()) {
            //fetch the latest global sharing preferences
            if (!silent) {
                ((EurekaBaseActivity) view).showProgress(true);
            }

            // Without a lookup key the spinner is shown even in silent mode;
            // GlobalSharingPreferencesCallback hides it again in that same case once its response
            // arrives.
            if (study_lookup == null) {
                ((EurekaBaseActivity) view).showProgress(true);
            }
            ApiClientFactory.getApi(false, null).getGlobalSharingPreferences().enqueue(new GlobalSharingPreferencesCallback(this, study_lookup));

            if (kill) registerPushToken(study_lookup);

            String causesIds = SharedPrefs.getInstance().getString("USER_CAUSES_IDS");
            // No stored cause ids means causes must be fetched, and CausesLoader then continues to
            // the profile. Otherwise causes and profile are not refetched.
            if (causesIds.isEmpty()) {
                ApiClientFactory.getApi(false, null).getCauses().enqueue(new CausesLoader(this, study_lookup));
            } else {
                if (study_lookup != null) {
                    // quitlog true: the referral goes to onStudySelected as for a signed-in user.
                    loadReferral(study_lookup, true);
                } else {
                    setCrashlyticsUser();

                    if (!silent) {
                        ((EurekaBaseActivity) view).showProgress(false);
                    }
                    view.onStudySelected(null);
                }
            }
        } else {
            if (study_lookup != null) {
                // quitlog false: the referral is only shown as study detail, as for a signed-out
                // user.
                loadReferral(study_lookup, false);
            } else {
                if (!silent) {
                    ((EurekaBaseActivity) view).showProgress(false);
                }
                view.showStudyDetail(null);
            }
        }
    }

    /**
     * Signs in with an email, or a phone number plus its country id; the app's API key goes in the
     * Authorization header. LoginCallback stores the session and carries the flow on.
     */
    public void logIn(String emailOrPhone, String password, Integer countryId) {
        ((EurekaBaseActivity) view).showProgress(true);
        // countryId also goes to LoginCallback, which stores it only when it is non-null.
        ApiClientFactory.getAccountApi(false, null).loginUser(dataManager.getHeaderValue(), emailOrPhone, password, countryId).enqueue(new LoginCallback(this, countryId));
    }

    /**
     * Subscribes to the news topic and fetches the messaging token asynchronously. The token goes
     * to TaskCallback with this presenter and the lookup key; a failure goes to
     * ErrorHandler.THROWABLE_LOGGER_ALT.
     */
    public final void registerPushToken(String lookup) {
        FirebaseMessaging.getInstance().subscribeToTopic("news");
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new TaskCallback(this, lookup)).addOnFailureListener(ErrorHandler.THROWABLE_LOGGER_ALT);
    }

    /**
     * Fetches an eVisit activity by permalink id and lookup key and opens it. The view must also
     * be an ActivityFlowBaseActivity, since both opening branches cast to it.
     */
    public void loadEvisitActivity(int id, String lookup) {
        ApiClientFactory.getApi(false, null).getEvisitActivityByPermalink(id, lookup).enqueue(new Callback<EvisitActivity>() {
            @Override
            public void onResponse(Call<EvisitActivity> call, Response<EvisitActivity> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // With both a transition page and an activity, the transition screen is
                    // started and this screen finished. With only an activity, analytics are
                    // recorded first and the activity is handled in place. With neither, only the
                    // spinner is hidden.
                    if (response.body().getTransitionPage() != null && response.body().getActivity() != null) {
                        Intent in = EurekaActivityUtils.getTransitionIntent(response.body().getActivity(), response.body().getTransitionPage(), response.body().getCurrentTaskAssignmentId(), response.body().getCurrentLocale(), response.body().getLanguages());
                        ActivityFlowBaseActivity aba = ((ActivityFlowBaseActivity) view);
                        aba.startActivity(in);
                        aba.finish();
                    } else if (response.body().getActivity() != null) {
                        EurekaActivityUtils.saveActivityGottenAnalytics(id, response.body().getCurrentTaskAssignmentId(), response.body().getActivity().getPermalink(), response.body().getTransitionPage() != null ? response.body().getTransitionPage().getItemType() : null);
                        ((ActivityFlowBaseActivity) view).handleActivity(response.body().getActivity(), response.body().getCurrentTaskAssignmentId());
                    } else {
                        ((EurekaBaseActivity) view).showProgress(false);
                    }
                } else {
                    ((EurekaBaseActivity) view).showProgress(false);

                    APIError error = NetUtilsKt.parseApiError(response);
                    view.showError(error.getError());
                }
            }

            @Override
            public void onFailure(Call<EvisitActivity> call, Throwable error) {
                ((EurekaBaseActivity) view).showProgress(false);
                // Network failures show the throwable's localized message instead of a parsed API
                // error.
                view.showError(error.getLocalizedMessage());
            }
        });
    }

    /**
     * Runs after a fresh login: stores the user's id, names and contact, selects no study, and may
     * then route on to phone verification or the study list.
     */
    public void loadProfile() {
        ((EurekaBaseActivity) view).showProgress(true);
        //fetch the logged in user's info
        ApiClientFactory.getApi(false, null).getProfile().enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                if (response.isSuccessful()) {
                    Profile profile = response.body();
                    SharedPrefs.getInstance().saveString(String.valueOf(profile.getUserId()), "USER_ID");
                    SharedPrefs.getInstance().saveString(profile.getFirstName(), "USER_FIRST_NAME");
                    SharedPrefs.getInstance().saveString(profile.getLastName(), "USER_LAST_NAME");
                    // Email wins unless it is null or empty; an empty email with a phone number
                    // set stores the phone.
                    String emailPhone = profile.getEmail() != null && !profile.getEmail().isEmpty() ? profile.getEmail() : profile.getPhoneNumber();
                    SharedPrefs.getInstance().saveString(emailPhone, "USER_EMAIL_PHONE");

                    // Runs after USER_ID is rewritten from the profile, so crash reports get the
                    // profile's id.
                    setCrashlyticsUser();

                    view.onStudySelected(null);

                    boolean emailRequired = SharedPrefs.getInstance().getBoolean("RegisterUserEmailRequired");

                    // Checked in order. An unverified phone with the phone-verification setting on
                    // calls hideLoading2. Otherwise the email-required flag set by LoginCallback
                    // leads to showStudyList. If neither holds, nothing follows onStudySelected.
                    if (!profile.isPhoneVerified() && SharedPrefsReader.readBoolean("ENV_SETTINGS_PHONE_VERIFICATION")) {
                        view.hideLoading2();
                    } else if (emailRequired) {
                        view.showStudyList();
                    }
                } else {
                    APIError error = NetUtilsKt.parseApiError(response);
                    view.showError(error.getError());
                    ((EurekaBaseActivity) view).showProgress(false);
                }
            }

            @Override
            public void onFailure(Call<Profile> call, Throwable t) {
                ((EurekaBaseActivity) view).showProgress(false);
            }
        });
    }

    /**
     * Fetches a referral study by key from the public API, so no session is needed. A network
     * failure runs the same quitlog branch with null; an error response only hides the spinner and
     * shows the message.
     */
    public final void loadReferral(String key, boolean quitlog) {
        ApiClientFactory.getPublicApi(false, null).getReferral(key).enqueue(new Callback<ReferralStudy>() {
            @Override
            public void onResponse(Call<ReferralStudy> call, Response<ReferralStudy> response) {
                if (response.isSuccessful()) {
                    if (quitlog) {
                        setCrashlyticsUser();

                        view.onStudySelected(response.body());
                    } else {
                        view.showStudyDetail(response.body());
                    }
                } else {
                    ((EurekaBaseActivity) view).showProgress(false);

                    APIError error = NetUtilsKt.parseApiError(response);
                    view.showError(error.getError());
                }
            }

            @Override
            public void onFailure(Call<ReferralStudy> call, Throwable t) {
                ((EurekaBaseActivity) view).showProgress(false);
                if (quitlog) {
                    setCrashlyticsUser();
                    view.onStudySelected(null);
                } else {
                    view.showStudyDetail(null);
                }
            }
        });
    }

    /**
     * Reads USER_ID back from SharedPrefs, so callers save it first; LoginCallback and loadProfile
     * both do.
     */
    public final void setCrashlyticsUser() {
        String id = SharedPrefs.getInstance().getString("USER_ID");

        FirebaseCrashlytics.getInstance().setUserId(id);
    }
}
