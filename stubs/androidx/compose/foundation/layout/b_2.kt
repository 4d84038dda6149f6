package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

/**
 * R8-renamed name (stubs/NAMES.md): foundation-layout 1.7.6 Arrangement, its fields named in
 * declaration order (a Start, b End, c Top, d Bottom, e Center, f SpaceEvenly, g SpaceBetween);
 * h is spacedBy(space) and i spacedBy(space, alignment) with the Top alignment R8 folded in, a Dp
 * coming as Float.
 */
object b_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    @JvmStatic fun h(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

    @JvmStatic fun i(space: Float): Arrangement.Vertical = Arrangement.spacedBy(Dp(space), Alignment.Top)
}
