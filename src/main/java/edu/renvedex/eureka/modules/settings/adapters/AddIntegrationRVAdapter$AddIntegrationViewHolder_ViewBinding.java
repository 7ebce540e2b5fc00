/*
 * Binds an AddIntegrationViewHolder's four view fields to views found by id under a row's root
 * view, and clears them again in unbind.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class AddIntegrationRVAdapter$AddIntegrationViewHolder_ViewBinding implements Unbinder {
  public AddIntegrationRVAdapter.AddIntegrationViewHolder target;

  /**
   * Each lookup must find a view of the stated class under source; the quoted field name is used
   * in the error ButterKnife's Utils raises when a view is missing or of another class.
   */
  @UiThread
  public AddIntegrationRVAdapter$AddIntegrationViewHolder_ViewBinding(
      AddIntegrationRVAdapter.AddIntegrationViewHolder target, View source) {
    this.target = target;

    target.integration_icon = Utils.findRequiredViewAsType(source, R.id.integration_icon, "field 'integration_icon'", ImageView.class);
    target.integration_name_txt = Utils.findRequiredViewAsType(source, R.id.integration_name_txt, "field 'integration_name_txt'", TextView.class);
    target.synced_info_txt = Utils.findRequiredViewAsType(source, R.id.synced_info_txt, "field 'synced_info_txt'", TextView.class);
    target.linearlayout_row = Utils.findRequiredViewAsType(source, R.id.linearlayout_row, "field 'linearlayout_row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddIntegrationRVAdapter.AddIntegrationViewHolder target = this.target;
    // unbind works once per binding: target is nulled first, so a second call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the holder without references to the row's views.
    target.integration_icon = null;
    target.integration_name_txt = null;
    target.synced_info_txt = null;
    target.linearlayout_row = null;
  }
}
