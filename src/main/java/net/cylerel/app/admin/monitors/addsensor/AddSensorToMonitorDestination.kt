/*
 * A screen for adding one sensor, identified by its uuid, to monitors. It refreshes the account
 * once on entry and builds its view model through Koin from navigation arguments. On every
 * composition it checks the shared result store for a monitor selection that another screen left
 * behind. If one is there, it takes the result out, writes the ids into the UI state and starts
 * loading those monitors. The screen is parcelled as its uuid string alone, and the key and
 * arguments are rebuilt from that string.
 */
package net.cylerel.app.admin.monitors.addsensor

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewModelScope
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import net.cylerel.app.core.navigation.currentResultStore
import admin.monitors.addsensor.AddSensorToMonitorScreen
import admin.monitors.addsensor.AddSensorToMonitorViewModel
import shared.AccountViewModel

data class AddSensorToMonitorDestination(val sensorUuid: String) : ParcelableScreen {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddSensorToMonitorDestination> = ParcelCreator()
    }

    /**
     * The uuid is part of the key, so destinations for different sensors get distinct keys, e.g.
     * "AddSensorToMonitorDestination abc" for uuid "abc".
     */
    override val key = "AddSensorToMonitorDestination $sensorUuid"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val accountViewModel = koinInject<AccountViewModel>()

        // With the constant Unit key, the refresh runs once when the screen enters composition,
        // not on each recomposition.
        LaunchedEffect(Unit) {
            accountViewModel.refresh()
        }

        val args = NavigationArgs.AddSensorToMonitorArgs(sensorUuid)
        // The arguments reach the view model's Koin definition as injection parameters.
        val viewModel = koinViewModel<AddSensorToMonitorViewModel>(parameters = { parametersOf(args) })

        // Applied once, then removed from the shared store
        val resultStore = currentResultStore()
        val monitorSelectionResult = resultStore
            .getResult<NavigationArgs.MonitorSelectionResult>("MONITOR_SELECTION_RESULT").value
        if (monitorSelectionResult != null) {
            // The result is removed before it is applied, so a later recomposition finds nothing
            // and does not reapply the ids or start a second load.
            resultStore.removeResult("MONITOR_SELECTION_RESULT")
            val monitorIds = monitorSelectionResult.monitorIds
            viewModel.updateUI { copy(monitorIds = monitorIds) }
            // The load runs in the view model's scope rather than the composition's, so leaving
            // composition does not cancel it.
            viewModel.viewModelScope.launch {
                viewModel.loadSelectedMonitors(monitorIds)
            }
        }

        // Back pops this screen, forward navigation pushes the given screen, and null fills the
        // fourth parameter.
        AddSensorToMonitorScreen(
            args,
            { navigator.pop() },
            { screen: Screen -> navigator.push(screen) },
            null,
            viewModel
        )
    }

    override fun describeContents() = 0

    /**
     * Only the uuid is written, and createFromParcel reads it back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sensorUuid)
    }

    class ParcelCreator:Parcelable.Creator<AddSensorToMonitorDestination> {
        /**
         * The non-null assertion throws if the parcel yields a null string at this position.
         */
        override fun createFromParcel(parcel: Parcel) = AddSensorToMonitorDestination(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<AddSensorToMonitorDestination>(size)
    }
}
