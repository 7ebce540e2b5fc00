// Stand-in for PlaceHolderView (com.mindorks:placeholderview), not served by the registry.
package com.mindorks.placeholderview;

import android.view.View;

/**
 * A binder whose card can be expanded and collapsed. It keeps the expanded state and reports
 * each change to the card through bindExpand / bindCollapse.
 */
public abstract class ExpandableViewBinder<T, V extends View> extends ViewBinder<T, V> {

    private final boolean mIsParent;
    private final boolean mIsSingleTop;
    private boolean mExpanded;
    private V mView;

    public ExpandableViewBinder(T resolver, int layoutId, boolean nullable, boolean isParent, boolean isSingleTop) {
        super(resolver, layoutId, nullable);
        mIsParent = isParent;
        mIsSingleTop = isSingleTop;
    }

    @Override
    protected void bindView(V view, int position) {
        mView = view;
        super.bindView(view, position);
        bindToggle(getResolver(), view);
    }

    public boolean isParent() {
        return mIsParent;
    }

    public boolean isSingleTop() {
        return mIsSingleTop;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void expand() {
        mExpanded = true;
        bindExpand(getResolver());
    }

    public void collapse() {
        mExpanded = false;
        bindCollapse(getResolver());
    }

    protected V getView() {
        return mView;
    }

    public abstract void bindToggle(T resolver, V view);

    public abstract void bindCollapse(T resolver);

    public abstract void bindExpand(T resolver);

    public abstract void bindAnimation(int processedChildCount, int positionToCollapse, V view);

    public abstract void bindChildPosition(int position);

    public abstract void bindParentPosition(int position);
}
