// Stand-in for PlaceHolderView (com.mindorks:placeholderview), not served by the registry.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A stack of swipeable cards. Each card object added with addView(card) gets its generated
 * "&lt;card class&gt;$SwipeViewBinder", which inflates the card's layout and binds it. The first card
 * added lies on top; up to the display count are shown, each lower one pushed down by the decor's
 * top padding and made smaller by its relative scale. A card swiped (by doSwipe or by dragging it
 * sideways) leaves the stack and is told whether it went in (right) or out (left).
 */
public class SwipePlaceHolderView extends FrameLayout {

    private final List<SwipeViewBinder<Object, FrameView, SwipeOption, SwipeDecor>> mBinders = new ArrayList<>();
    private final SwipeOption mSwipeOption = new SwipeOption();
    private SwipeDecor mSwipeDecor = new SwipeDecor();
    private SwipeViewBinder<Object, FrameView, SwipeOption, SwipeDecor> mLastSwiped;
    private int mDisplayViewCount = 20;
    private boolean mIsUndoEnabled;
    private int mWidthSwipeDistFactor = 3;
    private int mHeightSwipeDistFactor = 3;
    private float mTouchDownX;

    public SwipePlaceHolderView(Context context) {
        super(context);
    }

    public SwipePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipePlaceHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SwipeViewBuilder<SwipePlaceHolderView> getBuilder() {
        return new SwipeViewBuilder<>(this);
    }

    public SwipeOption getSwipeOption() {
        return mSwipeOption;
    }

    /**
     * Adds a card under the ones already in the stack.
     */
    @SuppressWarnings("unchecked")
    public <T> SwipePlaceHolderView addView(T resolver) {
        SwipeViewBinder<Object, FrameView, SwipeOption, SwipeDecor> binder;
        try {
            Class<?> binderClass = Class.forName(resolver.getClass().getName() + "$SwipeViewBinder",
                    true, resolver.getClass().getClassLoader());
            binder = (SwipeViewBinder<Object, FrameView, SwipeOption, SwipeDecor>)
                    binderClass.getConstructor(resolver.getClass()).newInstance(resolver);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("No swipe view binder for " + resolver.getClass().getName(), e);
        }
        binder.setAnimationResolver(mSwipeDecor);
        mBinders.add(binder);
        FrameView frame = new FrameView(getContext());
        LayoutInflater.from(getContext()).inflate(binder.getLayoutId(), frame, true);
        binder.bindView(frame, mBinders.size() - 1);
        layoutCards();
        if (mBinders.size() == 1) {
            binder.bindSwipeHead(binder.getResolver());
        }
        return this;
    }

    /**
     * Swipes the top card: true swipes it in, false swipes it out.
     */
    public void doSwipe(boolean isSwipeIn) {
        if (mBinders.isEmpty()) {
            return;
        }
        SwipeViewBinder<Object, FrameView, SwipeOption, SwipeDecor> binder = mBinders.remove(0);
        Object resolver = binder.getResolver();
        if (isSwipeIn) {
            binder.bindSwipeInState();
            binder.bindSwipeIn(resolver);
        } else {
            binder.bindSwipeOutState();
            binder.bindSwipeOut(resolver);
        }
        mLastSwiped = mIsUndoEnabled ? binder : null;
        if (!mIsUndoEnabled) {
            binder.unbind();
        }
        layoutCards();
        if (!mBinders.isEmpty()) {
            mBinders.get(0).bindSwipeHead(mBinders.get(0).getResolver());
        }
    }

    /**
     * Puts the last swiped card back on top when undo is enabled.
     */
    public void undoLastSwipe() {
        if (mLastSwiped != null) {
            mBinders.add(0, mLastSwiped);
            mLastSwiped = null;
            layoutCards();
        }
    }

    public List<Object> getAllResolvers() {
        List<Object> resolvers = new ArrayList<>();
        for (SwipeViewBinder<Object, FrameView, SwipeOption, SwipeDecor> binder : mBinders) {
            resolvers.add(binder.getResolver());
        }
        return resolvers;
    }

    @Override
    public void removeAllViews() {
        for (SwipeViewBinder<Object, FrameView, SwipeOption, SwipeDecor> binder : mBinders) {
            binder.unbind();
        }
        mBinders.clear();
        mLastSwiped = null;
        super.removeAllViews();
    }

    void setDisplayViewCount(int displayViewCount) {
        mDisplayViewCount = displayViewCount;
        layoutCards();
    }

    void setIsUndoEnabled(boolean undoEnabled) {
        mIsUndoEnabled = undoEnabled;
    }

    void setWidthSwipeDistFactor(int factor) {
        mWidthSwipeDistFactor = factor;
    }

    void setHeightSwipeDistFactor(int factor) {
        mHeightSwipeDistFactor = factor;
    }

    void setSwipeDecor(SwipeDecor swipeDecor) {
        mSwipeDecor = swipeDecor;
        for (SwipeViewBinder<Object, FrameView, SwipeOption, SwipeDecor> binder : mBinders) {
            binder.setAnimationResolver(swipeDecor);
        }
        layoutCards();
    }

    /**
     * Shows the first cards of the stack, the top one added last so it is drawn above the rest.
     */
    private void layoutCards() {
        super.removeAllViews();
        int count = Math.min(mDisplayViewCount, mBinders.size());
        for (int i = count - 1; i >= 0; i--) {
            FrameView frame = mBinders.get(i).getLayoutView();
            if (frame.getParent() != null) {
                continue;
            }
            float scale = 1f - i * mSwipeDecor.getRelativeScale();
            frame.setScaleX(scale);
            frame.setScaleY(scale);
            frame.setTranslationY(i * mSwipeDecor.getPaddingTop());
            super.addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * A sideways drag of the top card further than the width divided by the width factor swipes
     * it: to the right in, to the left out.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchDownX = event.getX();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownX = event.getX();
                return !mBinders.isEmpty();
            case MotionEvent.ACTION_UP:
                float distance = event.getX() - mTouchDownX;
                if (getWidth() > 0 && Math.abs(distance) > (float) getWidth() / mWidthSwipeDistFactor) {
                    doSwipe(distance > 0);
                } else if (!mBinders.isEmpty()) {
                    mBinders.get(0).bindSwipeCancelState();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The frame each card's layout is inflated into.
     */
    public static class FrameView extends FrameLayout {

        public FrameView(Context context) {
            super(context);
        }

        public FrameView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    /**
     * Options of the swipe behaviour: whether a locked view is put back where it was when a
     * swipe is not completed, and whether it is put back after a touch on a locked view.
     */
    public static class SwipeOption {

        private final AtomicBoolean mIsViewToRestoreOnLock = new AtomicBoolean(false);
        private final AtomicBoolean mIsViewToRestoreOnTouchLock = new AtomicBoolean(false);

        public void setIsViewToRestoreOnLock(boolean restore) {
            mIsViewToRestoreOnLock.set(restore);
        }

        public boolean getIsViewToRestoreOnLock() {
            return mIsViewToRestoreOnLock.get();
        }

        public void setIsViewToRestoreOnTouchLock(boolean restore) {
            mIsViewToRestoreOnTouchLock.set(restore);
        }

        public boolean getIsViewToRestoreOnTouchLock() {
            return mIsViewToRestoreOnTouchLock.get();
        }
    }
}
