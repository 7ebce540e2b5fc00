/*
 * Shows a study's overview screen and then drives its onboarding by launching child screens and
 * routing their results. onCreate reads the study, color and flags from the launching Intent,
 * fills the cause badge, time, length and reward views, stores study details in SharedPrefs,
 * registers two local broadcast receivers and asks the OnboardingNavigator presenter for the
 * overview. Child screens are started for result with request codes 1 (eligibility survey), 7
 * (timeline), 11 (not eligible) and 24 (consent, DocuSign, eligible), and onActivityResult
 * dispatches on those codes and on 10, with code 24 results routed through handleResultExtras by
 * result codes 4001 to 4006. The onboarding position and next step id pass between these launches
 * through fields and SharedPrefs keys, so they must be current before a child screen starts.
 */
package edu.renvedex.eureka.modules.study;

import androidx.core.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import app.onboarding.callbacks.OnboardingNavigator;

import views.StudyOverviewView;

import app.ui.EurekaBaseActivity;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.pojos.causes.AvailableStudy;
import edu.renvedex.eureka.pojos.causes.Cause;
import edu.renvedex.eureka.pojos.docusign.DocuSign;
import edu.renvedex.eureka.pojos.studies.consents.ConsentByID;
import edu.renvedex.eureka.pojos.studies.onboarding_step.OnboardingStep;
import edu.renvedex.eureka.pojos.users.studies.Timeline;
import edu.renvedex.eureka.researchstack.tasks.SurveyorEligibilityTask;
import edu.renvedex.eureka.researchstack.ui.SurveyorViewTaskActivity;
import edu.renvedex.eureka.utils.DynamicLinkDataSingleton;
import edu.renvedex.eureka.utils.SharedPrefs;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import app.network.ApiEnvironment;

import app.listeners.SharedPrefsReader;

import onboarding.StudyOverviewClickListener;

/**
 * Displays an overview of an available study before its onboarding starts.
 */
public class StudyOverviewActivity extends EurekaBaseActivity implements StudyOverviewView {

    /**
     * Set only by clearResumeAndOpenTimeline, so repeated taps open the timeline once per
     * instance.
     */
    public boolean timelineLaunched;
    /**
     * Set by startEligibilityTask before it launches the survey; nothing in this class resets it.
     */
    public boolean eligibilityTaskLaunched;
    /**
     * Set by OnboardingNavigator when the impact-overlay step opens, so that step opens at most
     * once per instance.
     */
    public boolean impactOverlayShown;
    /**
     * Copy of the "rfk" value taken in onCreate, before clearDynamicLinkData can remove that key
     * on exit or in onDestroy.
     */
    public String savedReferral = null;
    public boolean pendingNavigation;
    /**
     * Computed in the request code 1 result from SharedPrefs, that is from eligibility stored
     * before the survey result arrives.
     */
    public boolean userEligible;
    /**
     * From the launching Intent; picks Home versus finish in exitStudyOverview and is passed on to
     * NotEligibleActivity.
     */
    public boolean backRedirectsToHome;
    /**
     * saveResumeState sets this and nextOnboardingStepId for a step fetched here; handleResultExtras
     * takes them from the stored settings for a step that a child screen fetched.
     */
    public int onboardingPosition;
    /**
     * Sent to each child screen as NEXT_ONBOARDING_STEP_ID; refreshed from SharedPrefs in
     * handleResultExtras.
     */
    public int nextOnboardingStepId;
    /**
     * Must be a string Color.parseColor accepts, such as "#FF5722", or onCreate throws.
     */
    public String mainColor;
    /**
     * Hides the cause badge and also switches back handling to exitStudyOverview.
     */
    public boolean hideCauseBadge;
    /**
     * Required: onCreate and most methods call study.getId() or read its skin without a null
     * check.
     */
    public AvailableStudy study;
    public OnboardingNavigator presenter;

