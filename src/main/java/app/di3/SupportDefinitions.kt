/*
 * Supplies four Koin definition bodies chosen by kind, each casting the first argument to Scope
 * and the second to ParametersHolder before building its object. Only IncidentCloseViewModel takes
 * args from the holder. A kind outside 0 to 2, such as 5, builds a WebViewViewModel with no
 * dependencies.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import incidentclose.IncidentCloseViewModel
import monitoractivity.ActivityRepository
import monitortask.MonitorTaskRepository
import app.webview.WebViewViewModel

/** Koin definition bodies, picked by [kind]. */
class SupportDefinitions(val kind: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> { val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            ActivityRepository(
                scope.get(),
                scope.get(),
            ) }
        1 -> { val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            MonitorTaskRepository(
                scope.get(), // MonitorTaskSource
                scope.get(), // AppPreferences
                scope.get(), // MonitorActivityCollector
                scope.get(),
            ) }
        2 -> { val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            // Named arguments tie each scope lookup to its constructor parameter, so their order
            // here does not matter.
            IncidentCloseViewModel(args = parameters.get(),
                incidentUpdater = scope.get(),
                incidentRepository = scope.get(),
                appActivityDao = scope.get(),
                dataForm2SensorRepository = scope.get()) }
        else -> { val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            WebViewViewModel() }
    }
}
