/*
 * Renders one page of the reactions pager. The page index picks a reaction type, and the users
 * stored under that type in the shared state's reactions map are copied into an immutable list.
 * UserReactionsList then draws that list with the click callback given at construction.
 * ReactionsTabsContent builds one instance on each pass and hands it, wrapped, to the pager call.
 */
package app.posts.reactions

import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import androidx.compose.foundation.pager.PagerScope

class ReactionsPageContent(
    private val state: AccountComposables,
    private val onUserClick: (
        UserSummaryDomainModel
    ) -> Unit,
) : Function4<PagerScope, Int, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        pager: PagerScope,
        page: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // Pages 0 to 2 map to LIKE, HAPPY and CLAP. Every other index, for example 3 or 7, falls
        // through to THINKING, so a page count above four would show the THINKING list again.
        when (page) {
            0 -> {
                // Each branch opens a replace group with its own key, so moving between pages
                // replaces the previous branch's slots instead of reusing them.
                composer.startReplaceGroup(461594459)
                val list =
                    state.reactions
                        .get(ReactionType.LIKE)
                        ?: emptyList()
                // Guava's copyOf rejects null elements with a NullPointerException.
                val i2 = com.google.common.collect.ImmutableList.copyOf(list)
                UserReactionsList(i2, onUserClick, null, composer, 0)
                composer.endReplaceGroup()
            }

            1 -> {
                composer.startReplaceGroup(461869274)
                val list2 =
                    state.reactions
                        .get(ReactionType.HAPPY)
                        ?: emptyList()
                val i3 = com.google.common.collect.ImmutableList.copyOf(list2)
                UserReactionsList(i3, onUserClick, null, composer, 0)
                composer.endReplaceGroup()
            }

            2 -> {
                composer.startReplaceGroup(462145019)
                val list3 =
                    state.reactions
                        .get(ReactionType.CLAP)
                        ?: emptyList()
                val i4 = com.google.common.collect.ImmutableList.copyOf(list3)
                UserReactionsList(i4, onUserClick, null, composer, 0)
                composer.endReplaceGroup()
            }

            else -> {
                composer.startReplaceGroup(462422903)
                val list4 =
                    state.reactions
                        .get(ReactionType.THINKING)
                        ?: emptyList()
                val i5 = com.google.common.collect.ImmutableList.copyOf(list4)
                UserReactionsList(i5, onUserClick, null, composer, 0)
                composer.endReplaceGroup()
            }
        }
    }
}
