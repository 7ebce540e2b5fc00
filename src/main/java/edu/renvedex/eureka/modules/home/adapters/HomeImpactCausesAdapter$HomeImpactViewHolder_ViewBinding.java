/*
 * Fills the five view fields of a HomeImpactCausesAdapter.HomeImpactViewHolder from an inflated
 * row and later releases them. The constructor looks each field's view up by id in the given
 * source view and assigns it to the holder. unbind then sets the same fields back to null. The
 * binder keeps the holder in its target field, so unbind can run only once per constructor call.
 */
package edu.renvedex.eureka.modules.home.adapters;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;

import edu.renvedex.eureka.R;


public class HomeImpactCausesAdapter$HomeImpactViewHolder_ViewBinding implements Unbinder {
  public HomeImpactCausesAdapter.HomeImpactViewHolder target;

  public HomeImpactCausesAdapter$HomeImpactViewHolder_ViewBinding(
      HomeImpactCausesAdapter.HomeImpactViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts the view to the given class. If
    // the view is missing or has another type, it throws, and the quoted field name appears in the
    // message.
    target.linearLayoutParent = Utils.findRequiredViewAsType(source, R.id.linearlayout_parent, "field 'linearLayoutParent'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.home_impact_row_icon, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.home_impact_row_title_txt, "field 'title'", TextView.class);
    target.levelInfo = Utils.findRequiredViewAsType(source, R.id.home_impact_row_level_info_txt, "field 'levelInfo'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.home_impact_row_round_corner_progress_bar, "field 'progressBar'", TextRoundCornerProgressBar.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and target is nulled before the fields are cleared, so a
    // second unbind hits the null check and throws instead of silently running again.
    HomeImpactCausesAdapter.HomeImpactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutParent = null;
    target.imageView = null;
    target.title = null;
    target.levelInfo = null;
    target.progressBar = null;
  }
}
