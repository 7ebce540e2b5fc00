/*
 * Wires StudyConsentActivity's seven BindView fields. The constructor finds each id under the
 * source view, casts it to the field's type and stores it in the activity, and unbind sets those
 * fields back to null. Only views are bound, so the activity's intent-derived fields are left
 * alone.
 */
package edu.renvedex.eureka.modules.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class StudyConsentActivity_ViewBinding implements Unbinder {
  public StudyConsentActivity target;

  /**
   * The lookups assume the activity's layout is already in place under source. A missing id fails
   * with an error that quotes the field name.
   */
  public StudyConsentActivity_ViewBinding(StudyConsentActivity target, View source) {
    this.target = target;

    target.toolbar_customizable = Utils.findRequiredViewAsType(source, R.id.toolbar_customizable, "field 'toolbar_customizable'", Toolbar.class);
    target.imageView_toolbar_customizable_back_button = Utils.findRequiredViewAsType(source, R.id.imageView_toolbar_customizable_back_button, "field 'imageView_toolbar_customizable_back_button'", ImageView.class);
    target.imageView_center_icon = Utils.findRequiredViewAsType(source, R.id.imageView_center_icon, "field 'imageView_center_icon'", ImageView.class);
    target.rvConsents = Utils.findRequiredViewAsType(source, R.id.recyclerView_study_consent, "field 'rvConsents'", RecyclerView.class);
    target.txtNoConsents = Utils.findRequiredViewAsType(source, R.id.no_consents_txt, "field 'txtNoConsents'", TextView.class);
    target.constraint_layout_parent = Utils.findRequiredViewAsType(source, R.id.constraint_layout_parent, "field 'constraint_layout_parent'", ConstraintLayout.class);
    target.contact_team_btn = Utils.findRequiredViewAsType(source, R.id.contact_team_btn, "field 'contact_team_btn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudyConsentActivity target = this.target;
    // Dropping target first turns a second unbind into an IllegalStateException instead of a
    // silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any access to these view fields through the activity sees null.
    target.toolbar_customizable = null;
    target.imageView_toolbar_customizable_back_button = null;
    target.imageView_center_icon = null;
    target.rvConsents = null;
    target.txtNoConsents = null;
    target.constraint_layout_parent = null;
    target.contact_team_btn = null;
  }
}
