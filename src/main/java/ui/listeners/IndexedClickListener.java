/*
 * Forwards a view click to a callback along with the fixed position given at construction, so one
 * callback can serve many items and tell them apart by index.
 */
package ui.listeners;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

  public final ClickCallback callback;
  public final int position;

  public IndexedClickListener(ClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override public void onClick(View view) {
    callback.onItemClicked(position, view);
  }

  public interface ClickCallback {
    void onItemClicked(int position, View view);
  }
}
