package app.home

import androidx.compose.runtime.Composer
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Composes one item of a lazy list. It takes the user at index from users and passes that user,
 * with incidentId and onItemClick, to UserSummaryItem inside a replace group, unless the change
 * flags let the item be skipped.
 */
class UserListItemContent(
    val users: List<UserSummaryDomainModel>,
    val incidentId: Long,
    val onItemClick: (UserSummaryDomainModel) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(lazyListItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Change flags for the item scope and the index
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(lazyListItemScope)) 4 else 2) or changed
        } else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs the masked bits to equal 0x92. For example, changed = 0 with the scope
        // and index unchanged gives dirty = 0x12; 0x12 and 0x93 is 0x12, not 0x92, so the item is
        // composed.
        if (((dirty and 0x93) != 146) || !composer.skipping) {
            val user = users[index]
            composer.startReplaceGroup(1414771946)
            UserSummaryItem(incidentId, user, onItemClick, null, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
