/*
 * Runs in one of two modes set by kind. Kind 0 stores the given sensor ids as a
 * SensorSelectionResult under SENSOR_SELECTION_RESULT, closes the navigator, then marks selection
 * completed on the view model. Any other kind treats the fields as a lifecycle owner and two
 * callbacks, and returns a disposable wrapping the registered observer.
 */
package app.sensor.search

import app.incidents.allreports.LifecycleObserverDisposable
import app.incidents.allreports.LifecycleStartStopObserver
import app.navigation.Navigator
import app.tabroot.AllIncidentReportsViewModel
import app.shared.ResultStore
import net.cylerel.app.core.navigation.NavigationArgs

class SensorSelectionAction(
    val resultStore: Any,
    val closer: Any,
    val controller: Any,
    val kind: Int
) : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        if (kind != 0) {
            // Registers the start/stop callbacks on the owner's lifecycle
            val observer = LifecycleStartStopObserver(closer as () -> Unit, controller as () -> Unit)
            val owner = resultStore as androidx.lifecycle.q_2
            owner.lifecycle.a(observer)
            return LifecycleObserverDisposable(owner, observer)
        }
        // A p1 that is not a List throws ClassCastException; this cast does not check element
        // types.
        val sensorIds = p1 as List<Long>

        (resultStore as ResultStore).setResult(
            NavigationArgs.SensorSelectionResult(sensorIds),
            "SENSOR_SELECTION_RESULT"
        )
        (closer as Navigator).close()
        (controller as AllIncidentReportsViewModel).setSelectionCompleted(true)
        return Unit
    }
}
