/*
 * Fills the two view fields of a StudiesSelectorActivity from a root view and clears them again.
 * Each lookup is by id with a required type, so a missing or mistyped view throws; unbind nulls
 * both fields and drops its own target reference.
 */
package edu.renvedex.eureka.modules.causes;

import butterknife.internal.Utils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;


import butterknife.Unbinder;

import com.mindorks.placeholderview.SwipePlaceHolderView;

import edu.renvedex.eureka.R;

public class StudiesSelectorActivity_ViewBinding implements Unbinder {
  public StudiesSelectorActivity target;

  public StudiesSelectorActivity_ViewBinding(StudiesSelectorActivity target, View source) {
    this.target = target;

    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipeView_causes_selector_cardStudies, "field 'swipeView'", SwipePlaceHolderView.class);
    target.parentConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout_parent, "field 'parentConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    StudiesSelectorActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeView = null;
    target.parentConstraintLayout = null;
  }
}
