/*
 * ButterKnife binding for StudyConsentViewHolder. The constructor looks up the title, subtitle and
 * row views by id and stores them on the holder. unbind nulls them and drops the target.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

import butterknife.internal.Utils;

public class StudyConsentAdapter$StudyConsentViewHolder_ViewBinding implements Unbinder {
  public StudyConsentAdapter.StudyConsentViewHolder target;

  public StudyConsentAdapter$StudyConsentViewHolder_ViewBinding(
      StudyConsentAdapter.StudyConsentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name is used in the error.
    target.txtConsentTitle = Utils.findRequiredViewAsType(source, R.id.study_consent_title_txt, "field 'txtConsentTitle'", TextView.class);
    target.txtConsentSubtitle = Utils.findRequiredViewAsType(source, R.id.study_consent_subtitle_txt, "field 'txtConsentSubtitle'", TextView.class);
    target.linearlayout_row = Utils.findRequiredViewAsType(source, R.id.linearlayout_row, "field 'linearlayout_row'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudyConsentAdapter.StudyConsentViewHolder target = this.target;
    // Because target is cleared on the first call, unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtConsentTitle = null;
    target.txtConsentSubtitle = null;
    target.linearlayout_row = null;
  }
}
