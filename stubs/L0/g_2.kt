// Renamed-name hand-on (not project code): R8's `L0.g_2` is material3-adaptive's
// WindowAdaptiveInfo. Only the hand-on stubs/app/tabroot/IconActionRow.kt still names it.
@file:Suppress("ClassName")

package L0

import androidx.compose.material3.adaptive.WindowAdaptiveInfo

typealias g_2 = WindowAdaptiveInfo
