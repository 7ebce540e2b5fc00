/*
 * Fills a resources header holder's title and subtitle views from its row view, and nulls them on
 * unbind. The row must contain both ids, or the constructor throws. A second unbind call throws
 * IllegalStateException, because the target is cleared before the fields.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class LtfResourcesRVAdapter$StudyResourceHeaderViewHolder_ViewBinding implements Unbinder {
  public LtfResourcesRVAdapter.StudyResourceHeaderViewHolder target;

  public LtfResourcesRVAdapter$StudyResourceHeaderViewHolder_ViewBinding(
      LtfResourcesRVAdapter.StudyResourceHeaderViewHolder target, View source) {
    this.target = target;

    // These are the settings header ids, which the adapter gets by inflating row_settings_header
    // for type 1 rows.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.settings_header_title_txt, "field 'headerTitle'", TextView.class);
    target.headerSubitle = Utils.findRequiredViewAsType(source, R.id.settings_header_subtitle_txt, "field 'headerSubitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LtfResourcesRVAdapter.StudyResourceHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerSubitle = null;
  }
}
