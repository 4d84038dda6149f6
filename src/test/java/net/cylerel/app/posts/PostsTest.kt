/*
 * Tests the posts feature: writing posts and comments, reacting, voting, acknowledging, sharing,
 * editing and showing media. The tests work either on view models and repositories taken from
 * Koin, or on `MainActivity` driven by `AppScreen`, and they check the results in the Firestore
 * documents under tenants/tenant-a/posts. `signIn` runs before every test and stores the session
 * the code reads: the tenant, a token, and user number 42 as the current user. Helpers create
 * posts, open the post writer or a post's details, take a photo, and insert users and groups into
 * Room. The Firestore data outlives each test, so tests that read the feed in order delete every
 * post first.
 */
package net.cylerel.app.posts

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import net.cylerel.app.CREATE_POST_WIDGET_INTENT
import net.cylerel.app.MainActivity
import net.cylerel.app.incidents.AppScreen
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
import app.posts.detail.UiState
import app.database2.DatabaseHolder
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
 * translations (AccountDao, TranslationDao, TokenAuthorityDao), all bound by the app's Koin.
 */
@RunWith(RobolectricTestRunner::class)
class PostsTest {

    /**
     * Both are getters, so each use looks them up again in the app's global Koin context.
     */
    private val koin get() = GlobalContext.get()
    private val firestore get() = koin.get<FirebaseFirestore>()

    @Before
    fun signIn() {
        // The session a sign-in leaves: the tenant, the access token and the user's id.
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Saves TENANT as the session's tenant, which the post paths below are built under.
        koin.get<AppPreferences>().saveUserSession(TENANT, "http://localhost", null, null)
        koin.get<AppPreferences>().setAccessToken("access-token")
        // Writes the user number with `commit()`, which finishes before returning, so the value is
        // stored before the test body reads it. This makes ME (42) the current user.
        context.getSharedPreferences(AppPreferencesImpl.FILE, Context.MODE_PRIVATE).edit().putLong("user_number", ME).commit()
    }

