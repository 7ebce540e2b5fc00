/*
 * Shows the home tab: a list of pending study activity cards or an empty state, an optional
 * notification banner, and a message and button that depend on whether the user is in an exclusive
 * study. refresh() turns on the swipe spinner and asks HomeActivitiesPresenter to load. It runs on
 * every resume, on a "reloadHome" local broadcast and through reloadHome(). populateHome fills
 * every section from an Activities result, reports the studies to the host and clears the
 * spinners. handleActivity dispatches a chosen activity on its item type, either opening a screen
 * directly or asking EvisitPresenter to load a survey, complete the activity or authorize an
 * integration. The presenter's answers come back through the show… callbacks, and result screens
 * launched with request code 23 can chain into a transition screen.
 */
package edu.renvedex.eureka.modules.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.AppointmentPickerDateActivity;
import edu.renvedex.eureka.modules.activities.DocuSignActivity;
import edu.renvedex.eureka.modules.activities.GeolocationActivity;
import edu.renvedex.eureka.modules.activities.LevelUpActivity;
import edu.renvedex.eureka.modules.activities.MediaActivity;
import edu.renvedex.eureka.modules.activities.MedicationsActivity;
import edu.renvedex.eureka.modules.activities.OAuthActivity;
import edu.renvedex.eureka.modules.activities.SamsungHealthActivity;
import edu.renvedex.eureka.modules.activities.SamsungWatchActivity;
import edu.renvedex.eureka.modules.home.adapters.HomeStudyCardRVAdapter;
import edu.renvedex.eureka.modules.study.StudyTimelineActivity;
import edu.renvedex.eureka.pojos.geolocation.GeolocationSettings;
import edu.renvedex.eureka.pojos.studies.evisits.activity.Activity;
import edu.renvedex.eureka.pojos.studies.evisits.activity.Kickoff;
import edu.renvedex.eureka.pojos.studies.evisits.activity.Metadata;
import edu.renvedex.eureka.pojos.studies.evisits.complete.Complete;
import edu.renvedex.eureka.pojos.users.home.Activities;
import edu.renvedex.eureka.pojos.users.home.ActivitiesSummary;
import edu.renvedex.eureka.pojos.users.home.RandomizationPage;
import edu.renvedex.eureka.pojos.users.studies.Study;
import edu.renvedex.eureka.pojos.users.studies.Timeline;
import edu.renvedex.eureka.researchstack.tasks.SurveyorActivityTask;
import edu.renvedex.eureka.researchstack.ui.SurveyorViewTaskActivity;
import edu.renvedex.eureka.utils.EurekaActivityUtils;
import edu.renvedex.eureka.utils.GeolocationUtils;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.UtilsSingleton;

import app.callbacks.EvisitPresenter;
import app.callbacks.HomeActivitiesPresenter;
import app.callbacks2.HomeView;
import app.callbacks2.KickoffCallbacks;
import app.home.listeners.HomeFragmentRefreshListener;
import app.listeners.MultiActionClickListener;
import app.listeners.SharedPrefsReader;
import app.ui.BroadcastReceiverRegistrar;
import app.ui.EurekaClickListener;


import java.util.List;
import java.util.Set;

import app.network.ApiEnvironment;

/**
 * Implements HomeView and KickoffCallbacks, and passes itself to both presenters, so the
 * presenters drive this UI through the overridden callbacks below.
 */
public class HomeFragment extends Fragment implements HomeView, KickoffCallbacks {

    /**
     * Index of the summary whose study name is the fallback for the notification title.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Created in onCreateView, so refresh() skips loading until the view exists.
     */
    public HomeActivitiesPresenter presenter;
    /**
     * Handles survey loading, activity completion and integration authorization. It is null before
     * onCreateView, so handleActivity and setGeolocationSettings assume the view has been created.
     */
    public EvisitPresenter activityPresenter;
    /**
     * The host activity, set in onAttach. onAttach throws if the host does not implement the
     * interface, so this field is non-null afterwards.
     */
    public OnHomeFragmentInteractionListener listener;
    /**
     * Taken from getActivity() in onAttach rather than from the callback argument, and used for
     * every Intent, drawable and broadcast here.
     */
    public Context context;

