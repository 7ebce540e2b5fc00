package app.ui.text;

import android.text.TextWatcher;

/**
 * Registered with the emitter so that a() detaches the watcher from the same TextView it was added
 * to.
 */
public class WatcherRemover extends k9.a_2 {
    public final TextViewSubscribe source;
    public final TextWatcher watcher;

    public WatcherRemover(TextViewSubscribe source, TextWatcher watcher) {
        this.source = source;
        this.watcher = watcher;
    }

    @Override
    public void a() {
        this.source.view.removeTextChangedListener(this.watcher);
    }
}
