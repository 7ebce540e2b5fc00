/*
 * Binds the views of a plain text option row to the fields of
 * SurveyorOptionsRVAdapter.OptionViewHolder, and releases them again. The constructor looks up
 * each required view by id in the row's root view and casts it to its field's type. unbind drops
 * those references once; a second call throws.
 */
package edu.renvedex.eureka.researchstack.steps.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

public class SurveyorOptionsRVAdapter$OptionViewHolder_ViewBinding implements Unbinder {
  private SurveyorOptionsRVAdapter.OptionViewHolder target;

  @UiThread
  public SurveyorOptionsRVAdapter$OptionViewHolder_ViewBinding(
      SurveyorOptionsRVAdapter.OptionViewHolder target, View source) {
    this.target = target;

    // The linearlayout_parent id is a RelativeLayout in this layout, so the text row and the image
    // row hold it in fields of different types.
    target.linearlayout_parent = butterknife.internal.Utils.findRequiredViewAsType(source, 
        R.id.linearlayout_parent, "field 'linearlayout_parent'", 
        RelativeLayout.class);
    target.optionLabel = butterknife.internal.Utils.findRequiredViewAsType(source, 
        R.id.option_label, "field 'optionLabel'", TextView.class);
    // The help text view is required even though the adapter often hides it, so a row layout
    // without it fails here.
    target.helpText = butterknife.internal.Utils.findRequiredViewAsType(source, 
        R.id.rsb_survey_help_text, "field 'helpText'", TextView.class);
    target.option_layout = butterknife.internal.Utils.findRequiredViewAsType(source, 
        R.id.option_layout, "field 'option_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyorOptionsRVAdapter.OptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearlayout_parent = null;
    target.optionLabel = null;
    target.helpText = null;
    target.option_layout = null;
  }
}
