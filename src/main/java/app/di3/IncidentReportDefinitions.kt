/*
 * Builds one of four objects for Koin according to kind, resolving constructor dependencies from
 * the Scope given as the first argument. Only the IncidentReportsViewModel branch reads the
 * ParametersHolder passed second, for its args. Any kind outside 0 to 2 falls to the
 * UserGuideViewModel branch instead of failing.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.userprofile.timeline.TimelineDependencies
import app.belnorix.BelnoRixUseCase
import app.incidentreports.ui.IncidentReportsViewModel
import app.guide.UserGuideViewModel

/** Koin definition bodies, picked by [kind]. */
class IncidentReportDefinitions(val kind: Int) :
    Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> {
            val scope = p1 as Scope
            val p2 = p2 as ParametersHolder
            BelnoRixUseCase(
                scope.get(),
                scope.get(),
                scope.get(),
            )
        }
        1 -> {
            val scope = p1 as Scope
            val p2 = p2 as ParametersHolder
            // All nine slots resolve from the scope by the type each slot declares, so adding or
            // reordering a constructor parameter changes which definitions are looked up.
            TimelineDependencies(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
            )
        }
        2 -> { val scope = p1 as Scope
            val p2 = p2 as ParametersHolder
            // Args must come with the lookup, because the scope does not supply it.
            IncidentReportsViewModel(
                args = p2.get(),
                scope.get(), // SyncRepository
                scope.get(), // IncidentReportUseCase
                scope.get(), // NetworkMonitor
            ) }
        else -> { val scope = p1 as Scope
            val p2 = p2 as ParametersHolder
            UserGuideViewModel(
                scope.get(),
                scope.get(),
                scope.get(),
            ) }
    }

}
