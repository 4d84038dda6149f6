// Renamed-name hand-on (not project code): R8's `L0.b_2.a()` is material3-adaptive's
// `currentWindowAdaptiveInfo()`.
@file:Suppress("ClassName")

package L0

import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable

object b_2 {
    @Composable
    fun a(): WindowAdaptiveInfo = currentWindowAdaptiveInfo()
}
