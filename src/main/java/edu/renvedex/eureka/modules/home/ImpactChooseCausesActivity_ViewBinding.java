/*
 * Fills the choose-causes activity's view fields and title string from a given root view, and
 * clears the view fields again on unbind. The constructor looks up six required views by id, each
 * cast to its field's type, then reads the title text through the root view's context. unbind
 * works only once: it nulls the stored target before clearing, so a second call finds null and
 * throws.
 */
package edu.renvedex.eureka.modules.home;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class ImpactChooseCausesActivity_ViewBinding implements Unbinder {
  public ImpactChooseCausesActivity target;

  @UiThread
  public ImpactChooseCausesActivity_ViewBinding(ImpactChooseCausesActivity target, View source) {
    this.target = target;

    // Each lookup carries a field description that ButterKnife puts in its error when the id is
    // missing from the source view or has another type, so a layout change fails here rather than
    // later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_teal, "field 'toolbar'", Toolbar.class);
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.causes_list_view = Utils.findRequiredViewAsType(source, R.id.causes_list_view, "field 'causes_list_view'", ListView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_causes_selector_btn, "field 'nextBtn'", Button.class);
    target.linearLayoutParent = Utils.findRequiredViewAsType(source, R.id.linearlayout_parent, "field 'linearLayoutParent'", LinearLayout.class);

    Context context = source.getContext();
    // The title is a string resource, not a view, so unbind leaves it in place.
    target.activityTitle = context.getResources().getString(R.string.home_impact_choose_causes_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImpactChooseCausesActivity target = this.target;
    // Reading and nulling this.target first is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_white_title = null;
    target.causes_list_view = null;
    target.nextBtn = null;
    target.linearLayoutParent = null;
  }
}
