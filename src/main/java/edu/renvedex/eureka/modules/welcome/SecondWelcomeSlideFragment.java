/*
 * Inflates the second welcome slide, binds its image and two text views, then sizes the image and
 * text to the screen and font scale. The branches check the largest density or a Moto G4 first,
 * then screens under 1000 px tall, then screens of 1600 px or more without increased display
 * density, then everything else. onDestroyView releases the bindings made in onCreateView.
 */
package edu.renvedex.eureka.modules.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.Utils;

/**
 * Fragment for the public screen of the second welcome slide
 */
public class SecondWelcomeSlideFragment extends Fragment {

    public Unbinder unbinder;

    @BindView(R.id.second_slide_imv)
    public ImageView second_slide_imv;
    @BindView(R.id.second_slide_title_txt)
    public TextView second_slide_title_txt;
    @BindView(R.id.subtitle_txt)
    public TextView subtitle_txt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Set the view
        View view = inflater.inflate(R.layout.fragment_second_welcome_slide, container, false);

        //bind the view using the Butterknife library
        unbinder = ButterKnife.bind(this, view);

        // The height is changed on the view's own params object before the view is returned, so it
        // applies when the view is first laid out.
        ViewGroup.LayoutParams layoutParams = second_slide_imv.getLayoutParams();
        float fontScale = getResources().getConfiguration().fontScale;

        //for the largest density screens and Moto G4s
        if(Utils.isLargestDensity() || Utils.isMotoG4()) {
            layoutParams.height = (int) Utils.convertDpToPixel(80, EurekaApplication.appContext);
            second_slide_title_txt.setTextSize(20f);
            subtitle_txt.setTextSize(18f);

        } else {
            //for small screens (< 1000px height)
            if (Utils.getScreenHeight() < 1000) {
                layoutParams.height = (int) Utils.convertDpToPixel(80, EurekaApplication.appContext);
                second_slide_title_txt.setTextSize(24f);
                // Example: a 900 px screen at font scale 1.15 gets a 75 dp image, a 22 sp title
                // and a 14 sp subtitle.
                if(fontScale >= 1.15f) {
                    layoutParams.height = (int) Utils.convertDpToPixel(75, EurekaApplication.appContext);
                    second_slide_title_txt.setTextSize(22f);
                    subtitle_txt.setTextSize(14f);
                }
            } else {
                //for huge screens if display size is not increased
                if (Utils.getScreenHeight() >= 1600 && !Utils.isDisplayDensityIncreased()) {
                    // Between 1600 and 1999 px with font scale 1.3 or more, the image grows to 150
                    // dp; otherwise the layout's height stands.
                    if(Utils.getScreenHeight() < 2000 && fontScale >= 1.3f) {
                        layoutParams.height = (int) Utils.convertDpToPixel(150, EurekaApplication.appContext);
                    }
                } else {
                    // Covers 1000 to 1599 px, and taller screens whose display density is
                    // increased.
                    layoutParams.height = (int) Utils.convertDpToPixel(120, EurekaApplication.appContext);
                    if(fontScale >= 1.15f) {
                        layoutParams.height = (int) Utils.convertDpToPixel(80, EurekaApplication.appContext);
                    }
                }
            }
        }
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //unbind the view to free some memory
        unbinder.unbind();
    }
}
