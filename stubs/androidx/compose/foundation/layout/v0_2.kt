package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * R8-renamed name (stubs/NAMES.md): foundation-layout 1.7.6 SizeKt. Fields b and c are
 * FillWholeMaxHeight and FillWholeMaxSize; the functions hand on to the real ones, a Dp coming as
 * Float. R8 dropped parameters the code always left defaulted: o is sizeIn without maxHeight,
 * r and s are wrapContentHeight/wrapContentSize without unbounded, t is wrapContentWidth().
 */
object v0_2 {
    @JvmField val b: Modifier = Modifier.fillMaxHeight()
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic fun d(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    @JvmStatic fun l(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    @JvmStatic
    fun o(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, mask: Int): Modifier =
        modifier.sizeIn(
            if (mask and 1 != 0) Dp.Unspecified else Dp(minWidth),
            if (mask and 2 != 0) Dp.Unspecified else Dp(minHeight),
            if (mask and 4 != 0) Dp.Unspecified else Dp(maxWidth),
        )

    @JvmStatic fun p(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    @JvmStatic
    fun r(modifier: Modifier, align: Alignment.Vertical?, mask: Int): Modifier =
        modifier.wrapContentHeight(if (mask and 1 != 0) Alignment.CenterVertically else align!!)

    @JvmStatic
    fun s(modifier: Modifier, align: Alignment?, mask: Int): Modifier =
        modifier.wrapContentSize(if (mask and 1 != 0) Alignment.Center else align!!)

    @JvmStatic fun t(modifier: Modifier): Modifier = modifier.wrapContentWidth()
}
