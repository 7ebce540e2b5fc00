/*
 * Copies each bound view from a source view into the activity's public fields, and clears them
 * again on unbind. The constructor looks each view up by id and checks its type. A missing id or
 * wrong type makes the lookup throw, with the field named in the message, such as "field
 * 'frame_layout'". unbind drops its own reference to the activity before clearing the fields, so a
 * second call throws IllegalStateException instead of clearing twice.
 */
package edu.renvedex.eureka.modules.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;

import edu.renvedex.eureka.R;
import butterknife.internal.Utils;

public class SamsungWatchActivity_ViewBinding implements Unbinder {
  public SamsungWatchActivity target;

  public SamsungWatchActivity_ViewBinding(SamsungWatchActivity target, View source) {
    this.target = target;

    // The activity binds with its decor view as source, so every id here must exist in the layout
    // set just before binding.
    target.surveyor_toolbar = Utils.findRequiredViewAsType(source, R.id.surveyor_toolbar, "field 'surveyor_toolbar'", Toolbar.class);
    target.imageView_surveyor_layout_toolbar_back_button = Utils.findRequiredViewAsType(source, R.id.imageView_surveyor_layout_toolbar_back_button, "field 'imageView_surveyor_layout_toolbar_back_button'", ImageView.class);
    target.surveyor_cancel_button = Utils.findRequiredViewAsType(source, R.id.surveyor_cancel_button, "field 'surveyor_cancel_button'", TextView.class);
    target.constraint_layout_parent = Utils.findRequiredViewAsType(source, R.id.constraint_layout_parent, "field 'constraint_layout_parent'", ConstraintLayout.class);
    target.textRoundCornerProgressBar = Utils.findRequiredViewAsType(source, R.id.textRoundCornerProgressBar_surveyor_layout_toolbar, "field 'textRoundCornerProgressBar'", TextRoundCornerProgressBar.class);
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SamsungWatchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.surveyor_toolbar = null;
    target.imageView_surveyor_layout_toolbar_back_button = null;
    target.surveyor_cancel_button = null;
    target.constraint_layout_parent = null;
    target.textRoundCornerProgressBar = null;
    target.frame_layout = null;
  }
}
