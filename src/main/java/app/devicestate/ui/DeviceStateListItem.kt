/*
 * Adapts a state list to LazyColumn's indexed item slot and renders the card at each index.
 * Indices must stay below states.size.
 */
package app.devicestate.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import net.cylerel.app.core.network.model.devicestate.UserDeviceStateApiModel

internal fun DeviceStateListItem(
    states: List<UserDeviceStateApiModel>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    DeviceStateScreens.UserDeviceStateCard(states[index])
}
