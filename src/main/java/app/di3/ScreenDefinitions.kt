/*
 * Koin definition function that builds one of three objects by kind, resolving constructor
 * arguments from the scope by type.
 */
package app.di3

import app.prilelin.ui.PrileLinViewModel
import app.groups.GroupCreationService
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.ProfileRepository

/**
 * kind selects what to build: 0 and 1 are explicit, and any other value builds
 * PrileLinViewModel.
 */
class ScreenDefinitions(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        // Six unqualified lookups, each typed by the matching constructor parameter of
        // ProfileRepository.
        0 -> ProfileRepository(scope.get(null, null), scope.get(null, null), scope.get(null, null), scope.get(null, null), scope.get(null, null), scope.get(null, null))
        1 -> GroupCreationService(scope.get(null, null), scope.get(null, null), scope.get(null, null), scope.get(null, null))
        else -> {
            // The selection must come from the parameters supplied with the request. The two other
            // arguments are resolved from the scope.
            val other = parameters.get<NavigationArgs.PrileLinSelection>()
            PrileLinViewModel(other, scope.get(null, null), scope.get(null, null))
        }
    }
}
