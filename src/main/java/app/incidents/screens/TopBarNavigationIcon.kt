/*
 * Shows the top bar's navigation button only when showBackButton is true: it hands a remembered
 * RunLambda(1, onBackClick) and ItemRenderers.primaryButtonItem to G0.j0_2.c, and emits nothing
 * otherwise.
 */
package app.incidents.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.containerselector.ui.RunLambda

internal class TopBarNavigationIcon(
    private val onBackClick: () -> Unit,
    private val showBackButton: Boolean
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(
        t0_2: RowScope,
        i_: Composer,
        i: Int
    ) {
        // Skipping requires the bits under mask 0x11 to read 0x10 and the composer to allow
        // skipping.
        if ((i and 0x11 == 0x10) && i_.skipping) {
            i_.skipToGroupEnd()
        } else if (showBackButton) {
            i_.startReplaceGroup(-1478173715)
            val onClick = onBackClick
            val clickChanged = i_.changed(onClick)

            val cachedLambda = i_.rememberedValue()

            // The RunLambda is rebuilt only when onBackClick changes, so recompositions with the
            // same callback pass the same instance.
            val clickLambda = if (clickChanged || cachedLambda == Composer.Empty) RunLambda(1, onClick).also { i_.updateRememberedValue(it) } else cachedLambda

            i_.endReplaceGroup()

            val handleLambda = clickLambda as Function0<*>

            G0.j0_2.c(
                handleLambda,
                null,
                false,
                null,
                null,
                null,
                null,
                ItemRenderers.primaryButtonItem,
                i_, 805306368, 510
            )
        }
    }
}
