// Stand-in for PlaceHolderView (com.mindorks:placeholderview), not served by the registry.
package com.mindorks.placeholderview;

import android.view.View;

/**
 * Connects one card object (the resolver) with the view inflated from its layout. The generated
 * binder subclasses fill the card's view fields, wire its clicks and let it draw itself.
 */
public abstract class ViewBinder<T, V extends View> {

    private T mResolver;
    private final int mLayoutId;
    private final boolean mNullable;
    private Object mAnimationResolver;

    public ViewBinder(T resolver, int layoutId, boolean nullable) {
        mResolver = resolver;
        mLayoutId = layoutId;
        mNullable = nullable;
    }

    /**
     * Runs the binder steps in the library's order: views, click wiring, then the card's own
     * resolve code.
     */
    protected void bindView(V view, int position) {
        T resolver = mResolver;
        bindViews(resolver, view);
        bindViewPosition(resolver, position);
        bindClick(resolver, view);
        bindLongClick(resolver, view);
        resolveView(resolver);
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    public T getResolver() {
        return mResolver;
    }

    public void setResolver(T resolver) {
        mResolver = resolver;
    }

    public boolean isNullable() {
        return mNullable;
    }

    public Object getAnimationResolver() {
        return mAnimationResolver;
    }

    public void setAnimationResolver(Object animationResolver) {
        mAnimationResolver = animationResolver;
    }

    /**
     * Called when the list reaches this card while more cards can be loaded; load-more binders
     * override it.
     */
    public void bindLoadMore(T resolver) {
    }

    public abstract void bindViewPosition(T resolver, int position);

    public abstract void bindClick(T resolver, V view);

    public abstract void bindLongClick(T resolver, V view);

    public abstract void unbind();

    public abstract void resolveView(T resolver);

    public abstract void bindViews(T resolver, V view);

    public abstract void recycleView();
}
