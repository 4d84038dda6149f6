/*
 * Koin definition function whose kind chooses among five objects. Each constructor argument is
 * resolved from the scope by the type of its parameter, with no qualifier.
 */
package app.di3

import app.containerselector.ui.ContainerSelectorViewModel
import formreport.FormPageReportDaoProxy
import incident.timeline.IncidentTimelineRepository
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.tokenauth.ReactionStoreModule
import app.user2.UserUseCase

class ServiceDefinitions4(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Kinds 0 to 3 are explicit. Any other value builds ReactionStoreModule.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> FormPageReportDaoProxy(scope.get(null, null))
        1 -> IncidentTimelineRepository(scope.get(null, null), scope.get(null, null), scope.get(null, null), scope.get(null, null), scope.get(null, null), scope.get(null, null), scope.get(null, null))
        2 -> UserUseCase(scope.get(null, null), scope.get(null, null))
        3 -> {
            // ContainerSelectorArgs come from the request's parameters and not from the scope, so
            // callers must pass them.
            val other = parameters.get<NavigationArgs.ContainerSelectorArgs>()
            ContainerSelectorViewModel(other, scope.get(null, null))
        }
        else -> ReactionStoreModule(scope.get(null, null))
    }
}