    /** Idles until [condition] holds (the store's listeners and Room's flows answer on other threads). */
    private fun idleUntil(condition: () -> Boolean) {
        // Gives up after 5,000 ms without failing itself. In that case the assertions that follow
        // are what fail.
        val end = System.currentTimeMillis() + 5000
        // Idles the main looper on each round, so results posted back from other threads can run.
        while (!condition() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
    }

    /**
     * Builds the path tenants/TENANT/posts/{id}, where every post a test touches lives.
     */
    private fun post(id: String) = firestore.collection("tenants").document(TENANT).collection("posts").document(id)

    /**
     * Creates a post through the real view model and returns the new document's id. It throws if
     * `createPost` leaves no `newPostId`.
     */
    private fun createPost(text: String, poll: Boolean = false): String {
        // The args name OTHER, which is why created posts list OTHER among their linked users.
        val viewModel = koin.get<CreatePostViewModel> { parametersOf(NavigationArgs.CreatePostArgs(OTHER)) }
        viewModel.updateText(text)
        if (poll) {
            // A poll gets options "Yes" and "No", which `voteOnPoll` below refers to by number.
            viewModel.togglePoll()
            viewModel.updatePoll1Label("Yes")
            viewModel.updatePoll2Label("No")
        }
        viewModel.createPost()
        // Runs the main-thread work that `createPost` queued, so `newPostId` is set by the time it
        // is read.
        ShadowLooper.idleMainLooper()
        return requireNotNull(viewModel.viewState.value.newPostId)
    }

    @Test
    fun createsAPostAndSeesItInTheFeed() {
        val id = createPost("Shift change at six", poll = true)
        val data = requireNotNull(runBlocking { post(id).get().result }.data)
        assertEquals("Shift change at six", data["text"])
        // The linked users are the author (ME) and the user from the args (OTHER).
        assertEquals(setOf(ME, OTHER), (data["linkedUsers"] as List<*>).toSet())
        assertEquals(true, data["hasPoll"])
        // Reads the first page (0) of the feed, taking its first emission. The cast throws if that
        // emission is not a Success.
        val feed = runBlocking { koin.get<FeedViewModel>().fetchPosts(0).first() }
        val posts = (feed as ApiResult.Success).data.posts
        // `single` picks this post out of any others already in the store.
        assertEquals("Shift change at six", posts.single { it.uuid == id }.text.original)
    }

    @Test
    fun refusesAPostWithEmptyText() {
        val viewModel = koin.get<CreatePostViewModel> { parametersOf(NavigationArgs.CreatePostArgs(0L)) }
        // Text of spaces only is rejected in the same way as empty text.
        viewModel.updateText("   ")
        // Counts the stored posts before and after the attempt, so the test can check that nothing
        // was written.
        val before = firestore.collection("tenants").document(TENANT).collection("posts").get().result.size()
        viewModel.createPost()
        ShadowLooper.idleMainLooper()
        assertEquals(CreatePostViewModel.CreatePostError.EMPTY_TEXT, viewModel.viewState.value.error)
        assertNull(viewModel.viewState.value.newPostId)
        assertEquals(before, firestore.collection("tenants").document(TENANT).collection("posts").get().result.size())
    }

    @Test
    fun commentsReactsVotesAndEdits() {
        val id = createPost("Vote for the outing", poll = true)

        // Comment
        val comment = koin.get<CreateCommentViewModel> { parametersOf(NavigationArgs.CreateCommentArgs(id)) }
        // Calls the screen's update and submit handlers directly on the view model, with no UI.
        UpdateTextHandler(comment).invoke(TextFieldValue("Count me in"))
        SubmitHandler(comment).invoke()
        ShadowLooper.idleMainLooper()
        assertTrue(comment.state.value.submitted)
        val comments = post(id).collection("comments").get().result.documents
        assertEquals(listOf("Count me in"), comments.map { it.getString("text") })
        // `single()` holds because the new post has only this one comment.
        val commentId = comments.single().id

        // React to the post and the comment, vote, acknowledge
        val actions = koin.get<AckRepository>()
        actions.react(id, ReactionType.CLAP)
        // Option 2 is the poll's "No" option.
        actions.voteOnPoll(2, id)
        actions.ack(id)
        koin.get<CommentWriter>().addReaction(id, commentId, ReactionType.LIKE, false)
        val data = requireNotNull(post(id).get().result.data)
        // Reactions are stored as a map from kind to the ids of the users who reacted. Here that
        // is CLAP → [42].
        assertEquals(listOf(ME), (data["reactions"] as Map<*, *>)["CLAP"])
        assertEquals(listOf(ME), ((data["pollOptions"] as Map<*, *>)["2"] as Map<*, *>)["votedBy"])
        assertEquals(listOf(ME), data["ackedBy"])
        assertEquals(listOf(ME), post(id).collection("comments").document(commentId).get().result.get("reactions.LIKE"))

        // Edit the post and the comment
        runBlocking {
            // The edit text is sent with spaces at both ends.
            assertTrue(koin.get<EditPostUseCase>().editPost(id, ME, " Vote by Friday ", mutableListOf(), mutableListOf()))
            assertTrue(koin.get<CommentEditor>().editComment(id, commentId, false, "Count me in twice", emptyList(), emptyList()))
        }
        // The stored text has those spaces removed, and the edit also sets `editedDate`.
        assertEquals("Vote by Friday", post(id).get().result.getString("text"))
        assertNotNull(post(id).get().result.get("editedDate"))
        assertEquals("Count me in twice", post(id).collection("comments").document(commentId).get().result.getString("text"))
    }

    @Test
    fun reactsVotesAcknowledgesAndFollowsAPostOfAnotherUser() {
        // A post another user wrote, as the store holds it.
        val id = "post-of-other"
        // Written directly to the store, with OTHER as author. A one-option poll starts with no
        // votes.
        post(id).set(mapOf("text" to "Fire drill at ten", "createdBy" to OTHER, "linkedUsers" to listOf(OTHER, ME),
            "deleted" to false, "hasPoll" to true, "createdDate" to com.google.firebase.Timestamp.now(),
            "pollOptions" to mapOf("1" to mapOf("label" to "Ok", "order" to 1L, "votedBy" to emptyList<Long>())))).result
        post(id).collection("comments").document("c1").set(mapOf("text" to "Noted", "createdBy" to OTHER, "type" to "TEXT")).result
        val seen = mutableListOf<Any?>()
        // Records `seenBy` from every snapshot the listener receives, so the test can check the
        // field before and after `markSeen`.
        val registration = post(id).addSnapshotListener { snapshot, _ -> seen += snapshot?.get("seenBy") }

        val actions = koin.get<AckRepository>()
        actions.markSeen(id)
        actions.react(id, ReactionType.HAPPY)
        actions.voteOnPoll(1, id)
        // Pinning is stored as the current user's id in `pinnedBy`.
        actions.setPinned(id, true)
        koin.get<CommentWriter>().addReaction(id, "c1", ReactionType.THINKING, false)
        ShadowLooper.idleMainLooper()
        // Removing the listener stops further snapshots from being added to `seen` while the test
        // reads the post again.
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
        // The field stays as an empty list after ME's id is removed, not removed entirely.
        assertEquals(emptyList<Long>(), post(id).get().result.get("reactions.HAPPY"))
    }

    @Test
    fun showsAPostWithItsCommentsAndEditsIt() {
        val id = createPost("Canteen closed on Monday", poll = true)
        // `arrayUnion` adds only ids that are missing. OTHER is already linked, so 9 is the only
        // new entry.
        post(id).update("linkedUsers", com.google.firebase.firestore.FieldValue.arrayUnion(OTHER, 9L)).result
        post(id).collection("comments").document("c1").set(mapOf("text" to "Thanks", "createdBy" to OTHER, "type" to "TEXT",
            "createdDate" to com.google.firebase.Timestamp.now())).result

        val details = koin.get<PostDetailsViewModel> { parametersOf(NavigationArgs.PostArgs(id, null)) }
        // Returns null until the details state is a Success.
        fun shown() = (details.uiState.value as? UiState.Success)?.post
        idleUntil { shown()?.comments?.isNotEmpty() == true }
        val shown = shown()!!.details
        assertEquals("Canteen closed on Monday", shown.text.original)
        assertTrue(shown.createdByMe)
        assertEquals(listOf("Thanks"), shown()!!.comments.map { it.text.original })
        // The post chat's users are OTHER and 9. ME is left out even though ME is in
        // `linkedUsers`.
        assertEquals(setOf(OTHER, 9L), details.state.value.postChat!!.linkedUsers.toSet())

        details.togglePostReaction(ReactionType.LIKE)
        details.toggleCommentReaction("c1", ReactionType.CLAP)
        // Waits until the details show both toggled reactions, each counted once.
        idleUntil { shown()!!.details.reactions[ReactionType.LIKE]?.totalAmount == 1 && shown()!!.comments.single().reactions[ReactionType.CLAP]?.totalAmount == 1 }
        assertEquals(1, shown()!!.details.reactions[ReactionType.LIKE]!!.totalAmount)
        assertEquals(1, shown()!!.comments.single().reactions[ReactionType.CLAP]!!.totalAmount)

        val edit = koin.get<EditPostViewModel> { parametersOf(NavigationArgs.EditPostArgs(id)) }
        // The editor loads the post's text asynchronously, so the test waits until that text is
        // non-empty.
        idleUntil { edit.state.value.text.isNotEmpty() }
        assertEquals("Canteen closed on Monday", edit.state.value.text)
        edit.updateText("Canteen closed on Tuesday")
        edit.save()
        // The saved text reaches the details view model, which was opened earlier, without the
        // view model being created again.
        idleUntil { shown()!!.details.text.original == "Canteen closed on Tuesday" }
        assertTrue(edit.state.value.saved)
        assertEquals("Canteen closed on Tuesday", shown()!!.details.text.original)

        val editComment = koin.get<EditCommentViewModel> { parametersOf(NavigationArgs.EditCommentArgs(id, "c1")) }
        idleUntil { !editComment.state.value.isLoading }
        assertEquals("Thanks", editComment.state.value.text)

        // Given OTHER's id, this view model loads that one user's entry.
        val seenBy = koin.get<PrireNexViewModel> { parametersOf(NavigationArgs.PrireNexArgs(listOf(OTHER))) }
        idleUntil { seenBy.users.value.isNotEmpty() }
        assertEquals(listOf(OTHER), seenBy.users.value.map { it.userId })
    }

    @Test
    fun editsOwnCommentFromThePostDetails() {
        // Another user's post (its own Edit is not offered) with my comment on it.
        val id = createPost("Parking lot repaved")
        // Changing `createdBy` makes the post someone else's. The comment below is still written
        // by ME.
        post(id).update("createdBy", OTHER).result
        val comment = post(id).collection("comments").document("c2")
        comment.set(mapOf("text" to "See you there", "createdBy" to ME, "type" to "TEXT", "createdDate" to com.google.firebase.Timestamp.now())).result
        // The POST_UUID extra makes MainActivity open this post's details.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra(net.cylerel.app.POST_UUID, id)
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            val screen = AppScreen(scenario)
            screen.waitFor("the comment") { screen.has("See you there") }
            screen.click("Edit")
            screen.waitFor("the comment editor") { screen.has("Edit your comment") && screen.has("See you there") }
            // A photo taken with the editor's camera (its first icon); its thumbnail opens the media viewer.
            takeAPhoto(screen) { screen.clickIcon(0) }
            screen.waitFor("the photo's thumbnail") { thumbnail(scenario) != null }
            val photo = thumbnail(scenario)!!
            // The click has to happen on the main thread, so it runs inside `onActivity`.
            scenario.onActivity { photo.performClick() }
            screen.waitFor("the viewer") { screen.has("1 of 1") && !screen.has("Edit your comment") }
            screen.click("Back")
            screen.waitFor("the comment editor again") { screen.has("Edit your comment") }
            screen.type("Edit your comment", "See you at nine")
            // The editor's save is its check mark (the icon buttons read: camera, back arrow, check mark).
            screen.clickIcon(2)
            // Passes once the stored comment has the new text and the editor is closed.
            screen.waitFor("the edit stored and the editor closed") { comment.get().result.getString("text") == "See you at nine" && !screen.has("Edit your comment") }
        }
    }

