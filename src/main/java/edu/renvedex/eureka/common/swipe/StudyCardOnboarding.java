/*
 * Holds one study's display data and turns it into a filled study card, with handlers for the
 * card's buttons and swipes. A binder fills the sixteen public view fields from card_study_view.
 * Then onResolve colours the header, renders the HTML description, loads the two images with
 * Glide, and shows or hides the length, time and reward sections. Swipes and button taps record an
 * analytics event tagged with the study id. Both swipe handlers also ask the hosting
 * StudiesSelectorActivity for more cards, and a swipe in opens the study overview.
 */
package edu.renvedex.eureka.common.swipe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mindorks.placeholderview.annotations.Layout;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.causes.StudiesSelectorActivity;
import edu.renvedex.eureka.modules.study.StudyOverviewActivity;
import edu.renvedex.eureka.pojos.causes.AvailableStudy;
import edu.renvedex.eureka.pojos.causes.Length;
import edu.renvedex.eureka.pojos.causes.Time;
import edu.renvedex.eureka.utils.Utils;

import com.bumptech.glide.request.RequestOptions;

import imaging.GlideRequestOptions;


@Layout(R.layout.card_study_view)
public class StudyCardOnboarding {

    /**
     * The public view fields are written by the binders and cleared on unbind, so they are null
     * before binding and after unbinding.
     */
    public LinearLayout study_card_title_container;

    public ImageView study_card_title_image;

    public TextView study_card_description;

    public ImageView study_cause_card_icon;

    public TextView study_length_card_amount;

    public TextView study_length_card_unit;

    public TextView study_time_card_amount;

    public TextView study_time_card_unit;

    public TextView study_reward_card;

    public Button study_card_pass_btn;

    public Button study_card_learn_more_btn;

    public LinearLayout study_reward_card_container;

    public android.view.View reward_divider;

    public LinearLayout study_length_card_container;

    public android.view.View length_divider;

    public LinearLayout study_time_card_container;

    /**
     * mActivity and mSwipeCardView hold the same object under two types: one for Glide, analytics
     * and starting activities, the other for addStudyCards and swipeView.
     */
    private StudiesSelectorActivity mSwipeCardView;
    private AvailableStudy mStudy;
    private Activity mActivity;
    private String mStudyImageUrl;
    private String mStudyDesc;
    private String mCauseIconUrl;
    private Length mStudyLength;
    private Time mStudyTime;
    private String mStudyReward;

    public StudyCardOnboarding(AvailableStudy availableStudy, String studyImageUrl, String studyDescription, String causeIconUrl, Length studyLength, Time studyTime, String studyReward, StudiesSelectorActivity swpView) {
        mStudy = availableStudy;
        mStudyImageUrl = studyImageUrl;
        mStudyDesc = studyDescription;
        mCauseIconUrl = causeIconUrl;
        mStudyReward = studyReward;
        mStudyTime = studyTime;
        // The swipe card view is hosted by the studies selector activity
        mActivity = swpView;
        mStudyLength = studyLength;
        mSwipeCardView = swpView;
    }

    /**
     * Needs a bound card. Every view field used here must be set, and the skin colour must be a
     * string Color.parseColor accepts, such as "#1E88E5", or it throws IllegalArgumentException.
     */
    public void onResolve() {

        study_card_title_container.setBackgroundColor(Color.parseColor(mStudy.getSkin().getColor()));

        // From API 24 the flag form of fromHtml is used; FROM_HTML_MODE_LEGACY is 0, so the
        // combined flags equal FROM_HTML_MODE_COMPACT. Older versions only have the one-argument
        // form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            study_card_description.setText(Html.fromHtml(mStudyDesc, Html.FROM_HTML_MODE_LEGACY | Html.FROM_HTML_MODE_COMPACT));
        } else {
            study_card_description.setText(Html.fromHtml(mStudyDesc));
        }

        RequestOptions options = GlideRequestOptions.centerCrop();

        Glide.with(mActivity).load(mStudyImageUrl).apply(options)
                .into(study_card_title_image);

        Glide.with(mActivity).load(mCauseIconUrl)
                .into(study_cause_card_icon);

