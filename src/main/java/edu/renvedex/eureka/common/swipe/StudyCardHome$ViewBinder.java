/*
 * Binds the study card layout to a StudyCardHome for a plain, non-swiping list. It copies view
 * references into the card's public fields, wires the pass and learn-more buttons to the card, and
 * asks the card to fill its views in resolveView. The card's onResolve reads the fields set by
 * bindViews, so binding must come first. unbind reverses bindViews and detaches the card, but only
 * when isNullable() is true. The load-more binder inherits all of this.
 */
package edu.renvedex.eureka.common.swipe;

import android.view.View;

import com.mindorks.placeholderview.annotations.Keep;

import edu.renvedex.eureka.R;

import com.mindorks.placeholderview.ViewBinder;

@Keep
public class StudyCardHome$ViewBinder extends ViewBinder<StudyCardHome, View> {

    public StudyCardHome$ViewBinder(StudyCardHome resolver) {
        super(resolver, R.layout.card_study_view, true);
    }

    @Override
    public void bindViewPosition(StudyCardHome resolver, int position) {

    }

    @Override
    public void bindClick(final StudyCardHome resolver, View view) {
        // The pass button still drives a swipe deck even in this list binder, because
        // onClickPassBtn always calls doSwipe(false) on the SwipePlaceHolderView the card was
        // built with.
        view.findViewById(R.id.study_card_pass_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resolver.onClickPassBtn();
            }
        });

        // Learn more starts the study overview for a result through the card's activity, so the
        // host activity receives the outcome.
        view.findViewById(R.id.study_card_learn_more_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resolver.onClickLearnMoreBtn();
            }
        });
    }

    @Override
    public void bindLongClick(StudyCardHome resolver, View view) {

    }

    // Internal view callbacks
    @Override
    public void unbind() {
        StudyCardHome resolver = this.getResolver();
        boolean isAnimated = this.isNullable();
        // Without an attached card there is nothing to clear. With isNullable() false, both the
        // card's view fields and the binder's reference to the card stay set.
        if(resolver != null && isAnimated) {
            resolver.study_card_title_container = null;
            resolver.study_card_title_image = null;
            resolver.study_card_description = null;
            resolver.study_cause_card_icon = null;
            resolver.study_length_card_amount = null;
            resolver.study_length_card_unit = null;
            resolver.study_time_card_amount = null;
            resolver.study_time_card_unit = null;
            resolver.study_reward_card = null;
            resolver.study_card_pass_btn = null;
            resolver.study_card_learn_more_btn = null;
            resolver.study_reward_card_container = null;
            resolver.reward_divider = null;
            resolver.study_length_card_container = null;
            resolver.length_divider = null;
            resolver.study_time_card_container = null;

            this.setResolver(null);
            this.setAnimationResolver(null);
        }
    }

    @Override
    public void resolveView(StudyCardHome resolver) {
        resolver.onResolve();
    }
    @Override
    public void bindViews(StudyCardHome resolver, View view) {
        // Overwrites all sixteen fields on each bind. A missing ID gives null instead of failing
        // here, and the failure surfaces later in onResolve.
        resolver.study_card_title_container = view.findViewById(R.id.study_card_title_container);
        resolver.study_card_title_image = view.findViewById(R.id.study_card_title_image);
        resolver.study_card_description = view.findViewById(R.id.study_card_description);
        resolver.study_cause_card_icon = view.findViewById(R.id.study_cause_card_icon);
        resolver.study_length_card_amount = view.findViewById(R.id.study_length_card_amount);
        resolver.study_length_card_unit = view.findViewById(R.id.study_length_card_unit);
        resolver.study_time_card_amount = view.findViewById(R.id.study_time_card_amount);
        resolver.study_time_card_unit = view.findViewById(R.id.study_time_card_unit);
        resolver.study_reward_card = view.findViewById(R.id.study_reward_card);
        resolver.study_card_pass_btn = view.findViewById(R.id.study_card_pass_btn);
        resolver.study_card_learn_more_btn = view.findViewById(R.id.study_card_learn_more_btn);
        resolver.study_reward_card_container = view.findViewById(R.id.study_reward_card_container);
        resolver.reward_divider = view.findViewById(R.id.reward_divider);
        resolver.study_length_card_container = view.findViewById(R.id.study_length_card_container);
        resolver.length_divider = view.findViewById(R.id.length_divider);
        resolver.study_time_card_container = view.findViewById(R.id.study_time_card_container);
    }

    @Override
    public void recycleView() {
        StudyCardHome resolver = this.getResolver();
    }
}
