/*
 * Binds and unbinds the eight views of AfibResultsActivity in the ButterKnife style. The
 * constructor finds each view by id in the source view, checks its type and stores it in the
 * matching field of the target. unbind is allowed once: it drops the saved target, then nulls
 * every field it had set, so the activity holds no views afterwards. A second call throws
 * IllegalStateException.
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

public class AfibResultsActivity_ViewBinding implements Unbinder {

    /**
     * Kept so that unbind can reach the activity; it becomes null once the bindings are cleared.
     */
    public AfibResultsActivity target;

    /**
     * The lookup order has no effect on the result because each field is set on its own. A missing
     * or wrongly typed view makes the lookup throw, with the quoted field name in the message.
     */
    public AfibResultsActivity_ViewBinding(AfibResultsActivity target, View source) {
        this.target = target;

        target.scrollView_afib_results_calendar = Utils.findRequiredViewAsType(source, R.id.scrollView_afib_results_calendar, "field 'scrollView_afib_results_calendar'", ScrollView.class);
        target.linearLayout_afib_calendar_container = Utils.findRequiredViewAsType(source, R.id.linearLayout_afib_calendar_container, "field 'linearLayout_afib_calendar_container'", LinearLayout.class);
        target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
        target.toolbar_teal_title_txt = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_title_txt, "field 'toolbar_teal_title_txt'", TextView.class);
        target.toolbar_teal_update_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_update_button_imgv, "field 'toolbar_teal_update_button_imgv'", ImageView.class);
        target.linearLayout_afib_calendar_mood_emojis = Utils.findRequiredViewAsType(source, R.id.linearLayout_afib_calendar_mood_emojis, "field 'linearLayout_afib_calendar_mood_emojis'", LinearLayout.class);
        target.linearLayout_afib_calendar_sleep_emojis = Utils.findRequiredViewAsType(source, R.id.linearLayout_afib_calendar_sleep_emojis, "field 'linearLayout_afib_calendar_sleep_emojis'", LinearLayout.class);
        target.date_range_txt = Utils.findRequiredViewAsType(source, R.id.date_range_txt, "field 'date_range_txt'", TextView.class);
    }

    /**
     * This nulls the same eight fields that the constructor set, so a field added to one list must
     * be added to the other.
     */
    @Override
    public void unbind() {
        AfibResultsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated call hits the exception above instead of nulling the fields
        // again.
        this.target = null;

        target.scrollView_afib_results_calendar = null;
        target.linearLayout_afib_calendar_container = null;
        target.toolbar_teal_back_button_imgv = null;
        target.toolbar_teal_title_txt = null;
        target.toolbar_teal_update_button_imgv = null;
        target.linearLayout_afib_calendar_mood_emojis = null;
        target.linearLayout_afib_calendar_sleep_emojis = null;
        target.date_range_txt = null;
    }
}