    @BindView (R.id.toolbar_customizable) public Toolbar toolbar_customizable;
    @BindView (R.id.cause_layout) public LinearLayout cause_layout;
    @BindView (R.id.cause_divider) public View cause_divider;
    @BindView (R.id.imageView_toolbar_customizable_back_button) public ImageView imageView_toolbar_customizable_back_button;
    @BindView (R.id.imageView_center_icon) public ImageView imageView_center_icon;
    @BindView (R.id.textView_study_overview_description) public TextView textView_study_overview_description;
    @BindView (R.id.cause_title_txt) public TextView cause_title_txt;
    @BindView (R.id.imageView_study_overview_icon_left) public ImageView imageView_study_overview_icon_left;
    @BindView (R.id.imageView_study_overview_icon_center) public ImageView imageView_study_overview_icon_center;
    @BindView (R.id.imageView_study_overview_icon_right) public ImageView imageView_study_overview_icon_right;
    @BindView (R.id.study_length_card_container) public LinearLayout study_length_card_container;
    @BindView (R.id.length_divider) public View length_divider;
    @BindView (R.id.textView_study_overview_length) public TextView textView_study_overview_length;
    @BindView (R.id.textView_study_overview_length_unit) public TextView textView_study_overview_length_unit;
    @BindView (R.id.textView_study_overview_time) public TextView textView_study_overview_time;
    @BindView (R.id.textView_study_overview_time_unit) public TextView textView_study_overview_time_unit;
    @BindView (R.id.textView_study_overview_reward) public TextView textView_study_overview_reward;
    @BindView (R.id.recyclerView_study_overview_faq_container) public RecyclerView recyclerView_study_overview_faq_container;
    @BindView (R.id.button_study_overview_lets_go) public Button button_study_overview_lets_go;
    @BindView (R.id.constraint_layout_parent) public ConstraintLayout constraint_layout_parent;
    @BindView (R.id.reward_container) public LinearLayout reward_container;
    @BindView (R.id.reward_divider) public View reward_divider;
    @BindString (R.string.study_card_cause_title) public String studyCardCauseTitle;

    @BindString (R.string.study_card_causes_title) public String studyCardCausesTitle;
    /**
     * Removes the "rfk" preference and both the parameter and the referral held by
     * DynamicLinkDataSingleton; runs from exitStudyOverview and onDestroy.
     */
    @Override public void clearDynamicLinkData () {
        //clear shared prefs referral key
        SharedPrefs.getInstance().removeValue("rfk");
        DynamicLinkDataSingleton.getInstance().clearParameter();
        DynamicLinkDataSingleton.getInstance().clearReferral();
    }

    /**
     * Reached from back only when hideCauseBadge is set. With backRedirectsToHome,
     * TaskStackBuilder starts HomeActivity together with its declared parent stack so Home opens
     * with its parents beneath it; otherwise this screen finishes and returns to its launcher.
     */
    public final void exitStudyOverview () {
        clearDynamicLinkData();
        DynamicLinkDataSingleton.getInstance().clearParameter();
        if (backRedirectsToHome) {
            Intent intent = new Intent(StudyOverviewActivity.this, HomeActivity.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(StudyOverviewActivity.this);
            stackBuilder.addNextIntentWithParentStack(intent);
            stackBuilder.startActivities();
        } else {
            finish();
        }

    }

    /**
     * Dispatches by result code: 4001 timeline, 4002 consent, 4003 DocuSign, 4004 eligibility
     * survey, 4005 a further step for the presenter, 4006 not eligible; other codes do nothing.
     * Null objects for 4002 to 4005 are skipped without feedback.
     */
    public final void handleResultExtras (int resultCode, Bundle extras) {
        // The child screen stored the position and next step of the step it fetched and hands on.
        onboardingPosition = SharedPrefs.getInstance().getInt("STUDY_ONBOARDING_RESUME_STEP_ID");
        nextOnboardingStepId = SharedPrefs.getInstance().getInt("NEXT_ONBOARDING_STEP_ID");
        switch (resultCode) {
            case 4001:
                // A null timeline is not filtered here: openTimeline treats null as finished and
                // calls finishWithReload.
                Timeline timelineObject = extras.getParcelable("TIMELINE_OBJ");
                openTimeline(timelineObject);
                break;
            case 4002:
                ConsentByID consentById = extras.getParcelable("CONSENT_OBJ");
                //redirect user to the consent step
                if (consentById != null) {
                    startConsent(consentById);
                }

                break;
            case 4003:
                DocuSign docuSign = extras.getParcelable("DOCUSIGN_OBJ");
                String documentId = extras.getString("DOCUSIGN_TEMPLATE_NAME");
               //redirect user to the consent activity with docusign url object param
                if (docuSign != null) {
                    startDocuSign(documentId, docuSign);
                }
               
                break;
            case 4004:

                SurveyorEligibilityTask eligibilityTask
                        = (SurveyorEligibilityTask) extras.getSerializable("ELIGIBILITY_OBJ");
                //redirect to the eligibility survey
                if (eligibilityTask != null) {
                    startEligibilityTask(eligibilityTask);
                }
                break;
            case 4005:

                OnboardingStep onboardingStep = (OnboardingStep) extras.getSerializable("onboarding_step_obj");
                if (onboardingStep != null) {
                    presenter.handleStep(study.getId(), onboardingStep);
                }
                break;

            case 4006:
                //user is now ineligible
                showNotEligible();

                break;
            default:
                break;
        }
    }

    /**
     * Sets RESULT_OK with consent_agree=true on every call, but closes only when the stored
     * NEXT_ONBOARDING_STEP_ID is 0; with 3 stored, for example, the result is set yet the activity
     * stays open.
     */
    public final void finishWithReload () {
        Intent intent = new Intent();
        intent.putExtra("consent_agree", true);
        setResult(RESULT_OK, intent);

        int resumeStepId = SharedPrefs.getInstance().getInt("NEXT_ONBOARDING_STEP_ID");

        if (resumeStepId == 0) {
            //send out intents to reload the impact and profile tabs
            Intent intentReload = new Intent("reloadImpact");
            // Local broadcasts reach only receivers registered with this app's
            // LocalBroadcastManager.
            LocalBroadcastManager.getInstance(this).sendBroadcast(intentReload);

            Intent intentReloadProfile = new Intent("reload-profile-tab");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intentReloadProfile);

            //close this activity
            finish();
        }
    }

