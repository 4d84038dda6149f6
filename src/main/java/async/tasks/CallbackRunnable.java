/*
 * Reports completion to the listener held by a PhotoEditorBinder when run. The listener must be a
 * TaskListener, or the cast throws.
 */
package async.tasks;

import app.incidents.close.PhotoEditorBinder;

import listener.TaskListener;

public final class CallbackRunnable implements Runnable {

    public final PhotoEditorBinder binder;

    public CallbackRunnable(PhotoEditorBinder binder, int type) {
        this.binder = binder;
    }

    @Override
    public final void run() {
        ((TaskListener) this.binder.listener).onComplete();
    }
}
