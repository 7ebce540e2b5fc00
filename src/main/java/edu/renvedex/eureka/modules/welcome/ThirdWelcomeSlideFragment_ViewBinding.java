/*
 * Binds the image, title and subtitle fields of ThirdWelcomeSlideFragment to views looked up by id
 * in the inflated layout, and sets them back to null on unbind.
 */
package edu.renvedex.eureka.modules.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class ThirdWelcomeSlideFragment_ViewBinding implements Unbinder {
    public ThirdWelcomeSlideFragment target;

    public ThirdWelcomeSlideFragment_ViewBinding(ThirdWelcomeSlideFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has a different type, so layout
        // mismatches show up as soon as the fragment binds.
        target.third_slide_imv = Utils.findRequiredViewAsType(source, R.id.third_slide_imv, "field 'third_slide_imv'", ImageView.class);
        target.third_slide_title_txt = Utils.findRequiredViewAsType(source, R.id.third_slide_title_txt, "field 'third_slide_title_txt'", TextView.class);
        target.subtitle_txt = Utils.findRequiredViewAsType(source, R.id.subtitle_txt, "field 'subtitle_txt'", TextView.class);
    }

    @Override
    public void unbind() {
        ThirdWelcomeSlideFragment target = this.target;
        // Unbinding twice throws, because the first call clears target; the fragment calls it once
        // for each destroyed view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.third_slide_imv = null;
        target.third_slide_title_txt = null;
        target.subtitle_txt = null;
    }
}
