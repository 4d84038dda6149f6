/*
 * Drives the admin's user and group jobs end to end under Robolectric. signIn starts a backend
 * server with one tenant and two users, logs the admin in through AuthRepository, sets the app
 * state to authenticated and launches MainActivity. Most tests then open a form through a deep
 * link, fill it through AppScreen, and pick groups, members or accounts in a picker that tapDone
 * closes. Each test checks what the server recorded and, where the app stores it, what the
 * device's DAOs hold. Koin, the deep link controller and the server live across these steps, so
 * close clears the link and stops Koin after every test.
 */
package net.cylerel.app.admin

import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import account.db.AccountDao
import app.group2.GroupDao
import kotlinx.coroutines.flow.first
import app.group2.GroupEntity
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.CreationType
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import net.cylerel.app.core.features.appstate.AppStateController
import app.appstate.jobs.AuthState
import app.login2.AuthRepository
import app.sync.ConfigSyncer
import net.cylerel.app.core.enums.configuration.account.AccountType
import net.cylerel.app.core.enums.datasync.RevisionType
import net.cylerel.app.core.network.model.configuration.account.AccountApiModel
import net.cylerel.app.core.network.model.datasync.patch.DataSyncPatchConfigApiModel
import net.cylerel.app.core.network.model.configuration.user.UserApiModel
import net.cylerel.app.core.network.model.configuration.group.GroupApiModel
import app.nfc.NfcTags
import app.oneshot.ApiResult
import kotlinx.coroutines.runBlocking
import net.cylerel.app.DeepLink
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.MainActivity
import net.cylerel.app.incidents.AppScreen
import net.cylerel.app.standin.BackendServer
import app.prefs.AppPreferences
import app.database2.DatabaseHolder
import net.cylerel.app.core.enums.configuration.permission.PermissionCode
import net.cylerel.app.core.network.model.configuration.permission.PermissionApiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import androidx.activity.compose.setContent
import net.cylerel.app.admin.groups.creategroup.CreateGroupFragment

/** The admin's user jobs, as a person does them: signed in, the app's deep link opens the screen. */
@RunWith(RobolectricTestRunner::class)
class AdminUsersTest {

    /**
     * The application context of the test's own Application; the launch intents and the camera
     * permission grant below go through it.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, not a stored value: it reads GlobalContext on each use. close stops Koin and the
     * next test's application starts a new one, so a captured instance would belong to the stopped
     * context.
     */
    private val koin get() = GlobalContext.get()
    /**
     * Set in signIn before any test body runs, and shut down in close after each test.
     */
    private lateinit var server: BackendServer
    /**
     * editsAUserFromTheirProfile replaces it mid-test by relaunching the activity, so close closes
     * whichever scenario is current.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>
    /**
     * Wraps the current scenario and must be rebuilt whenever the scenario is replaced.
     */
    private lateinit var screen: AppScreen

