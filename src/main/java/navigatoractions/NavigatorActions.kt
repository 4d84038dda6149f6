package navigatoractions

import cafe.adriel.voyager.navigator.Navigator
import net.cylerel.app.admin.sensors.SensorAccountDestination
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.search.users.UserSearchDestination

/** The edit-group screen's back action (kind 1, the only kind built): leaves the screen. */
class NavigatorAction(private val navigator: Navigator, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        navigator.pop()
    }
}

/** The edit-group screen's account action (kind 1): opens the account picker, whose Done hands back ACCOUNT_RESULT. */
class NavigatorItemAction(private val navigator: Navigator, @Suppress("unused") private val kind: Int) : (Long) -> Unit {
    /** The group's current account ids, which the picker starts checked (the destination hands them on). */
    var selectedIds: () -> List<Long> = { emptyList() }

    override fun invoke(groupId: Long) {
        navigator.push(SensorAccountDestination(NavigationArgs.ContainerSelectorArgs(selectedIds())))
    }
}

/** The edit-group screen's members action (kind 1): opens the user picker, whose Done hands back USER_RESULT. */
class NavigatorSelectionAction(private val navigator: Navigator, @Suppress("unused") private val kind: Int) : (Long) -> Unit {
    /** The group's current members, which the picker starts ticked (the destination hands them on). */
    var selectedIds: () -> List<Long> = { emptyList() }

    override fun invoke(groupId: Long) {
        navigator.push(UserSearchDestination(isSelectionMode = true, selectedUserIds = selectedIds(), resultKey = "USER_RESULT"))
    }
}
