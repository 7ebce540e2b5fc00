/*
 * Base class for disposables whose cleanup has to run on the Android main thread. dispose moves
 * the state from 0 to 1 with a compare-and-set, so execute runs at most once even when dispose is
 * called from several threads at the same time. On the main thread it runs immediately; on any
 * other thread the task posts itself to a main-looper Handler, and run then calls execute.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class MainThreadTask implements Disposable, Runnable {

    // Updated by name through stateUpdater; 0 while active, 1 once released.
    public volatile int e;

    public static final AtomicIntegerFieldUpdater<MainThreadTask> stateUpdater =
            AtomicIntegerFieldUpdater.newUpdater(MainThreadTask.class, "e");
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());


    public abstract void execute();

    @Override
    public final boolean isDisposed() {
        return e != 0;
    }

    @Override
    public final void dispose() {
        if (stateUpdater.compareAndSet(this, 0, 1)) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                execute();
            } else {
                mainHandler.post(this);
            }
        }
    }

    @Override
    public final void run() {
        execute();
    }
}
