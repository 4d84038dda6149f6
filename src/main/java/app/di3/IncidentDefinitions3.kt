/*
 * Picks one Koin definition body by kind. Kinds 0 and 1 build objects from the Scope alone, while
 * 2 and every other kind also take an args value from the ParametersHolder passed second. There is
 * no equality branch, so an unknown kind such as 9 builds a ThingsDetailViewModel.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import lornetix.IncidentCloseViewModel
import permission.PermissionChecker
import sensor.upload.SensorSyncRepository
import things.ThingsDetailViewModel

/** Koin definition bodies, picked by [kind]. */
class IncidentDefinitions3(val kind: Int) :
    Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 ->{
            val scope = p1 as Scope
            // The local p2 shadows the parameter with the cast holder, and a non-holder argument
            // throws ClassCastException here.
            val p2 = p2 as ParametersHolder
            SensorSyncRepository(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
            )
        }
        1 ->{
            val scope = p1 as Scope
            val p2 = p2 as ParametersHolder
            PermissionChecker(
                scope.get(),
                scope.get(),
            )
        }
        2 ->{
            val scope = p1 as Scope
            val p2 = p2 as ParametersHolder
            // Args comes from the caller's parameters, and the other six arguments come from the
            // scope.
            IncidentCloseViewModel(
                args = p2.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
            )
        }
        else ->{
            val scope = p1 as Scope
            val p2 = p2 as ParametersHolder
            ThingsDetailViewModel(
                args = p2.get(),
                scope.get(),
            )
        }
    }
}
