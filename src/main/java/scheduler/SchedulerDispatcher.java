package scheduler;

import java.util.concurrent.Executor;

import context.DispatchContext;

import coroutine.ExecutorDispatcher;

/**
 * Routes dispatch and dispatchYield to its ThreadPoolScheduler, which also serves as its Executor.
 * The scheduler field must be assigned, as DefaultDispatcher does, before either is used.
 */
public class SchedulerDispatcher extends ExecutorDispatcher {
    public ThreadPoolScheduler scheduler;
    @Override
    public final Executor getExecutor() {
        return scheduler;
    }

    @Override
    public final void dispatch(DispatchContext context, Runnable block) {
        ThreadPoolScheduler.dispatchDefault(this.scheduler, block, 6);
    }

    @Override
    public final void dispatchYield(DispatchContext context, Runnable block) {
        ThreadPoolScheduler.dispatchDefault(this.scheduler, block, 2);
    }
}
