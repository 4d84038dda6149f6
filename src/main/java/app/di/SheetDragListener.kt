/*
 * Forwards each value and delta to sheetDragState.a, then records the value in the FloatRef shared
 * with SheetAnimateToCoroutine.
 */
package app.di

import kotlin.jvm.internal.Ref

class SheetDragListener(
    val sheetDragState: M0.g_2,
    val floatHolder: Ref.FloatRef,
) : (Float, Float) -> Unit {
    override fun invoke(currentValue: Float, deltaValue: Float) {
        sheetDragState.a(currentValue, deltaValue)
        floatHolder.element = currentValue
    }
}
