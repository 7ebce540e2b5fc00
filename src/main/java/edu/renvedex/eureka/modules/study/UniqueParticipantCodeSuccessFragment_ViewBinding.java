/*
 * Assigns the checkmark icon found in the given view to the success fragment, and clears it again
 * on unbind.
 */
package edu.renvedex.eureka.modules.study;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class UniqueParticipantCodeSuccessFragment_ViewBinding implements Unbinder {
  public UniqueParticipantCodeSuccessFragment target;

  public UniqueParticipantCodeSuccessFragment_ViewBinding(
      UniqueParticipantCodeSuccessFragment target, View source) {
    this.target = target;

    target.checkmark_icon = Utils.findRequiredViewAsType(source, R.id.checkmark_icon, "field 'checkmark_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    UniqueParticipantCodeSuccessFragment target = this.target;
    // The first call drops the target reference, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkmark_icon = null;
  }
}
