// Stand-in for com.androidadvance:topsnackbar (TSnackbar). A snackbar that slides in at the top of
// the given parent: a bar holding a message and an action view, shown for its duration and then
// removed again.
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TSnackbar {
    private static final int LENGTH_INDEFINITE = -2;
    private static final int LENGTH_SHORT = -1;
    private static final int LENGTH_LONG = 0;

    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;

    private final ViewGroup parent;
    private final SnackbarLayout view;
    private int duration = LENGTH_SHORT;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TSnackbar(ViewGroup parent) {
        this.parent = parent;
        this.view = new SnackbarLayout(parent.getContext());
    }

    public SnackbarLayout getView() {
        return view;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    // Adds the bar at the top of the parent; unless it is indefinite, it is removed once its
    // duration has passed. A bar that is already showing is not added twice.
    public void show() {
        if (view.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            parent.addView(view, params);
        }
        if (duration != LENGTH_INDEFINITE) {
            int delay = duration == LENGTH_SHORT ? SHORT_DURATION_MS
                    : duration == LENGTH_LONG ? LONG_DURATION_MS : duration;
            handler.postDelayed(this::dismiss, delay);
        }
    }

    private void dismiss() {
        handler.removeCallbacksAndMessages(null);
        if (view.getParent() == parent) {
            parent.removeView(view);
        }
    }

    public static class SnackbarLayout extends LinearLayout {
        private final TextView messageView;
        private final Button actionView;
        private int maxWidth;

        public SnackbarLayout(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundColor(Color.DKGRAY);
            messageView = new TextView(context);
            messageView.setId(com.google.android.material.R.id.snackbar_text);
            messageView.setTextColor(Color.WHITE);
            addView(messageView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            actionView = new Button(context);
            actionView.setId(com.google.android.material.R.id.snackbar_action);
            actionView.setVisibility(GONE);
            addView(actionView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public TextView getMessageView() {
            return messageView;
        }

        public Button getActionView() {
            return actionView;
        }

        // A width limit in pixels; 0 or less means no limit.
        public void setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            requestLayout();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (maxWidth > 0 && MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec));
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
