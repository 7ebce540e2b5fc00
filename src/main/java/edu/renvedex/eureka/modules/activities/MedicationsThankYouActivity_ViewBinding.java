/*
 * Connects the five views of the medications thank-you layout to MedicationsThankYouActivity's
 * fields and clears them on unbind. The toolbar field takes its view from toolbar_teal. Every
 * lookup fails if its id is missing or has another type. A second unbind throws because the target
 * is cleared first.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class MedicationsThankYouActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what the guard in unbind checks.
     */
    public MedicationsThankYouActivity target;

    public MedicationsThankYouActivity_ViewBinding(MedicationsThankYouActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_teal, "field 'toolbar'", Toolbar.class);
        target.toolbar_white_title = Utils.findRequiredViewAsType(source,R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
        target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
        target.constraint_layout_parent = Utils.findRequiredViewAsType(source, R.id.constraint_layout_parent, "field 'constraint_layout_parent'", ConstraintLayout.class);
        target.next_btn = Utils.findRequiredViewAsType(source,R.id.next_btn, "field 'next_btn'", Button.class);

    }

    @Override
    public void unbind() {
        // Copying to a local before nulling the field keeps the reference needed to clear the
        // views below.
        MedicationsThankYouActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The same five fields assigned in the constructor are nulled, leaving none holding a
        // view.
        target.toolbar = null;
        target.toolbar_white_title = null;
        target.toolbar_teal_back_button_imgv = null;
        target.constraint_layout_parent = null;
        target.next_btn = null;

    }
}
