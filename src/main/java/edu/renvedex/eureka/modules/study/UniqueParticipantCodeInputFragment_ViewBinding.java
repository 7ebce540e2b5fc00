/*
 * Finds the code input field and the description text in the given view and assigns them to the
 * fragment's fields. unbind later nulls both fields, so the fragment stops holding those views.
 */
package edu.renvedex.eureka.modules.study;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class UniqueParticipantCodeInputFragment_ViewBinding implements Unbinder {
  public UniqueParticipantCodeInputFragment target;

  public UniqueParticipantCodeInputFragment_ViewBinding(UniqueParticipantCodeInputFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.upc_edit_text = Utils.findRequiredViewAsType(source, R.id.upc_edit_text, "field 'upc_edit_text'", EditText.class);
    target.description_txt = Utils.findRequiredViewAsType(source, R.id.description_txt, "field 'description_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    UniqueParticipantCodeInputFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upc_edit_text = null;
    target.description_txt = null;
  }
}
