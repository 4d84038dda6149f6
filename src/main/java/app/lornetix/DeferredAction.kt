/*
 * Holds a target and a kind and, when invoked, runs the matching no-argument action, returning a
 * Boolean, a built value or Unit.
 */
package app.lornetix

import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.incidents.lornetix.photoeditor.IncidentPhotoEditorFragment
import net.cylerel.app.maps.PinSelectionMapFragment
import sensors.sensorCommentsParameters
import qj.a_2
import Ra.p_2
import tabs.TabRootHolder

class DeferredAction(val target: Any, val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // Returns the fragment's Boolean, which is the shape ConditionalAction expects from its
        // ref.
        0 -> (target as IncidentPhotoEditorFragment).hasUnsavedChanges()
        1 -> sensorCommentsParameters(target as NavigationArgs.GalleVioArgs)
        2 -> {
            (target as TabRootHolder).handle()
            Unit
        }
        3 -> {
            val frag = target as PinSelectionMapFragment
            val bundle = frag.requireArguments()
            // API 33 added the typed getParcelable; older versions use the deprecated form with a
            // safe cast, so a value of the wrong type becomes null.
            val args: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("OVER_C_KEY_ARG", NavigationArgs.PinSelectionArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("OVER_C_KEY_ARG") as? NavigationArgs.PinSelectionArgs
            }
            // The !! throws NullPointerException when the argument is missing or is not
            // PinSelectionArgs.
            a_2(2, p_2.U(arrayOf<Any?>(args!!)))
        }
        4 -> {
            @Suppress("UNCHECKED_CAST")
            (target as () -> Any?).invoke()
            Unit
        }
        else -> {
            // Kinds above 4 and negative kinds end here.
            @Suppress("UNCHECKED_CAST")
            (target as MutableState<Boolean>).value = true
            Unit
        }
    }
}
