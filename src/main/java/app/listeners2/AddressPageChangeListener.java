package app.listeners2;

import androidx.viewpager.widget.ViewPager;

import edu.renvedex.eureka.modules.settings.AddressActivity;

/**
 * Keeps the address screen's page index and its two-step progress bar in step with the pager:
 * page 0 is the list (step 1), page 1 the confirmation (step 2).
 */
public class AddressPageChangeListener implements ViewPager.OnPageChangeListener {

    public final AddressActivity activity;

    public AddressPageChangeListener(AddressActivity activity) {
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
        activity.currentPage = position;
        activity.progressBar.setProgress(position + 1);
    }
}
