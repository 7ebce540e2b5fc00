/*
 * Watches layout passes of a root view to detect the soft keyboard opening and closing. It
 * notifies each registered KeyboardListener only when that state changes. The constructor
 * registers the detector itself, so it is active as soon as it exists.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class KeyboardVisibilityDetector implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final List<KeyboardListener> listeners = new LinkedList<>();
    /**
     * Starts as 100 dp and is converted to pixels in the constructor, e.g. 200 px at density 2.
     */
    public float threshold = 100f;

    public boolean keyboardOpen;
    public final View rootView;

    public KeyboardVisibilityDetector(Context context, View rootView)
    {
        this.rootView = rootView;
        keyboardOpen = false;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        threshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, threshold, metrics);
    }

    @Override
    public void onGlobalLayout()
    {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        int rootViewHeight = rootView.getRootView().getHeight();

        // The part of the root view hidden below the visible frame: a 2000 px root with 1200 px
        // visible gives 800.
        int keyboardHeight = rootViewHeight - (r.bottom - r.top);

        // keyboardOpen blocks repeat events. A height exactly at the threshold matches neither
        // test and keeps the current state.
        if (!keyboardOpen && keyboardHeight > threshold)
        {
            keyboardOpen = true;

            for (KeyboardListener l : listeners)
            {
                if (l != null) l.onKeyboardOpened(keyboardHeight);
            }
        }
        else if (keyboardOpen && keyboardHeight < threshold)
        {
            keyboardOpen = false;

            for (KeyboardListener l : listeners)
            {
                if (l != null) l.onKeyboardClosed();
            }
        }
    }

    public interface KeyboardListener
    {
        void onKeyboardOpened(int keyboardHeight);

        void onKeyboardClosed();
    }
}
