// Stand-in for PlaceHolderView (com.mindorks:placeholderview), not served by the registry.
package com.mindorks.placeholderview;

/**
 * Swipe options of a directional swipe view.
 */
public class SwipeDirectionalOption extends SwipePlaceHolderView.SwipeOption {
}