    /**
     * Both values go into fields, but only stepId and the study id are written to SharedPrefs;
     * nextStepId stays in memory. clearResumeAndOpenTimeline writes 0 to the same two keys.
     */
    public void saveResumeState (int stepId, int nextStepId) {
        onboardingPosition = stepId;
        nextOnboardingStepId = nextStepId;
        SharedPrefs.getInstance().saveInt(onboardingPosition, "STUDY_ONBOARDING_RESUME_STEP_ID");
        SharedPrefs.getInstance().saveInt(study.getId(), "STUDY_ID_TO_RESUME");

    }

    /**
     * Logs a Consent_Started event, then opens ConsentActivity with the latest version's body and
     * id plus the current position and next step; request code 24 returns its result through
     * handleResultExtras. getLatestVersion() is dereferenced twice, so it must not be null.
     */
    @Override public void startConsent (ConsentByID consentById) {
        //segment analytics
        Properties p = new Properties();
        p.put("study_id", study.getId());
        p.put("category_id", 3);
        p.put("category_name", "study_onboarding");
        p.put("position", onboardingPosition);
        p.put("flowitem_name", "consent-started");
        Analytics.with(this).track("Consent_Started", p, null);

        Intent intent = new Intent(StudyOverviewActivity.this, ConsentActivity.class);
        intent.putExtra("CONSENT_MANDATORY", consentById.getMandatory());
        intent.putExtra("CONSENT_HTML_CONTENT", consentById.getLatestVersion().getBody());
        intent.putExtra("CONSENT_ID", consentById.getLatestVersion().getConsentId());
        intent.putExtra("study_id", study.getId());
        intent.putExtra("NEXT_ONBOARDING_STEP_ID", nextOnboardingStepId);
        intent.putExtra("study_onboarding_position", onboardingPosition);
        startActivityForResult(intent, 24);
    }

    /**
     * Same flow as startConsent with a DocuSign_Consent_Started event and
     * StudyOnboardingDocuSignActivity; documentId is passed unchecked, since handleResultExtras
     * tests only docuSign for null.
     */
    @Override public void startDocuSign (String documentId, DocuSign docuSign) {
        //segment analytics
        Properties p = new Properties();
        p.put("study_id", study.getId());
        p.put("category_id", 3);
        p.put("category_name", "study_onboarding");
        p.put("position", onboardingPosition);
        p.put("flowitem_name", "consent-started");
        Analytics.with(this).track("DocuSign_Consent_Started", p, null);

        Intent intent = new Intent(StudyOverviewActivity.this, StudyOnboardingDocuSignActivity.class);
        intent.putExtra("DOCUSIGN_TEMPLATE_NAME", documentId);
        intent.putExtra("DOCUSIGN_TEMPLATE_URL", docuSign.getUrl());
        intent.putExtra("study_id", study.getId());
        intent.putExtra("NEXT_ONBOARDING_STEP_ID", nextOnboardingStepId);
        intent.putExtra("study_onboarding_position", onboardingPosition);
        startActivityForResult(intent, 24);
    }

