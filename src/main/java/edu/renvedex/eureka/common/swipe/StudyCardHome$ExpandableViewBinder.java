/*
 * Binds the study card layout to a StudyCardHome for an expandable list. It fills the card's view
 * fields, wires its two buttons, and makes a tap on the whole card toggle between expanded and
 * collapsed. bindViews must run before resolveView, because the card's onResolve reads those
 * fields. unbind here does nothing, so the card keeps its view references after being unbound.
 */
package edu.renvedex.eureka.common.swipe;

import android.view.View;

import com.mindorks.placeholderview.annotations.Keep;

import edu.renvedex.eureka.R;

import com.mindorks.placeholderview.ExpandableViewBinder;

@Keep
public class StudyCardHome$ExpandableViewBinder extends ExpandableViewBinder<StudyCardHome, View> {

    public StudyCardHome$ExpandableViewBinder(StudyCardHome resolver) {
        super(resolver, R.layout.card_study_view, true, false, false);
    }

    @Override
    public void bindViewPosition(StudyCardHome resolver, int position) {

    }

    @Override
    public void bindToggle(final StudyCardHome resolver, View view) {
        // This listener sits on the root view, while bindClick gives the two buttons their own
        // listeners. A tap on either button is handled by that button's listener instead of
        // toggling the card.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is read at tap time, so each tap flips it: a collapsed card expands
                // and an expanded one collapses. bindCollapse and bindExpand are empty, so the
                // card is not told of either change.
                if(StudyCardHome$ExpandableViewBinder.this.isExpanded()) {
                    StudyCardHome$ExpandableViewBinder.this.collapse();
                } else {
                    StudyCardHome$ExpandableViewBinder.this.expand();
                }
            }
        });
    }

    @Override
    public void bindClick(final StudyCardHome resolver, View view) {
        // The buttons call the captured card directly. Pass asks the card's swipe deck to swipe,
        // and learn more opens the study overview.
        view.findViewById(R.id.study_card_pass_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resolver.onClickPassBtn();
            }
        });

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

    @Override
    public void bindCollapse(StudyCardHome resolver) {
    }

    @Override
    public void bindExpand(StudyCardHome resolver) {
    }

    @Override
    @Deprecated
    public void bindAnimation(int processedChildCount, int positionToCollapse, View view) {
    }

    // Internal view callbacks
    @Override
    @Deprecated
    public void unbind() {
    }

    @Override
    public void resolveView(StudyCardHome resolver) {
        resolver.onResolve();
    }
    @Override
    public void bindViews(StudyCardHome resolver, View view) {
        // These are the same sixteen lookups as in the swipe binders. A view missing from the
        // layout leaves its field null, and onResolve throws when it touches that field.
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
    public void bindChildPosition(int position) {
    }
    @Override
    public void bindParentPosition(int position) {
    }

    @Override
    public void recycleView() {
        StudyCardHome resolver = this.getResolver();
    }
}
