/*
 * Holds one study for display as a swipeable card and fills the card's views from that study. The
 * view binders write the public view fields and then call onResolve. onResolve colors the header
 * from the study's skin, renders the HTML description, loads the two images through Glide, and
 * shows or hides the length, time and reward sections. Swipe and button callbacks record Segment
 * analytics events keyed by the study id. Pass swipes the card through the deck, and learn more
 * opens the study overview for a result.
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
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.study.StudyOverviewActivity;
import edu.renvedex.eureka.pojos.causes.AvailableStudy;
import edu.renvedex.eureka.pojos.causes.Length;
import edu.renvedex.eureka.pojos.causes.Time;
import edu.renvedex.eureka.utils.Utils;

import com.bumptech.glide.request.RequestOptions;

@Layout(R.layout.card_study_view)
public class StudyCardHome {
    /**
     * Public so the binders in this package can assign them. Each is null until a binder's
     * bindViews runs, and unbind may null it again.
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
     * Set once in the constructor and only read afterwards. The reward text must parse as an int
     * for onResolve to succeed.
     */
    private AvailableStudy mStudy;
    private String study_card_title_image_src;
    private String study_card_description_txt;
    private String study_cause_card_icon_src;
    private String study_reward_card_txt;

    private Time mStudyTime;
    private Length mStudyLength;

    private Activity mActivity;

    private SwipePlaceHolderView mSwipePlaceHolderView;

    public StudyCardHome(AvailableStudy study, String study_card_title_image_url, String study_card_description,
                         String cause_card_icon_url, Length study_length_obj, Time study_time_obj,
                         String reward_card_txt, Activity activity, SwipePlaceHolderView swipePlaceHolderView) {

        this.mStudy = study;
        this.study_card_title_image_src = study_card_title_image_url;
        this.study_card_description_txt = study_card_description;
        this.study_cause_card_icon_src = cause_card_icon_url;

        this.study_reward_card_txt = reward_card_txt;

        this.mStudyTime = study_time_obj;
        this.mActivity = activity;
        this.mStudyLength = study_length_obj;

        this.mSwipePlaceHolderView = swipePlaceHolderView;
    }

    /**
     * Requires every view field to be bound and the study to have a skin. Color.parseColor throws
     * IllegalArgumentException if the skin color is not a form it accepts, such as "#RRGGBB".
     */
    public void onResolve(){
        //the study_card_title_container is the top of the card, colored with the study's skin color
        study_card_title_container.setBackgroundColor(Color.parseColor(mStudy.getSkin().getColor()));

        // FROM_HTML_MODE_COMPACT needs API 24 (N). Older devices use the single-argument form,
        // which is deprecated from N on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            study_card_description.setText(Html.fromHtml(this.study_card_description_txt, Html.FROM_HTML_MODE_COMPACT));
        }else{
            study_card_description.setText(Html.fromHtml(this.study_card_description_txt));
        }

        Glide.with(mActivity)
                .load(study_card_title_image_src)
                .apply(RequestOptions.circleCropTransform())
                .into(study_card_title_image);

        Glide.with(mActivity).load(study_cause_card_icon_src).into(study_cause_card_icon);

        // The length and time sections are only ever made visible here, never hidden. A missing
        // amount or unit leaves them in whatever state the layout or an earlier bind gave them.
        // Length also shows its divider; time has none.
        if (mStudyLength != null && mStudyLength.getAmount() != null && mStudyLength.getUnit() != null){
            study_length_card_container.setVisibility(LinearLayout.VISIBLE);
            length_divider.setVisibility(android.view.View.VISIBLE);
            study_length_card_amount.setText(String.valueOf(mStudyLength.getAmount()));
            study_length_card_unit.setText(mStudyLength.getUnit());
        }

        if (mStudyTime != null && mStudyTime.getAmount() != null && mStudyTime.getUnit() != null){
            study_time_card_container.setVisibility(LinearLayout.VISIBLE);
            study_time_card_amount.setText(String.valueOf(mStudyTime.getAmount()));
            study_time_card_unit.setText(mStudyTime.getUnit());
        }

        // Integer.parseInt throws NumberFormatException for null or non-numeric text. For example,
        // "25" shows 25 in the reward card, while "0" or "-5" hides the reward section and its
        // divider.
        if (Integer.parseInt(study_reward_card_txt) > 0) {
            study_reward_card.setText(study_reward_card_txt);
        }else{
            study_reward_card_container.setVisibility(LinearLayout.GONE);
            reward_divider.setVisibility(android.view.View.GONE);
        }

        // Both buttons mix the skin color with white in mirrored positions: pass gives white as
        // the first color argument, and learn more gives it as the last.
        Utils.setButtonStyle(study_card_pass_btn, "#FFFFFF", mStudy.getSkin().getColor(), mStudy.getSkin().getColor());
        Utils.setButtonStyle(study_card_learn_more_btn, mStudy.getSkin().getColor(), mStudy.getSkin().getColor(), "#FFFFFF");
    }

    public void onSwipeIn(){
        Analytics analytics = Analytics.with(this.mActivity);
        // Analytics.with uses the activity as its context. Every event this class sends carries
        // the same study_id and category properties.
        analytics.track("SelectStudies_SwipeRight", new Properties().putValue("study_id", mStudy.getId()).putValue("category_id", 3).putValue("category_name","study_onboarding"), null);
    }

    public void onSwipedOut(){
        Analytics analytics = Analytics.with(this.mActivity);
        analytics.track("SelectStudies_SwipeLeft", new Properties().putValue("study_id", mStudy.getId()).putValue("category_id", 3).putValue("category_name","study_onboarding"), null);
    }

    public void onSwipeCancelState(){
    }

    public void onSwipeInState(){
    }

    public void onSwipeOutState(){
    }

    public void onClickPassBtn(){
        // Swipes through the deck passed to the constructor, so a card built with a null deck
        // throws here before the event is logged.
        mSwipePlaceHolderView.doSwipe(false);

        Analytics analytics = Analytics.with(this.mActivity);
        analytics.track("SelectStudies_didPass", new Properties().putValue("category_id", 3).putValue("category_name","study_onboarding").putValue("study_id", mStudy.getId()), null);
    }

    public void onClickLearnMoreBtn(){
        Analytics analytics = Analytics.with(this.mActivity);
        analytics.track("SelectStudies_didLearnMore", new Properties().putValue("category_id", 3).putValue("category_name","study_onboarding").putValue("study_id", mStudy.getId()), null);

        // The study is passed as an extra, so AvailableStudy must be Parcelable or Serializable
        // for this putExtra overload to compile. The skin color and icon URL travel alongside it.
        Intent studyIntent = new Intent(this.mActivity, StudyOverviewActivity.class);
        studyIntent.putExtra("AVAILABLE_STUDY_OBJECT", mStudy);
        studyIntent.putExtra("ACTIVITY_MAIN_COLOR", mStudy.getSkin().getColor());
        studyIntent.putExtra("cause_icon_url",this.study_cause_card_icon_src);

        // Request code 3 lets the host activity's onActivityResult tell this result apart from
        // others.
        this.mActivity.startActivityForResult(studyIntent, 3);
    }
}
