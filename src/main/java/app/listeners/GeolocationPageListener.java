/*
 * Keeps the geolocation screen's buttons in step with the pager. Each selected page sets the next
 * button's label and the settings button's visibility, and the page index is copied into the
 * activity.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.GeolocationActivity;

public class GeolocationPageListener implements ViewPager.OnPageChangeListener {

    public final GeolocationActivity activity;

    public GeolocationPageListener(GeolocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stored before the switch, so currentPage follows every selection, including indexes
        // outside 0 to 2, which leave the buttons unchanged.
        activity.currentPage = position;
        switch (position) {
            case 0:
                activity.next_btn.setText(R.string.all_got_it);
                activity.settings_btn.setVisibility(View.GONE);
                break;
            case 1:
                activity.next_btn.setText(R.string.all_submit);
                activity.settings_btn.setVisibility(View.GONE);
                break;
            case 2:
                activity.next_btn.setText(R.string.all_submit);
                // Only page 2 shows the settings button, and its text is tinted with the study
                // colour.
                activity.settings_btn.setVisibility(View.VISIBLE);
                activity.settings_btn.setTextColor(activity.studyColor);
                break;
        }
    }
}
