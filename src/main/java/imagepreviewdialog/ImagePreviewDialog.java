/*
 * Builds a full-screen dialog that shows the configured items side by side on the configured
 * background, one image per item. Each image is a tap target that closes the dialog. The fade-in
 * flag is read only when the dialog is shown, so it can be set after construction but must be set
 * before show.
 */
package imagepreviewdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import imagepreview.ImagePreviewConfig;

/**
 * Full-screen dialog showing the configured images side by side on the configured background; a
 * tap on an image closes it. With animateOnShow the images fade in when the dialog opens.
 */
public class ImagePreviewDialog<T> {
    public final Dialog dialog;
    public boolean animateOnShow;

    public ImagePreviewDialog(Context context, ImagePreviewConfig<T> config) {
        // The title feature must be requested before setContentView, which is why it comes first.
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        HorizontalScrollView scroller = new HorizontalScrollView(context);
        scroller.setBackgroundColor(config.placeholderColor);
        // Fill viewport stretches the row to at least the scroller's width, so the background
        // covers the screen even with few images.
        scroller.setFillViewport(true);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The padding array is read as left, top, right, bottom, so it needs four entries.
        row.setPadding(config.padding[0], config.padding[1], config.padding[2], config.padding[3]);
        scroller.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Each image is the screen width minus the horizontal padding, so one image fills the view
        // and the rest are reached by scrolling. For example, 1080 px with 20 px on each side
        // gives 1040.
        int width = context.getResources().getDisplayMetrics().widthPixels
                - config.padding[0] - config.padding[2];
        for (T item : config.items) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> dialog.dismiss());
            // Math.max keeps the width at one pixel or more when the padding is wider than the
            // screen.
            row.addView(imageView, new LinearLayout.LayoutParams(Math.max(width, 1),
                    ViewGroup.LayoutParams.MATCH_PARENT));
            config.loader.bind(imageView, item);
        }

        dialog.setContentView(scroller);
        dialog.setOnShowListener(d -> {
            if (animateOnShow) {
                // Alpha is reset to zero first so the animation always starts from transparent.
                row.setAlpha(0f);
                row.animate().alpha(1f).setDuration(
                        context.getResources().getInteger(android.R.integer.config_shortAnimTime));
            }
        });
    }
}
