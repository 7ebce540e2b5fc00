// Stand-in for PlaceHolderView (com.mindorks:placeholderview), not served by the registry.
package com.mindorks.placeholderview;

/**
 * Swipe binder that is also told the direction of each swipe and the touch positions.
 */
public abstract class SwipeDirectionalViewBinder<T, F extends SwipePlaceHolderView.FrameView,
        P extends SwipeDirectionalOption, Q extends SwipeDecor> extends SwipeViewBinder<T, F, P, Q> {

    public SwipeDirectionalViewBinder(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    public abstract void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent);

    public abstract void bindSwipingDirection(SwipeDirection direction);

    public abstract void bindSwipeInDirectional(SwipeDirection direction);

    public abstract void bindSwipeOutDirectional(SwipeDirection direction);
}
