/*
 * Works as a measure policy for SubcomposeLayout. It measures one composable only to learn its
 * width, then composes and places a second composable that receives that width in dp. Each call
 * subcomposes both slots in order under fixed keys, and only the second is placed.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

// Measures viewToMeasure with unbounded height, then composes content with that width.
class ViewMeasurePolicy(
    val viewToMeasure: @Composable () -> Unit,
    val content: @Composable (Dp) -> Unit,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(subcomposeMeasureScope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        // The width bounds are kept and the height is unbounded, so the height available to the
        // layout cannot limit the measured view.
        val constraints2 = constraints.copy(maxHeight = Int.MAX_VALUE)
        // Only the first measurable the slot emits is used. If the slot emits nothing, indexing
        // [0] throws.
        val measuredWidth: Int = subcomposeMeasureScope.subcompose("viewToMeasure", viewToMeasure)[0].measure(constraints2).width
        // Converts using the scope's density. For example, 300 px at density 2 gives 150.dp.
        val dpSubcompose = with(subcomposeMeasureScope) { measuredWidth.toDp() }
        // The content is measured with the caller's original constraints, not the unbounded copy.
        val measuredWidth2 = subcomposeMeasureScope.subcompose("content") { content(dpSubcompose) }[0].measure(constraints)
        // The layout takes the content's size. viewToMeasure is never placed, so it is measured
        // but not drawn.
        return subcomposeMeasureScope.layout(measuredWidth2.width, measuredWidth2.height) {
            measuredWidth2.placeRelative(0, 0)
        }
    }
}
