package app.listeners;

import androidx.viewpager.widget.ViewPager;

import edu.renvedex.eureka.modules.activities.DocuSignActivity;

/**
 * Keeps the activity's progress index and progress bar in step with the pager.
 */
public class DocuSignPagerListener implements ViewPager.OnPageChangeListener{
    public final DocuSignActivity activity;

    public DocuSignPagerListener(DocuSignActivity activity){
        this.activity = activity;
    }

    /**
     * Update the progress bar whenever a page of the ViewPager is selected
     * @param position index of the selected page
     */
    @Override
    public void onPageSelected(int position){
        // progress stays zero-based because DocuSignClickListener checks it against the first
        // page.
        activity.progress = position;
        // The bar counts from one, e.g. page 0 shows 1 and page 2 shows 3.
        activity.progressBar.setProgress(activity.progress + 1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){ }

    @Override
    public void onPageScrollStateChanged(int state){ }
}
