package app.ui.text;

import android.widget.TextView;

import eg.i_2;

/**
 * Each call adds a new watcher, so two subscribers mean two watchers on the same view.
 */
public final class TextViewSubscribe implements eg.d_2.e_2 {
  public final TextView view;

  public TextViewSubscribe(final TextView view) {
    this.view = view;
  }

  @Override
  public void a(Object target) {
    final i_2 emitter = (i_2) target;
    b9.n_2.d();
    /*
     * Add a new TextChangeWatcher to forward text change events downstream.
     * Also, we store the TextChangeWatcher so we can remove it on unsubscribe via a
     * WatcherRemover.
     */
    TextChangeWatcher watcher = new TextChangeWatcher(this, emitter);
    // The initial text is emitted only after the watcher and its remover are registered.
    this.view.addTextChangedListener(watcher);
    WatcherRemover remover = new WatcherRemover(this, watcher);
    emitter.e.a(remover);

    /*
     * Emit the initial value.
     */
    emitter.e(this.view.getText());
  }
}
