package imagepreview;

import android.graphics.Color;
import android.widget.ImageView;

import imagebinding.ImageBinder;

import java.util.List;

/**
 * What a full-screen image preview shows: the items, how each is loaded into an image view, the
 * view the preview opens from, the background colour and the padding around the images.
 */
public class ImagePreviewConfig<T> {
    public final List<T> items;
    public final ImageBinder<T> loader;
    public ImageView target;
    public int placeholderColor = Color.BLACK;
    /**
     * Left, top, right, bottom in pixels.
     */
    public int[] padding = new int[]{0, 0, 0, 0};

    public ImagePreviewConfig(List<T> items, ImageBinder<T> loader) {
        this.items = items;
        this.loader = loader;
    }
}
