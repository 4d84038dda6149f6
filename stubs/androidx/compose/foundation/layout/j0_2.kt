package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * R8-renamed name (stubs/NAMES.md): foundation-layout 1.7.6 PaddingKt, a Dp coming as Float:
 * a PaddingValues(horizontal, vertical); e padding(PaddingValues); f padding(all);
 * g padding(horizontal, vertical) and h its default-mask form; i padding(start, top, end, bottom)
 * and j its default-mask form (a set mask bit means 0.dp).
 */
object j0_2 {
    @JvmStatic fun a(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(Dp(horizontal), Dp(vertical))

    @JvmStatic fun e(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    @JvmStatic fun f(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    @JvmStatic
    fun g(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(Dp(horizontal), Dp(vertical))

    @JvmStatic
    fun h(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        g(modifier, if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)

    @JvmStatic
    fun i(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    @JvmStatic
    fun j(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        i(
            modifier,
            if (mask and 1 != 0) 0f else start,
            if (mask and 2 != 0) 0f else top,
            if (mask and 4 != 0) 0f else end,
            if (mask and 8 != 0) 0f else bottom,
        )
}
