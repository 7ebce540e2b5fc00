package app.ui.text;

import android.widget.TextView;

public final class TextViewTextChanges {
  /**
   * Each subscription attaches its own watcher and emits the current text first.
   */
  public static eg.d_2<CharSequence> observe(TextView view) {
    return eg.d_2.c(new TextViewSubscribe(view));
  }
}
