/*
 * Shows the details of a post, with an optional comment to focus on. When a share result is in the
 * current result store, it compares the chosen user ids with the post's linked users. It then
 * sends up to two Firestore updates to tenants/<tenant>/posts/<post>, one adding users and one
 * removing them. Last, it draws PostDetailsScreen and connects each callback to the matching
 * destination through the task navigator.
 */
package net.cylerel.app.posts.postdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import app.posts.detail.PostDetailScreen as PostDetailsScreen
import app.posts.detail.PostDetailsViewModel
import kotlinx.parcelize.Parcelize
import navigator.LocalTaskNavigator
import navigator.finish
import navigator.replaceWith
import navigator.tryNavigateTo
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import postchat.PostState
import net.cylerel.app.core.navigation.currentResultStore
import app.prefs.tenantId
import screen.ScreenController
import net.cylerel.app.posts.createcomment.CreateCommentDestination
import net.cylerel.app.posts.createpost.AllMediaDestination
import net.cylerel.app.posts.editcomment.EditCommentDestination
import net.cylerel.app.posts.editpost.EditPostDestination
import net.cylerel.app.posts.prirenex.PrireNexDestination
import net.cylerel.app.posts.sharepost.SharePostDestination
import net.cylerel.app.userprofile.UserProfileDestination
import java.util.Date

@Parcelize
data class PostDetailsDestination(
    val postUuid: String,
    val commentUuid: String?
) : ParcelableScreen {
    /**
     * The string template writes a null commentUuid as "null": post "p1" with no comment gives the
     * key "PostDetailsDestination p1 null".
     */
    override val key = "PostDetailsDestination $postUuid $commentUuid"

    @Composable
    override fun Content() {
        val taskNavigator = LocalTaskNavigator.currentOrThrow
        val screenController = koinInject<ScreenController>()

        // Runs once per entry into composition and reports the screen as opened.
        LaunchedEffect(Unit) {
            screenController.onScreenOpened()
        }

        val args = NavigationArgs.PostArgs(postUuid, commentUuid)
        val viewModel = koinViewModel<PostDetailsViewModel>(parameters = { parametersOf(args) })

        val sharePostResult = currentResultStore()
            .collectResult<NavigationArgs.SharePostResult>("SHARE_POST_RESULT").value

        // Link the newly selected users to the post and unlink the deselected ones
        if (sharePostResult != null) {
            val userIds = sharePostResult.userIdsResult.toList()
            val postChat = viewModel.state.value.postChat
            // The comparison only runs once the view model's postChat is a PostState; otherwise
            // the share result is not acted on.
            if (postChat is PostState) {
                // Example: linked [a, b] and selected [b, c] give added [c] and removed [a].
                val addedUsers = userIds.filter { it !in postChat.linkedUsers }
                val removedUsers = postChat.linkedUsers.filter { it !in userIds }
                val postRepository = viewModel.postRepository
                // Each write is sent only when it has users to change, so a selection that matches
                // the linked users writes nothing.
                if (addedUsers.isNotEmpty()) {
                    val currentPostUuid = viewModel.state.value.postUuid
                    // arrayUnion adds only ids not already in linkedUsers. The returned Task is
                    // not awaited, so composition goes on while the write is in flight.
                    postRepository.firestore.collection("tenants")
                        .document(postRepository.session.tenantId())
                        .collection("posts")
                        .document(currentPostUuid)
                        .update(
                            mapOf(
                                "lastUpdated" to Timestamp(Date()),
                                "lastUpdatedBy" to postRepository.session.currentUserId,
                                "linkedUsers" to FieldValue.arrayUnion(*addedUsers.toTypedArray())
                            )
                        )
                }
                // This is a second, separate update, so adding and removing users in one selection
                // makes two writes, each stamping lastUpdated again.
                if (removedUsers.isNotEmpty()) {
                    val currentPostUuid = viewModel.state.value.postUuid
                    postRepository.firestore.collection("tenants")
                        .document(postRepository.session.tenantId())
                        .collection("posts")
                        .document(currentPostUuid)
                        .update(
                            mapOf(
                                "lastUpdated" to Timestamp(Date()),
                                "lastUpdatedBy" to postRepository.session.currentUserId,
                                "linkedUsers" to FieldValue.arrayRemove(*removedUsers.toTypedArray())
                            )
                        )
                }
            }
        }

        // Each callback gets the ids the screen hands on (the post's first) and opens its screen.
        PostDetailsScreen(
            args,
            {
                taskNavigator.finish()
            },
            { screen ->
                taskNavigator.tryNavigateTo(route = EditPostDestination(screen))
            },
            { screen, commentUuid ->
                taskNavigator.tryNavigateTo(route = EditCommentDestination(screen, commentUuid))
            },
            { screen, userIds, _ ->
                taskNavigator.tryNavigateTo(route = SharePostDestination(viewModel.sharePostArgs(userIds)))
            },
            { screen ->
                taskNavigator.tryNavigateTo(route = CreateCommentDestination(screen))
            },
            { screen ->
                taskNavigator.tryNavigateTo(route = UserProfileDestination(screen.toLong()))
            },
            { screen ->
                taskNavigator.tryNavigateTo(route = PrireNexDestination(viewModel.seenByArgs()))
            },
            { screen, photoGroupUuid ->
                taskNavigator.tryNavigateTo(route = AllMediaDestination(viewModel.mediaViewerArgs(photoGroupUuid)))
            },
            { screen, photoGroupUuid ->
                taskNavigator.tryNavigateTo(route = AllMediaDestination(viewModel.mediaViewerArgs(photoGroupUuid)))
            },
            androidx.compose.ui.Modifier,
            viewModel
        )
    }
}
