package ui.clicks;

import android.view.View;

import io.reactivex.Observable;

/**
 * Clicks on a view as an Rx stream: each click emits the clicked view. Subscribing installs the
 * view's click listener and disposing removes it, so a view serves one subscriber at a time.
 */
public final class ViewClickObservable {

    private ViewClickObservable() {
    }

    public static Observable<Object> clicks(final View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(v -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(v);
                }
            });
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
