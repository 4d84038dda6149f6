// Renamed-name hand-on (not project code): R8's `A1.B1_2.b_2` is
// `ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed` (`.a` its instance).
@file:Suppress("ClassName", "ObjectPropertyName")

package A1

import androidx.compose.ui.platform.ViewCompositionStrategy

object B1_2 {
    @JvmField val b_2: ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed =
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}

val ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.a: ViewCompositionStrategy
    get() = this
