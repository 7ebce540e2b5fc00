/*
 * Looks up each of the activity's nine bound views, including both toolbars, the progress bar and
 * the pager, in the given source view and stores them in the activity's fields, then clears those
 * fields on unbind.
 */
package edu.renvedex.eureka.modules.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.common.CustomViewPager;

import butterknife.internal.Utils;

public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is caught.
   */
  public AddressActivity target;

  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    target.toolbar_white = Utils.findRequiredViewAsType(source, R.id.toolbar_white, "field 'toolbar_white'", Toolbar.class);
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.toolbar_survey = Utils.findRequiredViewAsType(source, R.id.toolbar_survey, "field 'toolbar_survey'", Toolbar.class);
    // The field name differs from the layout id here; the quoted text names the field so an error
    // message points at the right member.
    target.toolbar_surveyor_back_button = Utils.findRequiredViewAsType(source, R.id.imageView_surveyor_layout_toolbar_back_button, "field 'toolbar_surveyor_back_button'", ImageView.class);
    target.surveyor_cancel_button = Utils.findRequiredViewAsType(source, R.id.surveyor_cancel_button, "field 'surveyor_cancel_button'", TextView.class);
    // Fails immediately if the view is missing or is not a TextRoundCornerProgressBar, before
    // onCreate uses it.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.textRoundCornerProgressBar_surveyor_layout_toolbar, "field 'progressBar'", TextRoundCornerProgressBar.class);
    target.constraint_layout_parent = Utils.findRequiredViewAsType(source, R.id.constraint_layout_parent, "field 'constraint_layout_parent'", ConstraintLayout.class);
    // The pager must be a CustomViewPager, because the activity calls setPagingEnabled on it.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_tab_content, "field 'mViewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these nulls the activity must not touch its view fields until it is bound again.
    target.toolbar_white = null;
    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_white_title = null;
    target.toolbar_survey = null;
    target.toolbar_surveyor_back_button = null;
    target.surveyor_cancel_button = null;
    target.progressBar = null;
    target.constraint_layout_parent = null;
    target.mViewPager = null;
  }
}
