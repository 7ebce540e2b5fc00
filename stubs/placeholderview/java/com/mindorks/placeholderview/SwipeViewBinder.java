// Stand-in for PlaceHolderView (com.mindorks:placeholderview), not served by the registry.
package com.mindorks.placeholderview;

/**
 * Binder of a card shown in a SwipePlaceHolderView. Besides the plain binding it tells the card
 * when it was swiped in or out and when it reached the top of the stack.
 */
public abstract class SwipeViewBinder<T, F extends SwipePlaceHolderView.FrameView,
        P extends SwipePlaceHolderView.SwipeOption, Q extends SwipeDecor> extends ViewBinder<T, F> {

    private F mLayoutView;

    public SwipeViewBinder(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    @Override
    protected void bindView(F view, int position) {
        mLayoutView = view;
        super.bindView(view, position);
        bindSwipeView(view);
    }

    protected F getLayoutView() {
        return mLayoutView;
    }

    public abstract void bindSwipeView(F view);

    public abstract void bindSwipeIn(T resolver);

    public abstract void bindSwipeOut(T resolver);

    public abstract void bindSwipeInState();

    public abstract void bindSwipeOutState();

    public abstract void bindSwipeCancelState();

    public abstract void bindSwipeHead(T resolver);
}
