/*
 * Subscription that detaches a TextWatcher from its source's TextView once the subscriber
 * unsubscribes.
 */
package app.ui.text;

import android.text.TextWatcher;

import com.jakewharton.rxbinding.internal.MainThreadSubscription;

public class WatcherRemover extends MainThreadSubscription {
    public final TextViewSubscribe source;
    public final TextWatcher watcher;

    public WatcherRemover(TextViewSubscribe source, TextWatcher watcher) {
        this.source = source;
        this.watcher = watcher;
    }

    @Override
    public void onUnsubscribe() {
        // Without this the watcher would stay on the view and keep the subscriber reachable.
        this.source.view.removeTextChangedListener(this.watcher);
    }
}
