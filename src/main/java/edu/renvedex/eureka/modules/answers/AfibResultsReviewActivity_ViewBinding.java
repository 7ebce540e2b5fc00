/*
 * Binds and unbinds the thirteen views of AfibResultsReviewActivity in the ButterKnife style. The
 * constructor finds each view by id in the source view with findRequiredViewAsType, checks its
 * type and stores it in the field of the same name on the target; the quoted field name goes into
 * the exception if a view is missing or has the wrong type. unbind works only once: it takes the
 * saved target, nulls the stored reference, and then sets each of the thirteen fields to null so
 * the activity no longer holds its views. Calling unbind again finds the reference already null
 * and throws IllegalStateException.
 */
package edu.renvedex.eureka.modules.answers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class AfibResultsReviewActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind; this null check is the only guard against
     * clearing twice.
     */
    public AfibResultsReviewActivity target;

    /**
     * Every field needs a matching view in the source view; one absent id makes the whole
     * constructor throw.
     */
    public AfibResultsReviewActivity_ViewBinding(AfibResultsReviewActivity target, View source) {
        this.target = target;

        // The six text views from here on hold the header, the two episode counts, the details and
        // the start and end dates.
        target.textView_afib_results_header = Utils.findRequiredViewAsType(source, R.id.textView_afib_results_header, "field 'textView_afib_results_header'", TextView.class);
        target.textView_with_trigger_episodes_number = Utils.findRequiredViewAsType(source, R.id.textView_with_trigger_episodes_number, "field 'textView_with_trigger_episodes_number'", TextView.class);
        target.textView_no_trigger_episodes_number = Utils.findRequiredViewAsType(source, R.id.textView_no_trigger_episodes_number, "field 'textView_no_trigger_episodes_number'", TextView.class);
        target.textView_afib_results_details = Utils.findRequiredViewAsType(source, R.id.textView_afib_results_details, "field 'textView_afib_results_details'", TextView.class);
        target.textView_afib_results_start_date = Utils.findRequiredViewAsType(source, R.id.textView_afib_results_start_date, "field 'textView_afib_results_start_date'", TextView.class);
        target.textView_afib_results_end_date = Utils.findRequiredViewAsType(source, R.id.textView_afib_results_end_date, "field 'textView_afib_results_end_date'", TextView.class);
        // This is the same layout that the activity's onCreate assigns to rootView.
        target.linearLayout_parent = Utils.findRequiredViewAsType(source, R.id.linearLayout_parent, "field 'linearLayout_parent'", LinearLayout.class);
        // The toolbar views come next, then the two episode labels and the scrolling content.
        target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
        target.toolbar_teal_update_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_update_button_imgv, "field 'toolbar_teal_update_button_imgv'", ImageView.class);
        target.toolbar_teal_title_txt = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_title_txt, "field 'toolbar_teal_title_txt'", TextView.class);
        target.no_trigger_episodes_txt = Utils.findRequiredViewAsType(source, R.id.no_trigger_episodes_txt, "field 'no_trigger_episodes_txt'", TextView.class);
        target.trigger_episodes_txt = Utils.findRequiredViewAsType(source, R.id.trigger_episodes_txt, "field 'trigger_episodes_txt'", TextView.class);
        target.scroll_view_content = Utils.findRequiredViewAsType(source, R.id.scroll_view_content, "field 'scroll_view_content'", ScrollView.class);
    }

    /**
     * The fields nulled here must match the fields set in the constructor one for one, or a view
     * would stay referenced after unbinding.
     */
    @Override
    public void unbind() {
        AfibResultsReviewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields, so a repeated call fails at the check above.
        this.target = null;

        // Nulled in the same order as they were bound.
        target.textView_afib_results_header = null;
        target.textView_with_trigger_episodes_number = null;
        target.textView_no_trigger_episodes_number = null;
        target.textView_afib_results_details = null;
        target.textView_afib_results_start_date = null;
        target.textView_afib_results_end_date = null;
        target.linearLayout_parent = null;
        target.toolbar_teal_back_button_imgv = null;
        target.toolbar_teal_update_button_imgv = null;
        target.toolbar_teal_title_txt = null;
        target.no_trigger_episodes_txt = null;
        target.trigger_episodes_txt = null;
        target.scroll_view_content = null;
    }
}
