/*
 * Keeps the Samsung Health setup buttons in step with the pager. Each selected page index is saved
 * in the activity's pendingPage. For pages 0 to 2, the text of the connect button and the state of
 * the not-now and toolbar back buttons are then set for that page.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.SamsungHealthActivity;

public class SamsungHealthPagerListener implements ViewPager.OnPageChangeListener {
    public final SamsungHealthActivity activity;

    public SamsungHealthPagerListener(SamsungHealthActivity activity){
        this.activity = activity;
    }

    /**
     * Stores the selected page and updates the buttons for it.
     * @param position index of the selected page.
     */
    @Override
    public void onPageSelected(int position){
        // This is stored before the switch, so pendingPage follows every selection. A position
        // outside 0 to 2 leaves all buttons as they were.
        this.activity.pendingPage = position;

        switch(position){
            case 0:
                activity.connect_btn.setText(R.string.samsung_health_download_button);
                activity.not_now_btn.setVisibility(View.VISIBLE);
                activity.toolbar_back_btn.setVisibility(View.VISIBLE);
                activity.toolbar_back_btn.setEnabled(true);
                break;
            case 1:
                activity.connect_btn.setText(R.string.samsung_health_connect_button);
                activity.not_now_btn.setVisibility(View.VISIBLE);
                activity.toolbar_back_btn.setVisibility(View.VISIBLE);
                activity.toolbar_back_btn.setEnabled(true);
                break;
            // On the last page, not-now is GONE and gives up its space, while back is INVISIBLE,
            // keeping its space, and is also disabled. Only the continue action remains.
            case 2:
                activity.connect_btn.setText(R.string.all_continue);
                activity.not_now_btn.setVisibility(View.GONE);
                activity.toolbar_back_btn.setVisibility(View.INVISIBLE);
                activity.toolbar_back_btn.setEnabled(false);
                break;
        }
    }

    /**
     * Scroll movement changes nothing here; only a completed selection updates state.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){

    }

    @Override
    public void onPageScrollStateChanged(int state){

    }
}
