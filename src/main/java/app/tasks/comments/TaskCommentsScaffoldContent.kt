/*
 * Renders the body of the task comments screen: a paged list of comment rows, with an optional
 * button for starting a new comment laid over it. Paging items arrive from the caller. Each loaded
 * row goes to TaskCommentItem together with the shared TimelineState and the callbacks. The same
 * state decides whether the button shows and which id it reports.
 */
package app.tasks.comments

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import net.cylerel.app.R
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import taskcomments.TaskCommentDomainModel
import theme.onPrimaryText

/**
 * Holds no state of its own and only forwards clicks through the callbacks, so the caller owns
 * navigation and any change to the comments.
 */
@Composable
internal fun TaskCommentsScaffoldContent(
    paddingValues: PaddingValues,
    comments: LazyPagingItems<TaskCommentDomainModel>,
    state: TimelineState,
    onContentClick: (ContentDomainModel, TaskCommentDomainModel) -> Unit,
    onDeleteComment: (String) -> Unit,
    onUserClick: (UserSummaryDomainModel) -> Unit,
    onToggleTranslation: (String) -> Unit,
    onCreateCommentClick: (Long) -> Unit,
) {
    // The Box stacks the list and the button column inside the area left by the Scaffold's
    // padding; the column is drawn after the list, so it sits on top of it.
    Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(0.dp)
        ) {
            // Reading comments[index] lets the paging library load more pages as rows come into
            // view; when itemCount is 0, nothing is drawn.
            items(count = comments.itemCount) { index ->
                val comment = comments[index]
                // Rows that are not loaded yet come back as null and take no space until their
                // data arrives.
                if (comment != null) {
                    TaskCommentItem(
                        comment = comment,
                        state = state,
                        onContentClick = onContentClick,
                        onDeleteComment = onDeleteComment,
                        onUserClick = onUserClick,
                        onToggleTranslation = onToggleTranslation
                    )
                }
            }
        }
        // showCreate starts false in the view model and turns true only when the feature flag
        // reports it, so the button can appear after the list is already shown.
        if (state.showCreate) {
            // Button pinned to the bottom that opens the comment editor
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Divider()
                // Modifier order matters here: the click and the background colour cover the whole
                // 64 dp strip, while the padding, clip and primary colour that follow draw a
                // rounded pill inside it. A click reports the state's monitorId.
                Text(
                    text = stringResource(R.string.task_comments_add),
                    modifier = Modifier
                        .clickable { onCreateCommentClick(state.monitorId) }
                        .background(MaterialTheme.colors.background)
                        .fillMaxWidth()
                        .height(64.dp)
                        .padding(12.dp)
                        .clip(RoundedCornerShape(30))
                        .background(MaterialTheme.colors.primary)
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    color = MaterialTheme.colors.onPrimaryText,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}