        // When any part of the length is missing, the section keeps whatever visibility the layout
        // gives it; the time check below works the same way but shows no divider.
        if (mStudyLength != null && mStudyLength.getAmount() != null && mStudyLength.getUnit() != null) {
            study_length_card_container.setVisibility(android.view.View.VISIBLE);
            length_divider.setVisibility(android.view.View.VISIBLE);
            study_length_card_amount.setText(String.valueOf(mStudyLength.getAmount()));
            study_length_card_unit.setText(mStudyLength.getUnit());
        }

        if (mStudyTime != null && mStudyTime.getAmount() != null && mStudyTime.getUnit() != null) {
            study_time_card_container.setVisibility(android.view.View.VISIBLE);
            study_time_card_amount.setText(String.valueOf(mStudyTime.getAmount()));
            study_time_card_unit.setText(mStudyTime.getUnit());
        }

        // mStudyReward must parse as an int, or parseInt throws NumberFormatException. For
        // example, "50" shows 50 as the reward, while "0" or a negative value hides the reward
        // section and its divider.
        if (Integer.parseInt(mStudyReward) > 0) {
            study_reward_card.setText(mStudyReward);
        } else {
            study_reward_card_container.setVisibility(android.view.View.GONE);
            reward_divider.setVisibility(android.view.View.GONE);
        }

        Utils.setButtonStyle(study_card_pass_btn, "#FFFFFF", mStudy.getSkin().getColor(), mStudy.getSkin().getColor());

        Utils.setButtonStyle(study_card_learn_more_btn, mStudy.getSkin().getColor(), mStudy.getSkin().getColor(), "#FFFFFF");
    }

    /**
     * addStudyCards runs before tracking, so the stack is topped up even if the analytics call
     * throws.
     */
    public void onSwipedOut(){
        mSwipeCardView.addStudyCards();
        Analytics analytics_swipe_left = Analytics.with(mActivity);
        analytics_swipe_left.track("SelectStudies_SwipeLeft", new Properties().putValue("study_id", mStudy.getId()).putValue("category_id", 3).putValue("category_name", "study_onboarding"), null);
    }

    public void onSwipeIn(){
        mSwipeCardView.addStudyCards();
        Analytics analytics_swipe_right = Analytics.with(mActivity);
        analytics_swipe_right.track("SelectStudies_SwipeRight", new Properties().putValue("study_id", mStudy.getId()).putValue("category_id", 3).putValue("category_name", "study_onboarding"), null);
        // The study travels as an extra, so AvailableStudy has to be Parcelable or Serializable
        // for putExtra to accept it. The result returns to the activity's onActivityResult with
        // request code 3.
        Intent in = new Intent(mActivity, StudyOverviewActivity.class);
        in.putExtra("AVAILABLE_STUDY_OBJECT", mStudy);
        in.putExtra("ACTIVITY_MAIN_COLOR",
                mStudy.getSkin().getColor());
        in.putExtra("cause_icon_url", mCauseIconUrl);
        mActivity.startActivityForResult(in, 3);
    }

    /**
     * Logs the tap before swiping, so the didPass event is recorded ahead of any event the
     * resulting swipe logs.
     */
    public void onClickPassBtn(){
        StudiesSelectorActivity activity = mSwipeCardView;
        Analytics analytics = Analytics.with(activity);

        Properties properties = new Properties().
                putValue("category_id", 3).
                putValue("category_name", "study_onboarding").
                putValue("study_id", mStudy.getId());
        analytics.track("SelectStudies_didPass", properties, null);

        activity.swipeView.doSwipe(false);
    }

    /**
     * Mirrors onClickPassBtn, but uses doSwipe(true) and the didLearnMore event.
     */
    public void onClickLearnMoreBtn(){
        StudiesSelectorActivity activity = mSwipeCardView;
        Analytics analytics = Analytics.with(activity);

        Properties properties = new Properties().
                putValue("category_id", 3).
                putValue("category_name", "study_onboarding").
                putValue("study_id", mStudy.getId());
        analytics.track("SelectStudies_didLearnMore", properties, null);

        activity.swipeView.doSwipe(true);
    }

    /**
     * These are empty, but the swipe binders' state hooks call them, so removing them breaks those
     * binders.
     */
    public void onSwipeInState(){}

    public void onSwipeOutState(){}

    public void onSwipeCancelState(){}
}
