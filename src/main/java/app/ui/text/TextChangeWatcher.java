/*
 * Forwards each change of a TextView's text to an RxJava subscriber as the full current text.
 */
package app.ui.text;

import android.text.Editable;
import android.text.TextWatcher;

import rx.Subscriber;

/** A TextWatcher which publishes text change events to the given emitter. */
public class TextChangeWatcher implements TextWatcher {
    public final Subscriber emitter;

    public TextChangeWatcher(TextViewSubscribe source, Subscriber emitter) {
        this.emitter = emitter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checked per event, so nothing is emitted after unsubscription even if this watcher is
        // still attached.
        if (!this.emitter.isUnsubscribed()) {
            this.emitter.onNext(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
