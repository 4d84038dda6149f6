/*
 * Dispatches work onto DefaultDispatcher's shared scheduler instead of a pool of its own. Plain
 * dispatch and dispatchYield differ only in the last flag they pass.
 */
package scheduler;

import context.DispatchContext;

import coroutine.LoadTimelineContinuation;

import internal.NamedDispatcher;
import internal.ParallelismChecks;

public final class IoDispatcher extends LoadTimelineContinuation {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(DispatchContext context, Runnable block) {
        DefaultDispatcher.INSTANCE.scheduler.dispatch(block, true, false);
    }

    @Override
    public final void dispatchYield(DispatchContext context, Runnable block) {
        DefaultDispatcher.INSTANCE.scheduler.dispatch(block, true, true);
    }

    @Override
    public final LoadTimelineContinuation limitedParallelism(int parallelism, String name) {
        ParallelismChecks.checkParallelism(parallelism);
        // The threshold here is the maximum pool size, not the core size that DefaultDispatcher
        // uses, so smaller requests go to the base class.
        if (parallelism >= SchedulerSettings.maxPoolSize) return name != null ? new NamedDispatcher(this, name) : this;
        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
