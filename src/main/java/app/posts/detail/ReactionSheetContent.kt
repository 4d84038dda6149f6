/*
 * Fills a column-scoped sheet with the user reactions screen when reaction args are present. It
 * reads reactionArgsState, which CommentReactionSetter and ReactionSelectedHandler fill, and
 * renders nothing while that value is null. The profile callback given to UserReactionsScreen is
 * an OnSiteCallbackLambda that wraps onProfileClick and both sheet states. That callback is
 * remembered and rebuilt only when onProfileClick changes.
 */
package app.posts.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.onsite.summary.OnSiteCallbackLambda
import app.posts.reactions.UserReactionsScreen
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.navigation.NavigationArgs

class ReactionSheetContent(
    private val reactionArgsState: MutableState<NavigationArgs.PostUserReactionArgs?>,
    private val reactionVisibleState: MutableState<Boolean>,
    private val onProfileClick: (UserSummaryDomainModel) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, flags: Int): Unit {
        if (flags and 17 != 16 || !composer.skipping) {
            // Reading the MutableState value here subscribes this content to it, so storing new
            // args recomposes the sheet.
            val args = this.reactionArgsState.value
            // With null args, nothing is emitted and the replaceable group is never started, so no
            // remembered callback exists until args first arrive.
            if (args != null) {
                composer.startReplaceableGroup(-1252013135)
                val changed = composer.changed(this.onProfileClick)
                var update = composer.rememberedValue()
                if (changed || update == Composer.Empty) {
                    update = OnSiteCallbackLambda(this.onProfileClick, this.reactionVisibleState, this.reactionArgsState, 2)
                    composer.updateRememberedValue(update)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                UserReactionsScreen(
                    args, update as (UserSummaryDomainModel) -> Unit,
                    null, null, composer, 0
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
