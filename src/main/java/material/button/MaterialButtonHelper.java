/*
 * Builds and updates a MaterialButton background: a RippleDrawable over an InsetDrawable around
 * two layers, a transparent stroke-only shape under a tinted, stroked foreground shape, with a
 * white shape as ripple mask. The public fields hold styling inputs that updateBackground reads to
 * build the tree, and the getters reach into that tree by fixed indices. updateShapeAppearance and
 * updateTint change built shapes in place, so they act only after updateBackground has run.
 */
package material.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.resources.DensityUtil;

import compat.PropertyAnimator;
import compat.ViewHelper;

import edu.renvedex.eureka.R;

import java.util.WeakHashMap;

import ripple.RippleColors;

import shape.ShapeHolder;
import shape.ShapeModel;
import shape.ShapedDrawable;

/**
 * This class is used to help {@link MaterialButton} apply the various attributes we support.
 */
public class MaterialButtonHelper {

    public final MaterialButton button;

    public Drawable rippleMask;

    /**
     * Pixel insets for the InsetDrawable; updatePadding offsets the padding by changes to top and
     * bottom.
     */
    public int insetTop = 0;
    public int insetBottom = 0;
    public int insetLeft = 0;
    public int insetRight = 0;

    public ShapeModel shapeAppearance;

    public int elevation;

    public PorterDuff.Mode tintMode;
    public int strokeWidth;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public int cornerRadius;
    /**
     * The RippleDrawable set as the button background; null until updateBackground runs, which
     * makes every getter return null.
     */
    public LayerDrawable backgroundDrawable;
    public boolean checkable;

    // Toggles drawing the background stroke in the surface color. The default value is false.
    public boolean usesSurfaceColor = false;

    public boolean backgroundInitialized = false;
    public boolean enabled = false;

    public MaterialButtonHelper(MaterialButton button, ShapeModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Returns the shape used as the mask of the ripple drawable, if there is one.
     */
    public ShapeHolder getMaskShape() {
        // The ripple's mask is layer 1 when it has exactly two layers and layer 2 when it has
        // more; with fewer than two the result is null.
        return backgroundDrawable != null && backgroundDrawable.getNumberOfLayers() > 1
                ? (backgroundDrawable.getNumberOfLayers() > 2
                ? (ShapeHolder) backgroundDrawable.getDrawable(2)
                : (ShapeHolder) backgroundDrawable.getDrawable(1)) : null;
    }

    /**
     * Returns the shape drawable that is used as the foreground.
     */
    public ShapedDrawable getForegroundShape() {
        return getShapeLayer(false);
    }

    /**
     * Returns the background shape drawable that has the stroke
     */
    public final ShapedDrawable getBackgroundShape() {
        return getShapeLayer(true);
    }

    public final ShapedDrawable getShapeLayer(boolean background) {
        // Layer 0 of the ripple is the InsetDrawable; inside it the background shape sits at index
        // 0 and the foreground at 1, so background true picks 0.
        return backgroundDrawable != null && backgroundDrawable.getNumberOfLayers() > 0
                ? (ShapedDrawable) ((LayerDrawable) ((InsetDrawable) backgroundDrawable.getDrawable(0)).getDrawable()).getDrawable(!background ? 1 : 0) : null;
    }

    public void updateShapeAppearance(ShapeModel shapeAppearance) {
        // Stored first so a later updateBackground uses the new model even when no drawables exist
        // yet.
        this.shapeAppearance = shapeAppearance;

        if (getForegroundShape() != null) {
            ShapedDrawable foregroundShape = getForegroundShape();
            foregroundShape.state.shapeModel = shapeAppearance;
            // invalidateSelf asks the drawable's callback to redraw with the new model.
            foregroundShape.invalidateSelf();
        }

        if (getBackgroundShape() != null) {
            ShapedDrawable backgroundShape = getBackgroundShape();
            backgroundShape.state.shapeModel = shapeAppearance;
            backgroundShape.invalidateSelf();
        }

        if (getMaskShape() != null) {
            getMaskShape().setShapeAppearanceModel(shapeAppearance);
        }
    }

    /**
     * Sets the insets and shifts the paddings on the button by the change.
     */
    public final void updatePadding(int top, int bottom) {
        // Only read so that the view helper gets initialized.
        WeakHashMap<View, PropertyAnimator> animators = ViewHelper.animators;
        int paddingStart = button.getPaddingStart();
        int paddingTop = button.getPaddingTop();
        int paddingEnd = button.getPaddingEnd();
        int paddingBottom = button.getPaddingBottom();
        // Old insets are captured before overwriting so the padding can be shifted by the
        // difference; e.g. padding top 10, old inset 4, new inset 6 gives 10 + 6 - 4 = 12.
        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;
        insetBottom = bottom;
        insetTop = top;
        // The background is built after the new insets are stored so its InsetDrawable uses them.
        if (!backgroundInitialized) {
            updateBackground();
        }
        button.setPaddingRelative(
                paddingStart,
                paddingTop + top - oldInsetTop,
                paddingEnd,
                paddingBottom + bottom - oldInsetBottom);
    }

    public final void updateBackground() {
        ShapedDrawable foregroundDrawable = new ShapedDrawable(shapeAppearance);
        foregroundDrawable.initWithContext(button.getContext());
        foregroundDrawable.setTintList(backgroundTint);
        if (tintMode != null) {
            foregroundDrawable.setTintMode(tintMode);
        }
        foregroundDrawable.setStroke(strokeWidth, strokeColor);

        ShapedDrawable backgroundDrawable = new ShapedDrawable(shapeAppearance);
        // Transparent fill, so this layer only shows its stroke, drawn in the surface color when
        // usesSurfaceColor is set.
        backgroundDrawable.setTint(Color.TRANSPARENT);
        backgroundDrawable.setStroke(
                strokeWidth, usesSurfaceColor ? DensityUtil.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);

        this.rippleMask = new ShapedDrawable(shapeAppearance);
        rippleMask.setTint(Color.WHITE);
        ColorStateList rippleColor = RippleColors.toRippleColor(this.rippleColor);

        LayerDrawable rippableContent =
                new LayerDrawable(new Drawable[]{backgroundDrawable, foregroundDrawable});
        InsetDrawable insetRippleDrawable =
                new InsetDrawable(rippableContent, insetLeft, insetTop, insetRight, insetBottom);
        this.button.setInternalBackground(
                this.backgroundDrawable = new RippleDrawable(rippleColor, insetRippleDrawable, rippleMask));

        ShapedDrawable foregroundShape = getForegroundShape();
        if (foregroundShape != null) {
            foregroundShape.setElevation(elevation);
        }
    }

    /**
     * Updates the stroke of the foreground and background shapes.
     */
    public final void updateTint() {
        ShapedDrawable strokeFillDrawable = getForegroundShape();
        ShapedDrawable backgroundDrawable = getBackgroundShape();

        // Only strokes change here; the fill tint stays as built. The background stroke is
        // refreshed only when a foreground shape exists.
        if (strokeFillDrawable != null) {
            strokeFillDrawable.setStroke(strokeWidth, strokeColor);
            if (backgroundDrawable != null) {
                int color =
                        usesSurfaceColor ? DensityUtil.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
                backgroundDrawable.setStroke(strokeWidth, color);
            }
        }
    }

}
