/*
 * Shows a card for a referred study that arrives in the launching intent, tints it with the
 * study's skin colour, and routes the learn-more button by login state and entry point. onCreate
 * reads the "rfk" and "study_key" preferences and the "referral_study_obj" extra, fills the card,
 * then styles the button. goToSplitScreen either returns the study to a Home caller, opens
 * StudyOverviewActivity for a result, or opens SplitScreenActivity. A result from the overview is
 * kept in fields; RESULT_OK continues the session through LoginPresenter, and onStudySelected
 * later forwards those fields with the study to HomeActivity. The back paths and onDestroy remove
 * the shared referral preferences.
 */
package edu.renvedex.eureka.modules.welcome;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.modules.study.StudyOverviewActivity;
import edu.renvedex.eureka.pojos.causes.AvailableStudy;
import edu.renvedex.eureka.pojos.geolocation.GeolocationSettings;
import edu.renvedex.eureka.pojos.referrals.ReferralStudy;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.Utils;

import app.account.sync.LoginPresenter;
import app.network.ApiEnvironment;

import app.home.listeners.ActivityFlowBaseActivity;

import app.referral.ReferralStudyView;

import imaging.GlideRequestOptions;

/**
 * ReferralStudyActivity:
 * activity that displays the referred study
 */
public class ReferralStudyActivity extends ActivityFlowBaseActivity implements ReferralStudyView {

