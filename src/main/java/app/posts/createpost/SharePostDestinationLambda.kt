/*
 * Wraps the chosen user ids, group ids and post id in a SharePostDestination and passes it to the
 * navigator's e method.
 */
package app.posts.createpost

import net.cylerel.app.posts.sharepost.SharePostDestination
import q5.b_2

internal class SharePostDestinationLambda constructor(private val navigator: b_2) : Function3<Set<Long>, Set<Long>, Long, Unit> {
    override fun invoke(userIds: Set<Long>, groupIds: Set<Long>, postId: Long) {
        navigator.e(SharePostDestination(userIds, groupIds, postId))
    }
}
