/*
 * Sets and clears the single stop_job_btn field of a SamsungHealthConnectFragment; the lookup
 * throws if the view is missing or is not a Button.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;
import butterknife.internal.Utils;

public class SamsungHealthConnectFragment_ViewBinding implements Unbinder {
  public SamsungHealthConnectFragment target;

  public SamsungHealthConnectFragment_ViewBinding(SamsungHealthConnectFragment target,
      View source) {
    this.target = target;

    target.stop_job_btn = Utils.findRequiredViewAsType(source, R.id.stop_job_btn, "field 'stop_job_btn'", Button.class);
  }

  @Override
  public void unbind() {
    SamsungHealthConnectFragment target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stop_job_btn = null;
  }
}
