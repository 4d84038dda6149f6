/*
 * Mutable state shared by the camera control runnables. It holds the completer of the latest
 * options request, whether control is enabled, whether a request is waiting to start, and the
 * camera and executor used to start it. The runnables read and write these fields directly.
 */
package app.runnables;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera2impl.ControlImpl;

import executors.CameraExecutor;

import requestconfig.RequestConfig;

public final class CameraControlState {
    /**
     * At most one completer waits at a time: a new request fails the previous one, and a finished
     * start completes the current one with null.
     */
    public CallbackToFutureAdapter.Completer<Void> completer;
    public boolean enabled = false;
    public RequestConfig.Builder pendingOptions;
    /**
     * True from the moment a request arrives until its start, which happens at once when enabled
     * or at the next activation otherwise.
     */
    public boolean pending = false;
    public final Object lock = new Object();
    public final ControlImpl camera;
    public final CameraExecutor executor;

    public CameraControlState(ControlImpl camera, CameraExecutor executor) {
        this.pendingOptions = new RequestConfig.Builder();
        this.camera = camera;
        this.executor = executor;
    }
}
