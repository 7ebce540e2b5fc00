/*
 * Binds the views of an image or emoji option row to the fields of
 * SurveyorOptionsRVAdapter.ImageOptionViewHolder, and releases them again. The constructor looks
 * up each required view by id in the row's root view and assigns it, already cast, to the holder.
 * unbind then drops those references, and calling it a second time throws.
 */
package edu.renvedex.eureka.researchstack.steps.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

public class SurveyorOptionsRVAdapter$ImageOptionViewHolder_ViewBinding implements Unbinder {
  private SurveyorOptionsRVAdapter.ImageOptionViewHolder target;

  @UiThread
  public SurveyorOptionsRVAdapter$ImageOptionViewHolder_ViewBinding(
      SurveyorOptionsRVAdapter.ImageOptionViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the row has no view with this
    // id or the view has another class. In this row the parent is a LinearLayout; in the text row
    // it is a RelativeLayout.
    target.linearlayout_parent = butterknife.internal.Utils.findRequiredViewAsType(source, 
        R.id.linearlayout_parent, "field 'linearlayout_parent'", 
        LinearLayout.class);
    target.optionLabel = butterknife.internal.Utils.findRequiredViewAsType(source, 
        R.id.option_label, "field 'optionLabel'", TextView.class);
    target.optionImage = butterknife.internal.Utils.findRequiredViewAsType(source, 
        R.id.option_image, "field 'optionImage'", ImageView.class);
    target.optionLayout = butterknife.internal.Utils.findRequiredViewAsType(source, 
        R.id.option_layout, "field 'optionLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyorOptionsRVAdapter.ImageOptionViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here, before it touches any holder field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearlayout_parent = null;
    target.optionLabel = null;
    target.optionImage = null;
    target.optionLayout = null;
  }
}
