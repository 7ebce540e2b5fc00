// Stand-in for com.chauthai.swipereveallayout.SwipeRevealLayout (SwipeRevealLayout library, not
// served by the registry): the members the app calls, written from its callers.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row with two children: the first (secondary) view lies at the right edge behind the second
 * (main) view. Dragging the main view to the left reveals the secondary view; a release past half
 * of its width leaves the row open, otherwise it closes again.
 */
public class SwipeRevealLayout extends ViewGroup {

    /**
     * Told when the row settles open or closed.
     */
    public interface SwipeListener {
        /**
         * The library's SwipeListener also declares onSlide, called with the slide offset while
         * the row is dragged; this stub's listener has only the two callbacks for a row that has
         * settled.
         */
        void onOpened(SwipeRevealLayout view);

        void onClosed(SwipeRevealLayout view);
    }

    private View mainView;
    private View secondaryView;
    private boolean opened;
    private int mainOffset;
    private float downX;
    private float downY;
    private int startOffset;
    private boolean dragging;
    private final int touchSlop;
    private SwipeListener swipeListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(1);
        } else if (getChildCount() == 1) {
            mainView = getChildAt(0);
        }
    }

    public void setSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Shows the secondary view. Without animation the row jumps there at once.
     */
    public void open(boolean animation) {
        settle(true, animation);
    }

    /**
     * Hides the secondary view again.
     */
    public void close(boolean animation) {
        settle(false, animation);
    }

    private int revealWidth() {
        return secondaryView == null ? 0 : secondaryView.getMeasuredWidth();
    }

    private void settle(boolean open, boolean animation) {
        boolean changed = open != opened;
        opened = open;
        int target = open ? -revealWidth() : 0;
        if (mainView != null && animation && isLaidOut()) {
            mainView.animate().translationX(target - mainOffset).withEndAction(new Runnable() {
                @Override
                public void run() {
                    mainView.setTranslationX(0f);
                    requestLayout();
                }
            }).start();
            mainOffset = target;
        } else {
            mainOffset = target;
            requestLayout();
        }
        if (changed && swipeListener != null) {
            if (open) {
                swipeListener.onOpened(this);
            } else {
                swipeListener.onClosed(this);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            if (child == mainView || mainView == null) {
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        width = resolveSize(width, widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // The secondary view takes the row's height.
        if (secondaryView != null) {
            secondaryView.measure(MeasureSpec.makeMeasureSpec(secondaryView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (opened) {
            mainOffset = -revealWidth();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (secondaryView != null) {
            int w = secondaryView.getMeasuredWidth();
            secondaryView.layout(width - w, 0, width, height);
        }
        if (mainView != null) {
            mainView.layout(mainOffset, 0, mainOffset + width, mainView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = mainOffset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startOffset = mainOffset;
                return true;
            case MotionEvent.ACTION_MOVE:
                int offset = (int) (startOffset + ev.getX() - downX);
                mainOffset = Math.max(-revealWidth(), Math.min(0, offset));
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A release here settles by position alone: the row stays open only when the main
                // view has moved past half the secondary view's width. The library also opens or
                // closes on a fast enough fling, whatever the position.
                settle(-mainOffset > revealWidth() / 2, false);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
