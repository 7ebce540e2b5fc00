/*
 * Binds the flag, name and divider views of a CountryCodeItemViewHolder from its inflated row, and
 * releases them on unbind. The two TextViews are fetched with a type check. The divider is fetched
 * as a plain View with findRequiredView. unbind may run only once, because it throws when the
 * target has already been cleared.
 */
package edu.renvedex.eureka.common.adapters;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;


import butterknife.Unbinder;

import edu.renvedex.eureka.R;

public class CountryCodeListAdapter$CountryCodeItemViewHolder_ViewBinding implements Unbinder {

  public CountryCodeListAdapter.CountryCodeItemViewHolder target;

  public CountryCodeListAdapter$CountryCodeItemViewHolder_ViewBinding(
      CountryCodeListAdapter.CountryCodeItemViewHolder target, View source) {
    this.target = target;

    target.countryEmoji = Utils.findRequiredViewAsType(source, R.id.country_emoji, "field 'countryEmoji'", TextView.class);
    target.countryName = Utils.findRequiredViewAsType(source, R.id.country_name_txt, "field 'countryName'", TextView.class);
    target.divider_view = Utils.findRequiredView(source, R.id.divider_view, "field 'divider_view'");
  }

  @Override
  public void unbind() {
    CountryCodeListAdapter.CountryCodeItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields marks the binding as used, so a second unbind call throws.
    this.target = null;

    target.countryEmoji = null;
    target.countryName = null;
    target.divider_view = null;
  }
}
