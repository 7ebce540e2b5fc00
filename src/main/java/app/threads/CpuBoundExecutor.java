/*
 * A thread pool sized from the device's CPU count, with a bounded queue of 100 tasks. A task
 * submitted when the queue is full and the pool is at its maximum is rejected by the default
 * handler. Before running a task, each worker acquires and releases the shared lock, so holding
 * that lock elsewhere stops new tasks from starting.
 */
package app.threads;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public class CpuBoundExecutor extends ThreadPoolExecutor {
    public static final int POOL_SIZE;

    // Counts CPU cores from sysfs, falling back to availableProcessors()
    static {
        Pattern CPU_IDENTIFIER_PATTERN = Pattern.compile("cpu[0-9]+");
        int cores;
        try {
            File devicesCpuDir = new File("/sys/devices/system/cpu/");
            File[] cpuIdentifiers = devicesCpuDir.listFiles(new CpuFileFilter(CPU_IDENTIFIER_PATTERN));
            // Only entries named cpu plus digits are counted, e.g. cpu0 to cpu3 gives 4; listFiles
            // returns null on an I/O error, which is counted as 0.
            cores = cpuIdentifiers != null ? cpuIdentifiers.length : 0;
        } catch (SecurityException ignore) {
            cores = 0;
        }
        cores = cores > 0 ? cores : Runtime.getRuntime().availableProcessors();
        // For example, four cores give 1 + 4 * 2 = 9.
        POOL_SIZE = cores > 0 ? 1 + cores * 2 : 1;
    }

    public ReentrantLock lock;

    public CpuBoundExecutor(int corePoolSize, int maximumPoolSize) {
        // A zero keep-alive means threads above the core size end as soon as they go idle.
        super(corePoolSize, maximumPoolSize, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(100));
        this.lock = new ReentrantLock();
        this.lock.newCondition();
    }

    // Waits while another thread holds the lock
    @Override
    public void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        lock.lock();
        lock.unlock();
    }
}
