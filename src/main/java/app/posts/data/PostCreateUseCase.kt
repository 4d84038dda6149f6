package app.posts.data

import app.database.group.MemberRepository
import app.domain.models.ActionMediaDomainModel
import app.group.GroupSummaryMapper
import app.posts.createpost.GroupSuggestion
import app.posts.createpost.PostCreateSuggestion
import app.posts.createpost.UserSuggestion
import app.prefs.AppPreferences
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import app.sharepost.SharePostGroup
import incidents.mention.GroupMention
import incidents.mention.MelnoZoUseCase
import incidents.mention.UserMention
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import media.PostMediaUseCase
import net.cylerel.app.core.enums.posts.PostSource
import net.cylerel.app.posts.domain.posts.ContentMapFirestoreModel
import net.cylerel.app.posts.domain.posts.PostUploadModel
import timber.log.Timber

/**
 * Writes a new post to tenants/{tenant}/posts under a new document id: its text, the users it is
 * linked to (the author always among them), its media as pending contents and its poll. The media
 * files are queued for upload (pending_post_media) once the post exists. The writer's "@" mentions
 * are searched as the incident mentions are ([MelnoZoUseCase]).
 */
class PostCreateUseCase(
    private val firestore: FirebaseFirestore,
    private val postMediaRepository: PostMediaUseCase,
    private val session: AppPreferences,
    private val mentions: MelnoZoUseCase,
    private val groupRepository: MemberRepository,
) {
    /** The groups, then the users (not the signed-in one), whose name holds [query], as the writer suggests them. */
    suspend fun searchPostMentions(query: String): List<PostCreateSuggestion> = mentions.searchMentions(query).mapNotNull {
        when (it) {
            is GroupMention -> GroupSuggestion(it.group, it.userIdsInGroup)
            is UserMention -> UserSuggestion(it.user)
            else -> null
        }
    }

    /** The groups of [groupIds] (picked on the recipients search) with their users' ids. */
    suspend fun getGroups(groupIds: Set<Long>): List<SharePostGroup> =
        groupRepository.observeGroupSummaries().first().filter { it.groupId in groupIds }
            .map { SharePostGroup(GroupSummaryMapper().toSummary(it), groupRepository.getUserIds(it.groupId)) }

    /**
     * Returns the new post's id, or null when the write failed. Poll labels that are blank are
     * left out; the order of an option is its place among those given (1 to 4).
     */
    suspend fun createPost(
        text: String?,
        userIds: Set<Long>?,
        groupUserIds: Set<Long>?,
        contents: List<ActionMediaDomainModel>?,
        hasPoll: Boolean,
        pollEndDate: Date?,
        poll1Text: String?,
        poll2Text: String?,
        poll3Text: String?,
        poll4Text: String?,
    ): String? {
        val me = session.getCurrentUserId()
        val now = Date()
        val media = contents.orEmpty()
        val options = listOf(poll1Text, poll2Text, poll3Text, poll4Text)
            .mapIndexedNotNull { index, label -> label?.trim()?.takeIf { it.isNotEmpty() }?.let { PollOptionFirestoreModel(it, index + 1L) } }
        val model = PostUploadModel(
            text = text.orEmpty().trim(),
            source = PostSource.NONE,
            createdBy = me,
            linkedUsers = (setOf(me) + userIds.orEmpty() + groupUserIds.orEmpty()).toList(),
            createdDate = now,
            lastUpdated = now,
            lastUpdatedBy = me,
            deleted = false,
            contents = ContentMapFirestoreModel(media),
            hasPoll = hasPoll && options.isNotEmpty(),
            pollEndDate = if (hasPoll && options.isNotEmpty()) pollEndDate else null,
            pollOptions = if (hasPoll && options.isNotEmpty()) PollOptions(options) else null,
        )
        val document = firestore.collection("tenants").document(session.getTenantId().orEmpty())
            .collection("posts").document()
        return try {
            document.set(model.asMap()).await()
            if (media.isNotEmpty()) postMediaRepository.savePendingMedia(document.id, "", media)
            Timber.d("createPost success")
            document.id
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (e is FirebaseFirestoreException && e.code == FirebaseFirestoreException.Code.PERMISSION_DENIED) {
                Timber.w(e, "createPost failed")
            } else if (e !is CancellationException) {
                Timber.e(e, "createPost failed: ${e.message}")
            }
            null
        }
    }
}
