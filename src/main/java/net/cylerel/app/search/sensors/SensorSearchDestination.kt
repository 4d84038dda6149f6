/*
 * Shows the sensor search screen as a navigation destination, puts the tab shell into or out of
 * full-screen mode on entry, and returns picked sensor IDs through the result store before popping
 * back. Its fields are written to a Parcel by writeToParcel and read back by SensorSearchCreator,
 * so both sides must keep the same field order.
 */
package net.cylerel.app.search.sensors

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import app.sensor.search.SensorSearchScreen
import app.tabroot.TabShellViewModel
import app.tabroot.SensorFilters
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.core.navigation.currentResultStore
import org.koin.compose.koinInject

data class SensorSearchDestination(
    val query: String? = null,
    val isSelectionMode: Boolean = false,
    val selectedSensorIds: List<Long> = emptyList(),
    val excludeOfflineSensors: Boolean = false,
    val showFullScreen: Boolean = false,
) : ParcelableScreen {
    /**
     * The key is a fixed string, so every instance has the same key whatever its arguments.
     */
    override val key = "SensorSearchDestination"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val navController = currentResultStore()
        val sensorFilters = koinInject<SensorFilters>()
        val viewModel = koinInject<TabShellViewModel>()

        // Keyed on Unit, so this runs once when the screen enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.setFullScreen(showFullScreen)
        }

        // Arguments are positional, so their order must match the SensorSearchArgs constructor
        // rather than this class's field order.
        val args = NavigationArgs.SensorSearchArgs(
            query,
            selectedSensorIds,
            isSelectionMode,
            excludeOfflineSensors
        )

        SensorSearchScreen(
            args,
            {
                // This screen has no dispose hook, so each exit callback has to leave full-screen
                // mode itself before popping.
                viewModel.setFullScreen(false)
                navigator.pop()
            },
            { sensorIds ->
                navController.setResult(sensorIds)
                // Runs after the selected IDs are handed to the result store, so the previous
                // screen can read them once it is shown again.
                viewModel.setFullScreen(false)
                navigator.pop()
            },
            { screen, _ -> navigator.push(screen) },
            { sensorFilters.clear() },
            null,
            null
        )
    }
    
    class SensorSearchCreator :
        Parcelable.Creator<SensorSearchDestination> {
        /**
         * Reads in the exact order writeToParcel writes: query string, selection flag, ID count
         * followed by that many longs, then the two flags. For example, the IDs [7, 9] arrive as
         * 2, 7, 9. A boolean is true for any non-zero int.
         */
        override fun createFromParcel(parcel: Parcel): SensorSearchDestination =
            SensorSearchDestination(
                query = parcel.readString(),
                isSelectionMode = parcel.readInt() != 0,
                selectedSensorIds = parcel.readInt().let { size ->
                    ArrayList<Long>(size).apply { repeat(size) { add(parcel.readLong()) } }
                },
                excludeOfflineSensors = parcel.readInt() != 0,
                showFullScreen = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<SensorSearchDestination?> = arrayOfNulls(size)
    }
    
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(query)
        dest.writeInt(if (isSelectionMode) 1 else 0)
        dest.writeInt(selectedSensorIds.size)
        // Each ID follows the count written above; the reader relies on that count to know how
        // many longs to take.
        for (i in selectedSensorIds) { dest.writeLong(i) }
        dest.writeInt(if (excludeOfflineSensors) 1 else 0)
        dest.writeInt(if (showFullScreen) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SensorSearchDestination> = SensorSearchCreator()
    }
}
