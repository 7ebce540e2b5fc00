package queue;

import java.util.ArrayDeque;
import java.util.Queue;

import overlay.Overlay;

/**
 * Shows overlays one after the other: show() shows the first added, and each hidden overlay
 * brings up the next. The int passed in only tells the call sites apart.
 */
public class OverlayManager implements Overlay.OverlayHost {

    private final Queue<Overlay> overlays = new ArrayDeque<>();
    private Overlay current;

    public OverlayManager(int kind) {
    }

    public OverlayManager add(Overlay overlay) {
        overlays.add(overlay);
        return this;
    }

    public void show() {
        current = overlays.poll();
        if (current != null) {
            current.setHost(this);
            current.show();
        }
    }

    @Override
    public void onOverlayHidden(Overlay overlay) {
        if (overlay == current) {
            show();
        }
    }
}
