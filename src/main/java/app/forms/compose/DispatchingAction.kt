/*
 * Wraps a target and an integer kind in a no-argument function. Kind 0 runs a ValueFormatAction,
 * kind 1 hands a TabRootHandler to TabRootHandler.handle, and any other kind builds Koin
 * parameters from a ThingMapFragment's arguments. If the target's type does not match its kind,
 * the cast throws.
 */
package app.forms.compose

import android.os.Build
import android.os.Parcelable
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.things.map.ThingMapFragment
import org.koin.core.parameter.parametersOf
import tabroot.TabRootHandler

class DispatchingAction(
    val target: Any, val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> (target as ValueFormatAction).invoke()
            1 -> TabRootHandler.handle(target as TabRootHandler)
            else -> {
                val arguments = (target as ThingMapFragment).requireArguments()
                parametersOf(
                    if (Build.VERSION.SDK_INT >= 33) {
                        // From API 33 the class-typed getParcelable is used; older releases use
                        // the untyped call with a safe cast. The !! throws if the argument is
                        // missing or of another type.
                        arguments.getParcelable("OVER_C_KEY_ARG", NavigationArgs.ThingsMapArgs::class.java)
                    } else {
                        arguments.getParcelable<Parcelable>("OVER_C_KEY_ARG") as? NavigationArgs.ThingsMapArgs
                    }!!,
                )
            }
        }
}
