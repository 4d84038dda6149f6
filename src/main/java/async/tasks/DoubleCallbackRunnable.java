/*
 * Delivers one progress value to the TaskListener of a PhotoEditorBinder when run. onProgress
 * receives the value fixed at construction.
 */
package async.tasks;

import app.incidents.close.PhotoEditorBinder;

import listener.TaskListener;

public final class DoubleCallbackRunnable implements Runnable {

    public final PhotoEditorBinder binder;

    public final double value;

    public DoubleCallbackRunnable(PhotoEditorBinder binder, double value) {
        this.binder = binder;
        this.value = value;
    }

    @Override
    public final void run() {
        ((TaskListener) this.binder.listener).onProgress(this.value);
    }
}
