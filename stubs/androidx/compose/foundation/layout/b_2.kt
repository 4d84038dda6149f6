package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

/**
 * R8-renamed name (stubs/NAMES.md): foundation-layout 1.7.6 Arrangement; h is spacedBy(space), a
 * Dp coming as Float. (Its fields are read under their own names, Arrangement.Top ...)
 */
object b_2 {
    @JvmStatic fun h(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
}
