/*
 * Looks up each view that DocuSignDescFragment declares and writes it into that fragment's public
 * fields, then sets them back to null on unbind. The constructor and unbind must run in that
 * order, and each only once.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import edu.renvedex.eureka.R;

public class DocuSignDescFragment_ViewBinding implements Unbinder {
  public DocuSignDescFragment target;

  public DocuSignDescFragment_ViewBinding(DocuSignDescFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and names the field in the message.
    target.textView_instruction_step_title = Utils.findRequiredViewAsType(source, R.id.textView_instruction_step_title, "field 'textView_instruction_step_title'", TextView.class);
    target.textView_instruction_step_text = Utils.findRequiredViewAsType(source, R.id.textView_instruction_step_text, "field 'textView_instruction_step_text'", TextView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
  }

  @Override
  public void unbind() {
    DocuSignDescFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of quietly clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_instruction_step_title = null;
    target.textView_instruction_step_text = null;
    target.next_btn = null;
  }
}
