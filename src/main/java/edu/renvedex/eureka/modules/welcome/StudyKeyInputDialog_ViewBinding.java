/*
 * Binds the seven view fields of StudyKeyInputDialog to views found by id in the inflated layout,
 * and clears them again on unbind. The constructor fills the fields. unbind may run once per
 * binding, after which the dialog holds no view references.
 */
package edu.renvedex.eureka.modules.welcome;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class StudyKeyInputDialog_ViewBinding implements Unbinder {
    public StudyKeyInputDialog target;

    public StudyKeyInputDialog_ViewBinding(StudyKeyInputDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or the view has a different type. A layout change that drops or retypes one of these
        // views therefore fails at bind time, not on later use.
        target.constraint_layout_parent = Utils.findRequiredViewAsType(source, R.id.constraint_layout_parent, "field 'constraint_layout_parent'", ConstraintLayout.class);
        target.search_study_key_btn = Utils.findRequiredViewAsType(source, R.id.search_study_key_btn, "field 'search_study_key_btn'", ConstraintLayout.class);
        target.close_relativeLayout = Utils.findRequiredViewAsType(source, R.id.close_relativeLayout, "field 'close_relativeLayout'", RelativeLayout.class);
        target.study_key_txt = Utils.findRequiredViewAsType(source, R.id.study_key_txt, "field 'study_key_txt'", EditText.class);
        target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
        target.subtitle_txt = Utils.findRequiredViewAsType(source, R.id.subtitle_txt, "field 'subtitle_txt'", TextView.class);
        target.button_text = Utils.findRequiredViewAsType(source, R.id.button_text, "field 'button_text'", TextView.class);
    }

    @Override
    public void unbind() {
        StudyKeyInputDialog target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding no longer refers to the dialog even
        // though the fields are nulled one by one afterwards.
        this.target = null;

        target.constraint_layout_parent = null;
        target.search_study_key_btn = null;
        target.close_relativeLayout = null;
        target.study_key_txt = null;
        target.title_txt = null;
        target.subtitle_txt = null;
        target.button_text = null;
    }
}
