/*
 * Provides one click handler shared by ten screens and list rows in the home, settings, welcome
 * and appointment flows. Each constructor stores a target, a data object and a type from 0 to 9,
 * and onClick casts both back according to that type. Most branches either start another activity
 * with extras taken from the data, call a single method on the target, or save study details in
 * SharedPrefs before navigating. Type 6 tracks an analytics event, saves the study's id, name,
 * color and icons, and then either requests a kickoff or loads the activity directly. Several
 * branches reach the hosting activity through an adapter's listener cast to a specific class, so
 * they depend on how that adapter was wired.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.AppointmentPickerDateActivity;
import edu.renvedex.eureka.modules.activities.AppointmentPickerPlaceActivity;
import edu.renvedex.eureka.modules.causes.CauseDetailActivity;
import edu.renvedex.eureka.modules.home.HomeFragment;
import edu.renvedex.eureka.modules.home.NotificationDetailActivity;
import edu.renvedex.eureka.modules.home.TransitionActivity;
import edu.renvedex.eureka.modules.home.adapters.HomeImpactCausesAdapter;
import edu.renvedex.eureka.modules.home.adapters.HomeStudyCardRVAdapter;
import edu.renvedex.eureka.modules.settings.AboutFaqsActivity;
import edu.renvedex.eureka.modules.settings.StudiesJoinedActivity;
import edu.renvedex.eureka.modules.settings.StudyConsentActivity;
import edu.renvedex.eureka.modules.settings.StudyConsentAgreementActivity;
import edu.renvedex.eureka.modules.settings.adapters.StudiesJoinedRVAdapter;
import edu.renvedex.eureka.modules.settings.adapters.StudyConsentAdapter;
import edu.renvedex.eureka.modules.welcome.MultibranchSelectorActivity;
import edu.renvedex.eureka.modules.welcome.adapters.MultibranchSelectorRVAdapter;
import edu.renvedex.eureka.pojos.multibranch.Multibranch;
import edu.renvedex.eureka.pojos.studies.consents.Consents;
import edu.renvedex.eureka.pojos.users.home.ActivitiesSummary;
import edu.renvedex.eureka.pojos.users.home.RandomizationPage;
import edu.renvedex.eureka.pojos.users.impact.Causes;
import edu.renvedex.eureka.pojos.users.studies.Enrollment;
import edu.renvedex.eureka.utils.SettingsActions;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.home.listeners.HomeFragmentRefreshListener;
import app.home.listeners.ImpactCausesAdapterListener;
import app.callbacks.EvisitPresenter;
import app.callbacks.KickoffCallback;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import imagepreview.ImagePreviewConfig;
import imagepreviewdialog.ImagePreviewDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Takes a value from 0 to 9, set by exactly one constructor each. The value fixes which
     * classes target and data are cast to in onClick.
     */
    public final int type;
    public final Object target;
    public final Object data;

    public MultiActionClickListener(HomeImpactCausesAdapter.HomeImpactViewHolder holder, Causes cause) {
        this.target = holder;
        this.data = cause;
        this.type = 4;
    }

    public MultiActionClickListener(HomeStudyCardRVAdapter.StudyCardViewHolder holder, ActivitiesSummary activitiesSummary) {
        this.target = holder;
        this.data = activitiesSummary;
        this.type = 6;
    }

    /**
     * The order is reversed from the type 6 constructor: here the adapter is the target and the
     * view holder is the data.
     */
    public MultiActionClickListener(HomeStudyCardRVAdapter baseActivity, HomeStudyCardRVAdapter.StudyCardViewHolder holder) {
        this.target = baseActivity;
        this.data = holder;
        this.type = 5;
    }

    public MultiActionClickListener(HomeFragment fragment, RandomizationPage page) {
        this.target = fragment;
        this.data = page;
        this.type = 1;
    }

    public MultiActionClickListener(NotificationDetailActivity activity, String[] data) {
        this.target = activity;
        this.data = data;
        this.type = 2;
    }

    public MultiActionClickListener(TransitionActivity activity, Button button) {
        this.target = activity;
        this.data = button;
        this.type = 3;
    }

    public MultiActionClickListener(MultibranchSelectorRVAdapter adapter, Multibranch multibranch) {
        this.target = adapter;
        this.data = multibranch;
        this.type = 9;
    }

    public MultiActionClickListener(StudiesJoinedRVAdapter adapter, Enrollment enrollment) {
        this.target = adapter;
        this.data = enrollment;
        this.type = 7;
    }

    public MultiActionClickListener(StudyConsentAdapter adapter, Consents consents) {
        this.target = adapter;
        this.data = consents;
        this.type = 8;
    }

    public MultiActionClickListener(AppointmentPickerDateActivity appointmentPickerDateActivity, String cachedMainColor) {
        this.target = appointmentPickerDateActivity;
        this.data = cachedMainColor;
        this.type = 0;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                AppointmentPickerDateActivity appointmentPickerDateActivity = (AppointmentPickerDateActivity) this.target;
                String cachedMainColor = (String) this.data;
                // A date and a time must both be selected before moving on. If either string is
                // empty, an error is shown and no activity starts.
                if (!appointmentPickerDateActivity.dateAdapter.selectedDate.isEmpty() && !appointmentPickerDateActivity.timeAdapter.selectedTime.isEmpty()) {
                    Intent intent = new Intent(appointmentPickerDateActivity, AppointmentPickerPlaceActivity.class);
                    intent.putExtra("APPOINTMENT_DATE", appointmentPickerDateActivity.dateAdapter.selectedDate);
                    intent.putExtra("APPOINTMENT_TIME", appointmentPickerDateActivity.timeAdapter.selectedTime);
                    // The color string is parsed into an int before being passed on; for example
                    // "#5ad1d8" becomes 0xFF5AD1D8, with the alpha filled in as FF. A string that
                    // cannot be parsed throws IllegalArgumentException.
                    intent.putExtra("ACTIVITY_MAIN_COLOR", Color.parseColor(cachedMainColor));
                    appointmentPickerDateActivity.startActivity(intent);
                } else {
                    appointmentPickerDateActivity.showError(appointmentPickerDateActivity.getResources().getString(R.string.appointment_picker_date_time_error));
                }
                break;
            case 1:
                ((HomeFragment) this.target).openNotificationDetail((RandomizationPage) this.data);
                break;
            case 2:
                NotificationDetailActivity notificationDetailActivity = (NotificationDetailActivity) this.target;
                String[] strings = (String[]) this.data;
                Objects.requireNonNull(notificationDetailActivity);
                //noinspection unchecked
                final ImagePreviewConfig<String> galleryWidget = new ImagePreviewConfig(new ArrayList<>(Arrays.asList(strings)), new MultiCallbackHandler(notificationDetailActivity));
                galleryWidget.target = notificationDetailActivity.header_image;
                ImagePreviewDialog<String> galleryDialog = new ImagePreviewDialog<>(notificationDetailActivity, galleryWidget);
                // The preview dialog is shown only when there is at least one image URL. An empty
                // array shows nothing.
                if (!galleryWidget.items.isEmpty()) {
                    galleryDialog.animateOnShow = true;
                    galleryDialog.dialog.show();
                } else {
                    notificationDetailActivity.getString(R.string.library_name);
                }
                break;
            case 3:
                ((TransitionActivity) this.target).selectLanguage((Button) this.data);
                break;
            case 4:
                final HomeImpactCausesAdapter.HomeImpactViewHolder impactViewHolder =
                        (HomeImpactCausesAdapter.HomeImpactViewHolder) this.target;
                final Causes causes = (Causes) this.data;
                ImpactCausesAdapterListener impactCausesAdapterListener =
                        (ImpactCausesAdapterListener) impactViewHolder.adapter.listener;
                Objects.requireNonNull(impactCausesAdapterListener);
                Intent intent = new Intent(impactCausesAdapterListener.impactFragment.context, CauseDetailActivity.class);
                intent.putExtra("CAUSE_OBJ", causes);
                // When the cause has no skin, null is passed for both the color and the image keys
                // instead of a value.
                SharedPrefs.getInstance().saveString(causes.getCause().getSkin() != null ?
                        causes.getCause().getSkin().getColor() : null, "ACTIVITY_MAIN_COLOR");
                SharedPrefs.getInstance().saveString(causes.getCause().getSkin() != null ?
                        causes.getCause().getSkin().getImage() : null, "study_icon_url");
                SharedPrefs.getInstance().saveString(causes.getCause().getName(), "study_name");
                // Started for a result with request code 3, so the outcome comes back to the
                // fragment's activity under that code.
                impactCausesAdapterListener.impactFragment.getActivity().startActivityForResult(
                        intent, 3
                );
                break;
            case 5:
                HomeStudyCardRVAdapter cardRVAdapter = (HomeStudyCardRVAdapter) this.target;
                HomeStudyCardRVAdapter.StudyCardViewHolder studCardHolder =
                        (HomeStudyCardRVAdapter.StudyCardViewHolder) this.data;
                cardRVAdapter.toggleActivities(studCardHolder);
                break;
            case 6:
                final HomeStudyCardRVAdapter.StudyCardViewHolder studyCardViewHolder =
                        (HomeStudyCardRVAdapter.StudyCardViewHolder) this.target;
                final ActivitiesSummary activitiesSummary = (ActivitiesSummary) this.data;
                final HomeFragmentRefreshListener refreshListener =
                        (HomeFragmentRefreshListener) studyCardViewHolder.adapter.listener;
                HomeFragment homeFragment = refreshListener.fragment;
                // Progress is shown first because both later paths may wait on the network.
                homeFragment.showProgress(true);
                // Reads the skin without a null check, so this branch needs every summary to have
                // a skin.
                homeFragment.mainColor = activitiesSummary.getSkin().getColor();
                Analytics analytics = Analytics.with(homeFragment.context);
                Properties properties = new Properties();
                properties.put("study_id", activitiesSummary.getStudyId());
                properties.put("category_id", 4);
                properties.put("category_name", "study_visit");
                properties.put("position", 0);
                analytics.track("Home_Activity_Start_Clicked", properties, null);
                SharedPrefs.getInstance().saveString(String.valueOf(activitiesSummary.getStudyId()), "study_id");
                SharedPrefs.getInstance().saveString(activitiesSummary.getStudyName(), "study_name");
                SharedPrefs.getInstance().saveInt(activitiesSummary.getStudyId(), "timeline_study_id");
                // Falls back to "#5ad1d8" when the skin has no color. The same value is written to
                // both the timeline color key and the main color key.
                SharedPrefs.getInstance().saveString(homeFragment.mainColor != null ? homeFragment.mainColor : "#5ad1d8", "timeline_study_color");
                SharedPrefs.getInstance().saveString(homeFragment.mainColor != null ? homeFragment.mainColor : "#5ad1d8", "ACTIVITY_MAIN_COLOR");
                if (activitiesSummary.getSkin().getImages() != null) {
                    SharedPrefs.getInstance().saveString(activitiesSummary.getSkin().getImages().getType2(), "timeline_study_icon");
                    // Prefers the banner when it is non-null and non-empty, and otherwise uses the
                    // type2 image. For example, an empty banner "" stores the type2 image.
                    SharedPrefs.getInstance().saveString((activitiesSummary.getSkin().getImages().getBanner() != null && !activitiesSummary.getSkin().getImages().getBanner().isEmpty()) ?
                            activitiesSummary.getSkin().getImages().getBanner() : activitiesSummary.getSkin().getImages().getType2(), "study_icon_url");
                }
                int studyId = activitiesSummary.getStudyId();
                // The started set holds study ids as strings, so study 42 is looked up as "42".
                // Membership in this set decides between kickoff and direct load.
                final boolean isInside = SharedPrefs.getInstance().getStringSet("started_studies_set").contains(String.valueOf(studyId));
                if (!isInside) {
                    // Only the first cause is used, and only when it has a skin. A study with no
                    // causes leaves the cause color and icon keys unchanged.
                    if (activitiesSummary.getCauses().size() > 0 && activitiesSummary.getCauses().get(0).getSkin() != null) {
                        SharedPrefs.getInstance().saveString(activitiesSummary.getCauses().get(0).getSkin().getColor(), "ACTIVITY_CAUSE_COLOR");
                        SharedPrefs.getInstance().saveString(activitiesSummary.getCauses().get(0).getSkin().getImages() != null ?
                                activitiesSummary.getCauses().get(0).getSkin().getImages().getMain() : null, "ACTIVITY_CAUSE_ICON");
                    }
                    SharedPrefs.getInstance().saveString(String.valueOf(activitiesSummary.getStudyId()), "study_id");
                    SharedPrefs.getInstance().saveString(activitiesSummary.getStudyName(), "study_name");
                    // Study not started yet: request the kickoff before opening it
                    EvisitPresenter activityPresenter = homeFragment.activityPresenter;
                    int kickoffStudyId = activitiesSummary.getStudyId();
                    // The kickoff view's progress is shown before the asynchronous request.
                    // KickoffCallback gets the presenter and the study id for handling the reply.
                    activityPresenter.kickoffView.showProgress(true);
                    ApiEnvironment repository = activityPresenter.repository;
                    KickoffCallback kickoffCallback = new KickoffCallback(activityPresenter, kickoffStudyId);
                    Objects.requireNonNull(repository);
                    ApiClientFactory.create(false, null).getKickoff(kickoffStudyId).enqueue(kickoffCallback);
                } else {
                    // A study that has already been started skips the kickoff and loads its
                    // activity straight away.
                    homeFragment.activityPresenter.loadActivity(activitiesSummary.getStudyId());
                }
                break;
            case 7:
                StudiesJoinedRVAdapter studiesJoinedRVAdapter = (StudiesJoinedRVAdapter) this.target;
                Enrollment enrollment = (Enrollment) this.data;
                // The hosting activity is reached through the adapter's listener, which must be a
                // MultiCallbackHandler whose target is a StudiesJoinedActivity.
                StudiesJoinedActivity baseActivity = (StudiesJoinedActivity) ((MultiCallbackHandler) studiesJoinedRVAdapter.listener).target;
                Objects.requireNonNull(baseActivity);
                Intent intent2 = new Intent(baseActivity, StudyConsentActivity.class);
                // The study id travels as a string. The icon extra uses the icon when it is
                // non-empty and otherwise falls back to the type2 image.
                intent2.putExtra("SETTINGS_STUDY_ID", enrollment.getStudy().getId().toString());
                intent2.putExtra("SETTINGS_STUDY_COLOR", enrollment.getStudy().getSkin().getColor());
                // Falls back to a fixed contact address when the study has no contact.
                intent2.putExtra("STUDY_CONTACT", enrollment.getStudy().getStudyContact() != null ? enrollment.getStudy().getStudyContact().getEmail() : "contact@research.example");
                intent2.putExtra("SETTINGS_STUDY_ICON_URL", (enrollment.getStudy().getSkin().getImages().getIcon() != null && !enrollment.getStudy().getSkin().getImages().getIcon().isEmpty()) ? enrollment.getStudy().getSkin().getImages().getIcon() : enrollment.getStudy().getSkin().getImages().getType2());
                baseActivity.startActivity(intent2);
                break;
            case 8:
                StudyConsentAdapter consentAdapter = (StudyConsentAdapter) this.target;
                Consents consents = (Consents) this.data;
                StudyConsentActivity baseActivity2 = (StudyConsentActivity) ((MultiCallbackHandler) consentAdapter.listener).target;
                Objects.requireNonNull(baseActivity2);
                // The comparison is case-sensitive and needs a non-null consent type. The matching
                // type opens a web flow with the consent URL; every other type shows the consent
                // body in the agreement screen.
                if (consents.getConsentType().equals("docusign")) {
                    String templateUrl = consents.getConsentUrl();
                    Intent intent3 = new Intent(baseActivity2, AboutFaqsActivity.class);
                    intent3.putExtra("SETTINGS_ACTION_TYPE", SettingsActions.OPEN_DOCUSIGN);
                    intent3.putExtra("DOCUSIGN_TEMPLATE_URL", templateUrl);
                    intent3.putExtra("SETTINGS_STUDY_COLOR", baseActivity2.studyColor);
                    intent3.putExtra("SETTINGS_STUDY_ICON_URL", baseActivity2.iconUrl);
                    baseActivity2.startActivity(intent3);
                } else {
                    Intent intent4 = new Intent(baseActivity2, StudyConsentAgreementActivity.class);
                    intent4.putExtra("SETTINGS_STUDY_CONSENT_DESC", consents.getConsent().getBody());
                    intent4.putExtra("SETTINGS_STUDY_COLOR", baseActivity2.studyColor);
                    intent4.putExtra("SETTINGS_STUDY_ICON_URL", baseActivity2.iconUrl);
                    baseActivity2.startActivity(intent4);
                }
                break;
            default:
                MultibranchSelectorRVAdapter multibranchRVAdapter = (MultibranchSelectorRVAdapter) this.target;
                Multibranch multibranch = (Multibranch) this.data;
                MultibranchSelectorActivity multibranchActivity = (MultibranchSelectorActivity) ((MultiCallbackHandler) multibranchRVAdapter.listener).target;
                Objects.requireNonNull(multibranchActivity);
                ApiEnvironment apiEnvironment = ApiEnvironment.getInstance();
                String url = multibranch.getUrl();
                Objects.requireNonNull(apiEnvironment);
                // The chosen environment's URL and name are saved before the result is set, so
                // they are already stored when the caller handles RESULT_OK.
                SharedPrefs.getInstance().saveString(url, "API_ENV_URL");
                ApiEnvironment apiEnvironment2 = ApiEnvironment.getInstance();
                String name = multibranch.getName();
                Objects.requireNonNull(apiEnvironment2);
                SharedPrefs.getInstance().saveString(name, "API_ENV_NAME");
                Intent multibranchData = new Intent();
                multibranchData.putExtra("MULTIBRANCH", multibranch);
                // The result carries the Multibranch back to the caller, and finish then closes
                // the selector.
                multibranchActivity.setResult(Activity.RESULT_OK, multibranchData);
                multibranchActivity.finish();
                break;
        }
    }
}
