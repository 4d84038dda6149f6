/*
 * Picks one of five two-argument bodies by kind. Kind 0 reads an item from a source by index. The
 * other kinds treat their arguments as a Koin scope and its parameters, and build an object from
 * dependencies resolved in that scope.
 */
package app.di

import app.config.model.DataPair
import app.database2.DatabaseHolder
import app.group2.GroupDaoImpl
import items.ItemSource
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sensor.SensorViewModel
import app.tabroot.AllIncidentReportsViewModel
import app.user2.UserUseCase2

/**
 * Several two-argument function bodies merged into one class; [kind] selects the body.
 * Kinds 1 to 3 and the default are Koin definitions taking a scope and its parameters.
 */
class DefinitionLambda(
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(_this: Any?, it: Any?): Any? {
        return when (kind) {

            0 -> (_this as ItemSource).itemAt(it as Int)

            1 -> {
                _this as Scope
                it as ParametersHolder
                // Yields AllIncidentReportsViewModel itself rather than a new instance; the scope
                // and parameters are cast but not used.
                AllIncidentReportsViewModel
            }

            2 -> {
                _this as Scope
                it as ParametersHolder
                DataPair(_this.get(), _this.get<UserUseCase2>())
            }

            3 -> {
                _this as Scope
                it as ParametersHolder
                // Only the navigation args come from the parameters; the seven other constructor
                // arguments are resolved from the scope by inferred type.
                val args = it.get<NavigationArgs.SensorArgs>()
                SensorViewModel(
                    args,
                    _this.get(),
                    _this.get(),
                    _this.get(),
                    _this.get(),
                    _this.get(),
                    _this.get(),
                    _this.get()
                )
            }

            else -> {
                // Any kind outside 0 to 3, including negative values, lands here.
                _this as Scope
                it as ParametersHolder
                GroupDaoImpl(_this.get<DatabaseHolder>())
            }
        }
    }
}
