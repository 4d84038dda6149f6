/*
 * Chooses one Koin definition body by kind. Kind 0 hands back AppSingleton itself, kinds 1 and 3
 * build from the Scope alone, and kind 2 also takes args from the ParametersHolder given second.
 * Any kind above 2 or below 0 gets a MediaViewModel.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.login2.AuthRepository
import common.AppSingleton
import app.incidents.editsummary.EditIncidentSummaryViewModel
import mediaview.MediaViewModel

/** Koin definition bodies, picked by [kind]. */
class ViewModelDefinitions2(val kind: Int) :
    Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> {
            val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            // Yields the same AppSingleton reference on every call, so each resolution shares it
            // rather than getting a new instance.
            AppSingleton
        }
        1 ->{
            val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            // The seven scope lookups resolve by the type of each constructor slot, so their order
            // must match the constructor.
            AuthRepository(
                scope.get(), // ApplicationContext
                scope.get(), // ApiClientProvider
                scope.get(), // NetworkMonitor
                scope.get(), // AppPreferences
                scope.get(), // RuntimeBehaviour
                scope.get(), // DatabaseHolder
                scope.get(), // TokenAuthorityDao
            )
        }
        2 ->{
            val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            EditIncidentSummaryViewModel(
                args = parameters.get(),
                scope.get(), // IncidentUpdater
                scope.get(), // LocalMediaRepository
                scope.get(), // NetworkMonitor
                scope.get(), // IncidentTimeline
            )
        }
        else ->{
            val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            MediaViewModel(
                scope.get(), // LocalMediaRepository
            )
        }
    }
}
