// Stand-in for PlaceHolderView (com.mindorks:placeholderview), not served by the registry.
package com.mindorks.placeholderview;

/**
 * The direction a card is being swiped in.
 */
public enum SwipeDirection {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}
