/*
 * Runnable with two actions picked by type. 0 tells the PhotoEditorBinder's TaskListener that work
 * has started, and any other value calls M0 with true on a k0_2 target.
 */
package async.tasks;

import app.incidents.close.PhotoEditorBinder;

import io.grpc.internal.k0_2;

import listener.TaskListener;

public final class DispatchRunnable implements Runnable {

    // Selects how the target is treated when the runnable runs.
    public final int type;

    /**
     * Its class must match type, or the cast in run throws ClassCastException.
     */
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((TaskListener) ((PhotoEditorBinder) this.target).listener).onStart();
                return;
            default:
                ((k0_2) this.target).M0(true);
                return;
        }
    }
}
