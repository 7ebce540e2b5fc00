// Stand-in for PlaceHolderView (com.mindorks:placeholderview), not served by the registry.
package com.mindorks.placeholderview;

/**
 * Sets up a SwipePlaceHolderView: how many cards are shown, undo, how far a card must be dragged
 * and the decor of the stack.
 */
public class SwipeViewBuilder<S extends SwipePlaceHolderView> {

    private final S mSwipePlaceHolderView;

    public SwipeViewBuilder(S swipePlaceHolderView) {
        mSwipePlaceHolderView = swipePlaceHolderView;
    }

    public SwipeViewBuilder<S> setDisplayViewCount(int displayViewCount) {
        mSwipePlaceHolderView.setDisplayViewCount(displayViewCount);
        return this;
    }

    public SwipeViewBuilder<S> setIsUndoEnabled(boolean undoEnabled) {
        mSwipePlaceHolderView.setIsUndoEnabled(undoEnabled);
        return this;
    }

    public SwipeViewBuilder<S> setWidthSwipeDistFactor(int factor) {
        mSwipePlaceHolderView.setWidthSwipeDistFactor(factor);
        return this;
    }

    public SwipeViewBuilder<S> setHeightSwipeDistFactor(int factor) {
        mSwipePlaceHolderView.setHeightSwipeDistFactor(factor);
        return this;
    }

    public SwipeViewBuilder<S> setSwipeDecor(SwipeDecor swipeDecor) {
        mSwipePlaceHolderView.setSwipeDecor(swipeDecor);
        return this;
    }
}
