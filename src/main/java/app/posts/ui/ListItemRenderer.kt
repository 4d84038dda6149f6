/*
 * Renders the post at a given index of items as one lazy-list entry and forwards the shared click,
 * selection and change callbacks to PostListContent. The change flags built from p4 decide whether
 * to render or to call composer.D(). The collapse flag comes from state.collapsedStates for the
 * post's id. A StateUpdateHandler over selectedState and expandedState is built only when
 * composer.w() returns the i_2.a_2.a marker, and is then handed to composer.p.
 */
package app.posts.ui

import androidx.compose.runtime.i_2
import androidx.compose.runtime.j0_2
import app.domain.models.PostDomainModel
import androidx.compose.runtime.a_2
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.c
import androidx.compose.runtime.o
import androidx.compose.runtime.p
import androidx.compose.runtime.w

class ListItemRenderer(
    val items: List<Any?>,
    val state: PostsUiState,
    val onClick: (Any?) -> Unit,
    val onLongClick: (Any?, Any?) -> Unit,
    val onSelect: (Any?) -> Unit,
    val onDismiss: (Any?) -> Unit,
    val onRetry: (Any?) -> Unit,
    val onChange: (Any?, Any?) -> Unit,
    val onOpen: (Any?) -> Unit,
    val selectedState: j0_2<Any?>,
    val expandedState: j0_2<Any?>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        val scope = p1 as v0.e_2
        val i = (p2 as Number).toInt()
        val composer = p3 as i_2
        val i2 = (p4 as Number).toInt()

        // Marks which parameters changed since the last composition
        var changed = if (i2 and 6 == 0) {
            (if (composer.K(scope)) 4 else 2) or i2
        } else {
            i2
        }

        if (i2 and 0x30 == 0) {
            // Example: with i2 = 0, K true and c false give 4 or 16 = 20.
            changed = changed or (if (composer.c(i)) 32 else 16)
        }

        // Continuing the example, 20 and 0x93 = 16, which is not 146, so the post renders. Only an
        // i2 that already carries bit 128 can make the masked value equal 146.
        if (composer.o(changed and 1, (changed and 0x93) != 146)) {
            // An index outside items throws here, and an entry that is not a PostDomainModel fails
            // the cast.
            val post = items.get(i) as PostDomainModel
            composer.L(1583788922)
            // Collapsed unless the state explicitly marks it otherwise
            val isCollapsed = state.collapsedStates.get(post.id) != false
            composer.L(-87448356)
            var handler = composer.w()
            // When the stored value is not the marker, it is reused as is, even if selectedState
            // or expandedState have since been replaced.
            if (handler === i_2.a_2.a) {
                handler = StateUpdateHandler(selectedState, expandedState)
                composer.p(handler)
            }
            val onStateChange = handler as (Any?, Any?) -> Unit
            composer.F()

            PostListContent(
                post,
                isCollapsed,
                onClick,
                onLongClick,
                onStateChange,
                onSelect,
                onDismiss,
                onRetry,
                onChange,
                onOpen,
                null,
                composer,
                24576,
            )
            composer.F()
        } else {
            composer.D()
        }
        return Unit
    }
}
