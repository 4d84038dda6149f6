/*
 * Dispatches five posts-screen callbacks by kind: toggling a pin, setting semantics text, binding
 * an account button, moving focus, and subscribing a photo editor to two update streams.
 */
package app.posts.ui

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import net.cylerel.app.account.AccountButtonGridItem
import net.cylerel.app.camera.photoeditor.PhotoEditorFragment

internal class PostActionDispatcher(
    private val owner: Any,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val postUuid = p1 as String
                val vm = owner as PostsViewModel
                val state = vm.uiState
                // Pinned posts are searched first, so when a uuid is in both lists the pinned copy
                // decides the toggle.
                val allPosts = state.value.pinnedPosts + state.value.posts
                val post = allPosts.firstOrNull { it.uuid == postUuid }
                // An unknown uuid changes nothing.
                if (post != null) {
                    val isPinned = post.isPinned
                    // Writes the opposite of the current flag, e.g. a pinned post becomes
                    // unpinned.
                    vm.ackRepository.setPinned(postUuid, !isPinned)
                }
            }
            1 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                // For this kind, owner must be a String.
                semantics.text = AnnotatedString(owner as String)
                G1.y_2.j(semantics, 0)
            }
            2 -> {
                val button = p1 as AccountButtonGridItem
                val buttonName = button.context.getString(2131952455)
                // The click handler is owner, cast to a no-argument function.
                button.bind(2131231054, buttonName, false, 0, owner as () -> Unit)
            }
            3 -> {
                (owner as FocusManager).moveFocus(FocusDirection.Down)
            }
            else -> {
                val items = p1 as List<*>
                val fragment = owner as PhotoEditorFragment
                // Both observers get the same items list and fragment, and selection is subscribed
                // before media.
                fragment.selectionUpdates.observe(SelectionObserver(items, fragment, 1))
                fragment.mediaUpdates.observe(MediaObserver(1, items, fragment))
            }
        }
    }
}
