package edu.renvedex.eureka.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that tells a listener when its dropdown opens and when it closes again (the spinner
 * regains window focus once the popup is dismissed).
 */
public class EurekaCustomSpinner extends AppCompatSpinner {

    /**
     * Told about the dropdown opening and closing; both default to doing nothing.
     */
    public interface SpinnerEventsListener {
        default void onSpinnerOpened(AppCompatSpinner spinner) {
        }

        default void onSpinnerClosed(AppCompatSpinner spinner) {
        }
    }

    private SpinnerEventsListener listener;
    private boolean openInitiated = false;

    public EurekaCustomSpinner(Context context) {
        super(context);
    }

    public EurekaCustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EurekaCustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSpinnerEventsListener(SpinnerEventsListener onSpinnerEventsListener) {
        this.listener = onSpinnerEventsListener;
    }

    /**
     * Selecting the item that is already selected changes nothing, so no selection event follows
     * (a spinner reports only a changed selection).
     */
    @Override
    public void setSelection(int position) {
        if (position == getSelectedItemPosition()) {
            return;
        }
        super.setSelection(position);
    }

    @Override
    public boolean performClick() {
        openInitiated = true;
        if (listener != null) {
            listener.onSpinnerOpened(this);
        }
        return super.performClick();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (openInitiated && hasFocus) {
            openInitiated = false;
            if (listener != null) {
                listener.onSpinnerClosed(this);
            }
        }
    }
}
