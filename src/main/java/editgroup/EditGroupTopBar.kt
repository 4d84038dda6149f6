/*
 * Composable top-bar content for editing a group: it remembers a click action built from onBack
 * and passes it to j0_2.c with SaveButtonContent and an enabled flag. The flag is true only when
 * state has changes and is not editing, the same rule SaveButtonContent uses for its color.
 */
package editgroup

import G0.j0_2
import V0.c_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.tabroot.ForwardingAction
import androidx.compose.runtime.F
import androidx.compose.runtime.L

internal class EditGroupTopBar(
    private val onBack: () -> Unit,
    private val state: EditGroupViewState
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changedFlags: Int
    ) {
        // The body runs unless the flags masked with 17 equal 16 and the composer is skipping; in
        // that case the whole group is skipped.
        if ((changedFlags and 17) != 16 || !composer.skipping) {
            composer.L(-362780755)
            val callback = onBack
            val callbackChanged = composer.changed(callback)
            val remembered = composer.rememberedValue()
            val empty = Composer.Empty
            // A new ForwardingAction is built and stored only when onBack changed or nothing was
            // remembered yet, so recompositions with the same callback reuse one instance.
            val onClick = (if (callbackChanged || remembered === empty) {
                ForwardingAction(1, callback).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                remembered
            }) as () -> Unit

            composer.F()
            val hasChanges = state.hasChanges
            val notEditing = !state.editing
            j0_2.c(
                onClick,
                null,
                hasChanges && notEditing,
                null,
                null,
                null,
                null,
                c_2.c(-2054809893, SaveButtonContent(state), composer),
                composer,
                805306368,
                506
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
