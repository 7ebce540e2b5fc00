/*
 * Wraps a TextView as an Observable that emits its current text, then each change.
 */
package app.ui.text;

import android.widget.TextView;

import rx.Observable;

public final class TextViewTextChanges {
  public static Observable<CharSequence> observe(TextView view) {
    return Observable.create(new TextViewSubscribe(view));
  }
}
