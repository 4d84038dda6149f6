/*
 * Two tasks behind one Runnable, chosen by kind. Kind 0 installs a new options-request completer
 * on a CameraControlState, failing the one it replaces. It then starts the camera work at once if
 * control is enabled, or leaves the request pending. Any other kind releases a ProcessorNode.
 * ResolverCallback kind 0 posts kind 0 onto the state's executor.
 */
package app.runnables;

import androidx.camera.core.CameraControl;
import androidx.camera.core.S_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera2impl.ControlImpl;

import com.google.firebase.firestore.core.o_2;

import futures.FutureUtils;

import java.util.Objects;

import processing.ProcessorNode;

// Runs one of several small tasks, selected by kind.
public final class CameraRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CameraRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.second;
                    CameraControlState state = (CameraControlState) this.first;
                    // Marked pending first, so when control is disabled, ActiveStateRunnable picks
                    // the request up on the next activation.
                    state.pending = true;
                    CameraControl.OperationCanceledException e = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                    CallbackToFutureAdapter.Completer<Void> previous = state.completer;
                    // The replaced request's future fails with OperationCanceledException; two
                    // quick requests leave the first failed and only the second waiting.
                    if (previous != null) {
                        previous.setException(e);
                        state.completer = null;
                    }

                    state.completer = completer;
                    if (state.enabled) {
                        ControlImpl camera = state.camera;
                        // When the work finishes, CleanupRunnable kind 0 completes whichever
                        // completer is current then, which can be a later request's if one arrived
                        // meanwhile.
                        FutureUtils.nonCancellable(CallbackToFutureAdapter.getFuture(new o_2(camera))).addListener(new CleanupRunnable(state, 0), state.executor);
                        state.pending = false;
                    }
                    return;
                }
            default:
                {
                    ((ProcessorNode) this.first).release();
                    // second is only checked for null here and not otherwise used.
                    Objects.requireNonNull((ProcessorNode) this.first);
                    Objects.requireNonNull((S_2) this.second);
                    return;
                }
        }
    }
}
