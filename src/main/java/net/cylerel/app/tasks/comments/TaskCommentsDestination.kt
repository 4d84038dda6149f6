/*
 * Navigation screen that opens the comments for one monitor and period. Content builds the
 * comment-list arguments from the two ids, asks the shell to refresh all data once on first
 * composition, and sends the back, create, content and action callbacks to the Voyager navigator.
 * Both ids are written to the Parcel and read back in the same order.
 */
package net.cylerel.app.tasks.comments

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.tabroot.TabShellViewModel
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.compose.koinInject
import app.tasks.comments.TaskCommentsScreen
import navigator.next
import navigator.popSafe

data class TaskCommentsDestination(
    val monitorId: Long,
    val periodId: Long
) : ParcelableScreen {

    /**
     * Both ids are part of the key, so two destinations have different keys whenever either id
     * differs.
     */
    override val key = "TaskCommentsDestination $monitorId $periodId"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow

        val shell: TabShellViewModel = koinInject()

        // Because the key is Unit, the refresh runs when Content first enters composition and not
        // on later recompositions.
        LaunchedEffect(Unit) {
            shell.refreshAllData()
        }

        val args = NavigationArgs.TaskCommentsArgs(
            monitorId = monitorId,
            periodId = periodId
        )

        TaskCommentsScreen(
            args = args,
            onBack = remember(navigator) {{
                navigator.popSafe()
            }},
            onCreate = remember(navigator) {{
                navigator.next(it)
            }},
            onContentClick = remember(navigator) {{
                navigator.next(it)
            }},
            onActionHandler = remember(navigator) {{ screen, _ ->
                navigator.next(screen)
            }},
            null,
            null
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeLong(monitorId)
        p0.writeLong(periodId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskCommentsDestination> = object : Parcelable.Creator<TaskCommentsDestination> {
            // Reads monitorId and then periodId, the same order writeToParcel uses; changing the
            // order on one side only would swap the two ids.
            override fun createFromParcel(parcel: Parcel) = TaskCommentsDestination(
                monitorId = parcel.readLong(),
                periodId = parcel.readLong()
            )
            override fun newArray(size: Int) = arrayOfNulls<TaskCommentsDestination>(size)
        }
    }
}
