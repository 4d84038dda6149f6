package app.posts.createpost

import app.domain.models.ActionMediaDomainModel
import app.sharepost.SharePostGroup
import java.util.Date

/**
 * canPost and hasContent are computed at construction, so every copy() recomputes them. canPost
 * also requires firestoreEnabled. Whitespace-only postText counts as empty for both.
 */
data class CreatePostViewState constructor(

    val defaultShareUserId: Long = 0,
    val checkingAuthState: Boolean = true, val authenticated: Boolean = false,
    val creatingPost: Boolean = false,
    val firestoreEnabled: Boolean = true,
    val postText: String? = null, val contents: List<ActionMediaDomainModel> = listOf(),
    val suggestions: List<PostCreateSuggestion> = listOf(),
    val userIds: Set<Long> = setOf(), val groupIds: Set<Long> = setOf(),
    val groups: List<SharePostGroup> = listOf(),
    val errors: List<CreatePostViewModel.CreatePostError> = listOf(), val error: CreatePostViewModel.CreatePostError? = null,
    val pollFeatureEnabled: Boolean = false, val pollEnabled: Boolean = false,
    // One day after now
    val pollEndDate: Date = org.joda.time.DateTime().plusDays(1).toDate(),
    val poll1Text: String? = null, val poll2Text: String? = null,
    val poll3Text: String? = null, val poll4Text: String? = null,
    val requestFocus: Boolean = true,
    val searchQuery: String? = null,
    val newPostId: String? = null,
) {
    // Non-blank text, a signed-in user and no post being created
    val canPost: Boolean = postText != null && !postText.isBlank() && !checkingAuthState &&
            authenticated && !creatingPost && firestoreEnabled

    // Anything entered or selected so far
    val hasContent: Boolean = (postText != null && !postText.isBlank()) || contents.isNotEmpty() ||
            userIds.isNotEmpty() || groupIds.isNotEmpty()

    /** Written, attached or picked beyond the preselected user: what leaving would lose (CreatePostFragment asks first then). */
    val hasUnsavedChanges: Boolean get() = !postText.isNullOrEmpty() || contents.isNotEmpty() || groupIds.isNotEmpty() ||
            userIds != (if (defaultShareUserId != 0L) setOf(defaultShareUserId) else emptySet())
}
