/*
 * Fills the four view fields of an integrations row holder from its inflated row view, and clears
 * them again on unbind. The constructor runs once per holder when ButterKnife.bind is called.
 * unbind may run only once, because it drops the target first and throws on a second call.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class IntegrationsRVAdapter$IntegrationsViewHolder_ViewBinding implements Unbinder {
  public IntegrationsRVAdapter.IntegrationsViewHolder target;

  public IntegrationsRVAdapter$IntegrationsViewHolder_ViewBinding(
      IntegrationsRVAdapter.IntegrationsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has the wrong type, and the
    // quoted field name appears in that error message.
    target.arrow_icon = Utils.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrow_icon'", ImageView.class);
    target.integration_icon = Utils.findRequiredViewAsType(source, R.id.integration_icon, "field 'integration_icon'", ImageView.class);
    target.integration_name_txt = Utils.findRequiredViewAsType(source, R.id.integration_name_txt, "field 'integration_name_txt'", TextView.class);
    target.synced_info_txt = Utils.findRequiredViewAsType(source, R.id.synced_info_txt, "field 'synced_info_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegrationsRVAdapter.IntegrationsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrow_icon = null;
    target.integration_icon = null;
    target.integration_name_txt = null;
    target.synced_info_txt = null;
  }
}
