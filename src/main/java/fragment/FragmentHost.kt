package fragment

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.compose.AndroidFragment

/** A fragment shown by [FragmentHost]: the host hands it the callbacks of the screen it is part of. */
interface HostedFragment {
    var hostCallbacks: Any?
}

/**
 * Shows the fragment [F] in a Compose screen, created with [arguments]; [callbacks] reach it
 * (a [HostedFragment]) once it exists and again whenever the screen passes new ones.
 */
@Composable
inline fun <reified F : Fragment> FragmentHost(modifier: Modifier, arguments: Bundle, callbacks: Any?) {
    AndroidFragment<F>(modifier = modifier, arguments = arguments, onUpdate = { (it as? HostedFragment)?.hostCallbacks = callbacks })
}
