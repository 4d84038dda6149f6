/*
 * Runnable with two jobs picked by type. 0 passes an Exception payload to the onError of a
 * PhotoEditorBinder's TaskListener. Any other value fills an AtomicReference payload with a value
 * read through the target, then wakes threads waiting on that reference.
 */
package async.tasks;

import app.incidents.close.PhotoEditorBinder;

import com.google.android.gms.measurement.internal.O0_2;
import com.google.android.gms.measurement.internal.O_2;
import com.google.android.gms.measurement.internal.n2_2;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

import listener.TaskListener;

public final class ResultRunnable implements Runnable {

    public final int type;

    public final Object target;

    public final Serializable payload;

    public ResultRunnable(int type, Serializable payload, Object target) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int type = this.type;
        Serializable payload = this.payload;
        Object target = this.target;
        switch (type) {
            case 0:
                ((TaskListener) ((PhotoEditorBinder) target).listener).onError((Exception) payload);
                return;
            default:
                AtomicReference atomicReference = (AtomicReference) payload;
                // notify needs the reference's monitor, so the set and the wake-up both happen
                // while it is held. A waiter that locks the same reference sees the stored value
                // once it resumes.
                synchronized (atomicReference) {
                    try {
                        O0_2 service = (O0_2) ((n2_2) target).a;
                        atomicReference.set(service.w.o(service.n().m(), O_2.b0));
                    } finally {
                        // Waiters on the reference are woken even when the lookup fails.
                        ((AtomicReference) this.payload).notify();
                    }
                }
                return;
        }
    }
}
