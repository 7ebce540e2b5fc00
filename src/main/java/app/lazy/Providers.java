package app.lazy;

import concurrency.TaskScheduler;
import hooks.SchedulerHooks;
import schedulers.PrimaryScheduler;
import schedulers.QuaternaryScheduler;
import schedulers.SecondaryScheduler;
import schedulers.SharedScheduler;
import schedulers.TertiaryScheduler;

import java.util.concurrent.Callable;

/**
 * Each scheduler is built inside a holder class, so its constructor runs only when the matching
 * task's call() first reaches that holder.
 */
public final class Providers {

    /**
     * Static initializers run in textual order, so primary is set before the static block runs.
     */
    public static final TaskScheduler primary = SchedulerHooks.initScheduler(new PrimaryTask());
    public static final TaskScheduler secondary;

    static {
        // The remaining schedulers are set up only for their side effects; their results are not kept.
        SchedulerHooks.initScheduler(new QuaternaryTask());
        // Secondary is set up after quaternary and before SharedScheduler is touched.
        secondary = SchedulerHooks.initScheduler(new SecondaryTask());
        // Reading the field forces SharedScheduler's class initialization; the local values are
        // never used.
        SharedScheduler l1 = SharedScheduler.instance;
        SharedScheduler l2 = SharedScheduler.instance;
        SchedulerHooks.initScheduler(new TertiaryTask());
    }

    /**
     * Returns the holder's single instance; repeated calls give the same object.
     */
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

    public static final class PrimaryHolder {
        public static final TaskScheduler instance = new PrimaryScheduler();
    }

    public static final class SecondaryHolder {
        public static final TaskScheduler instance = new SecondaryScheduler();
    }

    public static final class TertiaryHolder {
        public static final TaskScheduler instance = new TertiaryScheduler();
    }

    public static final class QuaternaryHolder {
        public static final TaskScheduler instance = new QuaternaryScheduler();
    }
}
