/*
 * Runs one of several deferred actions, chosen by kind, and casts target to the type that action
 * needs. Kind 0 calls p() on an f0_2, kind 1 hands a Throwable to AsyncQueue.f, kind 2 handles a
 * scheduled camera reopen, and any other value decrements a video usage counter. A target of the
 * wrong type fails with ClassCastException only when run() executes.
 */
package androidx.camera.core

import camera2.CameraImpl

import com.google.firebase.firestore.util.AsyncQueue

import java.util.concurrent.atomic.AtomicInteger

class d0_2(target: Any, kind: Int) : Runnable {

    @JvmField
    val a: Int = kind

    @JvmField
    val b: Any = target

    override fun run() {
        when (a) {
            0 -> (b as f0_2).p()
            1 -> AsyncQueue.f(b as Throwable)
            2 -> {
                val reopen = b as CameraImpl.StateCallback.ScheduledReopen
                // A reopen happens only from OPENING, and the state is switched to REOPENING
                // before reopenHandler.reopen() is called. Any other state is only logged.
                if (reopen.`this$1`.`this$0`.state != CameraImpl.CameraState.OPENING) {
                    reopen.`this$1`.`this$0`.debugLog(
                        "Camera skip reopen at state: " + reopen.`this$1`.`this$0`.state,
                        null
                    )
                } else {
                    reopen.`this$1`.`this$0`.debugLog("Camera onError timeout, reopen it.", null)
                    reopen.`this$1`.`this$0`.switchState(CameraImpl.CameraState.REOPENING)
                    reopen.`this$1`.`this$0`.reopenHandler.reopen()
                }
            }

            else -> {
                val control = b as io.sentry.internal.debugmeta.c_2
                val decrementAndGet = (control.b as AtomicInteger).decrementAndGet()
                // A count that falls below zero is logged as an error and left as it is.
                if (decrementAndGet < 0) {
                    X_2.e(
                        "VideoUsageControl",
                        "decrementUsage: mVideoUsage = " + decrementAndGet + ", which is less than 0!"
                    )
                } else {
                    X_2.a("VideoUsageControl", "decrementUsage: mVideoUsage = " + decrementAndGet)
                }
            }
        }
    }
}
