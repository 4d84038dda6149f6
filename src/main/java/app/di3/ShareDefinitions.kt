/*
 * Koin definition function that builds one of four objects chosen by kind. Each object is made
 * from unqualified scope lookups typed by its constructor.
 */
package app.di3

import admin.monitors.addsensor.AddSensorToMonitorUseCase
import app.database.queries.MediaStore
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.feed.SharePostViewModel
import welleto.ProfileUpdater

class ShareDefinitions(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> ProfileUpdater(scope.get(null, null), scope.get(null, null), scope.get(null, null))
        // Seven dependencies are resolved in argument order.
        1 -> AddSensorToMonitorUseCase(scope.get(null, null), scope.get(null, null), scope.get(null, null), scope.get(null, null), scope.get(null, null), scope.get(null, null), scope.get(null, null))
        2 -> {
            // SharePostArgs are taken from the caller's parameters. Kinds other than 0 to 2 build
            // MediaStore.
            val other = parameters.get<NavigationArgs.SharePostArgs>()
            SharePostViewModel(other, scope.get(null, null))
        }
        else -> MediaStore(scope.get(null, null))
    }
}
