package app.home

import androidx.compose.runtime.Composer
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.c
import androidx.compose.runtime.o

class UserListItemContent(
    val users: List<UserSummaryDomainModel>,
    val incidentId: Long,
    val onItemClick: (UserSummaryDomainModel) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(lazyListItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Change flags for the item scope and the index
        var dirty = if ((changed and 6) == 0) {
            (if (composer.K(lazyListItemScope)) 4 else 2) or changed
        } else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.c(index)) 32 else 16)
        }
        // The else branch runs only when dirty masked with 0x93 equals 146 (0x92): bits 0x80, 0x10
        // and 0x2 set, 0x1 clear.
        if (composer.o(dirty and 1, (dirty and 0x93) != 146)) {
            // An index outside users throws here.
            val user = users[index]
            composer.L(1414771946)
            UserSummaryItem(incidentId, user, onItemClick, null, composer, 0)
            composer.F()
        } else {
            composer.D()
        }
    }
}
