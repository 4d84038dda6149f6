/*
 * Switches a CameraControlState between active and inactive. Turning it on starts any pending
 * request through the future built from the state's camera and lets CleanupRunnable kind 0 finish
 * the waiting completer. Turning it off fails the waiting completer with
 * OperationCanceledException.
 */
package app.runnables;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera2impl.ControlImpl;

import com.google.firebase.firestore.core.o_2;

import futures.FutureUtils;

public final class ActiveStateRunnable implements Runnable {
    public final CameraControlState controller;
    public final boolean active;

    public ActiveStateRunnable(CameraControlState controller, boolean active) {
        this.controller = controller;
        this.active = active;
    }

    @Override
    public final void run() {
        boolean enabled = this.controller.enabled;
        boolean active = this.active;
        // Repeating the current value does nothing, so neither the pending start nor the
        // cancellation happens twice.
        if (enabled != active) {
            CameraControlState state = this.controller;
            state.enabled = active;
            if (active) {
                // A request that arrived while inactive is started only now; if none is pending,
                // enabling leaves the completer alone.
                if (state.pending) {
                    ControlImpl camera = state.camera;
                    // Once the future is done, CleanupRunnable kind 0 runs on the state's executor
                    // and completes whichever completer is current at that moment with null.
                    FutureUtils.nonCancellable(CallbackToFutureAdapter.getFuture(new o_2(camera))).addListener(new CleanupRunnable(state, 0), state.executor);
                    // Cleared so a later deactivate-then-activate does not start the same request
                    // again.
                    state.pending = false;
                }
            } else {
                CameraControl.OperationCanceledException e = new CameraControl.OperationCanceledException("The camera control has became inactive.");
                CallbackToFutureAdapter.Completer<Void> completer = state.completer;
                // Only the waiting completer is failed; pending is left as it was, so a request
                // still pending is started on the next activation.
                if (completer != null) {
                    completer.setException(e);
                    state.completer = null;
                }
            }
        }

    }
}
