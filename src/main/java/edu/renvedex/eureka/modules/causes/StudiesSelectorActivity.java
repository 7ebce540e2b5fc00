/*
 * Shows the studies a user can join as a stack of swipeable cards and lets them enter a study key
 * instead. onCreate reads three boolean intent extras, configures the swipe stack and enqueues a
 * request for the available studies. addStudyCards turns the studies list into cards once its
 * counter reaches zero. Entered keys go to StudyKeyPresenter, and a confirmed referral study is
 * saved to SharedPrefs and handed to ReferralStudyActivity. The three flags decide whether leaving
 * returns a result to the caller, opens HomeActivity in a new task, or continues the login
 * session.
 */
package edu.renvedex.eureka.modules.causes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.network.ApiEnvironment;

import app.home.listeners.ActivityFlowBaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.SwipeViewBuilder;


import causeviews.StudiesSelectorView;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.common.swipe.StudyCardOnboarding;
import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.modules.welcome.ReferralStudyActivity;
import edu.renvedex.eureka.modules.welcome.StudyKeyInputDialog;
import edu.renvedex.eureka.modules.welcome.WelcomeScreenActivity;
import edu.renvedex.eureka.pojos.causes.AvailableStudy;
import edu.renvedex.eureka.pojos.referrals.ReferralStudy;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.ArrayList;

import presenters.StudyKeyPresenter;

import app.account.sync.LoginPresenter;


import app.ui.EurekaBaseActivity;

import androidx.core.app.TaskStackBuilder;

import app.network.ApiClientFactory;

import app.referral.ReferralStudyView;

import app.cause.callbacks.AvailableStudiesCallback;
import app.cause.callbacks.StudiesSelectorContext;




public class StudiesSelectorActivity extends ActivityFlowBaseActivity implements StudiesSelectorView, ReferralStudyView {

    /**
     * Presenter for the available-studies request; onCreate passes it to AvailableStudiesCallback
     * and reaches its view to show progress.
     */
    public StudiesSelectorContext presenter;
    /**
     * Gates addStudyCards: cards are built only on a call that brings this down to exactly zero,
     * and each added card raises it by one, so after building N cards it holds N.
     */
    public int pendingCardCount = 0;
    /**
     * Set from the HOME_REDIRECT_TO_IMPACT extra; when false, goToHomeActivity continues the login
     * session instead of navigating.
     */
    public boolean redirectToImpact;
    /**
     * Set from ONBOARDING_SELECT_STUDIES_FLOW; when true the screen stays open after a referral is
     * confirmed, loads the profile after consent, and Back opens HomeActivity.
     */
    public boolean onboardingFlow;
    /**
     * Set from HOME_SCREEN_STUDY_SELECTOR; makes goToHomeActivity finish with RESULT_FIRST_USER
     * and is passed to ReferralStudyActivity as HOME_ACTIVITY_FLOW.
     */
    public boolean homeStudySelector;
    public StudyKeyPresenter studyKeyPresenter;
    public StudyKeyInputDialog studyKeyDialog;

    @BindView(R.id.swipeView_causes_selector_cardStudies) public SwipePlaceHolderView swipeView;
    @BindView(R.id.constraint_layout_parent) public ConstraintLayout parentConstraintLayout;

