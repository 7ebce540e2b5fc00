// Stand-in for com.chauthai.swipereveallayout.ViewBinderHelper (SwipeRevealLayout library, not
// served by the registry): the members the app calls, written from its callers.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the open/closed state of swipe rows by item id, so that a recycled row shows the state of
 * the item it is bound to now rather than that of its previous item.
 */
public class ViewBinderHelper {

    private final Map<String, Boolean> openStates = new HashMap<>();
    private final Map<SwipeRevealLayout, String> layoutIds = new HashMap<>();
    private boolean openOnlyOne;

    /**
     * With true, opening one row closes every other bound row.
     */
    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /**
     * Closes the row bound to the item id, if one is bound, and remembers it closed.
     */
    public void closeLayout(String id) {
        openStates.put(id, Boolean.FALSE);
        for (Map.Entry<SwipeRevealLayout, String> entry : layoutIds.entrySet()) {
            if (id.equals(entry.getValue())) {
                entry.getKey().close(true);
            }
        }
    }

    /**
     * Ties the row to the item id and restores that item's last state without animation.
     */
    public void bind(final SwipeRevealLayout swipeLayout, final String id) {
        layoutIds.put(swipeLayout, id);
        swipeLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onOpened(SwipeRevealLayout view) {
                String current = layoutIds.get(view);
                if (current != null) {
                    openStates.put(current, Boolean.TRUE);
                }
                if (openOnlyOne) {
                    for (Map.Entry<SwipeRevealLayout, String> entry : layoutIds.entrySet()) {
                        if (entry.getKey() != view && entry.getKey().isOpened()) {
                            entry.getKey().close(true);
                        }
                    }
                }
            }

            @Override
            public void onClosed(SwipeRevealLayout view) {
                String current = layoutIds.get(view);
                if (current != null) {
                    openStates.put(current, Boolean.FALSE);
                }
            }
        });
        Boolean open = openStates.get(id);
        if (open != null && open) {
            swipeLayout.open(false);
        } else {
            swipeLayout.close(false);
        }
    }
}
