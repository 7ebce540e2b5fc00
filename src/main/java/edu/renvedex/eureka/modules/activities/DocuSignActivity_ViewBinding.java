/*
 * Attaches six views of the document signing layout to a DocuSignActivity and detaches them in
 * unbind. Every id must be present under the root with a compatible view type, or construction
 * throws IllegalStateException. unbind clears everything once; a second call throws.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.common.CustomViewPager;

public class DocuSignActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs. A null value tells unbind that the bindings were already cleared.
   */
  public DocuSignActivity target;

  public DocuSignActivity_ViewBinding(DocuSignActivity target, View view) {
    this.target = target;
    target.linearlayout_parent = Utils.findRequiredViewAsType(view, R.id.linearlayout_parent, "field 'linearlayout_parent'", LinearLayout.class);
    // viewPager is filled from the id main_tab_content and must be a CustomViewPager.
    target.viewPager = Utils.findRequiredViewAsType(view, R.id.main_tab_content, "field 'viewPager'", CustomViewPager.class);
    // The toolbar comes from the surveyor_toolbar id, and the back button and progress bar also
    // use surveyor_layout ids.
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.surveyor_toolbar, "field 'toolbar'", Toolbar.class);
    target.backButton = Utils.findRequiredViewAsType(view, R.id.imageView_surveyor_layout_toolbar_back_button, "field 'backButton'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(view, R.id.textRoundCornerProgressBar_surveyor_layout_toolbar, "field 'progressBar'", TextRoundCornerProgressBar.class);
    target.surveyor_cancel_button = Utils.findRequiredViewAsType(view, R.id.surveyor_cancel_button, "field 'surveyor_cancel_button'", TextView.class);
  }

  @Override
  public void unbind() {
    DocuSignActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the views are released, so a repeat call fails at the null
    // check.
    this.target = null;

    // These nulls match the six constructor assignments one for one.
    target.linearlayout_parent = null;
    target.viewPager = null;
    target.toolbar = null;
    target.backButton = null;
    target.progressBar = null;
    target.surveyor_cancel_button = null;
  }
}
