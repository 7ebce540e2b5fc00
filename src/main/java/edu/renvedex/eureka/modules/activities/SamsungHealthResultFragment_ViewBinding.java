/*
 * Fills the three view fields of a SamsungHealthResultFragment from its inflated layout and later
 * clears them. Each lookup throws if its id is absent or holds another view type. unbind works
 * only once, since it clears the target before nulling the fields.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;
import butterknife.internal.Utils;

public class SamsungHealthResultFragment_ViewBinding implements Unbinder {
  public SamsungHealthResultFragment target;

  public SamsungHealthResultFragment_ViewBinding(SamsungHealthResultFragment target,
      View source) {
    this.target = target;

    // info_image must be bound here before onCreateView applies the color filter to it.
    target.info_image = Utils.findRequiredViewAsType(source, R.id.info_image, "field 'info_image'", ImageView.class);
    target.paragraph_txt = Utils.findRequiredViewAsType(source, R.id.paragraph_txt, "field 'paragraph_txt'", TextView.class);
    target.desc_txt = Utils.findRequiredViewAsType(source, R.id.desc_txt, "field 'desc_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    SamsungHealthResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info_image = null;
    target.paragraph_txt = null;
    target.desc_txt = null;
  }
}
