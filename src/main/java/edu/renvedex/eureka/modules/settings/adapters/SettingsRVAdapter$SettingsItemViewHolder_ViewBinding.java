/*
 * Fills a settings option holder's title, subtitle and divider from its row view, and nulls them
 * on unbind, which throws if called a second time.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class SettingsRVAdapter$SettingsItemViewHolder_ViewBinding implements Unbinder {
  public SettingsRVAdapter.SettingsItemViewHolder target;

  public SettingsRVAdapter$SettingsItemViewHolder_ViewBinding(
      SettingsRVAdapter.SettingsItemViewHolder target, View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.settings_option_title_txt, "field 'itemTitle'", TextView.class);
    target.itemSubtitle = Utils.findRequiredViewAsType(source, R.id.settings_option_subtitle_txt, "field 'itemSubtitle'", TextView.class);
    // The divider is looked up as a plain View with no type check, while the two texts must be
    // TextViews or the lookup throws.
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
  }

  @Override
  public void unbind() {
    SettingsRVAdapter.SettingsItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemSubtitle = null;
    target.dividerView = null;
  }
}
