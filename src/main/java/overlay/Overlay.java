package overlay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A coach-mark layer over the whole screen: a dimming colour with a layout on it that explains
 * the view in focus. The binder sets up the inflated layout (its buttons) when it is shown; hide()
 * takes the layer away and lets the manager show the next overlay. The constructor mirrors the
 * full option list the screens pass; the options this plain overlay does not draw (title texts,
 * focus shapes, animations) are accepted and kept aside.
 */
public class Overlay {

    public final Activity activity;
    public final View focusedView;
    public final int backgroundColor;
    public final int layoutRes;
    public final ViewBinder binder;
    public final boolean closeOnTouch;
    public final long delayMillis;
    public final Object[] otherOptions;

    private FrameLayout layer;
    private OverlayHost host;

    /** Told when an overlay has been hidden. */
    public interface OverlayHost {
        void onOverlayHidden(Overlay overlay);
    }

    public Overlay(Activity activity, View focusedView, Object id, Object title, Object spannedTitle,
                   int titleGravity, int titleStyle, int titleSize, int titleSizeUnit,
                   double focusCircleRadiusFactor, int backgroundColor, int focusBorderColor,
                   int focusBorderSize, int layoutRes, ViewBinder binder, Object enterAnimation,
                   Object exitAnimation, Object animationListener, boolean closeOnTouch,
                   boolean enableTouchOnFocusedView, boolean fitSystemWindows, int focusShape,
                   Object dismissListener, int roundRectRadius, int focusPositionX,
                   int focusPositionY, int focusCircleRadius, int focusRectangleWidth,
                   int focusRectangleHeight, boolean focusAnimationEnabled,
                   int focusAnimationMaxValue, int focusAnimationStep, long delayMillis,
                   Object autoTextPosition) {
        this.activity = activity;
        this.focusedView = focusedView;
        this.backgroundColor = backgroundColor;
        this.layoutRes = layoutRes;
        this.binder = binder;
        this.closeOnTouch = closeOnTouch;
        this.delayMillis = delayMillis;
        this.otherOptions = new Object[]{id, title, spannedTitle, titleGravity, titleStyle, titleSize,
                titleSizeUnit, focusCircleRadiusFactor, focusBorderColor, focusBorderSize,
                enterAnimation, exitAnimation, animationListener, enableTouchOnFocusedView,
                fitSystemWindows, focusShape, dismissListener, roundRectRadius, focusPositionX,
                focusPositionY, focusCircleRadius, focusRectangleWidth, focusRectangleHeight,
                focusAnimationEnabled, focusAnimationMaxValue, focusAnimationStep, autoTextPosition};
    }

    public void setHost(OverlayHost host) {
        this.host = host;
    }

    public boolean isShowing() {
        return layer != null;
    }

    /** Puts the layer over the activity's content and binds its layout. */
    public void show() {
        if (layer != null || activity.isFinishing()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(backgroundColor);
        layer.setClickable(true);
        if (closeOnTouch) {
            layer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hide();
                }
            });
        }
        View view = LayoutInflater.from(activity).inflate(layoutRes, layer, true);
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (binder != null) {
            binder.bind(view);
        }
    }

    /** Removes the layer; the manager then shows the next overlay in its queue. */
    public void hide() {
        if (layer == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) {
            parent.removeView(layer);
        }
        layer = null;
        if (host != null) {
            host.onOverlayHidden(this);
        }
    }
}
