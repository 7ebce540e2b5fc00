/*
 * Click handler for the geolocation error screen that sends the user back to the start through the
 * fragment's listener.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;

public class GeolocationErrorClickListener implements View.OnClickListener
{
    public final GeolocationErrorFragment fragment;

    /**
     * Constructor.
     * @param fragment GeolocationErrorFragment
     */
    public GeolocationErrorClickListener(GeolocationErrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The listener may be null, for example once the fragment is detached; the click then does
        // nothing.
        if (fragment.listener != null) {
            fragment.listener.onReturnToStart();
        }
    }
}