    @BindView(R.id.linearLayout_referral_study_card_title_container)
    public LinearLayout linearLayout_referral_study_card_title_container;
    @BindView(R.id.imageView_referral_study_title_image)
    public ImageView imageView_referral_study_title_image;
    @BindView(R.id.textView_referral_study_card_description)
    public TextView textView_referral_study_card_description;
    @BindView(R.id.imageView_referral_study_card_icon)
    public ImageView imageView_referral_study_card_icon;
    @BindView(R.id.textView_referral_study_card_length_amount)
    public TextView textView_referral_study_card_length_amount;
    @BindView(R.id.textView_referral_study_length_card_unit)
    public TextView textView_referral_study_length_card_unit;
    @BindView(R.id.textView_referral_study_time_card_amount)
    public TextView textView_referral_study_time_card_amount;
    @BindView(R.id.textView_referral_study_time_card_unit)
    public TextView textView_referral_study_time_card_unit;
    @BindView(R.id.textView_referral_study_reward_card)
    public TextView textView_referral_study_reward_card;
    @BindView(R.id.button_referral_study_card_learn_more)
    public Button button_referral_study_card_learn_more;
    @BindView(R.id.toolbar_teal)
    public Toolbar toolbar_teal;
    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_white_title)
    public TextView toolbar_white_title;
    @BindView(R.id.study_reward_card_container)
    public LinearLayout study_reward_card_container;
    @BindView(R.id.reward_divider)
    public View reward_divider;
    @BindView(R.id.study_length_card_container)
    public LinearLayout study_length_card_container;
    @BindView(R.id.length_divider)
    public View length_divider;

    /**
     * Starts as the "rfk" preference and is replaced by "study_key" when empty; it is forwarded
     * under the "rfk" extra to StudyOverviewActivity or SplitScreenActivity.
     */
    public String referralKey;
    //true when this flow was entered from the Home screen
    public boolean cameFromHomeFlow;
    //used to pass on the previous activities result to the next one.
    public int activityResultRequestCode;
    /**
     * Together with the fields around it, this is filled by onActivityResult; if no result has
     * arrived yet, onStudySelected sends 0, 0 and null.
     */
    public int activityResultCode;
    public Intent activityResultData;

    /**
     * Read from the "referral_study_obj" extra; it stays null when the extra is absent, which
     * skips the whole card setup in onCreate.
     */
    public ReferralStudy referralStudy = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_referral_study);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Decides in goToSplitScreen whether a logged-in user is sent back to the caller or
        // forward to the study overview.
        cameFromHomeFlow = getIntent().getBooleanExtra("HOME_ACTIVITY_FLOW", false);
        referralKey = SharedPrefs.getInstance().getString("rfk");

        //fall back to the study key when there is no referral key
        String studyKey = SharedPrefs.getInstance().getString("study_key");
        // Example: with "rfk" empty and "study_key" "abc", referralKey becomes "abc"; a non-empty
        // "rfk" always wins.
        if(referralKey.isEmpty() && !studyKey.isEmpty()) {
            referralKey = studyKey;
        }

        toolbar_white_title.setText("");
        // no shadow
        toolbar_teal.setElevation(0);
        // hide the toolbar back button
        toolbar_teal_back_button_imgv.setVisibility(View.GONE);

        // Every later use of referralStudy is guarded by a null check, so an intent without this
        // extra shows the bare card with the default colour.
        referralStudy = getIntent().getParcelableExtra("referral_study_obj");

        // colorAccent is the fallback for both the title background and the button when the study
        // has no usable colour.
        int studyColor = ContextCompat.getColor(this, R.color.colorAccent);
        if (referralStudy != null) {
            //*** set the study card
            //set the study card image
            if(referralStudy.getStudy().getSkin().getImages() != null) {
                // The banner image is preferred; the main image is used only when the banner is
                // null.
                String imageUrl = referralStudy.getStudy().getSkin().getImages().getBanner() != null ? referralStudy.getStudy().getSkin().getImages().getBanner() : referralStudy.getStudy().getSkin().getImages().getMain();
                Glide.with(this).load(imageUrl).apply(GlideRequestOptions.bannerOptions()).into(imageView_referral_study_title_image);
            }

            //set the icon
            if(referralStudy.getStudy().getCauses() != null && referralStudy.getStudy().getCauses().size() > 0 && referralStudy.getStudy().getCauses().get(0).getSkin() != null
                    && referralStudy.getStudy().getCauses().get(0).getSkin().getImage() != null) {
                // Only the first cause's skin image is used as the icon, and only when the list is
                // non-empty and both skin and image exist.
                Glide.with(this).load(referralStudy.getStudy().getCauses().get(0).getSkin().getImage()).into(imageView_referral_study_card_icon);

            }

            textView_referral_study_card_description.setText(referralStudy.getStudy().getDescription());

            //set the time and reward info
            textView_referral_study_time_card_amount.setText(String.valueOf(referralStudy.getStudy().getTime().getAmount()));
            textView_referral_study_time_card_unit.setText(referralStudy.getStudy().getTime().getUnit());

            // Whatever is written here is hidden later when the reward is not positive.
            textView_referral_study_reward_card.setText(String.valueOf(referralStudy.getStudy().getReward()));

            //show length ONLY if we have it; don't show if we don't
            if(referralStudy.getStudy().getLength() != null && referralStudy.getStudy().getLength().getAmount() != null && referralStudy.getStudy().getLength().getUnit() != null) {
                // There is no else branch, so when any length part is missing the container and
                // divider keep the visibility the layout gives them.
                study_length_card_container.setVisibility(View.VISIBLE);
                length_divider.setVisibility(View.VISIBLE);
                textView_referral_study_card_length_amount.setText(String.valueOf(referralStudy.getStudy().getLength().getAmount()));
                textView_referral_study_length_card_unit.setText(referralStudy.getStudy().getLength().getUnit());
            }

            //show the reward only if it's greater than 0. Otherwise, hide it
            if (referralStudy.getStudy().getReward() > 0) {
                textView_referral_study_reward_card.setText(referralStudy.getStudy().getReward().toString());
            } else {
                // Example: a reward of 0 hides both the reward container and its divider; a reward
                // of 5 keeps them and shows "5".
                study_reward_card_container.setVisibility(View.GONE);
                reward_divider.setVisibility(View.GONE);
            }

            if(referralStudy != null && referralStudy.getStudy() != null && referralStudy.getStudy().getSkin() != null && referralStudy.getStudy().getSkin().getColor() != null && !referralStudy.getStudy().getSkin().getColor().isEmpty()) {
                // Color.parseColor accepts strings such as "#1A2B3C" or "#FF1A2B3C"; a null or
                // empty colour keeps colorAccent.
                studyColor = Color.parseColor(referralStudy.getStudy().getSkin().getColor());
            }

            // The title background is only set when a study is present; otherwise it keeps the
            // layout's colour.
            linearLayout_referral_study_card_title_container.setBackgroundColor(studyColor);
        }

        //referral section based on study color-button color is the same as referred card title bg
        Utils.setButtonStyle(button_referral_study_card_learn_more, studyColor, studyColor, "#FFFFFF");
    }

    /**
     * back button from the toolbar; only in the 'root' activities
     *
     * @param view the back button view that we tapped
     */
    public void goBack(View view) {
        //reset referral study color
        SharedPrefs.getInstance().removeValue("referral_study_main_color");
        // Unlike the back key and onDestroy, this path leaves "study_key" in place; onDestroy,
        // which follows finish, removes it.
        SharedPrefs.getInstance().removeValue("referral_study_id");

        this.finish();
    }

    /**
     * pressing the phone's back button
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //reset referral study color
        SharedPrefs.getInstance().removeValue("referral_study_main_color");
        SharedPrefs.getInstance().removeValue("referral_study_id");
        //remove the study key
        SharedPrefs.getInstance().removeValue("study_key");

        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs however the activity ends, so the three referral keys are cleared even after
        // onStudySelected or the back key already handled them.
        SharedPrefs.getInstance().removeValue("referral_study_main_color");
        SharedPrefs.getInstance().removeValue("referral_study_id");
        SharedPrefs.getInstance().removeValue("study_key");
    }

    /**
     * Click handler for the learn-more button; it has three outcomes and, for a logged-in user
     * outside the Home flow with no study, does nothing at all.
     */
    public void goToSplitScreen(View view) {

        // A non-empty "JTI" preference is treated as a logged-in user; an empty one sends the user
        // to SplitScreenActivity.
        if (!SharedPrefs.getInstance().getString("JTI").isEmpty()) {
            //CASE 1: currently logged in user

            if (cameFromHomeFlow) {
                //CASE 1.1: entered from inside the `Home` flow. In that case, return result to the calling `home`
                Intent intent = new Intent();
                // The study goes back under "REFERRAL_STUDY" even when it is null, and this
                // activity closes so the caller gets RESULT_OK at once.
                intent.putExtra("REFERRAL_STUDY", referralStudy);
                setResult(Activity.RESULT_OK, intent);
                finish();

            } else if (referralStudy != null) {
                //CASE 1.2: go to the study overview directly
                Intent intent = new Intent(this, StudyOverviewActivity.class);
                // The overview receives an AvailableStudy wrapping the referred study, with the
                // skin colour passed separately as the screen's main colour.
                intent.putExtra("AVAILABLE_STUDY_OBJECT", new AvailableStudy(referralStudy.getStudy()));
                intent.putExtra("ACTIVITY_MAIN_COLOR", referralStudy.getStudy().getSkin().getColor());
                //hide the cause badge
                intent.putExtra("HIDE_CAUSE_BADGE", true);
                intent.putExtra("BACK_BUTTON_REDIRECTS_TO_HOME", true);
                intent.putExtra("rfk", referralKey);
                // The overview's result returns to onActivityResult with request code 3, though
                // that method records any request code it gets.
                startActivityForResult(intent, 3);
            }

        } else {
            //CASE 2: not logged in yet
            Intent intent = new Intent(this, SplitScreenActivity.class);
            // SplitScreenActivity is always started, but the study and key extras are added only
            // when a study exists; this activity stays on the stack.
            if (referralStudy != null) {
                intent.putExtra("referral_study_obj", referralStudy);
                intent.putExtra("rfk", referralKey);
            }
            startActivity(intent);
        }
    }

    @Override
    public void showStudyList() {
        // do nothing;
    }

    @Override
    public void showStudyDetail(ReferralStudy referralStudy) {
        //do nothing;
    }

    @Override
    public void onStudySelected(ReferralStudy referralStudy) {
        Intent intent = new Intent(this, HomeActivity.class);

        // Without a study, HomeActivity is still opened, just with no referral extras and no
        // preferences written.
        if(this.referralStudy != null) {
            intent.putExtra("referral_study_obj", this.referralStudy);
            intent.putExtra("HANDLE_ACTIVITY_RESULT", true);
            intent.putExtra("ACTIVITY_RESULT_REQUEST_CODE", activityResultRequestCode);
            intent.putExtra("ACTIVITY_RESULT_RESULT_CODE", activityResultCode);
            intent.putExtra("ACTIVITY_RESULT_INTENT_DATA", activityResultData);
            //let HomeActivity know the referral study color and id
            SharedPrefs.getInstance().saveString(this.referralStudy.getStudy().getSkin().getColor(), "referral_study_main_color");
            // Saved so HomeActivity can read the referral colour and id; goBack, onBackPressed and
            // onDestroy remove these two keys.
            SharedPrefs.getInstance().saveInt(this.referralStudy.getStudy().getId(), "referral_study_id");
        }
        // go to homeActivity, but also fill the back stack for the back button to work normally
        TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).startActivities();
    }

    @Override
    public void hideLoading2() {
        // do nothing;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //keep a reference of the activity result to pass on to the home flow
        activityResultRequestCode = requestCode;
        // Every result is stored, not only RESULT_OK ones, so onStudySelected forwards whatever
        // came back last.
        activityResultCode = resultCode;
        activityResultData = data;

        // Only RESULT_OK from the started activity continues the session; other result codes are
        // just recorded.
        if(resultCode == Activity.RESULT_OK) {
            //continue the session
            LoginPresenter loginPresenter = new LoginPresenter(this, new ApiEnvironment(1));
            loginPresenter.continueSession(true, null);
        }
    }

    @Override
    public void setGeolocationSettings(GeolocationSettings geolocationSettings, int geolocationRefreshSeconds, int geolocationDistanceFilter) {

    }
}
