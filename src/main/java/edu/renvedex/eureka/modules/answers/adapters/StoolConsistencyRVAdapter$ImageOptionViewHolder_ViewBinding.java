/*
 * Fills an image option holder's four views from its row view by id, and clears them on unbind; a
 * missing id, or a view of another class, makes construction fail.
 */
package edu.renvedex.eureka.modules.answers.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class StoolConsistencyRVAdapter$ImageOptionViewHolder_ViewBinding implements Unbinder {
  public StoolConsistencyRVAdapter.ImageOptionViewHolder target;

  public StoolConsistencyRVAdapter$ImageOptionViewHolder_ViewBinding(StoolConsistencyRVAdapter.ImageOptionViewHolder target,
      View source) {
    this.target = target;

    target.linearlayout_parent = Utils.findRequiredViewAsType(source, R.id.linearlayout_parent, "field 'linearlayout_parent'", LinearLayout.class);
    // The Java field names differ from the snake-case ids, so the quoted name in an error message
    // is the Java one.
    target.optionLabel = Utils.findRequiredViewAsType(source, R.id.option_label, "field 'optionLabel'", TextView.class);
    target.optionImage = Utils.findRequiredViewAsType(source, R.id.option_image, "field 'optionImage'", ImageView.class);
    target.optionLayout = Utils.findRequiredViewAsType(source, R.id.option_layout, "field 'optionLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StoolConsistencyRVAdapter.ImageOptionViewHolder target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views.
    target.linearlayout_parent = null;
    target.optionLabel = null;
    target.optionImage = null;
    target.optionLayout = null;
  }
}
