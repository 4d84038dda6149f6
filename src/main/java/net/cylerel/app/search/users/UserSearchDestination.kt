/*
 * Shows the user search screen as a navigation destination and stores the chosen user IDs under an
 * optional result key before popping back. Full-screen mode is set from showFullScreen when the
 * screen enters composition and is cleared when it leaves, whichever way it exits. writeToParcel
 * writes the fields and UserSearchCreator reads them back in the same fixed order, so the two must
 * change together.
 */
package net.cylerel.app.search.users

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import app.incidents.ui3.UserSearchScreen
import app.tabroot.TabShellViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.core.navigation.currentResultStore
import app.ui.lambdas.ComposeKeyFactory
import org.koin.compose.koinInject

data class UserSearchDestination(
    val query: String? = null,
    val isSelectionMode: Boolean = false,
    val selectedUserIds: List<Long> = emptyList(),
    val isSingleSelectionMode: Boolean = false,
    val resultKey: String? = null,
    val includedGroupIds: List<Long> = emptyList(),
    val excludedGroupIds: List<Long> = emptyList(),
    val showFullScreen: Boolean = false,
) : ParcelableScreen {
    /**
     * Unlike the sensor destination, the key comes from this instance through ComposeKeyFactory
     * rather than a fixed string.
     */
    override val key = ComposeKeyFactory.key(this)

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val navController = currentResultStore()
        val viewModel = koinInject<TabShellViewModel>()

        LaunchedEffect(Unit) {
            viewModel.setFullScreen(showFullScreen)
        }

        // Clearing full-screen mode on dispose covers every exit, including back and plain pops,
        // so the callbacks below do not reset it themselves.
        DisposableEffect(Unit) {
            onDispose { viewModel.setFullScreen(false) }
        }

        // Positional arguments in an order that differs from this class's fields: resultKey comes
        // before isSingleSelectionMode.
        val args = NavigationArgs.UserSearchArgs(
            query,
            isSelectionMode,
            selectedUserIds,
            resultKey,
            isSingleSelectionMode,
            includedGroupIds,
            excludedGroupIds
        )

        // The selection callback receives the IDs as one comma-separated string. Blank entries are
        // dropped and the rest are trimmed and parsed, so "3, 5," becomes [3, 5]. A non-numeric
        // entry makes toLong throw.
        UserSearchScreen(
            args,
            { navigator.pop() },
            { userIds, _ ->
                navController.setResult(resultKey, NavigationArgs.UserResult(userIds.split(',').filter { it.isNotBlank() }.map { it.trim().toLong() }))
                navigator.pop()
            },
            { navigator.push(it) },
            null,
            null
        )
    }

    class UserSearchCreator :
        Parcelable.Creator<UserSearchDestination> {
        /**
         * Reads the query, the selection flag, the selected IDs, the single-selection flag, the
         * result key, the included and excluded group IDs, and the full-screen flag. Each list is
         * an int count followed by that many longs.
         */
        override fun createFromParcel(parcel: Parcel): UserSearchDestination =
            UserSearchDestination(
                query = parcel.readString(),
                isSelectionMode = parcel.readInt() != 0,
                selectedUserIds = parcel.readInt().let { size ->
                    ArrayList<Long>(size).apply { repeat(size) { add(parcel.readLong()) } }
                },
                isSingleSelectionMode = parcel.readInt() != 0,
                resultKey = parcel.readString(),
                includedGroupIds = parcel.readInt().let { size ->
                    ArrayList<Long>(size).apply { repeat(size) { add(parcel.readLong()) } }
                },
                excludedGroupIds = parcel.readInt().let { size ->
                    ArrayList<Long>(size).apply { repeat(size) { add(parcel.readLong()) } }
                },
                showFullScreen = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<UserSearchDestination?> = arrayOfNulls(size)
    }
    
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(query)
        dest.writeInt(if (isSelectionMode) 1 else 0)
        dest.writeInt(selectedUserIds.size)
        for (i in selectedUserIds) { dest.writeLong(i) }
        dest.writeInt(if (isSingleSelectionMode) 1 else 0)
        // resultKey may be null; writeString and readString carry null through unchanged.
        dest.writeString(resultKey)
        dest.writeInt(includedGroupIds.size)
        for (i in includedGroupIds) { dest.writeLong(i) }
        dest.writeInt(excludedGroupIds.size)
        for (i in excludedGroupIds) { dest.writeLong(i) }
        // Written last, so it must stay the last value read in createFromParcel.
        dest.writeInt(if (showFullScreen) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSearchDestination> = UserSearchCreator()
    }
}
