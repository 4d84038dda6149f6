/*
 * Emits one UserCard per user in list order, each with a small padding modifier. The remove
 * callback turns a click into onUserRemoved with that user's id. It runs as the flow layout
 * content that AdminUserListContent builds.
 */
package app.permissions

import androidx.compose.foundation.layout.P_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import net.cylerel.app.core.features.user.UserSummary
import androidx.compose.runtime.F
import androidx.compose.runtime.L

/**
 * Flow row content showing one removable chip per user.
 */
class UserChipsFlowContent(
    val users: com.google.common.collect.q_2<UserSummary>,
    val onUserRemoved: (Long) -> Unit
) : Function3<P_2, Composer, Int, Unit> {

    override fun invoke(
        flowRow: P_2,
        composer: Composer,
        changed: Int
    ) {
        // Skipping needs the masked flags to equal exactly 16 and the composer to allow it; any
        // other flag value redraws every chip.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            for (summary in users) {
                val chipModifier = j0_2.f(Modifier, 4f)
                composer.L(417881442)
                val onUserRemoved = this.onUserRemoved
                // The stored click is rebuilt when either the callback or the summary instance
                // differs. Without the summary check, a reused slot could keep reporting an
                // earlier user's id.
                val removeChanged = composer.changed(onUserRemoved) or composer.changedInstance(summary)
                var removeClick = composer.rememberedValue()
                if (removeChanged || removeClick == Composer.Empty) {
                    removeClick = { onUserRemoved(summary.id) }
                    composer.updateRememberedValue(removeClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onRemove = removeClick as () -> Unit
                composer.F()
                // The card receives the remembered click, not onUserRemoved directly, so the chip
                // never needs to know the user id.
                UserCard(summary, onRemove, chipModifier, composer, 384)
            }
        }
    }
}
