package net.cylerel.app.posts.postdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import app.posts.detail.PostDetailsScreen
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
import app.prefs.userId
import screen.ScreenController
import java.util.Date

@Parcelize
data class PostDetailsDestination(
    val postUuid: String,
    val commentUuid: String?
) : ParcelableScreen {
    /**
     * commentUuid is part of the key; a null one appears as "null", so screens for the same post
     * with and without a target comment stay distinct.
     */
    override val key = "PostDetailsDestination $postUuid $commentUuid"

    @Composable
    override fun Content() {
        val taskNavigator = LocalTaskNavigator.currentOrThrow
        val screenController = koinInject<ScreenController>()

        LaunchedEffect(Unit) {
            screenController.onScreenOpened()
        }

        val args = NavigationArgs.PostArgs(postUuid, commentUuid)
        val viewModel = koinViewModel<PostDetailsViewModel>(parameters = { parametersOf(args) })

        val sharePostResult = currentResultStore()
            .getResult<NavigationArgs.SharePostResult>("SHARE_POST_RESULT").value

        // Link the newly selected users to the post and unlink the deselected ones
        if (sharePostResult != null) {
            // The result holds the full new selection, which is compared with the users already
            // linked.
            val userIds = sharePostResult.userIdsResult.toList()
            val postChat = viewModel.state.value.postChat
            // If the post is not loaded as a PostState, the result is ignored and nothing is
            // written.
            if (postChat is PostState) {
                // Example: linked [a, b], selected [b, c] gives added [c] and removed [a]; an
                // empty selection removes every linked user.
                val addedUsers = userIds.filter { it !in postChat.linkedUsers }
                val removedUsers = postChat.linkedUsers.filter { it !in userIds }
                val postRepository = viewModel.postRepository
                // When neither list has entries, no write is made.
                if (addedUsers.isNotEmpty()) {
                    val currentPostUuid = viewModel.state.value.postUuid
                    // Writes to tenants/{tenantId}/posts/{postUuid} using the post id from the
                    // view model state; arrayUnion adds only ids not already present.
                    postRepository.firestore.collection("tenants")
                        .document(postRepository.session.tenantId())
                        .collection("posts")
                        .document(currentPostUuid)
                        .update(
                            mapOf(
                                "lastUpdated" to Timestamp(Date()),
                                "lastUpdatedBy" to postRepository.session.userId(),
                                "linkedUsers" to FieldValue.arrayUnion(*addedUsers.toTypedArray())
                            )
                        )
                }
                // A separate write from the one above, so each change stamps lastUpdated on its
                // own; arrayRemove drops every occurrence of each id.
                if (removedUsers.isNotEmpty()) {
                    val currentPostUuid = viewModel.state.value.postUuid
                    postRepository.firestore.collection("tenants")
                        .document(postRepository.session.tenantId())
                        .collection("posts")
                        .document(currentPostUuid)
                        .update(
                            mapOf(
                                "lastUpdated" to Timestamp(Date()),
                                "lastUpdatedBy" to postRepository.session.userId(),
                                "linkedUsers" to FieldValue.arrayRemove(*removedUsers.toTypedArray())
                            )
                        )
                }
            }
        }

        // The callbacks' extra arguments are ignored; each one only navigates to the given screen.
        PostDetailsScreen(
            args,
            {
                taskNavigator.finish()
            },
            { screen ->
                taskNavigator.tryNavigateTo(route = screen)
            },
            { screen, _ ->
                taskNavigator.tryNavigateTo(route = screen)
            },
            { screen, _, _ ->
                taskNavigator.tryNavigateTo(route = screen)
            },
            { screen ->
                taskNavigator.tryNavigateTo(route = screen)
            },
            { screen ->
                taskNavigator.tryNavigateTo(route = screen)
            },
            { screen ->
                taskNavigator.tryNavigateTo(route = screen)
            },
            { screen, _ ->
                taskNavigator.tryNavigateTo(route = screen)
            },
            { screen, _ ->
                taskNavigator.tryNavigateTo(route = screen)
            },
            null,
            viewModel
        )
    }
}
