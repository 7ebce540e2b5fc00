/*
 * Fills a settings header holder's title and subtitle views from its row view, and nulls both on
 * unbind. Both ids must exist in the row, or construction throws. unbind works only once: it
 * clears target first, so a second call throws IllegalStateException.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class SettingsRVAdapter$SettingsHeaderViewHolder_ViewBinding implements Unbinder {
  public SettingsRVAdapter.SettingsHeaderViewHolder target;

  public SettingsRVAdapter$SettingsHeaderViewHolder_ViewBinding(
      SettingsRVAdapter.SettingsHeaderViewHolder target, View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.settings_header_title_txt, "field 'headerTitle'", TextView.class);
    target.headerSubtitle = Utils.findRequiredViewAsType(source, R.id.settings_header_subtitle_txt, "field 'headerSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsRVAdapter.SettingsHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerSubtitle = null;
  }
}
