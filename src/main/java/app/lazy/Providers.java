/*
 * Creates the RxJava schedulers once, when the class is first loaded, and exposes a single-thread
 * scheduler and an io scheduler. Each scheduler is built inside its own holder class and reached
 * through a small Callable. That Callable is handed to the matching RxJavaPlugins.init call, so an
 * installed init hook gets the chance to supply a different scheduler.
 */
package app.lazy;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

public final class Providers {

    /**
     * Static initializers run in textual order, so this field is set before the static block runs.
     * Calling PrimaryTask loads PrimaryHolder, which builds the SingleScheduler.
     */
    public static final Scheduler primary = RxJavaPlugins.initSingleScheduler(new PrimaryTask());
    public static final Scheduler secondary;

    static {
        // The remaining schedulers are set up only for their side effects; their results are not kept.
        RxJavaPlugins.initComputationScheduler(new QuaternaryTask());
        // Without an init hook, the plugin calls SecondaryTask at once, and the IoScheduler is
        // created here.
        secondary = RxJavaPlugins.initIoScheduler(new SecondaryTask());
        TrampolineScheduler l1 = TrampolineScheduler.instance();
        TrampolineScheduler l2 = TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new TertiaryTask());
    }

    public static final class QuaternaryTask implements Callable {
        @Override
        public Object call() {
            return QuaternaryHolder.instance;
        }
    }

    public static final class PrimaryTask implements Callable {
        @Override
        public Object call() {
            return PrimaryHolder.instance;
        }
    }

    public static final class TertiaryTask implements Callable {
        @Override
        public Object call() {
            return TertiaryHolder.instance;
        }
    }

    public static final class SecondaryTask implements Callable {
        @Override
        public Object call() {
            return SecondaryHolder.instance;
        }
    }

    /**
     * A holder class is loaded only when its Callable first reads it, so its scheduler is built
     * once, on first use, under the JVM class-initialization lock.
     */
    public static final class PrimaryHolder {
        public static final Scheduler instance = new SingleScheduler();
    }

    public static final class SecondaryHolder {
        public static final Scheduler instance = new IoScheduler();
    }

    public static final class TertiaryHolder {
        public static final Scheduler instance = new NewThreadScheduler();
    }

    public static final class QuaternaryHolder {
        public static final Scheduler instance = new ComputationScheduler();
    }
}