    /**
     * Summaries from the last populateHome; its first entry supplies the exclusive-study color.
     */
    public List<ActivitiesSummary> activitiesSummaries;
    /**
     * Skin color of the first summary, set only in the exclusive branch of populateHome.
     * showKickoff substitutes a fixed hex color while it is null.
     */
    public String mainColor;

    /** UI **/

    @BindView(R.id.activities_container)
    public ConstraintLayout activities_container;

    /**
     * populateHome keeps exactly one of this and activities_container visible, depending on
     * whether the summary list is empty.
     */
    @BindView(R.id.no_activities_container)
    public ConstraintLayout no_activities_container;

    @BindView(R.id.home_tab_title_txt)
    public TextView home_tab_title_txt;

    @BindView(R.id.home_message_txt)
    public TextView home_message_txt;

    /**
     * Gets a new layout manager and adapter on every populateHome that has summaries.
     */
    @BindView(R.id.home_pending_activities_list)
    public RecyclerView home_pending_activities_list;

    @BindView(R.id.linearLayout_fragment_home)
    public LinearLayout linearLayout_fragment_home;

    /**
     * Made visible only when no exclusive study is present; nothing in this class hides it again.
     */
    @BindView(R.id.view_other_btn)
    public Button view_other_btn;

    /**
     * setRefreshing null-checks this field, so refresh calls made before binding are harmless.
     */
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Shown only when the result carries a randomization page with a non-null header; otherwise it
     * is set to GONE.
     */
    @BindView(R.id.notification_layout)
    public LinearLayout notification_layout;

    @BindView(R.id.notification_icon)
    public ImageView notification_icon;

    @BindView(R.id.notification_title)
    public TextView notification_title;

    @BindView(R.id.notification_desc)
    public TextView notification_desc;

