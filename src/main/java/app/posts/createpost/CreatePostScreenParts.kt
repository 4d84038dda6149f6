package app.posts.createpost

import android.os.Parcelable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.domain.models.ActionMediaDomainModel
import app.group.GroupSummary
import app.oneshot.OneShot
import app.posts.ui.displayName
import app.sharepost.SharePostGroup
import java.text.DateFormat
import java.util.Date
import kotlinx.parcelize.Parcelize
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs

/*
 * What the first commit's CreatePostScreen.kt uses and no file holds: its state (the view model's
 * CreatePostViewState, read through the names the screen gives it), the media row's items, the
 * content viewer's arguments, the suggestion models, its sizes and its smaller composables.
 */

/** The create-post screen's state: the view model's [CreatePostViewState]. */
typealias CreatePostState = CreatePostViewState

/** What the camera is opened with from the post writer (it passes none). */
typealias CreatePostArgs = NavigationArgs.CreatePostArgs

/** The error to show once, as a string resource. */
val CreatePostViewState.errorMessage: Int?
    get() = when (error) {
        CreatePostViewModel.CreatePostError.EMPTY_TEXT -> R.string.posts_error_empty_text
        CreatePostViewModel.CreatePostError.NOT_AUTHENTICATED -> R.string.posts_error_not_signed_in
        CreatePostViewModel.CreatePostError.FAILED -> R.string.posts_error_failed
        null -> null
    }

/** Whether the auth check has finished. */
val CreatePostViewState.isAuthChecked: Boolean get() = !checkingAuthState

/** Whether the user is signed in (known once [isAuthChecked]). */
val CreatePostViewState.isAuthenticated: Boolean get() = authenticated

/** A post is being sent. */
val CreatePostViewState.isLoading: Boolean get() = creatingPost

val CreatePostViewState.isPollActive: Boolean get() = pollEnabled

/** The poll's four option labels, blank where none is written. */
class PollLabels(val labels: List<String>)

val CreatePostViewState.poll: PollLabels
    get() = PollLabels(listOf(poll1Text, poll2Text, poll3Text, poll4Text).map { it.orEmpty() })

/** One attached photo or video as the media row shows it: [id] is its file, which removing it names. */
data class MediaItem(val id: String, val url: String, val thumbnailUrl: String?)

/** The attached media, as the media row lists them. */
class CreatePostViewData(val mediaItems: List<MediaItem>)

val CreatePostViewState.viewData: CreatePostViewData
    get() = CreatePostViewData(contents.map { it.toMediaItem() })

fun ActionMediaDomainModel.toMediaItem(): MediaItem = MediaItem(filePath, filePath, null)

/** The users of a group picked as recipients. */
val SharePostGroup.userIds: List<Long> get() = userIdsInGroup

/** A one-shot value's content (the id of the post just created). */
val <T> OneShot<T>.content: T get() = value

/** What the media viewer (AllMediaDestination) shows: the photos and videos at [urls], from [initialIndex]. */
@Parcelize
data class ContentViewerArgs(val urls: List<String>, val initialIndex: Int = 0) : Parcelable {
    companion object {
        fun from(item: MediaItem): ContentViewerArgs = ContentViewerArgs(listOf(item.url))
    }
}

/** A user or group offered while writing a post ([UserSuggestion], [GroupSuggestion]). */
abstract class PostCreateSuggestion {
    /** The name it is offered under. */
    val title: String
        get() = when (this) {
            is UserSuggestion -> user.displayName()
            is GroupSuggestion -> (group as? GroupSummary)?.name ?: "#${group.groupId}"
            else -> ""
        }
}

/** Sizes the create-post screen is laid out with. */
object Dimens {
    val spacingXs = 4.dp
    val spacingS = 8.dp
    val spacingL = 16.dp
    val radiusSmall = 8.dp
    val thumbnailSize = 96.dp
    val borderWidthThin = 1.dp
    val buttonHeight = 32.dp
    val dividerThickness = 1.dp
    val progressIndicatorSize = 20.dp
}

object StrokeWidth {
    val THIN = 2.dp
}

/** The post's text. */
@Composable
fun EditablePostText(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        placeholder = { Text(stringResource(R.string.posts_write_post)) },
        modifier = modifier,
    )
}

/** Attaching to the post: photos and videos (the camera), and the users and groups it goes to ([title]). */
@Composable
fun AttachmentMenu(modifier: Modifier, title: String, onMediaClick: () -> Unit, onSharePostClick: () -> Unit) {
    Row(modifier) {
        TextButton(onClick = onMediaClick) { Text(stringResource(R.string.add_photos_and_videos)) }
        TextButton(onClick = onSharePostClick) { Text(title) }
    }
}

/** The post's actions: like, the poll (on while [isPollActive]) and share. */
@Composable
fun PostActionBar(onLikeClick: () -> Unit, onPollClick: () -> Unit, isPollActive: Boolean, onShareClick: () -> Unit) {
    Row(Modifier.fillMaxWidth()) {
        IconButton(onClick = onLikeClick) { Icon(Icons.Default.ThumbUp, contentDescription = null) }
        TextButton(onClick = onPollClick) {
            Text(
                stringResource(R.string.posts_poll),
                color = if (isPollActive) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            )
        }
        IconButton(onClick = onShareClick) { Icon(Icons.Default.Share, contentDescription = null) }
    }
}

/** The poll: its four options, when it ends (a tap picks another end) and its removal. */
@Composable
fun PollUI(
    labels: List<String>,
    pollEndDate: Date,
    currentUserId: Long,
    onPollOption1: (String) -> Unit,
    onPollOption2: (String) -> Unit,
    onPollOption3: (String) -> Unit,
    onPollOption4: (String) -> Unit,
    onPollEndDateClick: () -> Unit,
    onResetButtonClick: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        listOf(onPollOption1, onPollOption2, onPollOption3, onPollOption4).forEachIndexed { index, onChange ->
            OutlinedTextField(
                value = labels.getOrElse(index) { "" },
                onValueChange = onChange,
                label = { Text(stringResource(R.string.posts_poll_option, index + 1)) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Text(
            stringResource(R.string.posts_poll_ends, DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(pollEndDate)),
            modifier = Modifier.padding(vertical = Dimens.spacingS).clickable(onClick = onPollEndDateClick),
        )
        TextButton(onClick = onResetButtonClick) { Text(stringResource(R.string.posts_poll_remove)) }
    }
}

/** Asks before something is lost: [titleRes] and [textRes]; confirming calls [onConfirm]. */
@Composable
fun showRestoreVersionConfirmationDialog(onConfirm: () -> Unit, onDismissRequest: () -> Unit, titleRes: Int, textRes: Int) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.action_discard)) } },
        dismissButton = { TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(titleRes)) },
        text = { Text(stringResource(textRes)) },
    )
}
