/*
 * A navigation screen for one period id that stores only that id in a parcel and, when shown,
 * opens the task map for the period and tells the view model the screen opened.
 */
package net.cylerel.app.tasks.smarttasksmaps

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.ParcelableScreen
import org.koin.androidx.compose.koinViewModel
import taskmap.TaskMapScreen
import taskmodel.MapTaskReportsViewModel

data class SmartTasksMapDestination(
    val periodId: Long
) : ParcelableScreen {

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's parcel reading looks up by that
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SmartTasksMapDestination> = ParcelCreator()
    }

    /**
     * Putting periodId in the key gives each period a distinct screen key.
     */
    override val key: String = "SmartTasksMapDestination $periodId"

    override fun describeContents(): Int = 0

    /**
     * Writes a single long, which createFromParcel must read back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(periodId)
    }

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val allIncidentViewModel: MapTaskReportsViewModel = koinViewModel()

        // The Unit key runs this once per entry into composition, not on every recomposition.
        LaunchedEffect(Unit) {
            allIncidentViewModel.onScreenOpened()
        }

        TaskMapScreen(
            periodId = periodId,
            onCloseClick = {
                allIncidentViewModel.onUnassignSmartTaskPeriodClicked(navigator)
            },
            null
        )
    }

    class ParcelCreator : Parcelable.Creator<SmartTasksMapDestination> {
        override fun createFromParcel(parcel: Parcel): SmartTasksMapDestination =
            SmartTasksMapDestination(
                periodId = parcel.readLong(),
            )

        override fun newArray(size: Int): Array<SmartTasksMapDestination?> = arrayOfNulls(size)
    }
}