    /**
     * Starts empty in onCreate; addStudyCards makes one card per entry.
     */
    public ArrayList<AvailableStudy> studies;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studies_selector);
        // Must follow setContentView, since binding looks up swipeView and parentConstraintLayout
        // in the inflated layout and throws if a required id is absent.
        ButterKnife.bind(this, getWindow().getDecorView());

        // rootView is not declared in this class, so it is an inherited field.
        rootView = parentConstraintLayout;

        presenter = new StudiesSelectorContext(this, new ApiEnvironment(5));
        studyKeyPresenter = new StudyKeyPresenter(this, new ApiEnvironment(7));
        studyKeyDialog = new StudyKeyInputDialog(this);
        // rootView is reassigned to the dialog's parent layout, the same assignment
        // showStudyKeyInputDialog repeats when it rebuilds the dialog.
        rootView = studyKeyDialog.constraint_layout_parent;

        // Each flag defaults to false when the starting intent lacks the extra.
        redirectToImpact = getIntent().getBooleanExtra("HOME_REDIRECT_TO_IMPACT", false);
        onboardingFlow = getIntent().getBooleanExtra("ONBOARDING_SELECT_STUDIES_FLOW", false);
        homeStudySelector = getIntent().getBooleanExtra("HOME_SCREEN_STUDY_SELECTOR", false);

        SwipeViewBuilder swipeViewBuilder = swipeView.getBuilder();

        // Three cards are kept visible in the stack, and a swipe can be undone.
        swipeViewBuilder.setDisplayViewCount(3);
        swipeViewBuilder.setIsUndoEnabled(true);
        swipeViewBuilder.setWidthSwipeDistFactor(15);
        swipeViewBuilder.setHeightSwipeDistFactor(20);

        SwipeDecor swipeDecor = new SwipeDecor();
        swipeDecor.setPaddingTop(20);
        swipeDecor.setRelativeScale(0.01f);

        swipeViewBuilder.setSwipeDecor(swipeDecor);

        studies = new ArrayList<>();

        // load the available studies
        ((EurekaBaseActivity) presenter.view).showProgress(true);
        AvailableStudiesCallback callback = new AvailableStudiesCallback(presenter);
        // The call runs asynchronously; its outcome goes to AvailableStudiesCallback, built on the
        // same presenter.
        ApiClientFactory.getApi(false, null).getAvailableStudies().enqueue(callback);
    }

    public void addStudyCards() {

        // Example: if the counter is 1, it drops to 0 and every study becomes a card; from any
        // other value nothing is added and the counter just moves down by one.
        pendingCardCount--;

        if(pendingCardCount == 0) {
            // add all available studies
            for (AvailableStudy availableStudy : studies) {

                // Prefers the banner image, then type1, and finally an empty string, so a card
                // never gets a null URL.
                String bgImageUrl = availableStudy.getSkin().getImages().getBanner() != null
                        ? availableStudy.getSkin().getImages().getBanner()
                        : availableStudy.getSkin().getImages().getType1();

                bgImageUrl = bgImageUrl != null ? bgImageUrl : "";

                StudyCardOnboarding card = new StudyCardOnboarding(
                        availableStudy,
                        bgImageUrl,
                        availableStudy.getDescription(),
                        availableStudy.getCauses().get(0).getSkin().getImage(),
                        availableStudy.getLength(),
                        availableStudy.getTime(),
                        availableStudy.getReward(),
                        this);

                swipeView.addView(card);
                pendingCardCount++;
            }
        }
    }

    public void showStudyKeyInputDialog(View view) {
        // Rebuilds the dialog only when it is null, resetting rootView to match; otherwise the one
        // made in onCreate is reused.
        if(studyKeyDialog == null) {
            studyKeyDialog = new StudyKeyInputDialog(this);
            rootView = studyKeyDialog.constraint_layout_parent;
        }

        studyKeyDialog.show();
    }

    public void goToHomeActivity(View view) {

        // With both redirectToImpact and homeStudySelector the caller gets RESULT_FIRST_USER; with
        // redirectToImpact alone HomeActivity opens; without redirectToImpact the login session
        // continues.
        if(redirectToImpact) {

            if (homeStudySelector) {
                setResult(RESULT_FIRST_USER);
                finish();
            }
            else {
                Intent home = new Intent(this, HomeActivity.class);
                // In this branch redirectToImpact is true and homeStudySelector false, so the
                // expression yields true.
                home.putExtra("HOME_REDIRECT_TO_IMPACT", homeStudySelector || !redirectToImpact ? false : true);
                // startActivities starts HomeActivity under its declared parent chain in a new
                // task that clears the current one.
                TaskStackBuilder launcher = TaskStackBuilder.create(this);
                launcher.addNextIntentWithParentStack(home);
                launcher.startActivities();
            }
        }
        else {
            LoginPresenter loginPresenter = new LoginPresenter(this, new ApiEnvironment(1));
            loginPresenter.continueSession(true, null);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showStudyNotFound() {
        // Only relabels the dialog's title and subtitle; nothing happens when the dialog is null.
        if(studyKeyDialog != null) {
            studyKeyDialog.title_txt.setText(R.string.study_key_dialog_study_not_found_title);
            studyKeyDialog.subtitle_txt.setText(R.string.study_key_dialog_study_not_found_subtitle);
        }
    }

    @Override
    public void showStudyList() {

    }

    @Override
    public void onStudiesLoaded() {

    }

    // ReferralStudyView: nothing of this screen is loading on LoginPresenter's behalf.
    @Override
    public void hideLoading2() {
    }

    @Override
    public void onStudyKeySubmitted(String study_key) {
        // An empty key shows an error and sends no request; any other key goes to
        // StudyKeyPresenter.
        if(study_key.isEmpty())
            showError(getString(R.string.study_key_input_dialog_empty_error));
        else
            studyKeyPresenter.loadStudy(study_key);
    }

    @Override
    public void showStudyDetail(ReferralStudy referralStudy) {
        // referralStudy is not attached; WelcomeScreenActivity starts from a bare intent in a new
        // task.
        Intent intent = new Intent(this, WelcomeScreenActivity.class);
        TaskStackBuilder launcher = TaskStackBuilder.create(this);
        launcher.addNextIntentWithParentStack(intent);
        launcher.startActivities();
    }

    @Override
    public void onStudySelected(ReferralStudy referralStudy) {
        Intent intent = new Intent(this, HomeActivity.class);
        TaskStackBuilder launcher = TaskStackBuilder.create(this);
        launcher.addNextIntentWithParentStack(intent);
        launcher.startActivities();
    }

    @Override
    public void onReferralStudyConfirmed(ReferralStudy referralStudy, String referral_key) {
        // The study's color, its id and the referral key are stored under the keys shown before
        // ReferralStudyActivity starts.
        SharedPrefs.getInstance().saveString(referralStudy.getStudy().getSkin().getColor(), "referral_study_main_color");
        SharedPrefs.getInstance().saveInt(referralStudy.getStudy().getId(), "referral_study_id");
        SharedPrefs.getInstance().saveString(referral_key, "rfk");

        Intent intent = new Intent(this, ReferralStudyActivity.class);
        intent.putExtra("referral_study_obj", referralStudy);
        intent.putExtra("HOME_ACTIVITY_FLOW", homeStudySelector);

        // With FLAG_ACTIVITY_FORWARD_RESULT, ReferralStudyActivity returns its result to whatever
        // started this activity, not to this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

        startActivity(intent);
        studyKeyDialog.dismiss();

        showProgress(false);

        // Outside onboarding this screen closes at once; in onboarding it stays beneath
        // ReferralStudyActivity.
        if(!onboardingFlow)
            finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 3 and 17 are handled; any other code, a non-OK result or null data
        // leaves the screen as it is.
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                boolean consentAgree = data.getBooleanExtra("consent_agree", false);
                // In onboarding the profile is loaded and consent_agree is not passed on;
                // otherwise it goes back to the caller and the screen finishes.
                if(onboardingFlow)
                    new LoginPresenter(StudiesSelectorActivity.this, new ApiEnvironment(1)).loadProfile();
                else {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("consent_agree", consentAgree);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }
        }
        else if(requestCode == 17) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                ReferralStudy study = data.getParcelableExtra("REFERRAL_STUDY");
                Intent returnIntent = new Intent();
                returnIntent.putExtra("REFERRAL_STUDY", study);
                // resultCode is RESULT_OK here, so the caller receives OK with the REFERRAL_STUDY
                // extra.
                setResult(resultCode, returnIntent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In onboarding, Back opens HomeActivity in a new task, and super is skipped so the
        // default back handling does not run.
        if(onboardingFlow) {
            Intent intent = new Intent(this, HomeActivity.class);
            TaskStackBuilder launcher = TaskStackBuilder.create(this);
            launcher.addNextIntentWithParentStack(intent);
            launcher.startActivities();
        }
        else {
            // allow super class implementation
            super.onBackPressed();
        }
    }
}
