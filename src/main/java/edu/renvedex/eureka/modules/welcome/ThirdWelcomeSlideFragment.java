/*
 * Shows the third welcome slide: an image with a title and a subtitle, sized to fit the device.
 * onCreateView inflates and binds the layout, then sets the image height and text sizes from the
 * screen height, density and font scale. onDestroyView releases the bindings.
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

public class ThirdWelcomeSlideFragment extends Fragment {
    @BindView(R.id.third_slide_imv)
    public ImageView third_slide_imv;

    @BindView(R.id.third_slide_title_txt)
    public TextView third_slide_title_txt;

    @BindView(R.id.subtitle_txt)
    public TextView subtitle_txt;

    /**
     * Holds the bindings made in onCreateView; onDestroyView unbinds them, so the view fields are
     * null whenever no view exists.
     */
    public Unbinder unbinder;

    public ThirdWelcomeSlideFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_third_welcome_slide, container, false);

        unbinder = ButterKnife.bind(this, v);

        // params is the image's own LayoutParams object, so the heights set below take effect
        // without setting it back on the view.
        ViewGroup.LayoutParams params = third_slide_imv.getLayoutParams();
        float fontScale = getResources().getConfiguration().fontScale;

        // Devices matching either Utils check skip all the height rules below and get an 80 dp
        // image, a 20 sp title and an 18 sp subtitle.
        if(Utils.isLargestDensity() || Utils.isMotoG4()) {
            params.height = (int) Utils.convertDpToPixel(80, EurekaApplication.appContext);
            third_slide_title_txt.setTextSize(20);
            subtitle_txt.setTextSize(18);
        } else {
            // Below 1000 px the image is 80 dp with a 24 sp title; at a font scale of 1.15 or more
            // it becomes 75 dp, with a 22 sp title and a 14 sp subtitle.
            if (Utils.getScreenHeight() < 1000) {
                params.height = (int) Utils.convertDpToPixel(80, EurekaApplication.appContext);
                third_slide_title_txt.setTextSize(24);

                if(fontScale >= 1.15f) {
                    params.height = (int) Utils.convertDpToPixel(75, EurekaApplication.appContext);
                    third_slide_title_txt.setTextSize(22);
                    subtitle_txt.setTextSize(14);
                }
            } else if (Utils.getScreenHeight() >= 1600 && !Utils.isDisplayDensityIncreased()) {
                // From 1600 px without increased density, only screens under 2000 px at a font
                // scale of 1.3 or more change, to a 150 dp image; all others keep the layout's
                // sizes.
                if(Utils.getScreenHeight() < 2000 && fontScale >= 1.3f) {
                    params.height = (int) Utils.convertDpToPixel(150, EurekaApplication.appContext);
                }
            } else {
                // Other screens get a 120 dp image, lowered to 80 dp at a font scale of 1.15 or
                // more; the text keeps the layout's sizes.
                params.height = (int) Utils.convertDpToPixel(120, EurekaApplication.appContext);

                if(fontScale >= 1.15f) {
                    params.height = (int) Utils.convertDpToPixel(80, EurekaApplication.appContext);
                }
            }
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bindings are released here, not when the
        // fragment itself is destroyed.
        unbinder.unbind();
    }
}
