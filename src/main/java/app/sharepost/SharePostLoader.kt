/*
 * Builds the mixed list of share targets for a post. Group entries come first, then one entry per
 * account, then post users that no account entry already covers. Each source is read by taking the
 * first value its flow emits, so the call suspends until every flow has emitted once. The current
 * user's id is removed from member lists, accounts and post users.
 */
package app.sharepost

import account.db.AccountDao
import app.database.group.MemberRepository
import app.group.GroupSummaryMapper
import app.oneshot.ApiResult
import app.posts.details.PostDetails
import app.posts.details.PostRepository
import app.user2.UserUseCase
import app.user2.UserUseCase2
import kotlinx.coroutines.flow.first

class SharePostLoader(
    private val postRepository: PostRepository,
    private val groupRepository: AccountDao,
    private val memberRepository: MemberRepository,
    private val userSummaryLoader: UserUseCase,
    private val groupFactory: GroupSummaryMapper,
    private val userLoader: UserUseCase2,
) {
    suspend fun loadShareTargets(postId: String?, userId: Long, loadGroups: Boolean): List<ContentDataSourceContract> {
        // With no post id, the result is a success that holds null, so the later cast gives no
        // post users.
        val post = if (postId != null) {
            postRepository.observePost(postId).first()
        } else {
            ApiResult.Success(null)
        }

        val accountIds = groupRepository.observeAccountIds().first()


        // When groups are not requested, the group section is empty, but accounts and post users
        // are still loaded.
        val groups = if (loadGroups) {
            memberRepository.observeGroupSummaries().first()
        } else {
            emptyList()
        }

        val sharePosts = ArrayList<ContentDataSourceContract>()

        sharePosts += groups.map {
            val group = groupFactory.toSummaryOrDefault(it.groupId, it)
            // Member ids leave out the current user. For example, members 1, 2 and 3 with userId 2
            // give [1, 3].
            val userIdsInGroup = memberRepository.getUserIds(it.groupId).filter { it != userId }

            SharePostGroup(group, userIdsInGroup)
        }

        val accountUsers = accountIds
            .filter { it.serverId != userId }
            .map {
                // Account users are resolved without loading groups or details. Their group names
                // come from the member repository instead.
                val user = userSummaryLoader.resolveUser(it.serverId, it, loadGroupsIfAccount = false, loadDetailsIfAccount = false)
                val userGroupNames = memberRepository.getGroupNames(it.serverId)

                SharePostUser(user, userGroupNames)
            }

        sharePosts += accountUsers

        // Post users that are not already covered by an account entry
        val postUsers = (post.value as? PostDetails)?.userIds.orEmpty()
            .filter { it != userId }
            .filter { users -> accountIds.none { it.serverId == users } }
            .map {
                // Post users get an empty group name list, because group names are looked up only
                // for account users.
                val user = userLoader.getUser(it, loadGroup = false, loadGroups = false)
                SharePostUser(user, emptyList())
            }

        sharePosts += postUsers

        return sharePosts
    }
}