    /**
     * The same final instance is registered under "reloadHome" in onCreateView and unregistered in
     * onDestroyView. unregisterReceiver matches by reference, so a fresh instance would never be
     * removed.
     */
    public final BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };


    /**
     * Reads the "started_studies_set" set, adds the count as a string and saves it back. Because
     * it is a set, reporting 3 twice leaves a single "3".
     */
    @Override
    public void showCount(int count) {
        Set<String> values = SharedPrefs.getInstance().getStringSet("started_studies_set");
        values.add(String.valueOf(count));
        SharedPrefs.getInstance().saveStringSet(values, "started_studies_set");
    }

    /**
     * Forwards only while a host is attached; calls before onAttach are dropped.
     */
    @Override
    public void showProgress(boolean show) {
        if (listener != null)
            listener.showProgress(show);
    }

    @Override
    public void showError(String message) {
        if (listener != null)
            listener.showError(message);
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public HomeFragment() {
    }

    /**
     * Fills the title with the stored first name through the you_are_good_for_now format. When the
     * fragment is detached or the name is empty, the layout's text is left unchanged.
     */
    public void updateWelcomeTitle() {
        String userName = SharedPrefs.getInstance().getString("USER_FIRST_NAME");
        if (isAdded() && !userName.isEmpty()) {
            home_tab_title_txt.setText(String.format(context.getString(R.string.you_are_good_for_now), userName));
        }
    }

    /**
     * The page is passed whole as an extra. The detail screen starts only while attached, so a
     * call after detach does nothing.
     */
    public final void openNotificationDetail(RandomizationPage randomizationPage) {
        Intent intent = new Intent(context, NotificationDetailActivity.class);
        intent.putExtra("RANDOMIZATION_PAGE_OBJ", randomizationPage);
        if (isAdded()) {
            startActivity(intent);
        }
    }

    /**
     * Shows the spinner before loading. The spinner is turned off again at the end of
     * populateHome.
     */
    public final void refresh() {
        setRefreshing(true);

        if (this.presenter != null) {
            this.presenter.loadActivities();
        }
    }

    /**
     * Contract the host activity must meet; it is checked in onAttach.
     */
    public interface OnHomeFragmentInteractionListener {
        void onStudiesLoaded(List<Study> studies, boolean isRequiredEmail);
        void showProgress(boolean show);
        void showError(String message);
        void onProgressToggled(boolean showing);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Bind views
        ButterKnife.bind(this, view);

        // Initialize Presenter
        presenter = new HomeActivitiesPresenter(this, new ApiEnvironment(4));
        // Both presenters receive this fragment as their view. Their ApiEnvironment arguments
        // differ, and each presenter uses only its own.
        activityPresenter = new EvisitPresenter(this, new ApiEnvironment(0));
        // Paired with the unregister in onDestroyView, so reload broadcasts reach this fragment
        // only while its views exist.
        BroadcastReceiverRegistrar.register("reloadHome", LocalBroadcastManager.getInstance(context), reloadReceiver);

        // Configure refreshing
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(context, R.color.colorAccent),
                ContextCompat.getColor(context, R.color.fadedYellow),
                ContextCompat.getColor(context, R.color.cancer),
                ContextCompat.getColor(context, R.color.fadedOrange)
        );
        // The card adapter in populateHome uses the same listener class with 1 instead of 0.
        swipeRefreshLayout.setOnRefreshListener(new HomeFragmentRefreshListener(this, 0));

        // Update user title
        updateWelcomeTitle();

        // The returned view is the root that ButterKnife bound above.
        return view;
    }

    @Override
    public void onDestroyView() {
        // The receiver registered in onCreateView is removed here, so later "reloadHome"
        // broadcasts no longer trigger a refresh against destroyed views.
        super.onDestroyView();

        // Unregister broadcast receiver
        LocalBroadcastManager.getInstance(context).unregisterReceiver(reloadReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshing on every resume reloads the list after any screen launched from here closes.
        refresh();
    }

    /**
     * Both the pull-to-refresh path and populateHome go through this method to toggle the spinner.
     */
    public void setRefreshing(final boolean isRefreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(isRefreshing);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here, at attach time, instead of on
        // the first callback.
        this.context = getActivity();
        if (context instanceof OnHomeFragmentInteractionListener) {
            this.listener = (OnHomeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnHomeFragmentInteractionListener");
        }
    }

    @Override
    public void reloadHome() {
        refresh();
    }

    @Override
    public void reloadImpact() {
        // Sends a local "reloadImpact" broadcast for whichever receivers listen for it; this
        // fragment does not receive it itself.
        Intent intent = new Intent("reloadImpact");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void onActivityCompleted() {
    }

    /**
     * Steps run in a fixed order. First the exclusive flag is saved and its UI drawn, then the
     * impact broadcast is sent, then the notification and the list (or empty state) are filled,
     * the host receives the studies, any queued surveyor task is opened, and finally both spinners
     * are cleared.
     */
    public void populateHome(Activities activities, List<Study> studies) {

        // Later steps call size() on this list without a null check, so the result must carry a
        // non-null summary list.
        activitiesSummaries = activities.getActivitiesSummary();

        // Saved as the AND of exclusive and enrolled, then read back on the next line. For
        // example, exclusive true with enrolled false saves false, so the other-studies button
        // appears.
        SharedPrefs.getInstance().saveBoolean(activities.isExclusive() && activities.isEnrolled(), "exclusive_study_present");

        // Only this block and the notification block check isAdded. The broadcast, list setup and
        // host call below run either way.
        if (isAdded()) {
            if (SharedPrefsReader.readBoolean("exclusive_study_present")) {

                home_message_txt.setText(getString(R.string.you_are_100_exclusive));
                if (activitiesSummaries.size() > 0) {
                    int causesCount = activitiesSummaries.get(0).getCauses() != null ? activitiesSummaries.get(0).getCauses().size() : 0;
                    if ((activitiesSummaries.get(0).getCauses() != null) && causesCount > 0) {
                        for (int i = 0; i < causesCount; i++) {
                            String cName = activitiesSummaries.get(0).getCauses().get(i).getName();
                        }
                    }
                }
                // Assumes the first summary has a non-null skin.
                if (activitiesSummaries != null && activitiesSummaries.size() > 0) {
                    mainColor = activitiesSummaries.get(0).getSkin().getColor();
                    if (mainColor != null && !mainColor.isEmpty()) {
                        // Color.parseColor expects a form such as #RRGGBB and throws
                        // IllegalArgumentException otherwise. SRC_ATOP paints that color over the
                        // drawable's opaque pixels.
                        Drawable green_background_button = ContextCompat.getDrawable(context, R.drawable.green_background_button);
                        if (green_background_button != null) {
                            green_background_button.setColorFilter(Color.parseColor(mainColor), PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                }
            } else {
                // The click handling lives in EurekaClickListener, which receives this fragment.
                view_other_btn.setVisibility(View.VISIBLE);
                view_other_btn.setOnClickListener(new EurekaClickListener(this));
            }
        }

        // Reload Impact
        Intent intent = new Intent("reloadImpactCauseAdapter");
        // Asks the impact cause adapter to reload on every populate, whatever the exclusive state.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        RandomizationPage randomizationPage = activities.getRandomizationPage();
        String studyName = "";
        // studyName stays "" when there are no summaries, and the notification title falls back to
        // an empty argument.
        if (activities.getActivitiesSummary().size() > 0) {
            studyName = activities.getActivitiesSummary().get(DEFAULT_INDEX).getStudyName();
        }

        // Populate Notification
        if (randomizationPage != null && randomizationPage.getHeader() != null && isAdded()) {

            if (randomizationPage.getHeader() != null && !randomizationPage.getHeader().isEmpty()) {
                notification_title.setText(randomizationPage.getHeader());
            } else if (studyName != null && !studyName.isEmpty()) {
                notification_title.setText(getString(R.string.home_notification_title, studyName));
            } else {
                notification_title.setText(getString(R.string.home_notification_title, ""));
            }
            notification_desc.setText(randomizationPage.getMessage());
            // Glide loads the icon asynchronously into the ImageView, using the activity context.
            Glide.with(context).load(randomizationPage.getIcon()).into(notification_icon);

            if (notification_layout.hasOnClickListeners()) {
                notification_layout.setOnClickListener(null);
            }
            // MultiActionClickListener holds the current page, so a tap acts on the latest result.
            notification_layout.setOnClickListener(new MultiActionClickListener(this, randomizationPage));

            // One-shot flag. It is reset before the detail screen opens, so later refreshes do not
            // open the page again.
            if (SharedPrefs.getInstance().getBoolean("randomization-page")) {
                SharedPrefs.getInstance().saveBoolean(false, "randomization-page");
                openNotificationDetail(randomizationPage);
            }
            notification_layout.setVisibility(View.VISIBLE);
        } else {
            notification_layout.setVisibility(View.GONE);
        }

        // A card list is built for one or more summaries; with zero, only the empty-state
        // container shows.
        if (activities.getActivitiesSummary().size() > 0) {

            // Initialize pending activities list
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            home_pending_activities_list.setLayoutManager(linearLayoutManager);
            // Tells RecyclerView that adapter changes never change its own size, so it can skip
            // re-measuring.
            home_pending_activities_list.setHasFixedSize(true);

            // The adapter receives a fresh listener carrying 1.
            HomeStudyCardRVAdapter adapter = new HomeStudyCardRVAdapter(context, activities.getActivitiesSummary(), new HomeFragmentRefreshListener(this, 1));

            home_pending_activities_list.setAdapter(adapter);

            no_activities_container.setVisibility(View.GONE);
            activities_container.setVisibility(View.VISIBLE);
        } else {
            no_activities_container.setVisibility(View.VISIBLE);
            activities_container.setVisibility(View.GONE);
        }

        // Called whether or not the fragment is attached; listener is non-null once onAttach has
        // run.
        listener.onStudiesLoaded(studies, activities.isEmailRequired());

        // Check if there's any incoming activity task to open
        if (UtilsSingleton.getInstance().getSurveyorActivityTask() != null) {
            SurveyorActivityTask surveyorActivityTask = UtilsSingleton.getInstance().getSurveyorActivityTask();
            Intent surveyIntent = SurveyorViewTaskActivity.newIntent(context, surveyorActivityTask);
            if (isAdded()) {
                startActivity(surveyIntent);
                showProgress(false);
            }

            UtilsSingleton.getInstance().clearSurveyorActivityTask();
        }
        // Runs last so the spinners stay on while every earlier step runs.
        setRefreshing(false);
        showProgress(false);
    }

    @Override
    public void setGeolocationSettings(GeolocationSettings mGeolocationSettings, int studyId, int currentTaskAssignmentId) {

        // Integer.parseInt throws NumberFormatException if the stored "USER_ID" is not a number,
        // for example an empty string.
        int userId = Integer.parseInt(SharedPrefs.getInstance().getString("USER_ID"));
        // The background-check flag comes from the settings' Android parameters. The activity is
        // completed only after the service start call returns.
        GeolocationUtils.startGeolocationService(context, userId, studyId, mGeolocationSettings, mGeolocationSettings.getAndroidParameters().isBackgroundCheck());
        // Complete the activity after starting the service
        activityPresenter.completeActivity(studyId, currentTaskAssignmentId);
    }

    @Override
    public void showImpactActivity(Complete complete, int studyId) {
        // Uses request code 23, like showLevelUpActivity, so onActivityResult handles both screens
        // the same way.
        Intent intent = new Intent(context, TransitionImpactActivity.class);
        intent.putExtra("ACTIVITY_COMPLETE_OBJ", complete);
        intent.putExtra("study_id", studyId);
        if (isAdded()) {
            startActivityForResult(intent, 23);
        }
    }

    @Override
    public void showLevelUpActivity(Complete complete, int studyId) {
        Intent intent = new Intent(context, LevelUpActivity.class);
        intent.putExtra("ACTIVITY_COMPLETE_OBJ", complete);
        intent.putExtra("study_id", studyId);
        if (isAdded()) {
            startActivityForResult(intent, 23);
        }
    }

    @Override
    public void showTransitionActivity(Intent intent) {
        if (isAdded()) {
            startActivity(intent);
        }
    }

    @Override
    public void showSurvey(SurveyorActivityTask surveyorActivityTask) {
        Intent surveyIntent = SurveyorViewTaskActivity.newIntent(context, surveyorActivityTask);
        if (isAdded()) {
            startActivity(surveyIntent);
            showProgress(false);
        }
    }

    @Override
    public void showKickoff(Kickoff kickoff) {
        Intent intent = new Intent(context, KickOffActivity.class);
        // Passes the exclusive study color, or a fixed fallback when none was loaded.
        intent.putExtra("ACTIVITY_MAIN_COLOR", mainColor != null ? mainColor : "#5ad1d8");
        intent.putExtra("KICKOFF_OBJ", kickoff);
        if (isAdded()) {
            startActivity(intent);
        }
    }

    @Override
    public void showOauthDialog(String permanLink, String mTitle, String slug, boolean optional) {
        Intent intent = new Intent(context, OAuthActivity.class);
        intent.putExtra("OAUTH_URL", permanLink);
        intent.putExtra("ACTIVITY_TITLE", mTitle);
        intent.putExtra("INTEGRATION_SLUG", slug);
        intent.putExtra("INTEGRATION_OPTIONAL", optional);
        if (isAdded()) {
            startActivity(intent);
            showProgress(false);
        }
    }

    @Override
    public void setTimelineData(Timeline timeline) {
        // A null timeline opens nothing.
        if (timeline != null) {
            Intent intent = new Intent(context, StudyTimelineActivity.class);
            intent.putExtra("TIMELINE_OBJ", timeline);
            if (isAdded()) {
                startActivity(intent);
            }
        }
    }

    @Override
    public void handleActivity(Activity activity, int currentTaskAssignmentId) {

        if (isAdded()) {
            String studyStringID = SharedPrefs.getInstance().getString("study_id");
            int studyID = 0;
            if (!studyStringID.isEmpty()) {
                studyID = Integer.parseInt(studyStringID);
            }
            if (activity!= null) {
                Metadata metadata = activity.getMetadata();
                // The analytics event and the saved CURRENT_TASK_ASSIGNMENT_ID come before
                // dispatch, so any screen started below can read that id.
                EurekaActivityUtils.saveActivityStartedAnalytics(studyID, activity.getActivityIndex(), activity.getPermalink(), currentTaskAssignmentId);
                SharedPrefs.getInstance().saveInt(currentTaskAssignmentId, "CURRENT_TASK_ASSIGNMENT_ID");
                // A Java string switch calls hashCode, so a null item type throws
                // NullPointerException. Unknown types fall to default and do nothing.
                switch (activity.getItemType()) {
                    case "eureka-survey":
                        switch (activity.getPermalink()) {
                            // This permalink opens no screen; the activity is completed straight
                            // away.
                            case "push-notifications":
                                // Start API call to complete activity
                                activityPresenter.completeActivity(studyID, currentTaskAssignmentId);
                                break;
                            // Carries the activity name as "study_name" plus the study and task
                            // assignment ids.
                            case "geofencing":
                                // Start Geolocation Activity
                                Intent geolocationIntent = new Intent(context, GeolocationActivity.class);
                                geolocationIntent.putExtra("study_name", activity.getName());
                                geolocationIntent.putExtra("study_id", Integer.parseInt(SharedPrefs.getInstance().getString("study_id")));
                                geolocationIntent.putExtra("CURRENT_TASK_ASSIGNMENT_ID", currentTaskAssignmentId);
                                startActivity(geolocationIntent);
                                showProgress(false);
                                break;
                            // Opens the health-permission screen with the name and the parsed
                            // studyID.
                            case "healthcare-permission":
                                Intent samsungCompatibilityGuide = new Intent(context, SamsungHealthActivity.class);
                                samsungCompatibilityGuide.putExtra("study_name", activity.getName());
                                samsungCompatibilityGuide.putExtra("study_id", studyID);
                                if (isAdded()) {
                                    startActivity(samsungCompatibilityGuide);
                                }
                                showProgress(false);
                                break;
                            // Any other permalink of this type is loaded as a survey, with the
                            // stored language or "en" when none is stored.
                            default:
                                String activityLanguage = SharedPrefs.getInstance().getString("ACTIVITY_LANGUAGE_SELECTED");
                                if (activityLanguage.isEmpty()) {
                                    activityLanguage = "en";
                                }
                                activityPresenter.loadSurvey(Integer.parseInt(SharedPrefs.getInstance().getString("study_id")), activity.getPermalink(), currentTaskAssignmentId, activityLanguage);
                        }
                        break;
                    // Loads a survey the same way as the default case above.
                    case "surveyor-survey":
                        String activityLanguage = SharedPrefs.getInstance().getString("ACTIVITY_LANGUAGE_SELECTED");
                        if (activityLanguage.isEmpty()) {
                            activityLanguage = "en";
                        }
                        activityPresenter.loadSurvey(Integer.parseInt(SharedPrefs.getInstance().getString("study_id")), activity.getPermalink(), currentTaskAssignmentId, activityLanguage);
                        break;
                    // Reads metadata without a null check, so this type needs metadata.
                    // Authorization happens only when an integration is present. isOptional is
                    // unboxed only after a null check and defaults to false.
                    case "device-connection":
                        if (metadata.getIntegration() != null) {
                            boolean isOptional = false;
                            if (metadata.getActivity() != null && metadata.getActivity().isOptional() != null) {
                                isOptional = metadata.getActivity().isOptional();
                            }
                            activityPresenter.authorizeIntegration(metadata.getIntegration(), studyID, activity.getName(), isOptional);
                        }
                        break;
                    // Opens the appointment picker with no extras.
                    case "appointment-picker":
                        Intent appointmentDatePickerActivity = new Intent(context, AppointmentPickerDateActivity.class);
                        if (isAdded()) {
                            startActivity(appointmentDatePickerActivity);
                        }
                        showProgress(false);
                        break;
                    case "medication":
                        // Start MedicationsActivity
                        Intent medicationsActivity = new Intent(context, MedicationsActivity.class);
                        if (isAdded()) {
                            startActivity(medicationsActivity);
                        }
                        showProgress(false);
                        break;
                    // When metadata is null no screen opens, but the progress is still hidden.
                    case "shipping-address":
                        if (metadata != null) {
                            Intent shippingAddressIntent = EurekaActivityUtils.getShippingAddressIntent(activity);
                            if (isAdded()) {
                                startActivity(shippingAddressIntent);
                            }
                        }
                        showProgress(false);
                        break;
                    // Each media field of the metadata is passed as its own extra.
                    case "media-button-screen":
                        Intent mediaScreen = new Intent(context, MediaActivity.class);
                        mediaScreen.putExtra("study_name", activity.getName());
                        mediaScreen.putExtra("study_id", studyID);
                        mediaScreen.putExtra("METADATA_MEDIA_TITLE", metadata.getTitle());
                        mediaScreen.putExtra("METADATA_MEDIA_DESC", metadata.getMediaDescription());
                        mediaScreen.putExtra("METADATA_MEDIA_LINK", metadata.getMediaLink());
                        mediaScreen.putExtra("METADATA_MEDIA_ASSET", metadata.getMediaAsset());
                        mediaScreen.putExtra("METADATA_MANDATORY", metadata.getMandatory());
                        if (isAdded()) {
                            startActivity(mediaScreen);
                        }
                        showProgress(false);
                        break;
                    // Passes the activity's name, its description and the template name from
                    // metadata.
                    case "docusign":
                        Intent docusignActivity = new Intent(context, DocuSignActivity.class);
                        docusignActivity.putExtra("DOCUSIGN_NAME", activity.getName());
                        docusignActivity.putExtra("DOCUSIGN_DESCRIPTION", activity.getDescription());
                        docusignActivity.putExtra("DOCUSIGN_TEMPLATE_NAME", metadata.getTemplateName());
                        if (isAdded()) {
                            startActivity(docusignActivity);
                        }
                        showProgress(false);
                        break;
                    case "samsung":
                        // Only the "samsung-watch" permalink launches a screen; other permalinks
                        // under this type do nothing.
                        if (activity.getPermalink().equals("samsung-watch")) {
                            Intent samsungWatch = new Intent(context, SamsungWatchActivity.class);
                            samsungWatch.putExtra("study_name", activity.getName());
                            samsungWatch.putExtra("study_id", studyID);
                            samsungWatch.putParcelableArrayListExtra("SAMSUNG_WATCH_PAGE_LIST", metadata.getSamsungWatchPageList());
                            if (isAdded()) {
                                startActivity(samsungWatch);
                            }
                            showProgress(false);
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            showProgress(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 23 && resultCode == android.app.Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                Complete complete = data.getExtras().getParcelable("ACTIVITY_COMPLETE_OBJ");
                if (complete != null && complete.getTransitionPage() != null) {
                    Intent intent = EurekaActivityUtils.getTransitionIntent(complete.getActivity(), complete.getTransitionPage(), complete.getCurrentTaskAssignmentId(), complete.getCurrentLocale(), complete.getLanguages());
                    showTransitionActivity(intent);
                }
            }
        }
    }
}
