/*
 * Lays out two equal-width buttons side by side, one for the start and one for the end of a range.
 * Both share one remembered holder, formatter and state. Each button reports a change through
 * onRangeSelected while keeping the other bound's current value.
 */
package app.di

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Locale

/**
 * Gap between the two buttons, applied through Arrangement.spacedBy.
 */
internal val ButtonSpacing = 8.dp

@Composable
internal fun SelectionButtonRow(
    startValue: Long?,
    endValue: Long?,
    onRangeSelected: (Long?, Long?) -> Unit,
    state: M0.w_2,
    range: IntRange,
    options: K0.p0_2,
    colors: K0.M3_2,
    shapes: K0.g0_2,
    screenState: f1.B_2,
) {
    // Rebuilt only when state.a changes, so the same formatter is reused across recompositions.
    val formatter = remember(state.a) {
        state.c(state.a)
    }
    val todayLabel = I0.o_2.f(2131952793)
    val yesterdayLabel = I0.o_2.f(2131952795)
    val dayBeforeYesterdayLabel = I0.o_2.f(2131952794)
    val olderLabel = I0.o_2.f(2131952814)
    // Keyed only on formatter and options. A change to range, colors or the labels alone does not
    // rebuild the holder.
    val rangeHolder = remember(formatter, options) {
        K0.f0_2(
            range,
            colors,
            formatter,
            options,
            todayLabel,
            yesterdayLabel,
            dayBeforeYesterdayLabel,
            olderLabel,
        )
    }

    // Written on every recomposition because startValue and endValue are not remember keys.
    rangeHolder.h = startValue
    rangeHolder.i = endValue

    Row(
        modifier = androidx.compose.foundation.layout.j0_2.e(Modifier, K0.b0_2.a),
        horizontalArrangement = Arrangement.spacedBy(ButtonSpacing),
        verticalAlignment = a1.d_2.a_2.j,
    ) {
        val startLabel = I0.o_2.f(2131952820)
        // Locale.ROOT keeps the upper-cased text independent of the device locale.
        val endLabel = formatter.a.uppercase(Locale.ROOT)

        // Re-remembered when endValue changes, so the callback never carries an old end value.
        val onStartSelected = remember(onRangeSelected, endValue) {
            K0.t1_2(0, onRangeSelected, endValue)
        }
        // The start button passes index 1 and screenState. The end button below passes 2 and null.
        K0.b0_2.b(
            Modifier.weight(0.5f),
            startValue,
            onStartSelected,
            state,
            {
                val description = remember(startLabel, endLabel) {
                    SelectionLambda(0, startLabel, endLabel)
                }
                K0.q4_2.b(
                    startLabel,
                    G1.p_2.b(Modifier, false, description),
                )
            },
            {
                K0.q4_2.b(
                    endLabel,
                    G1.p_2.a(Modifier) { },
                )
            },
            1,
            rangeHolder,
            formatter,
            state.a,
            shapes,
            screenState,
        )

        val endLabel2 = I0.o_2.f(2131952817)
        // Picking an end date calls onRangeSelected(startValue, date), leaving the start
        // unchanged.
        val onEndSelected = remember(onRangeSelected, startValue) {
            { date: Long? -> onRangeSelected(startValue, date) }
        }
        K0.b0_2.b(
            Modifier.weight(0.5f),
            endValue,
            onEndSelected,
            state,
            {
                // Description joins both labels with a comma: endLabel2 "X" and endLabel "Y" give
                // "X, Y".
                K0.q4_2.b(
                    endLabel2,
                    G1.p_2.b(Modifier, false) { G1.y_2.f(it, "$endLabel2, $endLabel") },
                )
            },
            {
                K0.q4_2.b(
                    endLabel,
                    G1.p_2.a(Modifier, remember { K0.x1_2(0) }),
                )
            },
            2,
            rangeHolder,
            formatter,
            state.a,
            shapes,
            null,
        )
    }
}
