/*
 * Connects the twelve views of the medications layout to MedicationsActivity's public fields and
 * nulls them again on unbind. Several fields take their view from an id with a different name.
 * toolbar comes from toolbar_teal, swipeRefreshLayout from swipe_refresh_layout, and rvMedications
 * from recycler_view_medications. next_btn and add_medication_btn are bound as RelativeLayout, not
 * Button. Each lookup fails if its id is missing or has another type. unbind can run once; after
 * it, MedicationsActivity.setRefreshing does nothing because of its null check.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class MedicationsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is null after unbind, which makes a second unbind throw.
     */
    public MedicationsActivity target;

    public MedicationsActivity_ViewBinding(MedicationsActivity target, View source) {
        this.target = target;

        // The quoted field name only appears in the failure message; the R.id argument is what
        // locates the view.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_teal, "field 'toolbar'", Toolbar.class);
        target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source,R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
        target.toolbar_white_title = Utils.findRequiredViewAsType(source,R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
        target.relative_layout_parent = Utils.findRequiredViewAsType(source, R.id.relative_layout_parent, "field 'relative_layout_parent'", RelativeLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rvMedications = Utils.findRequiredViewAsType(source, R.id.recycler_view_medications, "field 'rvMedications'", RecyclerView.class);
        target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", RelativeLayout.class);
        target.next_text = Utils.findRequiredViewAsType(source, R.id.next_text, "field 'next_text'", TextView.class);
        target.add_medication_btn = Utils.findRequiredViewAsType(source, R.id.add_medication_btn, "field 'add_medication_btn'", RelativeLayout.class);
        target.no_meds_title = Utils.findRequiredViewAsType(source, R.id.no_meds_title, "field 'no_meds_title'", TextView.class);
        target.no_meds_subtitle = Utils.findRequiredViewAsType(source, R.id.no_meds_subtitle, "field 'no_meds_subtitle'", TextView.class);
        target.button_link_container = Utils.findRequiredViewAsType(source, R.id.button_link_container, "field 'button_link_container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target field is cleared before the views, so a repeated unbind fails at the null
        // check rather than running twice.
        MedicationsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twelve fields set in the constructor are nulled here, in the same order.
        target.toolbar = null;
        target.toolbar_teal_back_button_imgv = null;
        target.toolbar_white_title = null;
        target.relative_layout_parent = null;
        target.swipeRefreshLayout = null;
        target.rvMedications = null;
        target.next_btn = null;
        target.next_text = null;
        target.add_medication_btn = null;
        target.no_meds_title = null;
        target.no_meds_subtitle = null;
        target.button_link_container = null;
    }
}
