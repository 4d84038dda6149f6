/*
 * Renders the body of the comments screen inside the scaffold's padding. While loading it shows
 * only a background box. Otherwise it shows a comment list that takes all height left above a
 * fixed "create comment" button, plus a reaction bottom sheet over both. The two MutableState
 * values come from the caller and are shared with commentItems and PostUserReactionsSheet. The
 * sheet shows whenever showLoadMore is true and hides again once it is dismissed.
 */
package app.feature.comments

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.BackgroundBox
import app.posts.comments.CommentDomainModel
import net.cylerel.app.R
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.navigation.NavigationArgs
import theme.textColor

/**
 * Only onCreateCommentClick is called here, with state.sensorId. Every other callback and both
 * states are passed straight on to commentItems or the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CommentsScaffoldContent(
    paddingValues: PaddingValues,
    state: CommentsUiState,
    onContentClick: (ContentDomainModel, CommentDomainModel) -> Unit,
    onEditComment: (String, String) -> Unit,
    onDeleteComment: (String) -> Unit,
    onToggleCommentReaction: (String, ReactionType) -> Unit,
    onUserClick: (UserSummaryDomainModel) -> Unit,
    onToggleTranslation: (String) -> Unit,
    onLoadMore: () -> Unit,
    reactionArgsState: MutableState<NavigationArgs.PostUserReactionArgs?>,
    showLoadMore: MutableState<Boolean>,
    onCreateCommentClick: (String) -> Unit,
) {
    // When loading, the list, button and sheet are all skipped. A showLoadMore flag that is
    // already true therefore shows no sheet until loading ends.
    if (state.isLoading) {
        BackgroundBox(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
        )
    } else {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
        ) {
            // weight(1f) sizes the list after the button column is measured, so the button stays
            // pinned at the bottom. With fillMaxSize alone, the list would take the whole height
            // and push the button out of view.
            LazyColumn(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .weight(1f),
            ) {
                // commentItems gets both shared states along with onLoadMore, so list items can
                // drive the reaction sheet below.
                commentItems(
                    state = state,
                    onContentClick = onContentClick,
                    onEditComment = onEditComment,
                    onDeleteComment = onDeleteComment,
                    onToggleCommentReaction = onToggleCommentReaction,
                    onUserClick = onUserClick,
                    onToggleTranslation = onToggleTranslation,
                    reactionArgsState = reactionArgsState,
                    showLoadMore = showLoadMore,
                    onLoadMore = onLoadMore,
                )
            }
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Divider()
                // The modifier order sets the layout. The clickable area and the i() strip cover
                // the full 64dp row. The 12dp padding then insets a 40dp-tall pill, which is
                // clipped to 30% corners and filled with a(). The 10dp vertical padding leaves
                // 20dp for the text.
                Text(
                    text = stringResource(R.string.create_comment_button),
                    modifier =
                        Modifier
                            .clickable(onClick = { onCreateCommentClick(state.sensorId) })
                            .background(MaterialTheme.colors.i())
                            .fillMaxWidth()
                            .height(64.dp)
                            .padding(12.dp)
                            .clip(RoundedCornerShape(30))
                            .background(MaterialTheme.colors.a())
                            .padding(horizontal = 16.dp, vertical = 10.dp),
                    color = MaterialTheme.colors.textColor,
                    style = MaterialTheme.typography.j,
                )
            }
        }
        // The sheet sits outside the Column, so it overlays the list and the button. Dismissing it
        // sets showLoadMore to false, and the next recomposition removes it.
        if (showLoadMore.value) {
            ModalBottomSheet(
                onDismissRequest = { showLoadMore.value = false },
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                containerColor = MaterialTheme.colors.i(),
            ) {
                PostUserReactionsSheet(
                    reactionArgsState = reactionArgsState,
                    showLoadMore = showLoadMore,
                    onUserClick = onUserClick,
                )
            }
        }
    }
}
