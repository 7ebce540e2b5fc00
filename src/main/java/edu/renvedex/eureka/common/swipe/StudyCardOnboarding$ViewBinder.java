/*
 * Binds a StudyCardOnboarding card to the card_study_view layout as an ordinary list item, with no
 * swipe or expand behaviour. bindViews copies sixteen views into the card's public fields, and
 * resolveView runs onResolve on them. bindClick wires the two buttons to the card, and unbind
 * nulls the fields and detaches the card when allowed. StudyCardOnboarding$LoadMoreViewBinder
 * inherits all of this.
 */
package edu.renvedex.eureka.common.swipe;

import com.mindorks.placeholderview.annotations.Keep;

import edu.renvedex.eureka.R;

import com.mindorks.placeholderview.ViewBinder;

/*****************************************************************
 *
 * Bind Item Binder
 *
 *****************************************************************/
@Keep
public class StudyCardOnboarding$ViewBinder extends ViewBinder<StudyCardOnboarding, android.view.View> {

    public StudyCardOnboarding$ViewBinder(StudyCardOnboarding resolver) {
        // The layout matches the card's @Layout, so the ids looked up below must exist in the
        // inflated item.
        super(resolver, R.layout.card_study_view, true);
    }

    @Override
    public void recycleView() {
        StudyCardOnboarding resolver = getResolver();
    }

    @Override
    public void bindViewPosition(StudyCardOnboarding resolver, int position) {

    }

    /**
     * Clears only when a resolver is attached and isNullable() is true; otherwise the card keeps
     * its view references.
     */
    @Override
    public void unbind() {
        StudyCardOnboarding resolver = getResolver();
        boolean isNullable = isNullable();
        if(resolver!=null && isNullable) {
            // There is one line per field set in bindViews, so the card stops holding views after
            // unbinding; the two lists must stay in step.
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
            // Detaches the card and the animation resolver, so the binder no longer refers to
            // either.
            setResolver(null);
            setAnimationResolver(null);
        }
    }

    /**
     * Anonymous listeners capture the resolver argument. The pass handler ends in doSwipe(false)
     * and the learn-more handler in doSwipe(true) on the activity's swipe view.
     */
    @Override
    public void bindClick(StudyCardOnboarding resolver, android.view.View viewHolder) {
        viewHolder.findViewById(R.id.study_card_pass_btn).setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View view) {
                resolver.onClickPassBtn();
            }
        });
        viewHolder.findViewById(R.id.study_card_learn_more_btn).setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View view) {
                resolver.onClickLearnMoreBtn();
            }
        });
    }

    @Override
    public void bindLongClick(StudyCardOnboarding resolver, android.view.View viewHolder) {

    }

    /**
     * Each field takes the view with the matching id. findViewById's return type is inferred from
     * the field, so a mismatched view class throws ClassCastException here.
     */
    @Override
    public void bindViews(StudyCardOnboarding resolver, android.view.View viewHolder) {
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
     * Runs onResolve, which reads the fields filled by bindViews and so needs that call to come
     * first.
     */
    @Override
    public void resolveView(StudyCardOnboarding resolver) {
        resolver.onResolve();
    }

}
