/*
 * Binds and unbinds the view fields of the yes/no fragment. The constructor looks up each
 * annotated view in the inflated layout and stores it on the fragment, and unbind clears those
 * fields and allows only one call.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;
import butterknife.internal.Utils;

public class SamsungWatchYesNoFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound; set to null by unbind, and that null marks the binding as
     * released.
     */
    public SamsungWatchYesNoFragment target;

    /**
     * Each lookup is required: a missing id or a view of another type makes ButterKnife throw,
     * naming the field in the quoted text.
     */
    public SamsungWatchYesNoFragment_ViewBinding(SamsungWatchYesNoFragment target,
                                                 View source) {
        this.target = target;

        target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt,
                "field 'title_txt'",
                TextView.class);
        target.paragraph_txt = Utils.findRequiredViewAsType(source, R.id.paragraph_txt,
                "field 'paragraph_txt'",
                TextView.class);
        target.info_image = Utils.findRequiredViewAsType(source, R.id.info_image,
                "field 'info_image'",
                ImageView.class);
        target.option_yes = Utils.findRequiredViewAsType(source, R.id.option_yes,
                "field 'option_yes'",
                RelativeLayout.class);
        target.option_no = Utils.findRequiredViewAsType(source, R.id.option_no,
                "field 'option_no'",
                RelativeLayout.class);
    }

    /**
     * A second call throws IllegalStateException. Nulling the fields keeps the fragment from
     * holding views after onDestroyView.
     */
    @Override
    public void unbind() {
        SamsungWatchYesNoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_txt = null;
        target.paragraph_txt = null;
        target.info_image = null;
        target.option_yes = null;
        target.option_no = null;
    }
}
