/*
 * Draws the back button of a top app bar inside a row scope. It remembers a click action keyed on
 * onBack and hands it to an icon button whose icon comes from a remembered NavigationIcon lambda.
 */
package app.incidents.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.compose.internal.ComposableLambdas
import material.IconButtons

class TopAppBarContent(
    @JvmField val onBack: () -> Unit,
    @JvmField val state: LorneTixState,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The replace group must be closed by endReplaceGroup before the icon button is emitted,
        // which keeps the remembered slot at a stable position.
        composer.startReplaceGroup(1715320498)
        val onBack = this.onBack
        val onBackChanged = composer.changed(onBack)
        var remembered = composer.rememberedValue()
        // The click action is created again only when the back callback changes.
        if (onBackChanged || remembered === Composer.Empty) {
            remembered = BackClickAction(onBack, 0)
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = remembered as () -> Unit
        composer.endReplaceGroup()
        val state = this.state
        // The button is enabled only when state.isBackEnabled is true and state.isBusy is false; a
        // busy state disables it even when back is enabled.
        IconButtons.iconButton(
            onClick,
            null,
            state.isBackEnabled && !state.isBusy,
            ComposableLambdas.rememberLambda(408850762, NavigationIcon(state, 0), composer),
            composer,
            24576,
            10,
        )
    }
}
