/*
 * Renders the top-bar action button, enabled only when text or media exist and no comment is being
 * created. Its label comes from SubmitButtonContent.
 */
package garvazo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Composable actions of the post composer top bar
 */
class TopBarContent(private val onBack: () -> Unit, private val state: CreateCommentViewState) :
    @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // Clicking calls onBack. The content passes this RowScope into SubmitButtonContent so the
        // label follows the same state.
        TextButton(onClick = { onBack() }, enabled = (!state.comment.isNullOrEmpty()
                || state.contents.isNotEmpty()) && !state.creatingComment,
                content = {
                    SubmitButtonContent(state = state)(this)
                }
        )
    }
}
