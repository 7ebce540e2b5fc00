// Stand-in for PlaceHolderView (com.mindorks:placeholderview), not served by the registry.
package com.mindorks.placeholderview;

/**
 * How the stacked cards are laid out: the top padding of each card under the top one and how
 * much smaller each card below gets.
 */
public class SwipeDecor {

    private int mPaddingTop;
    private float mRelativeScale;

    public SwipeDecor setPaddingTop(int paddingTop) {
        mPaddingTop = paddingTop;
        return this;
    }

    public int getPaddingTop() {
        return mPaddingTop;
    }

    public SwipeDecor setRelativeScale(float relativeScale) {
        mRelativeScale = relativeScale;
        return this;
    }

    public float getRelativeScale() {
        return mRelativeScale;
    }
}
