/*
 * Adapts a plain Runnable into a Task2 that carries its submission time and blocking flag, and run
 * delegates to that block.
 */
package scheduler;

import coroutine.EditGroupState;

public final class RunnableTask extends Task2 {
    public final Runnable block;
    public RunnableTask(Runnable block, long submissionTime, boolean blocking) {
        super(submissionTime, blocking);
        this.block = block;
    }

    @Override
    public final void run() {
        this.block.run();
    }

    @Override
    public final String toString() {
        // Output has the form Task[ClassName@address, 100, Blocking] for a blocking task submitted
        // at time 100.
        return "Task[" + this.block.getClass().getSimpleName() + '@' + EditGroupState.hexAddress(this.block) + ", " + this.submissionTime + ", " + (this.blocking ? "Blocking" : "Non-blocking") + ']';
    }
}
