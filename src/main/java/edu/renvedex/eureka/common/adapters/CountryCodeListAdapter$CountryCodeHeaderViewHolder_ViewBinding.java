/*
 * Binds the two header TextViews of a CountryCodeHeaderViewHolder from its inflated row and clears
 * them again. The constructor looks each view up by id with findRequiredViewAsType, which fails
 * with the given field description if the view is missing or of another type. unbind nulls the
 * holder's fields and may run only once.
 */
package edu.renvedex.eureka.common.adapters;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;


import butterknife.Unbinder;

import edu.renvedex.eureka.R;

public class CountryCodeListAdapter$CountryCodeHeaderViewHolder_ViewBinding implements Unbinder {

  public CountryCodeListAdapter.CountryCodeHeaderViewHolder target;

  public CountryCodeListAdapter$CountryCodeHeaderViewHolder_ViewBinding(
      CountryCodeListAdapter.CountryCodeHeaderViewHolder target, View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.settings_header_title_txt, "field 'headerTitle'", TextView.class);
    target.headerSubtitle = Utils.findRequiredViewAsType(source, R.id.settings_header_subtitle_txt, "field 'headerSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CountryCodeListAdapter.CountryCodeHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of clearing twice.
    this.target = null;

    target.headerTitle = null;
    target.headerSubtitle = null;
  }
}
