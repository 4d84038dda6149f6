/*
 * Kind 0 indexes the target list with the number it is passed, discards the element and returns
 * null. An out-of-range index throws. Any other kind passes the non-null Z() result to the
 * layout's m and returns Unit.
 */
package app.contentlist

import androidx.compose.ui.window.PopupLayout

internal class PopupLayoutBinder(
    private val target: Any,
    private val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(view: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as List<*>)[(view as Number).toInt()]
                null
            }
            else -> {
                (target as PopupLayout).m((view as w1.u_2).Z()!!)
                Unit
            }
        }
    }
}
