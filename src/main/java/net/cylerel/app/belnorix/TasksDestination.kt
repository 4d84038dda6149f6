/*
 * Defines the tasks tab as a singleton screen that can be written to and read from a Parcel. On
 * composition it gets the navigator and its view models through Koin and starts one data refresh.
 * It also consumes a one-shot global signal by clearing the task list's error flag, then hands
 * drawer, back and push callbacks to TaskScreen.
 */
package net.cylerel.app.belnorix

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.flow.update
import net.cylerel.app.ParcelableScreen
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.tabroot.TabShellViewModel
import app.tabroot.GlobalTabSignalController
import app.tabroot.enabled
import tabroot.TabRootViewModel
import tasks.TaskListViewModel
import app.paging.TaskScreen

data object TasksDestination : ParcelableScreen {
    @JvmField
    val CREATOR: Parcelable.Creator<TasksDestination> = ParcelCreator()

    override val key: String = "TasksDestination"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val tabRootViewModel = koinInject<TabRootViewModel>()
        val tabShellViewModel = koinInject<TabShellViewModel>()
        // Keyed on Unit, so the refresh runs once each time the screen enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            tabShellViewModel.refreshAllData()
        }
        val globalSignal = koinInject<GlobalTabSignalController>()
        val taskListViewModel = koinViewModel<TaskListViewModel>()
        // Setting enabled to false first means the error is cleared only on the first composition
        // that sees the signal.
        if (globalSignal.enabled) {
            globalSignal.enabled = false
            taskListViewModel.state.update { it.copy(error = false) }
        }
        TaskScreen(
            { tabRootViewModel.openDrawer() },
            { navigator.pop() },
            { navigator.push(it) },
            null,
            taskListViewModel
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads this single int and discards it, then returns the same object
        // every time.
        dest.writeInt(1)
    }

    class ParcelCreator : Parcelable.Creator<TasksDestination> {
        override fun createFromParcel(source: Parcel): TasksDestination {
            source.readInt()
            return TasksDestination
        }

        override fun newArray(size: Int): Array<TasksDestination?> = arrayOfNulls(size)
    }
}
