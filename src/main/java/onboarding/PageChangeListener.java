/*
 * Keeps the participant code screen's controls in step with the pager. Each selected index is
 * saved on the activity. Page 0 labels the button confirm and shows back, and page 1 labels it
 * next, makes it opaque and enabled, and hides back.
 */
package onboarding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.study.UniqueParticipantCodeActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final UniqueParticipantCodeActivity activity;

    public PageChangeListener(UniqueParticipantCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.pendingIndex = position;
        // Positions other than 0 and 1 only update pendingIndex.
        switch (position) {

            case 0: // code entry page
                activity.next_btn.setText(R.string.upc_button_label_confirm);
                activity.imageView_toolbar_customizable_back_button.setVisibility(View.VISIBLE);
                break;

            case 1: // information page
                activity.next_btn.setText(R.string.all_next);
                // Page 0 resets neither alpha nor enabled state, so going back to it keeps the
                // button as page 1 left it.
                activity.next_btn.getBackground().setAlpha(255);
                activity.next_btn.setEnabled(true);
                activity.imageView_toolbar_customizable_back_button.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
