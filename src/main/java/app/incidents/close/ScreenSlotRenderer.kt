/*
 * Draws one of four small composable slots from an untyped target, which must have the type that
 * the chosen kind casts it to.
 */
package app.incidents.close

import androidx.compose.material3.Badge
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Slot content for the top bar action and the count badges; [kind] selects which one is drawn.
internal class ScreenSlotRenderer(
    private val target: Any,
    private val kind: Int,
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(p1: Any) {
        when (kind) {
            // Kind 0 treats target as the click handler of an icon button with a fixed label.
            0 -> {
                val onClick = target as () -> Unit
                IconButton(onClick = { onClick() }, content = ComposableLambdas.buttonLabel)
                return
            }
            1 -> {
                // Shows the number of media items as text, e.g. "3" for three items.
                Text(text = (target as IxdaRoState).media.size.toString())
                return
            }
            2 -> {
                // Shows the size of the comment collection as text.
                Text(text = (target as CreateCommentViewState).comment.size.toString())
                return
            }
            else -> {
                // Every kind other than 0, 1 and 2 reaches this branch.
                val category = target as SemanticsOwnerState
                // An empty list draws no badge at all, so zero items never shows "0".
                if (category.items.isNotEmpty()) {
                    Badge(
                        containerColor = MaterialTheme.colorScheme.badgeContainer(),
                        contentColor = MaterialTheme.colorScheme.e(),
                    ) {
                        Text(text = category.items.size.toString())
                    }
                }
                return
            }
        }
    }
}