    @Before
    fun signIn() {
        // The server is started and the app is pointed at it before the login and the launch,
        // because the login call below goes to it.
        server = BackendServer().start().registerApp(context).pointAppAtIt()
        server.backend.addTenant("acme", "Acme", null, null)
        // The signed-in admin gets the groups permission code; the user-editing test grants the
        // users permission on the device separately.
        server.backend.addUser("acme", "admin", "s3cret", listOf("PERMISSION_SMARTPHONE_ADMIN_ACCESS_GROUPS"))
        // A second user whose login the refusal test reuses, so the server has a clash to report.
        server.backend.addUser("acme", "taken", "s3cret")
        // The login must come back as ApiResult.Success, or setup fails before any screen opens;
        // runBlocking waits for the suspend call.
        assertEquals(true, runBlocking { koin.get<AuthRepository>().login("admin", "s3cret", null, false) } is ApiResult.Success)
        // The app state is set to authenticated before the launch, so the activity starts in a
        // signed-in state.
        koin.get<AppStateController>().dispatch(AuthState.AUTHENTICATED)
        // GlobalDeepLinkController is a process-wide object; clearing it keeps a link left by an
        // earlier test from being acted on when the activity starts.
        GlobalDeepLinkController.dispatch(DeepLink.None)
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario)
        // idle lets the first screen settle before a test dispatches a link or reads the screen.
        screen.idle()
    }

    /** Opens [link] as the action menu's entry does ("New user", "New group"), and waits for [field]. */
    private fun open(link: DeepLink, field: String) {
        GlobalDeepLinkController.dispatch(link)
        // The wait's label names the link, so a form that never shows reports which link failed.
        screen.waitFor("the form of $link") { screen.has(field) }
    }

    @After
    fun close() {
        // The activity is closed before the server stops, and the link is cleared again so no
        // later test inherits it.
        scenario.close()
        GlobalDeepLinkController.dispatch(DeepLink.None)
        server.close()
        // stopKoin clears GlobalContext, so the next test's application can start Koin afresh.
        stopKoin()
    }

    @Test
    fun createsAUserWithAScannedBadge() {
        open(DeepLink.CreateUser, "Login")
        screen.type("First name", "Ada")
        screen.type("Login", "ada")
        screen.type("Password", "pa55word")
        // A tag whose id bytes are 0x04 and 0x0A; the assertions below expect the badge as the
        // text 040A, both on the form and in the request.
        val tag = Tag.createMockTag(byteArrayOf(0x04, 0x0A), intArrayOf(), arrayOf(), 0L)
        // The tag reaches the app as a tag-discovered intent handed to NfcTags while the form is
        // open, the way a scan would arrive.
        koin.get<NfcTags>().onIntent(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
        screen.waitFor("the scanned badge") { screen.has("040A") }
        screen.click("Create")
        // The wait polls the server's record of created users; single below also fails if more
        // than one user with login ada was made.
        screen.waitFor("the user on the server") { server.backend.createdUsers.values.any { it["login"] == "ada" } }
        val user = server.backend.createdUsers.values.single { it["login"] == "ada" }
        assertEquals("Ada", user["firstName"])
        // The badge scanned before Create is sent as the user's nfcBadge.
        assertEquals("040A", user["nfcBadge"])
        // The new user is stored on the device too (ConfigSyncer.syncUser), where the app's lists find it.
        screen.waitFor("the user stored") { runBlocking { koin.get<AccountDao>().observeAllAccounts().first() }.any { it.firstName == "Ada" } }
    }

    @Test
    fun refusesAnEmptyOrTakenLogin() {
        open(DeepLink.CreateUser, "Login")
        screen.type("First name", "Bob")
        // Without a login the form is not sent.
        screen.click("Create")
        // Read straight after the click: the request log must hold no POST to the user endpoint.
        assertFalse(server.backend.received.any { it.method == "POST" && it.path == "/api/v1/user" })
        // A login another user has is refused by the server, and the form says so.
        screen.type("Login", "taken")
        screen.click("Create")
        screen.waitFor("the login refused") { screen.has("The login or badge is already taken") }
        // Neither attempt created a user: the first was never sent and the second was refused.
        assertEquals(0, server.backend.createdUsers.size)
    }

    @Test
    fun picksTheNewUsersGroups() {
        open(DeepLink.CreateUser, "Login")
        runBlocking {
            // The group goes into the device's DAO after the form is open; the picker, opened
            // next, lists it as Ops with id 7.
            koin.get<GroupDao>().insertGroup(GroupEntity(7, "g-7", CreationType.SERVER, 0, "Ops", null, null,
                ActivityStatus.ACTIVE, emptyList(), emptyList(), emptyList(), emptyList(), true, false, null))
        }
        screen.type("Login", "cy")
        // While no group is picked the label reads "Groups: " with nothing after it; after the
        // pick it reads "Groups: Ops".
        screen.click("Groups: ")
        screen.waitFor("the group picker") { screen.has("Ops") }
        screen.click("Ops")
        tapDone()
        screen.waitFor("the picked group on the form") { screen.has("Groups: Ops") }
        screen.click("Create")
        screen.waitFor("the user on the server") { server.backend.createdUsers.values.any { it["login"] == "cy" } }
        // Numbers in the server's record of a created user come back as Double, hence 7.0 for
        // group 7; the list holds only that group.
        assertEquals(listOf(7.0), server.backend.createdUsers.values.single { it["login"] == "cy" }["groupIds"])
    }

    /** The form's photo control opens the camera; the photo taken shows on the form and goes up as the new user's picture. */
    @Test
    fun createsAUserWithAPhoto() {
        open(DeepLink.CreateUser, "Login")
        screen.type("Login", "dee")
        // The camera and audio permissions are granted to the application before the photo control
        // is tapped.
        org.robolectric.Shadows.shadowOf(context as android.app.Application)
            .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        screen.click("Set photo")
        screen.waitFor("the camera") { screen.has("Take photo") }
        screen.click("Take photo")
        screen.waitFor("the form again") { screen.has("Login") }
        // The captured file is found by its CAP_ prefix anywhere under filesDir; single fails if
        // there is none or more than one.
        val photo = context.filesDir.walkTopDown().single { it.isFile && it.name.startsWith("CAP_") }
        // Once the form has taken the capture, it shows the photo's file name.
        screen.waitFor("the photo on the form") { screen.has(photo.name) }
        screen.click("Create")
        screen.waitFor("the user on the server") { server.backend.createdUsers.values.any { it["login"] == "dee" } }
        // Only one user is created in this test, so the single key is the new user's id.
        val id = server.backend.createdUsers.keys.single()
        // The upload is matched by content: the bytes stored under the user's id, as a string key,
        // must equal the captured file's bytes.
        screen.waitFor("the photo uploaded as the user's") { server.backend.contents[id.toString()]?.contentEquals(photo.readBytes()) == true }
    }

    @Test
    fun createsAGroupWithTwoMembers() {
        runBlocking {
            // Both users are stored on the device through ConfigSyncer before the form opens, so
            // the member picker has them.
            koin.get<ConfigSyncer>().syncUser(UserApiModel(id = 21, uuid = "u-21", firstName = "Ada", status = ActivityStatus.ACTIVE))
            koin.get<ConfigSyncer>().syncUser(UserApiModel(id = 22, uuid = "u-22", firstName = "Bob", status = ActivityStatus.ACTIVE))
        }
        open(DeepLink.CreateGroup, "Name")
        screen.type("Name", "Night shift")
        screen.click("Members: ")
        screen.waitFor("the user picker") { screen.has("Ada") && screen.has("Bob") }
        screen.click("Ada")
        screen.click("Bob")
        tapDone()
        screen.waitFor("the members on the form") { screen.has("Members: Ada, Bob") }
        screen.click("Create")
        screen.waitFor("the group on the server") { server.backend.createdGroups.values.any { it["name"] == "Night shift" } }
        // The server's group record keeps its id as a Long, and this test creates only one group.
        val id = server.backend.createdGroups.values.single()["id"] as Long
        // The member list is compared in order: 21 for Ada, then 22 for Bob.
        assertEquals(listOf(21L, 22L), server.backend.createdGroups[id]!!["users"])
        // The new group is stored on the device (ConfigSyncer.syncGroup) with its members.
        screen.waitFor("the group stored") { runBlocking { koin.get<GroupDao>().getUserIdsForGroup(id) }.toSet() == setOf(21L, 22L) }
    }

    /** The old create-group fragment (in MainActivity's fragment host) opens the member picker over it and takes its result. */
    @Test
    fun theCreateGroupFragmentPicksMembers() {
        // Ada is stored before the fragment is shown, so its picker can list her.
        runBlocking { koin.get<ConfigSyncer>().syncUser(UserApiModel(id = 21, uuid = "u-21", firstName = "Ada", status = ActivityStatus.ACTIVE)) }
        // The fragment alone in the activity's content (its tab shell cleared), as a fragment host shows it.
        scenario.onActivity {
            // Setting empty Compose content removes the tab shell and leaves the content frame to
            // the fragment.
            it.setContent { }
            // commitNow adds the fragment synchronously, so it is attached before the wait below
            // starts polling.
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, CreateGroupFragment()).commitNow()
        }
        screen.waitFor("the group form") { screen.has("Members: ") }
        screen.click("Members: ")
        // The form's Members label disappearing shows that the picker has replaced the form on
        // screen rather than appearing beside it.
        screen.waitFor("the user picker") { screen.has("Ada") && !screen.has("Members: ") }
        screen.click("Ada")
        tapDone()
        screen.waitFor("the member on the fragment's form") { screen.has("Members: Ada") }
    }

    @Test
    fun picksTheGroupsAccounts() {
        runBlocking {
            // An INSERT account entity passed to handleConfigEntity stores North site with id 31
            // on the device, as a sync would.
            koin.get<ConfigSyncer>().handleConfigEntity(DataSyncPatchConfigApiModel.AccountEntity(RevisionType.INSERT,
                AccountApiModel(id = 31, nodeId = 31, name = "North site", accountNodeType = AccountType.LOCATION, status = ActivityStatus.ACTIVE)))
        }
        open(DeepLink.CreateGroup, "Name")
        screen.type("Name", "Day shift")
        screen.click("Accounts: ")
        screen.waitFor("the account picker") { screen.has("North site") }
        screen.click("North site")
        tapDone()
        screen.waitFor("the picked account on the form") { screen.has("Accounts: North site") }
        screen.click("Create")
        screen.waitFor("the group on the server") { server.backend.createdGroups.values.any { it["name"] == "Day shift" } }
        // The picked account goes up in accountIds, with 31 as a Long.
        assertEquals(listOf(31L), server.backend.createdGroups.values.single()["accountIds"])
    }

    /** The new group form hides the tab bar; its back arrow brings it back (CreateDestinationAction). */
    @Test
    fun leavingTheNewGroupFormShowsTheTabBarAgain() {
        open(DeepLink.CreateGroup, "Name")
        // Incidents is a tab label; its absence means the tab bar is hidden while the form shows.
        assertFalse(screen.has("Incidents"))
        screen.click("Back")
        screen.waitFor("the tab bar") { screen.has("Incidents") }
        // The shell's full-screen flag is read straight from TabShellViewModel's state after
        // leaving the form.
        assertEquals(false, app.tabroot.TabShellViewModel.state.value.isFullScreen)
    }

    /** Opens the group Ops (member Ada, and [accountIds]: an edited group needs an account) from the group picker's row: the group's details. */
    private fun openGroupDetails(accountIds: List<Long> = listOf(31)) {
        runBlocking {
            koin.get<ConfigSyncer>().syncUser(UserApiModel(id = 21, uuid = "u-21", firstName = "Ada", status = ActivityStatus.ACTIVE))
            // On the device the group has Ada as its only member and the accounts passed in.
            koin.get<ConfigSyncer>().syncGroup(GroupApiModel(id = 7, uuid = "g-7", name = "Ops", status = ActivityStatus.ACTIVE, users = listOf(21), accountIds = accountIds))
        }
        // The server gets the same group, so an edit's save has a group 7 to update there.
        server.backend.addGroup(7, "g-7", "Ops", listOf(21))
        // The group picker is reached through the new user form.
        open(DeepLink.CreateUser, "Login")
        screen.click("Groups: ")
        screen.waitFor("the group picker") { screen.has("Ops") }
        // The row around the group's check box opens the group's details: its name and members.
        screen.click("Ops", outer = 1)
        // Ada, the group's member, showing up marks the details as open.
        screen.waitFor("the group's details") { screen.has("Ada") }
    }

    @Test
    fun editsAGroupFromItsDetails() {
        openGroupDetails()
        tapDone() // the details' edit action (the admin may edit groups)
        screen.waitFor("the edit form") { screen.has("Edit group") && screen.has("Members: Ada") }
        screen.type("Name", "Ops night")
        screen.click("Save")
        // The server's group 7 must carry the new name first; the device's copy is checked after
        // it.
        screen.waitFor("the group on the server") { server.backend.groups[7]!!["name"] == "Ops night" }
        screen.waitFor("the group stored") { runBlocking { koin.get<GroupDao>().getGroupById(7) }?.name == "Ops night" }
    }

    /** The edit form's pickers start from the group's members and accounts: one added keeps the others. */
    @Test
    fun addsAMemberAndAnAccountToAGroupKeepingTheOthers() {
        runBlocking {
            val syncer = koin.get<ConfigSyncer>()
            syncer.syncUser(UserApiModel(id = 22, uuid = "u-22", firstName = "Bob", status = ActivityStatus.ACTIVE))
            listOf(31L to "North site", 32L to "South site").forEach { (id, name) ->
                syncer.handleConfigEntity(DataSyncPatchConfigApiModel.AccountEntity(RevisionType.INSERT,
                    AccountApiModel(id = id, nodeId = id, name = name, accountNodeType = AccountType.LOCATION, status = ActivityStatus.ACTIVE)))
            }
        }
        // The group starts with account 31 only; 32 is the one added through the picker.
        openGroupDetails(listOf(31))
        tapDone()
        screen.waitFor("the edit form") { screen.has("Members: Ada") && screen.has("Accounts: North site") }
        // The label already lists Ada, so the click target is "Members: Ada", not the empty label.
        screen.click("Members: Ada")
        screen.waitFor("the user picker") { screen.has("Bob") }
        screen.click("Bob")
        tapDone()
        screen.waitFor("both members on the form") { screen.has("Members: Ada, Bob") }
        screen.click("Accounts: North site")
        screen.waitFor("the account picker") { screen.has("South site") }
        screen.click("South site")
        tapDone()
        screen.waitFor("both accounts on the form") { screen.has("Accounts: North site, South site") }
        screen.click("Save")
        // Ada (21) kept and Bob (22) added: the save sends the full member list, not only the new
        // member.
        screen.waitFor("the group on the server") { server.backend.groups[7]!!["users"] == listOf(21L, 22L) }
        // The same holds for accounts: 31 is kept and 32 is added.
        assertEquals(listOf(31L, 32L), server.backend.groups[7]!!["accountIds"])
        // The details the app returns to follow the member links the save rewrote.
        screen.waitFor("Bob's row in the group's details") { !screen.has("Save") && screen.has("Bob") }
    }

    /** An emptied name is refused (ValidateGroupAction): Save shows the error on the name's field, sends nothing and stays. */
    @Test
    fun refusesAGroupWhoseNameWasEmptied() {
        openGroupDetails()
        tapDone()
        screen.waitFor("the edit form") { screen.has("Edit group") }
        // Typing an empty string clears the name field.
        screen.type("Name", "")
        screen.click("Save")
        // Collects the texts of the only node that has a SetText action, the name field, and of
        // every node under it; single fails if the screen has no editable field or more than one.
        fun nameFieldTexts(): List<String> = ArrayList<String>().also { texts ->
            scenario.onActivity { a ->
                val field = views(a.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                    .single { SemanticsActions.SetText in it.config }
                nodes(field).forEach { n -> n.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) } }
            }
        }
        screen.waitFor("the name's error on its field") { "Enter a name for the group" in nameFieldTexts() }
        // No PUT reached the group endpoint.
        assertFalse(server.backend.received.any { it.method == "PUT" && it.path == "/api/v1/group" })
        // The edit form is still shown.
        assertTrue(screen.has("Edit group"))
    }

    @Test
    fun opensAGroupFromThePickerWithItsMembers() {
        openGroupDetails()
        // Tapping a member in the group's details opens that member's profile; the empty-timeline
        // text marks it.
        screen.click("Ada")
        screen.waitFor("the member's profile") { screen.has("Nothing on this timeline yet") }
    }

    @Test
    fun editsAUserFromTheirProfile() {
        // Ada exists on the server first, and her server id is reused for the device's user, so
        // the save updates the same user.
        val ada = server.backend.addUser("acme", "ada", "s3cret").id
        runBlocking {
            // The signed-in admin's group (Ada is in it too) grants user administration (PermissionChecker reads the groups' codes).
            val syncer = koin.get<ConfigSyncer>()
            // Permission 5 carries the users-administration code; group 9 below links it to the
            // admin and to Ada.
            syncer.handlePermission(DataSyncPatchConfigApiModel.PermissionEntity(RevisionType.INSERT,
                PermissionApiModel(id = 5, name = PermissionCode.PERMISSION_SMARTPHONE_ADMIN_ACCESS_USERS)))
            syncer.syncUser(UserApiModel(id = ada, uuid = "u-ada", firstName = "Ada", lastName = "Lovelace", login = "ada", status = ActivityStatus.ACTIVE))
            // The current user id from AppPreferences puts the signed-in admin into the Admins
            // group.
            syncer.syncGroup(GroupApiModel(id = 9, uuid = "g-9", name = "Admins", status = ActivityStatus.ACTIVE,
                users = listOf(koin.get<AppPreferences>().getCurrentUserId(), ada), permissionIds = listOf(5)))
            // Field has no members; it is the group the edit adds.
            syncer.syncGroup(GroupApiModel(id = 8, uuid = "g-8", name = "Field", status = ActivityStatus.ACTIVE))
        }
        // Ada is online: her card on the home screen opens her profile.
        koin.get<DatabaseHolder>().database!!.openHelper.writableDatabase
            .execSQL("INSERT INTO user_online_status (userId, status, date) VALUES (?, '1', 0)", arrayOf<Any>(ada))
        // The activity is relaunched so the home screen reads the online user; screen must be
        // rebuilt for the new scenario.
        scenario.close()
        scenario = ActivityScenario.launch(Intent(context, MainActivity::class.java))
        screen = AppScreen(scenario)
        // The card shows the first name and the last name's initial: Ada Lovelace becomes "Ada L".
        screen.waitFor("Ada's card") { screen.has("Ada L") }
        screen.click("Ada L")
        screen.waitFor("the member's profile") { screen.has("Nothing on this timeline yet") }
        assertTrue("the tab bar shows on the profile", screen.has("Incidents"))
        screen.clickIcon(2) // back arrow, post to the user, edit user
        // Admins shows on the edit form because Ada's group 9 was synced beforehand.
        screen.waitFor("the edit form") { screen.has("Job title") && screen.has("Admins") }
        screen.type("First name", "Adele")
        screen.click("Groups")
        screen.waitFor("the group picker") { screen.has("Field") }
        screen.click("Field")
        tapDone()
        screen.waitFor("the picked group on the form") { screen.has("Job title") && screen.has("Field") }
        screen.click("Save")
        // The save lands in createdUsers, which then holds exactly one entry, as the single()
        // below requires.
        screen.waitFor("the user on the server") { server.backend.createdUsers.values.any { it["firstName"] == "Adele" } }
        // The save keeps Admins (9) and adds Field (8); the ids are compared as a set, as Doubles
        // from the server's record.
        assertEquals(setOf(9.0, 8.0), (server.backend.createdUsers.values.single()["groupIds"] as List<*>).toSet())
        screen.waitFor("the user stored") { runBlocking { koin.get<AccountDao>().observeAllAccounts().first() }.any { it.firstName == "Adele" } }
        // Leaving the edit form returns to the profile, where the tab bar shows again.
        screen.waitFor("the profile again") { !screen.has("Job title") && screen.has("Nothing on this timeline yet") }
        assertTrue("the tab bar shows again on the profile", screen.has("Incidents"))
        // The picked groups were taken once: a new user's form starts without them.
        open(DeepLink.CreateUser, "Login")
        // The form shows "Groups: " with nothing after it.
        screen.waitFor("the new user's empty groups") { screen.has("Groups: ") }
    }

    /**
     * Flattens the view tree depth first, each view before its children; a view that is not a
     * ViewGroup yields only itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    /**
     * Does the same depth-first flattening for semantics nodes.
     */
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /** Taps the picker's done mark: the right-most button that shows an icon and no text. */
    private fun tapDone() {
        // Searches every Compose root under the decor view for a Button with no Text in it or
        // below it. It takes the one with the largest right edge and runs its OnClick action
        // directly, without a touch. maxBy fails when no such button exists.
        scenario.onActivity { activity ->
            views(activity.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && nodes(it).none { n -> SemanticsProperties.Text in n.config } }
                .maxBy { it.boundsInRoot.right }.config[SemanticsActions.OnClick].action!!.invoke()
        }
        // idle lets the screen settle after the action, so the next wait starts from the new
        // state.
        screen.idle()
    }
}
