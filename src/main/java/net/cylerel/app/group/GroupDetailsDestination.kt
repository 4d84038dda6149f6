package net.cylerel.app.group

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.groups2.GroupDetailsScreen
import app.groups2.GroupDetailsSuspendLambda
import app.tabroot.TabShellViewModel
import net.cylerel.app.admin.groups.editgroup.EditGroupDestination
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.userprofile.UserProfileDestination
import org.koin.compose.koinInject

/**
 * A group's details page (the group picker's rows open it): its members (each opens the member's
 * profile) and, for those who may edit groups, the edit action.
 */
@Parcelize
data class GroupDetailsDestination(val groupId: Long) : ParcelableScreen {

    override val key: String get() = "GroupDetailsDestination $groupId"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val controller = koinInject<TabShellViewModel>()
        // The compiled form of this effect is GroupDetailsSuspendLambda (the tab bar shown).
        LaunchedEffect(Unit, GroupDetailsSuspendLambda(controller, null))
        GroupDetailsScreen(
            args = NavigationArgs.GroupDetailsArgs(groupId),
            navigateBack = { navigator.pop() },
            navigateToEditGroup = { id -> navigator.push(EditGroupDestination(id)) },
            navigateToUser = { userId -> navigator.push(UserProfileDestination(userId)) },
        )
    }
}
