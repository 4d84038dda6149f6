/*
 * Renders a top-bar back icon button as a Compose lambda that takes a RowScope, a Composer and a
 * change mask. It keeps the click handler in the composer's remembered slot and rebuilds it only
 * when the navigate-up callback changes. It then passes that handler, an enabled flag taken from
 * the screen state and a remembered content lambda to the toolbar button.
 */
package app.group.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.compose.internal.ComposableLambdas
import app.zenrovel.RunAction
import buttons.ToolbarButtons
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L

class TopBarContent(
    val onNavigateUp: () -> Unit,
    val screenState: CreateGroupState
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // When the change bits show that nothing changed and the composer can skip, the whole body
        // is skipped, so the button is not re-emitted.
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.L(-364434805)
        val navigateUp = onNavigateUp
        val navigateUpChanged = composer.K(navigateUp)
        var cached = composer.rememberedValue()
        // A new RunAction is built only when the callback differs from last time or nothing is
        // cached yet, so recompositions reuse the same click handler.
        if (navigateUpChanged || cached == Composer.Empty) {
            cached = RunAction(2, navigateUp)
            composer.updateRememberedValue(cached)
        }
        val onBackClick = cached as () -> Unit
        composer.F()
        val state = screenState

        // Enabled only while the group is editable and no submit is running
        ToolbarButtons.iconButton(
            onBackClick,
            null,
            state.isEditable && !state.isSubmitting,
            null,
            null,
            null,
            null,
            ComposableLambdas.rememberComposableLambda(-1959235488, ForceResetFailure(state), composer),
            composer,
            805306368,
            506
        )
    }
}
