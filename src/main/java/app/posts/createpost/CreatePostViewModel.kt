package app.posts.createpost

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.models.ActionMediaDomainModel
import app.featureflags.AnalyticsDefaults
import app.featureflags.RuntimeBehaviour
import app.oneshot.ApiResult
import app.oneshot.OneShot
import app.sharepost.SharePostGroup
import app.posts.data.PostCreateUseCase
import app.posts.source.FirestorePostSource
import app.prefs.AppPreferences
import java.io.File
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The post being written: its text, media, recipients and poll ([viewState]). A post goes out only
 * when [CreatePostViewState.canPost] holds (non-blank text, a signed-in session, nothing being sent).
 */
class CreatePostViewModel(
    args: NavigationArgs.CreatePostArgs,
    private val postSource: FirestorePostSource,
    private val postCreateUseCase: PostCreateUseCase,
    val session: AppPreferences,
    private val featureFlags: RuntimeBehaviour,
) : ViewModel() {

    /** Why a post was not sent. */
    enum class CreatePostError { EMPTY_TEXT, NOT_AUTHENTICATED, FAILED }

    val viewState: MutableStateFlow<CreatePostViewState> = MutableStateFlow(
        CreatePostViewState(
            defaultShareUserId = args.defaultUserId,
            userIds = if (args.defaultUserId != 0L) setOf(args.defaultUserId) else emptySet(),
            pollFeatureEnabled = true,
        )
    )

    /** The state as the first commit's CreatePostScreen reads it. */
    val createPostState: StateFlow<CreatePostState> get() = viewState

    /** The post just created, handed to the screen once (it then leaves). */
    val newPostId = MutableStateFlow<OneShot<String>?>(null)

    private val postTextState = mutableStateOf(TextFieldValue(""))

    /**
     * The text as the screen's field holds it (with its cursor); the state keeps the plain text and
     * the word being written after an "@" ([CreatePostViewState.searchQuery]), whose users and groups
     * are suggested.
     */
    var postText: TextFieldValue
        get() = postTextState.value
        set(value) {
            postTextState.value = value
            val query = Regex("(?<!\\S)@(\\S*)$").find(value.text.take(value.selection.end))?.groupValues?.get(1)
            viewState.update { it.copy(postText = value.text, error = null, searchQuery = query) }
            viewModelScope.launch { searchMentionSuggestions(query) }
        }

    /** The users and groups [query] names become the suggestions, unless another word is written by then. */
    private suspend fun searchMentionSuggestions(query: String?) {
        val suggestions = if (query == null) emptyList() else postCreateUseCase.searchPostMentions(query)
        viewState.update { if (it.searchQuery == query) it.copy(suggestions = suggestions) else it }
    }

    init {
        checkAuthStatus()
    }

    fun checkAuthStatus() {
        val authenticated = postSource.checkAuth() is ApiResult.Success
        viewState.update { it.copy(checkingAuthState = false, authenticated = authenticated) }
    }

    fun updateText(text: String) {
        postText = TextFieldValue(text, TextRange(text.length))
    }

    fun togglePoll() = viewState.update { it.copy(pollEnabled = !it.pollEnabled) }

    fun updatePoll1Label(label: String) = viewState.update { it.copy(poll1Text = label) }
    fun updatePoll2Label(label: String) = viewState.update { it.copy(poll2Text = label) }
    fun updatePoll3Label(label: String) = viewState.update { it.copy(poll3Text = label) }
    fun updatePoll4Label(label: String) = viewState.update { it.copy(poll4Text = label) }

    fun setPollEndDate(date: Date?) {
        if (date != null) viewState.update { it.copy(pollEndDate = date) }
    }

    fun addCameraItems(items: List<ActionMediaDomainModel>) = viewState.update { it.copy(contents = items + it.contents) }

    /** The same state under the name CreatePostFragment reads. */
    val state: MutableStateFlow<CreatePostViewState> get() = viewState

    /** The camera's media (CreatePostFragment's result) attached in front, as CreatePostDestination adds them. */
    @JvmName("addCameraResultItems")
    fun addCameraItems(items: List<NavigationArgs.CameraResultItem>) = addCameraItems(items.map { media ->
        ActionMediaDomainModel(MediaType.POST, media.filePath, File(media.filePath).nameWithoutExtension, Date(), media.capturedDate, media.hasPOP)
    })

    /**
     * The share screen's picks (CreatePostFragment's result) replace the recipients, as
     * CreatePostDestination applies them; the picked groups' members are loaded.
     */
    fun sharePost(userIds: Set<Long>, groupIds: Set<Long>) {
        viewState.update { it.copy(userIds = userIds, groupIds = groupIds, suggestions = emptyList(), searchQuery = null) }
        viewModelScope.launch { loadGroupMembers(groupIds) }
    }

    /** Removes an attached media item and its local file. */
    fun removeMedia(filePath: String) {
        File(filePath).delete()
        viewState.update { state -> state.copy(contents = state.contents.filter { it.filePath != filePath }) }
    }

    /**
     * A suggested user or group takes the place of the "@" word being written ("@Name ") and becomes a
     * recipient (a group with its users).
     */
    fun selectSuggestion(suggestion: PostCreateSuggestion) {
        viewState.value.searchQuery?.let { query ->
            val end = postText.selection.end
            val start = end - query.length - 1
            val mention = "@${suggestion.title} "
            postText = TextFieldValue(postText.text.replaceRange(start, end, mention), TextRange(start + mention.length))
        }
        viewState.update { state ->
            when (suggestion) {
                is GroupSuggestion -> state.copy(
                    groupIds = state.groupIds + suggestion.group.groupId,
                    groups = state.groups + SharePostGroup(suggestion.group, suggestion.userIdsInGroup),
                    suggestions = emptyList(), searchQuery = null,
                )
                is UserSuggestion -> state.copy(userIds = state.userIds + suggestion.user.userId, suggestions = emptyList(), searchQuery = null)
                else -> state
            }
        }
    }

    /** The members of the groups picked on the share screen count as recipients (see [CreatePostViewState.groups]). */
    suspend fun loadGroupMembers(groupIds: Set<Long>) {
        val groups = postCreateUseCase.getGroups(groupIds)
        viewState.update { state -> state.copy(groups = groups) }
    }

    fun errorShown() = viewState.update { it.copy(error = null) }

    /** Sends the post; refused with [CreatePostError.EMPTY_TEXT] when its text is blank. */
    fun createPost() {
        val state = viewState.value
        if (!state.canPost) {
            val error = when {
                state.postText.isNullOrBlank() -> CreatePostError.EMPTY_TEXT
                !state.authenticated -> CreatePostError.NOT_AUTHENTICATED
                else -> null
            }
            if (error != null) viewState.update { it.copy(error = error, errors = it.errors + error) }
            return
        }
        viewState.update { it.copy(creatingPost = true) }
        viewModelScope.launch {
            val postId = postCreateUseCase.createPost(
                state.postText, state.userIds, state.groups.flatMap { it.userIdsInGroup }.toSet(), state.contents,
                state.pollEnabled && state.pollFeatureEnabled, state.pollEndDate,
                state.poll1Text, state.poll2Text, state.poll3Text, state.poll4Text,
            )
            viewState.update {
                if (postId != null) it.copy(creatingPost = false, newPostId = postId)
                else it.copy(creatingPost = false, error = CreatePostError.FAILED, errors = it.errors + CreatePostError.FAILED)
            }
            if (postId != null) newPostId.value = OneShot(postId)
        }
    }
}
