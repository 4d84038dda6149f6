/*
 * Provides the group search screen, used either for browsing or for picking groups, and makes it
 * restorable through a Parcel. Its fields become NavigationArgs for GroupSearchRoute. A confirmed
 * selection is stored in the result store under "GROUP_RESULT" before the screen pops, so a screen
 * that reads that key can pick up the ids. While shown, the screen marks group search active in
 * TabShellViewModel and applies the requested full-screen mode, which is switched off again when
 * the screen leaves composition.
 */
package net.cylerel.app.search.groups

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import net.cylerel.app.core.navigation.currentResultStore
import app.feed.ui.GroupSearchRoute
import app.tabroot.TabShellViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.compose.koinInject

data class GroupSearchDestination(
    val query: String? = null,
    val isSelectionMode: Boolean = false,
    val selectedGroupIds: List<Long> = emptyList(),
    val showFullScreen: Boolean = false
) : ParcelableScreen {

    /**
     * Every instance shares this key, whatever its query or selection.
     */
    override val key: String = "GroupSearchDestination"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val cameraState = currentResultStore()
        val shell = koinInject<TabShellViewModel>()
        LaunchedEffect(Unit) {
            shell.updateState {
                copy(
                    isGroupSearchActive = true,
                    isFullScreen = this@GroupSearchDestination.showFullScreen
                )
            }
        }
        // Undoes only the full-screen part of the state set above, when the screen leaves
        // composition.
        DisposableEffect(Unit) {
            onDispose { shell.setFullScreen(false) }
        }
        val navigationArgs = NavigationArgs.GroupSearchArgs(
            query = query,
            selectedGroupIds = selectedGroupIds,
            isSelectionMode = isSelectionMode
        )
        val onNavigationAction = { navigator.pop() }
        // The result is set before popping, so the key already holds the chosen ids by the time
        // this screen is removed.
        val onGroupSelectionChange = { groupIds: List<Long> ->
            cameraState.setResult("GROUP_RESULT", NavigationArgs.GroupResult(groupIds))
            navigator.pop()
        }
        val onPasswordRemovalRequest = { screen: cafe.adriel.voyager.core.screen.Screen -> navigator.push(screen) }
        GroupSearchRoute(
            navigationArgs = navigationArgs,
            onNavigationAction = onNavigationAction,
            onGroupSelectionChange = onGroupSelectionChange,
            onPasswordRemovalRequest = onPasswordRemovalRequest
        )
    }

    override fun describeContents(): Int = 0

    /**
     * The field order here is the format that createFromParcel reads back, and the list is written
     * as its size followed by each id. For query "pump", selection on, ids [7, 9] and full-screen
     * off, the parcel holds "pump", 1, 2, 7L, 9L, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(query)
        dest.writeInt(if (isSelectionMode) 1 else 0)
        dest.writeInt(selectedGroupIds.size)
        for (groupId in selectedGroupIds) {
            dest.writeLong(groupId)
        }
        dest.writeInt(if (showFullScreen) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupSearchDestination> {

            override fun createFromParcel(source: Parcel): GroupSearchDestination {
                val query = source.readString()
                val isSelectionMode = source.readInt() != 0
                // The count written before the ids decides how many longs are read, so the
                // trailing full-screen flag is read only after the whole list.
                val size = source.readInt()
                val groupIds = ArrayList<Long>(size)
                var index = 0
                while (index != size) {
                    groupIds.add(source.readLong())
                    index++
                }
                val showFullScreen = source.readInt() != 0
                return GroupSearchDestination(
                    query = query,
                    isSelectionMode = isSelectionMode,
                    selectedGroupIds = groupIds,
                    showFullScreen = showFullScreen
                )
            }

            override fun newArray(size: Int): Array<GroupSearchDestination?> = arrayOfNulls(size)
        }
    }
}
