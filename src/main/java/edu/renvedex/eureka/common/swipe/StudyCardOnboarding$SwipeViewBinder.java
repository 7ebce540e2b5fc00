/*
 * Connects a StudyCardOnboarding card to the card_study_view layout inside a plain swipe stack.
 * bindViews stores sixteen views from the frame in the card's public fields, and resolveView then
 * lets onResolve fill them with study data. Button clicks and the swipe-in and swipe-out callbacks
 * go straight to the card, while the three state hooks fetch it with getResolver(). unbind clears
 * those fields and detaches the card when the binder is nullable.
 */
package edu.renvedex.eureka.common.swipe;

import android.view.View;

import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Keep;
import com.mindorks.placeholderview.SwipeViewBinder;

import edu.renvedex.eureka.R;

import com.mindorks.placeholderview.SwipeDecor;

/*****************************************************************
 *
 * Bind Item Binder
 *
 *****************************************************************/
@Keep
public class StudyCardOnboarding$SwipeViewBinder extends SwipeViewBinder<StudyCardOnboarding, SwipePlaceHolderView.FrameView, SwipePlaceHolderView.SwipeOption, SwipeDecor> {

    public StudyCardOnboarding$SwipeViewBinder(StudyCardOnboarding resolver) {
        // The layout id must be the one whose ids bindViews and bindClick search.
        super(resolver, R.layout.card_study_view, true);
    }

    @Override
    public void bindSwipeView(SwipePlaceHolderView.FrameView holder) {

    }

    @Override
    public void bindSwipeHead(StudyCardOnboarding resolver) {

    }

    @Override
    public void recycleView() {
        StudyCardOnboarding resolver = getResolver();
    }

    @Override
    public void bindViewPosition(StudyCardOnboarding resolver, int position) {

    }

    /**
     * Forwards to empty methods on the card. Each call reads getResolver(), so it only works while
     * unbind has not yet detached the card.
     */
    @Override
    public void bindSwipeCancelState() {
        StudyCardOnboarding resolver = getResolver();
        resolver.onSwipeCancelState();
    }

    @Override
    public void bindSwipeInState() {
        StudyCardOnboarding resolver = getResolver();
        resolver.onSwipeInState();
    }

    @Override
    public void bindSwipeOutState() {
        StudyCardOnboarding resolver = getResolver();
        resolver.onSwipeOutState();
    }

    /**
     * Guarded by both a live resolver and isNullable(); when either fails, nothing is cleared.
     */
    @Override
    public void unbind() {
        StudyCardOnboarding resolver = getResolver();
        boolean isNullable = isNullable();
        if(resolver!=null && isNullable) {
            // Mirrors bindViews field for field, so the card no longer keeps the inflated views
            // reachable.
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
            // After this the binder holds no card, and getResolver() returns null.
            setResolver(null);
            setAnimationResolver(null);
        }
    }

    /**
     * Clicks go to the resolver captured at bind time. The card's handlers log the tap and then
     * call doSwipe(false) for pass or doSwipe(true) for learn-more on the activity's swipe view.
     */
    @Override
    public void bindClick(StudyCardOnboarding resolver, SwipePlaceHolderView.FrameView viewHolder) {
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
    public void bindLongClick(StudyCardOnboarding resolver, SwipePlaceHolderView.FrameView viewHolder) {

    }

    /**
     * A swipe in opens the study overview for a result, while a swipe out only logs; both request
     * more cards from the activity.
     */
    @Override
    public void bindSwipeIn(StudyCardOnboarding resolver) {
        resolver.onSwipeIn();
    }

    @Override
    public void bindSwipeOut(StudyCardOnboarding resolver) {
        resolver.onSwipedOut();
    }

    /**
     * The assignments rely on findViewById inferring its return type from each field, so the
     * layout's view classes must match the field types.
     */
    @Override
    public void bindViews(StudyCardOnboarding resolver, SwipePlaceHolderView.FrameView viewHolder) {
        resolver.study_card_title_container = viewHolder.findViewById(R.id.study_card_title_container);
        resolver.study_card_title_image = viewHolder.findViewById(R.id.study_card_title_image);
        resolver.study_card_description = viewHolder.findViewById(R.id.study_card_description);
        resolver.study_cause_card_icon = viewHolder.findViewById(R.id.study_cause_card_icon);
        resolver.study_length_card_amount = viewHolder.findViewById(R.id.study_length_card_amount);
        resolver.study_length_card_unit = viewHolder.findViewById(R.id.study_length_card_unit);
        resolver.study_time_card_amount = viewHolder.findViewById(R.id.study_time_card_amount);
        resolver.study_time_card_unit = viewHolder.findViewById(R.id.study_time_card_unit);
        resolver.study_reward_card = viewHolder.findViewById(R.id.study_reward_card);
        resolver.study_card_pass_btn = viewHolder.findViewById(R.id.study_card_pass_btn);
        resolver.study_card_learn_more_btn = viewHolder.findViewById(R.id.study_card_learn_more_btn);
        resolver.study_reward_card_container = viewHolder.findViewById(R.id.study_reward_card_container);
        resolver.reward_divider = viewHolder.findViewById(R.id.reward_divider);
        resolver.study_length_card_container = viewHolder.findViewById(R.id.study_length_card_container);
        resolver.length_divider = viewHolder.findViewById(R.id.length_divider);
        resolver.study_time_card_container = viewHolder.findViewById(R.id.study_time_card_container);
    }

    /**
     * onResolve dereferences the fields set above, so bindViews must run first on this card.
     */
    @Override
    public void resolveView(StudyCardOnboarding resolver) {
        resolver.onResolve();
    }

}
