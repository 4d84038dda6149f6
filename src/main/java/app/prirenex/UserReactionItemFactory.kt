/*
 * Creates a new UserReactionItem for a Context, which serves as the AndroidView factory.
 */
package app.prirenex

import android.content.Context
import net.cylerel.app.posts.reactions.UserReactionItem

internal object UserReactionItemFactory : Function1<Context, UserReactionItem> {
    override fun invoke(context: Context) = UserReactionItem(context)
}