    @Test
    fun createsAPostFromItsWidget() {
        // The create-post widget starts the app with its extra: the home tab opens post creation.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra(CREATE_POST_WIDGET_INTENT, true)
        // With the widget extra set, the app opens straight into post creation.
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            val screen = AppScreen(scenario)
            screen.waitFor("post creation") { screen.has("What do you want to share?") }
            screen.type("What do you want to share?", "Sent from the widget")
            screen.click("Post")
            val posts = firestore.collection("tenants").document(TENANT).collection("posts")
            // Polls the store until a post with the typed text has been written.
            screen.waitFor("the post in the store") { posts.get().result.documents.any { it.getString("text") == "Sent from the widget" } }
        }
    }

    @Test
    fun sharesAPostAsThePostDetailsOpenIt() {
        // The post goes to OTHER; the author takes OTHER off and adds no one else.
        val id = createPost("Team lunch on Friday")
        onPostDetails(id) { screen ->
            screen.waitFor("the post") { screen.has("Team lunch on Friday") }
            screen.click("Share")
            screen.click("Share with users")
            // Recipients are labeled "#" followed by the user id, so OTHER shows as "#7".
            screen.waitFor("the users it goes to") { screen.has("#$OTHER") }
            // Clicking OTHER deselects it.
            screen.click("#$OTHER")
            screen.click("Done")
            screen.waitFor("the post no longer linked to OTHER") { (post(id).get().result.get("linkedUsers") as List<*>).none { it == OTHER } }
        }
        // Only the author, ME, is still linked.
        assertEquals(listOf(ME), post(id).get().result.get("linkedUsers"))
    }

    @Test
    fun aPostsReactionsOpenTheReactionsScreenByKind() {
        // The details' "Reactions" opens the first commit's screen: a tab per reaction with its
        // count, the page of the selected one listing who reacted.
        val id = createPost("Fire drill at noon")
        onPostDetails(id) { screen ->
            screen.waitFor("the post") { screen.has("Fire drill at noon") }
            // The reaction button's label is the kind and its count. After the tap it reads "like
            // 1 ✓", which marks the current user's own reaction.
            screen.click("like 0")
            screen.waitFor("the like counted") { screen.has("like 1 ✓") }
            screen.click("Reactions")
            // Tabs read: count, kind; the LIKE page (the first) lists the user.
            screen.waitFor("the reactions screen") { screen.texts().containsAll(listOf("1", "like", "happy", "clap", "thinking", "#$ME")) }
        }
    }

    @Test
    fun theHomePageShowsThePostsFeedAndAPostOpensItsDetails() {
        // The store lives for the whole run: other tests' posts (a pinned one first) go first.
        firestore.collection("tenants").document(TENANT).collection("posts").get().result.documents.forEach { it.reference.delete() }
        // Created before launch, so the home feed can show it when it first loads.
        createPost("Coffee machine fixed")
        ActivityScenario.launch(MainActivity::class.java).use {
            val screen = AppScreen(it)
            screen.waitFor("the post on the home page") { screen.has("Coffee machine fixed") }
            // "Share" is shown only on the post's details, not in the feed.
            assertTrue(!screen.has("Share"))
            screen.click("Coffee machine fixed")
            screen.waitFor("the post's details") { screen.has("Share") }
        }
    }

    @Test
    fun writesAPostWithAPhotoAndPreviewsItFirst() = onPostWriter { screen ->
        screen.type("What do you want to share?", "Leak under the sink")
        takeAPhoto(screen, "Photos and videos")
        screen.waitFor("the photo attached") { screen.has("Remove") }
        // The photo's thumbnail (after the back arrow and the text field) opens the media viewer.
        screen.clickIcon(2)
        screen.waitFor("the viewer") { screen.has("1 of 1") && screen.has("Photo") }
        screen.click("Back")
        screen.waitFor("back on the post with its photo") { screen.has("Remove") }
        screen.click("Post")
        val post = screen.waitForPost("Leak under the sink")
        // The post has one entry in `contents`, which is the photo taken above.
        assertEquals(1, (post.get("contents") as Map<*, *>).size)
    }

    @Test
    fun aPostGoesToTheUsersPickedOnItsSearch() = onPostWriter { screen ->
        aUser(ADA, "Ada", "Lovelace")
        screen.type("What do you want to share?", "Meeting moved to noon")
        screen.click("Select recipients and groups")
        screen.waitFor("the user search") { screen.has("Ada Lovelace") }
        screen.click("Ada Lovelace")
        screen.click("Done")
        // The counter shows one selection. The stored post then links both the author and ADA.
        screen.waitFor("the user picked") { screen.has("1 recipient selected") }
        screen.click("Post")
        assertEquals(setOf(ME, ADA), (screen.waitForPost("Meeting moved to noon").get("linkedUsers") as List<*>).toSet())
    }

    @Test
    fun anAtWordSuggestsUsersAndGroupsAndPickingOneMentionsIt() = onPostWriter { screen ->
        aUser(ME, "Mara", "Self")
        aUser(ADA, "Mario", "Rossi")
        aGroup(GROUP, "Maritime crew")
        screen.type("What do you want to share?", "Ask @Mar")
        screen.waitFor("the suggestions") { screen.has("Mario Rossi") && screen.has("Maritime crew") }
        assertTrue(!screen.has("Mara Self"))
        screen.click("Mario Rossi")
        // Choosing a suggestion writes the full name followed by a space, and the suggestion list
        // closes.
        screen.waitFor("the mention written") { screen.has("Ask @Mario Rossi ") && !screen.has("Maritime crew") }
        screen.click("Post")
        // The stored text has no trailing space. The mentioned user, ADA, is added to the linked
        // users.
        assertEquals(setOf(ME, ADA), (screen.waitForPost("Ask @Mario Rossi").get("linkedUsers") as List<*>).toSet())
    }

    @Test
    fun aPostGoesToTheGroupPickedOnItsRecipientsSearch() = onPostWriter { screen ->
        aUser(ME, "Mara", "Self")
        aUser(ADA, "Ada", "Lovelace")
        // The group holds ADA and OTHER, so picking it counts 2 recipients.
        aGroup(GROUP, "Night shift", ADA, OTHER)
        screen.type("What do you want to share?", "Briefing at ten")
        screen.click("Select recipients and groups")
        screen.waitFor("the groups and users") { screen.has("Night shift") && screen.has("Ada Lovelace") }
        assertTrue(!screen.has("Mara Self"))
        screen.click("Night shift")
        screen.click("Done")
        screen.waitFor("the group's users picked") { screen.has("2 recipients selected") }
        screen.click("Post")
        // The linked users are the author plus the group's two members.
        assertEquals(setOf(ME, ADA, OTHER), (screen.waitForPost("Briefing at ten").get("linkedUsers") as List<*>).toSet())
    }

    @Test
    fun commentsWithAPhotoAndAMention() {
        aUser(ADA, "Ada", "Lovelace")
        val id = createPost("Shelves arrive Monday")
        onPostDetails(id) { screen ->
            screen.waitFor("the post") { screen.has("Add a comment") }
            screen.click("Add a comment")
            screen.waitFor("the comment writer") { screen.has("Write a comment") }
            takeAPhoto(screen, "Photos and videos")
            // An attached photo is shown with a "Photo" label, which opens the viewer.
            screen.waitFor("the photo attached") { screen.has("Photo") }
            screen.click("Photo")
            screen.waitFor("the viewer") { screen.has("1 of 1") }
            screen.click("Back")
            screen.click("Mention someone")
            screen.waitFor("the user search") { screen.has("Ada Lovelace") }
            screen.click("Ada Lovelace")
            screen.click("Done")
            screen.waitFor("the mention written") { screen.has("@Ada Lovelace ") }
            screen.click("Post")
            val comments = post(id).collection("comments")
            screen.waitFor("the comment stored") { comments.get().result.documents.isNotEmpty() }
            val comment = comments.get().result.documents.single()
            // Only the mention remains as the comment's text. The attached photo is one entry in
            // `contents`.
            assertEquals("@Ada Lovelace", comment.getString("text"))
            assertEquals(1, (comment.get("contents") as Map<*, *>).size)
        }
    }

    @Test
    fun aPostsUploadedPhotoShowsInTheFeedAndItsDetails() {
        firestore.collection("tenants").document(TENANT).collection("posts").get().result.documents.forEach { it.reference.delete() }
        // Builds one rendition map per kind, with the URL ending in that kind. The content entry
        // m1 holds an "original" and a "preview".
        val rendition = { kind: String -> mapOf("fullUrl" to "http://localhost/content/m1/$kind", "mimeType" to "image/jpeg", "contentStatus" to "NONE") }
        post("with-photo").set(mapOf("text" to "New signage", "createdBy" to OTHER, "linkedUsers" to listOf(OTHER, ME), "deleted" to false,
            "createdDate" to com.google.firebase.Timestamp.now(),
            "contents" to mapOf("m1" to mapOf("original" to rendition("original"), "preview" to rendition("preview"))))).result
        ActivityScenario.launch(MainActivity::class.java).use {
            val screen = AppScreen(it)
            // Both the post's text and its "Photo" item must show before the test opens the post.
            screen.waitFor("the post and its photo on the home page") { screen.has("New signage") && screen.has("Photo") }
            screen.click("New signage")
            screen.waitFor("the post's details") { screen.has("Add a comment") }
            screen.click("Photo")
            screen.waitFor("the photo in the viewer") { screen.has("1 of 1") }
        }
    }

    /** MainActivity opened by the create-post widget (the post writer), and [steps] on it. */
    private fun onPostWriter(steps: (AppScreen) -> Unit) {
        // Launches with the widget extra and returns only after the writer's text field is
        // showing.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra(CREATE_POST_WIDGET_INTENT, true)
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            val screen = AppScreen(scenario)
            screen.waitFor("post creation") { screen.has("What do you want to share?") }
            steps(screen)
        }
    }

    /** Takes a photo with the camera [button] opens (the camera allowed). */
    private fun takeAPhoto(screen: AppScreen, button: String) = takeAPhoto(screen) { screen.click(button) }

    /** Takes a photo with the camera [openCamera] opens (the camera allowed). */
    private fun takeAPhoto(screen: AppScreen, openCamera: () -> Unit) {
        // Grants the camera and microphone permissions through Robolectric ahead of time, so no
        // permission prompt appears.
        org.robolectric.Shadows.shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        openCamera()
        screen.waitFor("the camera") { screen.has("Take photo") }
        screen.click("Take photo")
        // "Done" appears once the photo is taken. Clicking it accepts the photo and closes the
        // camera.
        screen.waitFor("the photo taken") { screen.has("Done") }
        screen.click("Done")
    }

    /** The photo of the first media thumbnail shown (app.comment.ui.MediaViewFactory's view), if any. */
    private fun thumbnail(scenario: ActivityScenario<MainActivity>): android.view.View? {
        // The search runs inside `onActivity`, on the main thread, and stores its result here for
        // returning.
        var found: android.view.View? = null
        // Walks the view tree depth first from the decor view and returns the first ImageView that
        // has a click listener and is not an ImageButton. It returns null if there is none.
        scenario.onActivity { a ->
            fun find(v: android.view.View): android.view.View? = if (v is android.widget.ImageView && v !is android.widget.ImageButton && v.hasOnClickListeners()) v
                else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            found = find(a.window.decorView)
        }
        return found
    }

    /** The stored post whose text is [text], once it is stored. */
    private fun AppScreen.waitForPost(text: String): com.google.firebase.firestore.DocumentSnapshot {
        // Waits until a post with exactly this text is stored. `single` then throws if more than
        // one post has that text.
        val posts = firestore.collection("tenants").document(TENANT).collection("posts")
        waitFor("the post in the store") { posts.get().result.documents.any { it.getString("text") == text } }
        return posts.get().result.documents.single { it.getString("text") == text }
    }

    /** A user of the tenant, as the user sync stores one. */
    private fun aUser(id: Long, firstName: String, lastName: String) {
        // `INSERT OR REPLACE` lets a test store the same id again, as the mention test does for
        // ME, without a constraint error.
        koin.get<DatabaseHolder>().database!!.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO `user` (`uuid`, `creationType`, `serverId`, `firstName`, `lastName`, `status`) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf<Any?>("user-$id", "SERVER", id, firstName, lastName, "ACTIVE"),
        )
    }

    /** A group of the tenant with its users, as the group sync stores one. */
    private fun aGroup(id: Long, name: String, vararg userIds: Long) {
        val db = koin.get<DatabaseHolder>().database!!.openHelper.writableDatabase
        // Leaves the group's list columns as empty strings. Membership comes from the
        // user_to_group rows inserted next.
        db.execSQL("INSERT INTO `group` (id, creationType, nodeId, name, status, permissionIds, users, categories, accountIds, fromConfig, fromIncidentData) " +
            "VALUES (?, 'SERVER', 0, ?, 'ACTIVE', '', '', '', '', 0, 0)", arrayOf<Any?>(id, name))
        // Adds one link row per member id. A group with no ids gets no members.
        userIds.forEach { db.execSQL("INSERT INTO user_to_group (groupId, userId) VALUES (?, ?)", arrayOf<Any?>(id, it)) }
    }

    /** MainActivity opened as a post's notification opens it (its details), and [steps] on it. */
    private fun onPostDetails(id: String, steps: (AppScreen) -> Unit) {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra(net.cylerel.app.POST_UUID, id)
        // Any test data must be in place before this is called, because the details load at
        // launch.
        ActivityScenario.launch<MainActivity>(intent).use { steps(AppScreen(it)) }
    }

    /**
     * ME is the user number that `signIn` stores. OTHER, ADA and GROUP are the ids other users and
     * the group are stored under.
     */
    private companion object {
        const val TENANT = "tenant-a"
        const val ME = 42L
        const val OTHER = 7L
        const val ADA = 11L
        const val GROUP = 5L
    }
}
