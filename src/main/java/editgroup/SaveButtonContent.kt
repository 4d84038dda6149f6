/*
 * Composable content that shows the uppercased save label, colored by state. It uses the color
 * from g() when the group has changes and is not being edited, and disabledContentColor otherwise,
 * the same condition EditGroupTopBar uses to enable the action.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package editgroup

import G0.J6_2
import G0.v0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.theme.disabledContentColor
import G0.g
import androidx.compose.runtime.F
import androidx.compose.runtime.L

internal class SaveButtonContent(
    private val state: EditGroupViewState
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changedFlags: Int
    ) {
        // The body runs unless the flags masked with 17 equal 16 and the composer is skipping; in
        // that case the group is skipped.
        if ((changedFlags and 17) != 16 || !composer.skipping) {
            // Kotlin's uppercase() is locale-invariant, so the label's casing does not depend on
            // the device locale.
            val str = B0.w0_2.k(R.string.general_button_save, composer)
                .uppercase()
            // For example, hasChanges true with editing true still gives the disabled color.
            val color = if (!state.editing && state.hasChanges) {
                composer.L(-1779512001)
                val enabledColor = (composer.consume(G0.w0_2.a_5) as v0_2).g()
                composer.F()
                enabledColor
            } else {
                composer.L(-1779614983)
                val disabledColor = (composer.consume(G0.w0_2.a_5) as v0_2).disabledContentColor()
                composer.F()
                disabledColor
            }

            J6_2.b(str, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
