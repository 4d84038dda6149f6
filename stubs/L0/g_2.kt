// Renamed-name hand-on (not project code): R8's `L0.g_2` is material3-adaptive's
// WindowAdaptiveInfo; its field `a` the window size class, whose `a()` is the width size class.
// Users import `L0.a`.
@file:Suppress("ClassName")

package L0

import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.window.core.layout.WindowSizeClass
import androidx.window.core.layout.WindowWidthSizeClass

typealias g_2 = WindowAdaptiveInfo

/** WindowAdaptiveInfo.windowSizeClass. */
val WindowAdaptiveInfo.a: WindowSizeClass get() = windowSizeClass

/** WindowSizeClass.windowWidthSizeClass. */
fun WindowSizeClass.a(): WindowWidthSizeClass = windowWidthSizeClass
