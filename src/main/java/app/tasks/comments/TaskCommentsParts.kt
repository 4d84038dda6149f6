/*
 * Compose parts of a task's comment list: a top bar with a title and a back icon, and one row per
 * comment. TaskCommentItem stacks a header (writer name and date), the message and a numbered link
 * per medium, then draws a divider. Taps are passed up to the caller together with the comment.
 * The state, delete and translation parameters are accepted but not read here.
 */
package app.tasks.comments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.text.DateFormat
import net.cylerel.app.R
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.UserSummary
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import taskcomments.TaskCommentDomainModel

/** The comment list's top bar: its title and the way back. */
@Composable
fun TaskCommentsTopBar(onBackClick: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.task_comments_title)) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // The content description comes from a string resource, so screen readers announce
                // the back action in the user's language.
                Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.task_comments_back))
            }
        },
    )
}

/**
 * One comment: its writer (a tap opens them) and when, its text, and its media (a tap opens the
 * medium).
 */
@Composable
fun TaskCommentItem(
    comment: TaskCommentDomainModel,
    @Suppress("UNUSED_PARAMETER") state: TimelineState,
    onContentClick: (ContentDomainModel, TaskCommentDomainModel) -> Unit,
    @Suppress("UNUSED_PARAMETER") onDeleteComment: (String) -> Unit,
    onUserClick: (UserSummaryDomainModel) -> Unit,
    @Suppress("UNUSED_PARAMETER") onToggleTranslation: (String) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        // The name parts are read only when the user is a UserSummary. Any other user type shows
        // an empty name, but tapping the row still hands on comment.user.
        val user = comment.user as? UserSummary
        Row(Modifier.clickable { onUserClick(comment.user) }) {
            // Missing name parts are dropped before joining. A first name with no last name shows
            // alone, with no trailing space.
            Text(listOfNotNull(user?.firstName, user?.lastName).joinToString(" "), style = MaterialTheme.typography.subtitle2)
            comment.date?.let {
                // Uses a medium date and a short time in the device's default locale and time
                // zone. Two spaces set it apart from the name, and no date text appears when the
                // date is null.
                Text("  " + DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(it), style = MaterialTheme.typography.caption)
            }
        }
        // A null, empty or whitespace-only message adds no text line.
        comment.message?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.body2) }
        // Labels count from one: the third medium is passed 3 for the attachment string's
        // placeholder.
        comment.contents.forEachIndexed { index, content ->
            Text(
                stringResource(R.string.task_comments_attachment, index + 1),
                Modifier.clickable { onContentClick(content, comment) }.padding(top = 4.dp),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.caption,
            )
        }
    }
    // The divider sits outside the padded column, so it spans the item's full width below every
    // comment.
    Divider()
}
