/*
 * Five dispatch tasks behind one Runnable, chosen by kind. Kind 0 installs a new options-request
 * completer exactly as CameraRunnable kind 0 does. Kind 1 hands a CallbackResult to a registry
 * entry's consumer. Kind 2 reports a MediaCodec error to the owning VideoEncoder when its state
 * allows. Kind 3 passes an ImageDownload and a TaskCompletionSource to ImageDownload.f. Any other
 * kind passes a MediaEvent along a chain of fields from the dispatcher's listener. first and
 * second are cast per kind, so each constructor call must pair its kind with the right objects.
 */
package app.runnables;

import android.media.MediaCodec;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import callbacks.CallbackRegistry;

import camera2impl.ControlImpl;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.core.o_2;
import com.google.firebase.messaging.ImageDownload;

import futures.FutureUtils;

import media.EventDispatcher;
import media.MediaEvent;

import results.CallbackResult;

import video.VideoEncoder;

// Runs one of several small tasks, selected by kind.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) second;
                    CameraControlState state = (CameraControlState) first;
                    // CaptureOptionsCallback posts this kind. As in CameraRunnable, pending is set
                    // first so a disabled control starts the request on its next activation. The
                    // previous completer fails with OperationCanceledException, and the new one
                    // waits for CleanupRunnable kind 0.
                    state.pending = true;
                    CameraControl.OperationCanceledException e = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                    CallbackToFutureAdapter.Completer<Void> previous = state.completer;
                    if (previous != null) {
                        previous.setException(e);
                        state.completer = null;
                    }
                    state.completer = completer;
                    if (state.enabled) {
                        ControlImpl camera = state.camera;
                        FutureUtils.nonCancellable(CallbackToFutureAdapter.getFuture(new o_2(camera))).addListener(new CleanupRunnable(state, 0), state.executor);
                        state.pending = false;
                    }
                    return;
                }
            // The consumer runs on whatever thread executes this task and receives the result
            // unchanged.
            case 1:
                ((CallbackRegistry.Entry) first).consumer.accept((CallbackResult) second);
                return;
            case 2:
                {
                    VideoEncoder encoder = ((VideoEncoder.CodecCallback) first).this$0;
                    // Errors are reported only for state ordinals 1 through 6; ordinals 0, 7 and 8
                    // ignore the error, and any other ordinal throws IllegalStateException naming
                    // the state. Because this switches on ordinal, reordering the state enum
                    // changes which states report errors.
                    switch (encoder.state.ordinal()) {
                        case 0:
                        case 7:
                        case 8:
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            {
                                Throwable error = (MediaCodec.CodecException) second;
                                // The codec exception supplies both the message text and the cause
                                // passed to handleError.
                                encoder.handleError(1, error.getMessage(), error);
                                break;
                            }
                        default:
                            throw new IllegalStateException("Unknown state: " + encoder.state);
                    }
                    return;
                }
            case 3:
                ImageDownload.f((ImageDownload) first, (TaskCompletionSource) second);
                return;
            default:
                {
                    EventDispatcher dispatcher = (EventDispatcher) first;
                    androidx.media3.exoplayer.d_2.a_2 listener = dispatcher.listener;
                    MediaEvent event = (MediaEvent) second;
                    listener.this$0.s.e0(event);
                    return;
                }
        }
    }
}
