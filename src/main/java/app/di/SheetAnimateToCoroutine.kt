/*
 * Animates from the sheet's current offset to the anchor position of targetValue. Each step is
 * passed through a SheetDragListener that also keeps the latest value in a shared FloatRef.
 */
package app.di

import kotlin.jvm.internal.Ref
import androidx.compose.runtime.g

class SheetAnimateToCoroutine(
    val holder: K0.b4_2,
    val target: Float,
    val animationSpec: n0.C_2<Float>,
) : suspend (M0.g_2, M0.G_2, K0.c4_2) -> Unit {
    override suspend fun invoke(
        sheetState: M0.g_2,
        anchors: M0.G_2,
        targetValue: K0.c4_2,
    ) {
        val startTarget = anchors.e(targetValue)
        // A NaN anchor position skips the animation entirely, and a NaN current offset starts the
        // animation from 0.
        if (!startTarget.isNaN()) {
            val floatHolder = Ref.FloatRef()

            val initialValue = if ((holder.d.j as androidx.compose.runtime.Z0_2).g().isNaN()) 0f
                else (holder.d.j as androidx.compose.runtime.Z0_2).g()
            floatHolder.element = initialValue

            val dragListener = SheetDragListener(
                sheetDragState = sheetState,
                floatHolder = floatHolder,
            )

            n0.k0_2.a(initialValue, startTarget, target, animationSpec, dragListener)
        }
    }
}
