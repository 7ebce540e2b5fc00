/*
 * Binds and unbinds the views of AddEditSymptomTrackerActivity in the ButterKnife style. The
 * constructor looks up each required view by id in the given source view and stores it in the
 * matching field of the target. unbind clears the saved target and then sets each of those fields
 * to null. A second unbind throws because the target is already gone.
 */
package edu.renvedex.eureka.modules.answers;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class AddEditSymptomTrackerActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; unbind uses this null as its sign that the bindings were already cleared.
     */
    public AddEditSymptomTrackerActivity target;

    /**
     * Each lookup passes a field description that ButterKnife puts in the exception it throws when
     * the id is missing or the view has another type.
     */
    public AddEditSymptomTrackerActivity_ViewBinding(AddEditSymptomTrackerActivity target, View source) {
        this.target = target;

        target.imageView_toolbar_customizable_back_button = Utils.findRequiredViewAsType(source, R.id.imageView_toolbar_customizable_back_button, "field 'imageView_toolbar_customizable_back_button'", ImageView.class);
        target.textView_toolbar_customizable_title = Utils.findRequiredViewAsType(source, R.id.textView_toolbar_customizable_title, "field 'textView_toolbar_customizable_title'", TextView.class);
        target.linearLayout_parent = Utils.findRequiredViewAsType(source, R.id.linearLayout_parent, "field 'linearLayout_parent'", LinearLayout.class);
        target.textView_title = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textView_title'", TextView.class);
        target.save_btn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'save_btn'", Button.class);
        target.stool_fequency_txt = Utils.findRequiredViewAsType(source, R.id.stool_fequency_txt, "field 'stool_fequency_txt'", EditText.class);
        target.recycler_options = Utils.findRequiredViewAsType(source, R.id.recycler_options, "field 'recycler_options'", RecyclerView.class);
    }

    /**
     * The target is cleared before the fields are nulled, so any later call fails at the null
     * check instead of running again.
     */
    @Override
    public void unbind() {
        AddEditSymptomTrackerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageView_toolbar_customizable_back_button = null;
        target.textView_toolbar_customizable_title = null;
        target.linearLayout_parent = null;
        target.textView_title = null;
        target.save_btn = null;
        target.stool_fequency_txt = null;
        target.recycler_options = null;

    }
}
