// Renamed-name hand-on (not project code): R8's `A0.g_2` is RoundedCornerShapeKt: `a` CircleShape,
// `a(percent)`, `a(size in dp)`, `b(topStart, topEnd, bottomEnd, bottomStart, defaults)` in dp.
@file:Suppress("ClassName")

package A0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object g_2 {
    @JvmField val a: RoundedCornerShape = CircleShape

    @JvmStatic fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    @JvmStatic fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    @JvmStatic
    fun b(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaults: Int): RoundedCornerShape =
        RoundedCornerShape(
            if (defaults and 1 != 0) 0.dp else topStart.dp,
            if (defaults and 2 != 0) 0.dp else topEnd.dp,
            if (defaults and 4 != 0) 0.dp else bottomEnd.dp,
            if (defaults and 8 != 0) 0.dp else bottomStart.dp,
        )
}
