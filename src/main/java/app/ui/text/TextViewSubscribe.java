package app.ui.text;

import android.widget.TextView;

import com.jakewharton.rxbinding.internal.Preconditions;

import rx.Subscriber;
import rx.Observable;

/**
 * Each call adds a new watcher, so two subscribers mean two watchers on the same view.
 */
public final class TextViewSubscribe implements Observable.OnSubscribe {
  public final TextView view;

  public TextViewSubscribe(final TextView view) {
    this.view = view;
  }

  @Override
  public void call(Object target) {
    final Subscriber emitter = (Subscriber) target;
    Preconditions.checkUiThread();
    /*
     * Add a new TextChangeWatcher to forward text change events downstream.
     * Also, we store the TextChangeWatcher so we can remove it on unsubscribe via a
     * WatcherRemover.
     */
    TextChangeWatcher watcher = new TextChangeWatcher(this, emitter);
    // The initial text is emitted only after the watcher and its remover are registered.
    this.view.addTextChangedListener(watcher);
    WatcherRemover remover = new WatcherRemover(this, watcher);
    emitter.add(remover);

    /*
     * Emit the initial value.
     */
    emitter.onNext(this.view.getText());
  }
}
