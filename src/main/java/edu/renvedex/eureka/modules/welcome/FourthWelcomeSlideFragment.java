/*
 * Builds the fourth welcome slide. It sets the slide image height and the title and subtitle text
 * sizes from screen density, screen height and font scale, and releases the view bindings when the
 * view is destroyed. It follows the same screen buckets as the first slide, with different sizes.
 */
package edu.renvedex.eureka.modules.welcome;

import android.content.res.Configuration;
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

public class FourthWelcomeSlideFragment extends Fragment {

    @BindView(R.id.fourth_slide_imv)
    public ImageView fourth_slide_imv;

    @BindView(R.id.fourth_slide_title_txt)
    public TextView fourth_slide_title_txt;

    @BindView(R.id.subtitle_txt)
    public TextView subtitle_txt;
    
    public Unbinder unbinder;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_fourth_welcome_slide, container, false);

        unbinder = ButterKnife.bind(this, view);



        ViewGroup.LayoutParams layoutParams = fourth_slide_imv.getLayoutParams();
        final Configuration configuration = getResources().getConfiguration();
        float fontSize = configuration.fontScale;

        // These devices get an 80 dp image, a 20 sp title and an 18 sp subtitle, with no
        // font-scale check.
        if (Utils.isLargestDensity() || Utils.isMotoG4()) {

            layoutParams.height = (int) Utils.convertDpToPixel(80, EurekaApplication.appContext);
            fourth_slide_title_txt.setTextSize(20);
            subtitle_txt.setTextSize(18);

        } else {
            // Short screens (under 1000 px) get an 80 dp image and a 24 sp title. With fontScale
            // at least 1.15 this drops to 75 dp, a 22 sp title and a 14 sp subtitle.
            if (Utils.getScreenHeight() < 1000) {

                layoutParams.height = (int) Utils.convertDpToPixel(80, EurekaApplication.appContext);
                fourth_slide_title_txt.setTextSize(24);

                if (fontSize >= 1.15f) {
                    layoutParams.height = (int) Utils.convertDpToPixel(75, EurekaApplication.appContext);

                    fourth_slide_title_txt.setTextSize(22);
                    subtitle_txt.setTextSize(14);
                }

            } else if (Utils.getScreenHeight() >= 1600 && !Utils.isDisplayDensityIncreased()) {
                // Tall screens without increased density keep the layout height unless the height
                // is 1600 to 1999 and fontScale is at least 1.3, which gives 150 dp.
                if (Utils.getScreenHeight() < 2000 && fontSize >= 1.3f) {

                    layoutParams.height = (int) Utils.convertDpToPixel(150, EurekaApplication.appContext);

                }

            } else {
                // Heights 1000 to 1599, or taller with increased density, get 120 dp, or 80 dp
                // when fontScale is at least 1.15.
                layoutParams.height = (int) Utils.convertDpToPixel(120, EurekaApplication.appContext);
                if (fontSize >= 1.15f) {

                    layoutParams.height = (int) Utils.convertDpToPixel(80, EurekaApplication.appContext);

                }
            }
        }
        return view;
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Nulls the bound fields, so nothing may use them until the next onCreateView.
        unbinder.unbind();
    }

}
