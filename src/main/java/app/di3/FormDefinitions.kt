/*
 * Maps a fixed kind code to one Koin definition body. Codes 0 to 3 each build one object, reading
 * the first argument as the Scope and the second as the ParametersHolder, while any other code
 * only compares the two arguments for equality. Since kind is a val, one instance always takes the
 * same branch.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.incident.feed.IncidentDao
import app.hub.HubEventUseCase
import app.forms.formpages.FormPagesViewModel
import app.incidents.editincidentcomment.EditZenroVelViewModel

/** Koin definition bodies and an equality check, picked by [kind]. */
class FormDefinitions(val kind: Int) : Function2<Any?, Any?, Any> {

    /**
     * Each scope.get() infers its type from the constructor slot it fills, so the argument order
     * matters.
     */
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> {
            val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            IncidentDao(
                scope.get(), // IncidentContentDao
                scope.get(), // IncidentDomainMapper
                scope.get(), // SyncOperationController
            )
        }
        1 -> {
            val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            HubEventUseCase(
                scope.get(), // RemoteOperationDao
                scope.get(), // AppPreferences
                scope.get(), // RuntimeBehaviour
                scope.get(), // ApiClientProvider
            )
        }
        2 -> {
            val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            FormPagesViewModel(
                args = parameters.get(),
                scope.get(), // Form2Repository
                scope.get(), // NetworkMonitor
            )
        }
        3 -> {
            val scope = p1 as Scope
            val parameters = p2 as ParametersHolder
            EditZenroVelViewModel(
                args = parameters.get(),
                scope.get(), // IncidentUpdater
                scope.get(), // CommentsGateway
            )
        }
        else -> {
            // Kinds such as 4 or -1 end here and return a Boolean rather than an instance, and
            // null == null gives true.
            p1 == p2
        }
    }
}
