/*
 * Each call() builds one of two Rx sources for the step-count worker, chosen by the kind given at
 * construction.
 */
package app.health;

import edu.renvedex.eureka.services.SamsungHealthStepCountWorker;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class StepCountCallable implements Callable {
    public final int kind;
    public final SamsungHealthStepCountWorker worker;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kind 0 gives a Single from a kind-4 StepCountSyncTask, which emits the date to read
        // from. Any other kind gives a Completable from a kind-3 task, which runs the
        // reference-record transaction. The task only runs once something subscribes.
        switch (this.kind) {
            case 0:
                SamsungHealthStepCountWorker samsungHealthStepCountWorker = this.worker;
                Objects.requireNonNull(samsungHealthStepCountWorker);
                return Single.create(new StepCountSyncTask(samsungHealthStepCountWorker, 4));
            default:
                SamsungHealthStepCountWorker samsungHealthStepCountWorker2 = this.worker;
                Objects.requireNonNull(samsungHealthStepCountWorker2);
                return Completable.create(new StepCountSyncTask(samsungHealthStepCountWorker2, 3));
        }
    }

    public StepCountCallable(SamsungHealthStepCountWorker samsungHealthStepCountWorker, int i) {
        this.kind = i;
        this.worker = samsungHealthStepCountWorker;
    }
}
