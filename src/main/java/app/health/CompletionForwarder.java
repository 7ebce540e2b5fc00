/*
 * Connects the outcome of a Realm transaction to an RxJava Completable. On success the emitter
 * completes, and on failure it errors. One instance can serve as both callbacks because both
 * forward to the same emitter.
 */
package app.health;

import io.reactivex.CompletableEmitter;

import io.realm.Realm;

public final class CompletionForwarder implements Realm.Transaction.OnError, Realm.Transaction.OnSuccess {
    public final CompletableEmitter callback;

    public CompletionForwarder(CompletableEmitter callback, int i) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        this.callback.onComplete();
    }

    // A failed transaction passes its error on to the emitter.
    @Override
    public final void onError(Throwable error) {
        this.callback.onError(error);
    }
}
