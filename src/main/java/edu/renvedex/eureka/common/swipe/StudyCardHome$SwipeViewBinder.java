/*
 * Binds the study card layout to a StudyCardHome for a swipe deck without direction tracking. It
 * fills the card's view fields, wires the pass and learn-more buttons, and forwards swipe-in,
 * swipe-out and the three swipe states to the card. bindViews has to run before resolveView, since
 * the card's onResolve dereferences those fields. When isNullable() returns true, unbind nulls all
 * the fields and detaches the card. The state callbacks reach the card through getResolver(), so
 * they depend on it still being attached.
 */
package edu.renvedex.eureka.common.swipe;

import android.view.View;

import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Keep;
import com.mindorks.placeholderview.SwipeViewBinder;

import edu.renvedex.eureka.R;

@Keep
public class StudyCardHome$SwipeViewBinder extends SwipeViewBinder<StudyCardHome, SwipePlaceHolderView.FrameView, SwipePlaceHolderView.SwipeOption, SwipeDecor> {

    public StudyCardHome$SwipeViewBinder(StudyCardHome resolver) {
        super(resolver, R.layout.card_study_view, true);
    }

    @Override
    public void bindViewPosition(StudyCardHome resolver, int position) {

    }

    @Override
    public void bindClick(final StudyCardHome resolver, SwipePlaceHolderView.FrameView viewHolder) {
        // findViewById yields null for an ID the layout lacks, and this line would then throw on
        // setOnClickListener. The listener holds the resolver argument, so a click after unbind
        // still reaches the card.
        viewHolder.findViewById(R.id.study_card_pass_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resolver.onClickPassBtn();
            }
        });

        viewHolder.findViewById(R.id.study_card_learn_more_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resolver.onClickLearnMoreBtn();
            }
        });
    }

    @Override
    public void bindLongClick(StudyCardHome resolver, SwipePlaceHolderView.FrameView viewHolder) {

    }

    /**
     * The card logs a right-swipe event for its study on swipe in and a left-swipe event on swipe
     * out. Nothing else changes.
     */
    @Override
    public void bindSwipeIn(StudyCardHome resolver) {
        resolver.onSwipeIn();
    }

    @Override
    public void bindSwipeOut(StudyCardHome resolver) {
        resolver.onSwipedOut();
    }

    // Internal view callbacks
    @Override
    public void unbind() {
        StudyCardHome resolver = this.getResolver();
        boolean isAnimated = this.isNullable();
        // Both conditions are required: a null resolver has nothing to clear. When isNullable() is
        // false, the fields and the attached card stay as they are.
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

            // Runs after the fields are cleared. From here on, the state callbacks below, which
            // call getResolver(), are no longer tied to this card.
            this.setResolver(null);
            this.setAnimationResolver(null);
        }
    }
    @Override
    public void resolveView(StudyCardHome resolver) {
        resolver.onResolve();
    }
    @Override
    public void bindViews(StudyCardHome resolver, SwipePlaceHolderView.FrameView view) {
        // Must list the same sixteen fields that unbind clears. Adding a view to the card means
        // adding it in both places and in every sibling binder.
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
    public void bindSwipeView(SwipePlaceHolderView.FrameView viewHolder) {
    }
    @Override
    public void bindSwipeInState() {
        // All three state handlers on the card are empty, so these calls have no visible effect.
        this.getResolver().onSwipeInState();
    }
    @Override
    public void bindSwipeOutState() {
        this.getResolver().onSwipeOutState();
    }
    @Override
    public void bindSwipeCancelState() {
        this.getResolver().onSwipeCancelState();
    }
    @Override
    public void recycleView() {
        StudyCardHome resolver = this.getResolver();
    }
    @Override
    public void bindSwipeHead(StudyCardHome resolver) {
    }
}
