/*
 * Connects a StudyCardOnboarding card to the card_study_view layout as an expandable list item.
 * bindViews fills the card's sixteen view fields, and resolveView then runs onResolve on them.
 * bindClick wires the pass and learn-more buttons, and bindToggle makes a tap on the whole item
 * switch between expanded and collapsed. No swipe callbacks exist here, and unbind leaves the
 * card's fields set.
 */
package edu.renvedex.eureka.common.swipe;

import android.view.View;

import com.mindorks.placeholderview.annotations.Keep;

import edu.renvedex.eureka.R;

import com.mindorks.placeholderview.ExpandableViewBinder;

/*****************************************************************
 *
 * Bind Item Binder
 *
 *****************************************************************/
@Keep
public class StudyCardOnboarding$ExpandableViewBinder extends ExpandableViewBinder<StudyCardOnboarding, android.view.View> {

    public StudyCardOnboarding$ExpandableViewBinder(StudyCardOnboarding resolver) {
        // Uses the same layout as the other binders for this card, so the ids looked up below must
        // be present in it.
        super(resolver, R.layout.card_study_view, true, false, false);
    }

    @Override
    public void bindChildPosition(int childPosition) {

    }

    @Override
    public void bindParentPosition(int parentPosition) {

    }

    @Override
    public void bindCollapse(StudyCardOnboarding resolver) {

    }

    @Override
    public void bindExpand(StudyCardOnboarding resolver) {

    }

    @Override
    public void recycleView() {
        StudyCardOnboarding resolver = getResolver();
    }

    @Override
    public void bindViewPosition(StudyCardOnboarding resolver, int position) {

    }

    /**
     * Empty, so in this binder the card keeps its view references after unbinding.
     */
    @Deprecated
    @Override
    public void unbind() {
    }

    @Override
    @Deprecated
    public void bindAnimation(int animation, int width, View view) {

    }

    /**
     * Listeners capture the resolver argument. Both button ids must be present in the item view,
     * or findViewById returns null and the call throws.
     */
    @Override
    public void bindClick(StudyCardOnboarding resolver, View viewHolder) {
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

    /**
     * The toggle sits on the root item view. A tap that lands on either button is handled by that
     * button's own listener, not by this one.
     */
    @Override
    public void bindToggle(StudyCardOnboarding resolver, View viewHolder) {
        viewHolder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The current state is read at tap time, so each tap flips it: an expanded item
                // collapses and a collapsed one expands.
                if(isExpanded()){
                    collapse();
                }else{
                    expand();
                }
            }
        });
    }

    @Override
    public void bindLongClick(StudyCardOnboarding resolver, View viewHolder) {

    }

    /**
     * Same id-to-field mapping as the swipe binders; a field added to the card needs a line here
     * too.
     */
    @Override
    public void bindViews(StudyCardOnboarding resolver, View viewHolder) {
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
     * bindViews must have run first, since onResolve dereferences the fields it touches.
     */
    @Override
    public void resolveView(StudyCardOnboarding resolver) {
        resolver.onResolve();
    }

}
