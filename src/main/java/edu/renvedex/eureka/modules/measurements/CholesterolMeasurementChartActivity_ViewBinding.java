/*
 * Fills the view fields of a CholesterolMeasurementChartActivity from an inflated layout and later
 * clears them. The constructor looks up each view by resource id inside source and casts it to the
 * field's type. unbind nulls the same fields and works once per instance, because the stored
 * target doubles as its guard.
 */
package edu.renvedex.eureka.modules.measurements;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class CholesterolMeasurementChartActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards, which marks the binding as
   * cleared.
   */
  public CholesterolMeasurementChartActivity target;

  public CholesterolMeasurementChartActivity_ViewBinding(CholesterolMeasurementChartActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws, naming the quoted field, when the id is missing
    // from source or the view has another type, so the layout must contain all nine views.
    target.measurements_listView = Utils.findRequiredViewAsType(source, R.id.measurements_listView,
            "field 'measurements_listView'", ListView.class);
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv,
            "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_teal_title_txt = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_title_txt,
            "field 'toolbar_teal_title_txt'", TextView.class);
    target.toolbar_teal_update_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_update_button_imgv,
            "field 'toolbar_teal_update_button_imgv'", ImageView.class);
    target.perDayBtn = Utils.findRequiredViewAsType(source, R.id.perDayBtn,
        "field 'perDayBtn'", Button.class);
    target.perWeekBtn = Utils.findRequiredViewAsType(source, R.id.perWeekBtn,
        "field 'perWeekBtn'", Button.class);
    target.perMonthBtn = Utils.findRequiredViewAsType(source, R.id.perMonthBtn,
        "field 'perMonthBtn'", Button.class);
    target.perYearBtn = Utils.findRequiredViewAsType(source, R.id.perYearBtn,
        "field 'perYearBtn'", Button.class);
    target.linearlayout_parent = Utils.findRequiredViewAsType(source, R.id.linearlayout_parent,
        "field 'linearlayout_parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CholesterolMeasurementChartActivity target = this.target;
    // A repeated unbind ends here with an exception instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the guard above.
    this.target = null;

    // Every field set in the constructor is reset here; keep both lists in step when a view is
    // added or removed.
    target.measurements_listView = null;
    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_teal_title_txt = null;
    target.toolbar_teal_update_button_imgv = null;
    target.perDayBtn = null;
    target.perWeekBtn = null;
    target.perMonthBtn = null;
    target.perYearBtn = null;
    target.linearlayout_parent = null;
  }
}
