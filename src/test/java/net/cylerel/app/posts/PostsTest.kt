package net.cylerel.app.posts

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.posts.comments.CommentEditor
import app.posts.comments.CommentWriter
import app.posts.createpost.CreatePostViewModel
import app.posts.data.AckRepository
import app.posts.data.EditPostUseCase
import app.prefs.AppPreferences
import app.prefs.AppPreferencesImpl
import com.google.firebase.firestore.FirebaseFirestore
import garvazo.CreateCommentViewModel
import app.auth.TokenAuthorityDao
import app.posts.detail.PostDetailsViewModel
import app.posts.details.PostDetails
import app.posts.reactions.UserReactionsViewModel
import app.prirenex.PrireNexViewModel
import app.ui.feature.EditCommentViewModel
import editing.EditPostViewModel
import account.db.AccountDao
import app.domain.models.FeedViewModel
import app.featureflags.FeatureFlagSource
import app.oneshot.ApiResult
import app.translation.TranslationDao
import kotlinx.coroutines.flow.first
import garvazo.SubmitHandler
import garvazo.UpdateTextHandler
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.runBlocking
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.navigation.NavigationArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The posts jobs through the app's own wiring (its Koin, started by CylerelApplication), on the
 * in-memory Firestore stand-in the whole app shares. Creating posts and comments needs the feature
 * flags (RuntimeBehaviour's FeatureFlagSource), and the feed and post screens read users and
 * translations (AccountDao, TranslationDao, TokenAuthorityDao): the tests of those jobs (commit
 * 1c0abd8 holds them) come back once the app's Koin binds them.
 */
@RunWith(RobolectricTestRunner::class)
class PostsTest {

    private val koin get() = GlobalContext.get()
    private val firestore get() = koin.get<FirebaseFirestore>()

    @Before
    fun signIn() {
        // The session a sign-in leaves: the tenant, the access token and the user's id.
        val context = ApplicationProvider.getApplicationContext<Context>()
        koin.get<AppPreferences>().saveUserSession(TENANT, "http://localhost", null, null)
        koin.get<AppPreferences>().setServerUrl("access-token")
        context.getSharedPreferences(AppPreferencesImpl.FILE, Context.MODE_PRIVATE).edit().putLong("user_number", ME).commit()
    }

    private fun post(id: String) = firestore.collection("tenants").document(TENANT).collection("posts").document(id)

    private fun createPost(text: String, poll: Boolean = false): String {
        val viewModel = koin.get<CreatePostViewModel> { parametersOf(NavigationArgs.CreatePostArgs(OTHER)) }
        viewModel.updateText(text)
        if (poll) {
            viewModel.togglePoll()
            viewModel.updatePoll1Label("Yes")
            viewModel.updatePoll2Label("No")
        }
        viewModel.createPost()
        ShadowLooper.idleMainLooper()
        return requireNotNull(viewModel.viewState.value.newPostId)
    }

    @Test
    fun reactsVotesAcknowledgesAndFollowsAPostOfAnotherUser() {
        // A post another user wrote, as the store holds it.
        val id = "post-of-other"
        post(id).set(mapOf("text" to "Fire drill at ten", "createdBy" to OTHER, "linkedUsers" to listOf(OTHER, ME),
            "deleted" to false, "hasPoll" to true, "createdDate" to com.google.firebase.Timestamp.now(),
            "pollOptions" to mapOf("1" to mapOf("label" to "Ok", "order" to 1L, "votedBy" to emptyList<Long>())))).result
        post(id).collection("comments").document("c1").set(mapOf("text" to "Noted", "createdBy" to OTHER, "type" to "TEXT")).result
        val seen = mutableListOf<Any?>()
        val registration = post(id).addSnapshotListener { snapshot, _ -> seen += snapshot?.get("seenBy") }

        val actions = koin.get<AckRepository>()
        actions.markSeen(id)
        actions.react(id, ReactionType.HAPPY)
        actions.voteOnPoll(1, id)
        actions.setPinned(id, true)
        koin.get<CommentWriter>().addReaction(id, "c1", ReactionType.THINKING, false)
        ShadowLooper.idleMainLooper()
        registration.remove()

        val data = requireNotNull(post(id).get().result.data)
        assertEquals(listOf(ME), data["seenBy"])
        assertEquals(listOf(ME), (data["reactions"] as Map<*, *>)["HAPPY"])
        assertEquals(listOf(ME), ((data["pollOptions"] as Map<*, *>)["1"] as Map<*, *>)["votedBy"])
        assertEquals(listOf(ME), data["pinnedBy"])
        assertEquals(listOf(ME), post(id).collection("comments").document("c1").get().result.get("reactions.THINKING"))
        // The listener saw the post before and after it was marked seen.
        assertEquals(listOf(null, listOf(ME)), seen.take(2))
        // Reacting again takes the reaction back.
        actions.unreact(id, ReactionType.HAPPY)
        assertEquals(emptyList<Long>(), post(id).get().result.get("reactions.HAPPY"))
    }

    private companion object {
        const val TENANT = "tenant-a"
        const val ME = 42L
        const val OTHER = 7L
    }
}
