/*
 * Holds the single default dispatcher, backed by a ThreadPoolScheduler built once in the static
 * initializer from SchedulerSettings. It cannot be closed, and IoDispatcher also submits its work
 * to this instance's scheduler.
 */
package scheduler;

import coroutine.LoadTimelineContinuation;

import internal.NamedDispatcher;
import internal.ParallelismChecks;

public final class DefaultDispatcher extends SchedulerDispatcher {
    public static final DefaultDispatcher INSTANCE;

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final LoadTimelineContinuation limitedParallelism(int parallelism, String name) {
        ParallelismChecks.checkParallelism(parallelism);
        // For example, with a core pool size of 4, a request for 8 returns this dispatcher, or a
        // NamedDispatcher around it when a name is given. A request for 2 goes to the base class.
        if (parallelism >= SchedulerSettings.corePoolSize) return name != null ? new NamedDispatcher(this, name) : this;
        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }

    static {
        int corePoolSize = SchedulerSettings.corePoolSize;
        int maxPoolSize = SchedulerSettings.maxPoolSize;
        long idleWorkerKeepAliveNs = SchedulerSettings.idleWorkerKeepAliveNs;
        String schedulerName = SchedulerSettings.schedulerName;

        DefaultDispatcher dispatcher = new DefaultDispatcher();
        dispatcher.scheduler = new ThreadPoolScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
        INSTANCE = dispatcher;
    }
}
