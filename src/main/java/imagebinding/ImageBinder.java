/*
 * Contract for drawing a value of type T into an ImageView.
 */
package imagebinding;

import android.widget.ImageView;

public interface ImageBinder<T> {
    void bind(ImageView imageView, T object);
}
