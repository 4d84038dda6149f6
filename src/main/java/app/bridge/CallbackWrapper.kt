/*
 * Adapts four unrelated callback interfaces onto one object. Each override casts the constructor
 * argument to a different type, so an instance works only through the interface that matches the
 * object it wraps; any other call throws ClassCastException.
 */
package app.bridge

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.mapbox.maps.CameraChangedCoalesced
import com.mapbox.maps.CameraChangedCoalescedCallback
import io.sentry.l0_2
import io.sentry.m0_2
import java.util.concurrent.atomic.AtomicReference

// Shared adapter: which callback is used decides what the wrapped target is.
class CallbackWrapper(private val target: Any) :
    CallbackToFutureAdapter.Resolver<Any?>,
    l0_2.b_2<Any?>,
    l3.k_2.a_2<Any?>,
    CameraChangedCoalescedCallback {
    /**
     * Publishes the completer through the shared reference so the holder can complete the future
     * later; the returned string only labels the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        (target as AtomicReference<Any?>).set(completer)
        return "Data closed"
    }
    override fun d(): Any {
        return (target as m0_2).a.nextString()
    }
    override fun invoke(listener: Any?) {
        (listener as i3.t_2.c_2).R(target as i3.p_2)
    }
    override fun run(coalescedChanged: CameraChangedCoalesced) {
        val cameraListener = target as s9.h_2
        // Only the camera state is passed on, and this local shadows the parameter name.
        val coalescedChanged = coalescedChanged.cameraState
        cameraListener.a(coalescedChanged)
    }
}
