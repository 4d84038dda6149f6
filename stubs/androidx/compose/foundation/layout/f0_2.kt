// Renamed-name hand-on (not project code): R8's `androidx.compose.foundation.layout.f0_2` is
// foundation-layout's OffsetKt; `b(modifier, x, y)` is `modifier.offset(x.dp, y.dp)`.
@file:Suppress("ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object f0_2 {
    @JvmStatic fun b(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(Dp(x), Dp(y))
}
