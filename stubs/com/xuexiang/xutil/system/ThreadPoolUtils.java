// Stand-in for XUtil's ThreadPoolUtils (the real library is not served): a pool that runs tasks
// after a delay.
package com.xuexiang.xutil.system;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolUtils {

    private final ScheduledExecutorService pool;

    /** type names the pool's kind; every pool here can schedule, so only the size is used. */
    public ThreadPoolUtils(int type, int corePoolSize) {
        pool = Executors.newScheduledThreadPool(corePoolSize);
    }

    /** Runs command once after delay. */
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        return pool.schedule(command, delay, unit);
    }

    /** Takes no new task; those already scheduled still run. */
    public void shutDown() {
        pool.shutdown();
    }
}