    /**
     * The flag blocks a second launch, for example from a double tap or a repeated 4004 result.
     * The survey's result returns as request code 1.
     */
    @Override public void startEligibilityTask (SurveyorEligibilityTask eligibilityTask) {
        if (!eligibilityTaskLaunched) {
            eligibilityTaskLaunched = true;
            //start activity for result
            Intent surveyIntent = SurveyorViewTaskActivity.newIntent(this, eligibilityTask, study.getId().intValue(), onboardingPosition);
            surveyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivityForResult(surveyIntent, 1);
        }

    }

    @Override
    public void showNotEligible () {

        // Its result, request code 11, broadcasts OPEN_STUDY_SELECTOR and closes this screen
        // whatever the result code.
        Intent intent = new Intent(StudyOverviewActivity.this, NotEligibleActivity.class);
        intent.putExtra("BACK_BUTTON_REDIRECTS_TO_HOME", backRedirectsToHome);
        startActivityForResult(intent, 11);
    }

    /**
     * The timeline object is only tested for null; the timeline screen receives the study, and its
     * result (code 7) ends in finishWithReload.
     */
    @Override public void openTimeline (Timeline timelineObject) {
        //open the study timeline

        if (timelineObject != null) {
            Intent intent = new Intent(StudyOverviewActivity.this, StudyTimelineActivity.class);
            intent.putExtra("AVAILABLE_STUDY_OBJECT", study);
            startActivityForResult(intent, 7);
        } else {
            //else go back to the previous screen and tell it to reload
            finishWithReload();
        }
    }

