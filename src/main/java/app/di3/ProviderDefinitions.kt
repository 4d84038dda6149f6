/*
 * Koin definition function whose kind chooses the object to build from scope-resolved
 * dependencies. One case also reads a navigation argument that the caller supplies.
 */
package app.di3

import app.database2.DatabaseHolder
import app.search.DependencyBundle
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.posts.reactions.PostUserReactionViewModel
import app.monitor.edit.SearchRepository

class ProviderDefinitions(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Any kind outside 0 to 2 builds DatabaseHolder, which also needs the Android context
     * registered with Koin.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> DependencyBundle(scope.get(null, null), scope.get(null, null), scope.get(null, null), scope.get(null, null), scope.get(null, null), scope.get(null, null), scope.get(null, null))
        1 -> SearchRepository(scope.get(null, null), scope.get(null, null), scope.get(null, null), scope.get(null, null))
        2 -> {
            // These args must be passed as a parameter when this definition is requested, because
            // they come from the ParametersHolder and not from the scope.
            val other = parameters.get<NavigationArgs.PostUserReactionArgs>()
            PostUserReactionViewModel(other, scope.get(null, null))
        }
        else -> DatabaseHolder(scope.androidContext(), scope.get(null, null))
    }
}
