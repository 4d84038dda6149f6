/*
 * Applies its argument with two captured values, chosen by kind. Kind 0 binds a UserReactionItem
 * to a user and a click callback. Kind 1 passes a user list and the given content item to a
 * two-argument function. Any other kind binds a WorkUpdateNotificationItem to a notification, a
 * callback and a TemplatesActionLambda of kind 2.
 */
package app.prirenex

import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.posts.reactions.UserReactionItem
import net.cylerel.app.usernotifications.WorkUpdateNotificationItem
import app.incidents.templates.TemplatesActionLambda
import com.google.common.collect.ImmutableList
import app.notification.update.NotifUpdateBase

// Binds a view or a content item; kind selects which one.
internal class UserItemBinder(
    private val kind: Int,
    private val values: Any,
    private val callback: Any,
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val view = value as UserReactionItem
                @Suppress("UNCHECKED_CAST")
                view.bind(values as UserSummaryDomainModel, callback as Function1<UserSummaryDomainModel, Unit>)
            }
            1 -> {
                val content = value as ContentDomainModel
                @Suppress("UNCHECKED_CAST")
                (values as Function2<ImmutableList<UserSummaryDomainModel>, ContentDomainModel, Unit>)
                    .invoke(callback as ImmutableList<UserSummaryDomainModel>, content)
            }
            else -> {
                val view = value as WorkUpdateNotificationItem
                @Suppress("UNCHECKED_CAST")
                view.bind(values as NotifUpdateBase, callback as Function1<Any, Unit>, TemplatesActionLambda(view, 2))
            }
        }
    }
}