    /**
     * Zeroes both resume keys and clears the link singleton, but leaves the "rfk" preference in
     * place, unlike clearDynamicLinkData.
     */
    public void clearResumeAndOpenTimeline (Timeline timelineObject) {
        //protect against double tapping and only allow to launch timeline once
        if (!timelineLaunched) {
            timelineLaunched = true;
            //clear resume values in sharedprefs
            SharedPrefs.getInstance().saveInt(0, "STUDY_ONBOARDING_RESUME_STEP_ID");
            SharedPrefs.getInstance().saveInt(0, "STUDY_ID_TO_RESUME");
            //clear dynamic link data
            DynamicLinkDataSingleton.getInstance().clearParameter();
            DynamicLinkDataSingleton.getInstance().clearReferral();
            openTimeline(timelineObject);
        }
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result before dispatch.
        showProgress(false);
        if (requestCode == 24) {
            // Code 24 results without extras are ignored.
            if (data != null && data.getExtras() != null) {
                handleResultExtras(resultCode, data.getExtras());
            }
        }  else if (requestCode == 11) {

            Intent intent = new Intent("OPEN_STUDY_SELECTOR");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

            //close this activity
            finish();
        } else if (requestCode == 7) {
            finishWithReload();
        } else if (requestCode == 1) {

            if (resultCode == RESULT_OK) {
                SharedPrefs spfs = SharedPrefs.getInstance();
                //check if this study was already saved as eligible
                userEligible
                        = SharedPrefsReader.readBoolean("STUDY_ONBOARDING_IS_USER_ELIGIBLE")
                        && spfs.getInt("STUDY_ELIGIBLE_" + study.getId())
                        == study.getId().intValue();
                //check if eligible on the data intent
                boolean userIsEligible = false;
                if (data != null && data.getExtras() != null) {
                    Bundle bundle = data.getExtras();
                    userIsEligible = bundle.getBoolean("IS_USER_ELIGIBLE", false);
                }

                // Only a change from not stored to eligible writes both keys and opens
                // EligibleActivity with code 24, whose result comes back through
                // handleResultExtras.
                if (!userEligible && userIsEligible) {
                    //we just now became eligible

                    //save in shared prefs study is now eligible (for skipping eligibility task if we open app later on)
                    SharedPrefs.getInstance().saveBoolean(true, "STUDY_ONBOARDING_IS_USER_ELIGIBLE");
                    SharedPrefs.getInstance()
                            .saveInt(study.getId(), "STUDY_ELIGIBLE_" + study.getId());

                    Intent intent = new Intent(StudyOverviewActivity.this, EligibleActivity.class);
                    intent.putExtra("NEXT_ONBOARDING_STEP_ID", nextOnboardingStepId);
                    intent.putExtra("study_onboarding_position", onboardingPosition);
                    intent.putExtra("study_id", study.getId());
                    startActivityForResult(intent, 24);
                } else {
                    showNotEligible();
                }
            } else {
                //handle result extras if not resultok
                if (data != null && data.getExtras() != null) {
                    // Non-OK survey results still carry result codes such as 4006 that
                    // handleResultExtras acts on.
                    handleResultExtras(resultCode, data.getExtras());
                }
            }

        } else if (requestCode == 10) {
            // getParcelable may return null here; clearResumeAndOpenTimeline passes it to
            // openTimeline, which then calls finishWithReload.
            if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                clearResumeAndOpenTimeline((Timeline) data.getExtras().getParcelable("TIMELINE_OBJ"));
            }
        }
    }

    @Override
    public void onBackPressed () {
        // Without hideCauseBadge the default back applies; with it, exitStudyOverview clears link
        // data and may rebuild the Home stack.
        if (!hideCauseBadge)
            super.onBackPressed();
        else{
            exitStudyOverview();
        }
    }

    /**
     * Finishes on the local bcr_close_study_overview_activity broadcast; registered in onCreate,
     * unregistered in onDestroy.
     */
    public BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive (Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Routes SHOW_ERROR_MESSAGE broadcasts to showError, which also re-enables the main button and
     * logs the error.
     */
    public BroadcastReceiver errorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive (Context context, Intent intent) {
            showError(intent.getStringExtra("ERROR_MESSAGE"));
        }
    };

    /**
     * Preconditions: AVAILABLE_STUDY_OBJECT must carry a study with skin and images, and
     * ACTIVITY_MAIN_COLOR a parseable color; later lines dereference both without checks.
     */
    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_overview);
        ButterKnife.bind(this);
        // Must follow bind, which is what assigns constraint_layout_parent; before it the field is
        // null.
        rootView = constraint_layout_parent;
        presenter = new OnboardingNavigator(this, new ApiEnvironment(6));

        study = getIntent().getParcelableExtra("AVAILABLE_STUDY_OBJECT");
        mainColor = getIntent().getStringExtra("ACTIVITY_MAIN_COLOR");
        hideCauseBadge = getIntent().getBooleanExtra("HIDE_CAUSE_BADGE", false);
        backRedirectsToHome = getIntent().getBooleanExtra("BACK_BUTTON_REDIRECTS_TO_HOME", false);

        // Read before anything here can clear "rfk".
        savedReferral = SharedPrefs.getInstance().getString("rfk");
        // Stored as the parsed ARGB int, not the string.
        SharedPrefs.getInstance().saveInt(Color.parseColor(mainColor), "STUDY_COLOR");

        //load Study Icon
        if (study != null && study.getSkin() != null && study.getSkin().getImages() != null) {
            final String studyIcon;
            // Banner is preferred and type2 is the fallback; the same choice is repeated for
            // study_icon_url.
            if (study.getSkin().getImages().getBanner() != null) {
                studyIcon = study.getSkin().getImages().getBanner();
            } else {
                studyIcon = study.getSkin().getImages().getType2();
            }
            SharedPrefs.getInstance().saveString(studyIcon, "STUDY_ICON");
            Glide.with(this)
                    .load(studyIcon)
                    .apply(RequestOptions.circleCropTransform())
                    .into(imageView_center_icon);
        }
        // By cause count: 1 shows index 0 centered; 2 shows index 1 centered and index 0 left; 3
        // or more add a fixed add_cause_hexagon on the right instead of a third image. With zero
        // causes no branch runs; causes must not be null.
        List<Cause> causes = study.getCauses();
        if(hideCauseBadge) {
            cause_layout.setVisibility(View.GONE);
            cause_divider.setVisibility(View.GONE);
        }
        else if(causes.size() == 1){
            //one cause string
            cause_title_txt.setText(studyCardCauseTitle);
            Glide.with(this)
                    .load(causes.get(0)
                            .getSkin()
                            .getImage())
                    .into(imageView_study_overview_icon_center);
        } else if(causes.size() ==2){
            //two cause string
            cause_title_txt.setText(studyCardCausesTitle);
            Glide.with(this)
                    .load(causes.get(1)
                            .getSkin()
                            .getImage())
                    .into(imageView_study_overview_icon_center);
            Glide.with(this)
                    .load(causes.get(0)
                            .getSkin()
                            .getImage())
                    .into(imageView_study_overview_icon_left);
            imageView_study_overview_icon_left.setVisibility(View.VISIBLE);
        } else if (causes.size() > 2){
            //three or more cause string
            cause_title_txt.setText(studyCardCausesTitle);
            Glide.with(this)
                    .load(causes.get(1).getSkin().getImage())
                    .into(imageView_study_overview_icon_center);
            Glide.with(this)
                    .load(causes.get(0).getSkin().getImage())
                    .into(imageView_study_overview_icon_left);
            imageView_study_overview_icon_right.setImageResource(R.mipmap.add_cause_hexagon);
            imageView_study_overview_icon_left.setVisibility(View.VISIBLE);
            imageView_study_overview_icon_right.setVisibility(View.VISIBLE);

        }


        //request the study overview from the api
        presenter.studyOverview(study.getId());


        textView_study_overview_description.setText(study.getDescription());
        // A missing time or amount shows 0 and a missing unit "-"; intValue drops any fraction.
        textView_study_overview_time.setText(String.valueOf(study.getTime() != null && study.getTime().getAmount() != null ? study.getTime().getAmount().intValue() : 0));
        textView_study_overview_time_unit.setText(study.getTime() != null && study.getTime().getUnit() != null ? study.getTime().getUnit() : "-");

        // The length card is made visible only when amount and unit are both present; otherwise
        // its visibility is left as inflated.
        if (study.getLength() != null && study.getLength().getAmount() != null && study.getLength().getUnit() != null) {
            study_length_card_container.setVisibility(View.VISIBLE);
            length_divider.setVisibility(View.VISIBLE);
            textView_study_overview_length.setText(String.valueOf(study.getLength().getAmount()));
            textView_study_overview_length_unit.setText(study.getLength().getUnit());
        }

        // The reward must be a plain integer string: "25" parses to 25 and the raw string is
        // shown; null, empty, "0" or negative hides the row and divider, and text like "25 pts"
        // makes parseInt throw NumberFormatException.
        int intReward = study.getReward() != null && !study.getReward().isEmpty() ? Integer.parseInt(study.getReward()) : 0;
        if (intReward > 0) {

            textView_study_overview_reward.setText(study.getReward());
        } else {
            reward_container.setVisibility(View.GONE);
            reward_divider.setVisibility(View.GONE);
        }

        imageView_toolbar_customizable_back_button.setOnClickListener(new StudyOverviewClickListener(this, 0));

        //listen for error and close broadcasts
        LocalBroadcastManager.getInstance(this).registerReceiver(errorReceiver, new IntentFilter("SHOW_ERROR_MESSAGE"));
        LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, new IntentFilter("bcr_close_study_overview_activity"));
        // Reads skin and images without the null checks used above.
        String imageUrl = study.getSkin().getImages().getBanner() != null ?
                study.getSkin().getImages().getBanner() : study.getSkin().getImages().getType2();

        SharedPrefs.getInstance().saveString(study.getName(), "study_name");
        SharedPrefs.getInstance().saveString(imageUrl, "study_icon_url");
        // This is the skin color string, not the ACTIVITY_MAIN_COLOR Intent extra read earlier.
        SharedPrefs.getInstance().saveString(study.getSkin().getColor(), "ACTIVITY_MAIN_COLOR");
        //segment analytics
        Properties p = new Properties();
        p.put("category_id", 3);
        p.put("category_name", "study_onboarding");
        p.put("study_id", study.getId());
        Analytics.with(this).track("StudyOverview", p, null);

        // Same listener type as the back icon, set up with a different int argument.
        button_study_overview_lets_go.setOnClickListener(new StudyOverviewClickListener(this, 1));
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        // Runs on every destroy, including one caused by a configuration change.
        clearDynamicLinkData();
        //unregister broadcast receivers
        LocalBroadcastManager.getInstance(this).unregisterReceiver(errorReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
    }

    /**
     * Restores full opacity (255 of 0 to 255) and enables the button each time the screen returns
     * to the foreground.
     */
    @Override public void onResume () {
        super.onResume();
        button_study_overview_lets_go.setEnabled(true);
        button_study_overview_lets_go.getBackground().setAlpha(255);
    }

    /**
     * Besides the base display, re-enables the main button and logs a StudyOverview_Error event
     * with the message and study id.
     */
    @Override public void showError (final String error) {
        super.showError(error);
        //restore button
        button_study_overview_lets_go.setEnabled(true);
        button_study_overview_lets_go.getBackground().setAlpha(255);

        //segment analytics
        Properties p = new Properties();
        p.put("category_id", 3);
        p.put("category_name", "study_onboarding");
        p.put("Error", error);
        p.put("study_id", study.getId());
        Analytics.with(this).track("StudyOverview_Error", p, null);

    }
}
