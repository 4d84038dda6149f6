/*
 * Composable labels for the action bars. Two upper-case their string resource and fall back to the
 * disabledColor() scheme color when their state holds nothing to act on. The comment label shows a
 * caller-given title as is.
 */
package melnozo

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.lornetix.ui.LorneTixActionsState
import net.cylerel.app.R
import theme.disabledColor

@Composable
internal fun MediaActionsBarContent(mediaActionsState: LorneTixActionsState) = Text(
    color = when {
        // A null, empty or whitespace-only title counts as nothing to act on, so the media label
        // is drawn in the disabled color.
        mediaActionsState.title.isNullOrBlank() -> MaterialTheme.colorScheme.disabledColor()
        else -> MaterialTheme.colorScheme.g()
    },
    text = stringResource(id = R.string.media_label).uppercase()
)

@Composable
internal fun IncidentActionBarContent(mentionsViewState: MentionsViewState) = Text(
    color = when {
        // An empty updates list, meaning no mention with a pending action, dims the mentions
        // label.
        mentionsViewState.updates.isEmpty() -> MaterialTheme.colorScheme.disabledColor()
        else -> MaterialTheme.colorScheme.g()
    },
    text = stringResource(id = R.string.mentions_title).uppercase()
)

@Composable
internal fun CommentActionBarContent(title: String) = Text(
    color = MaterialTheme.colorScheme.f(),
    style = MaterialTheme.typography.i,
    text = title
)
