package overlay;

import android.view.View;

/**
 * Sets up an overlay's inflated layout (its buttons) once the overlay is shown.
 */
public interface ViewBinder {
    void bind(View view);
}
