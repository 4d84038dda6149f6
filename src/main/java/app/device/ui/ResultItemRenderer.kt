/*
 * Draws one row of a device list: it picks a renderer by the item's runtime type, binds the click
 * to that item, and always adds a faint divider below.
 */
package app.device.ui

import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.things.DeviceThing
import app.things.GenericDeviceThing
import app.things.GenericMultiReadingDeviceThing
import app.things.PeopleCounterDeviceThing

@Composable
internal fun ResultItemRenderer(
    items: List<DeviceThing>,
    index: Int,
    onThingClick: (DeviceThing) -> Unit
) {
    // index must be in 0 until items.size, or this throws IndexOutOfBoundsException.
    val item = items[index]
    // Branches are tested top to bottom and the first match wins. An item of none of the three
    // types draws nothing but still gets the divider.
    when (item) {
        is PeopleCounterDeviceThing -> {
            PeopleCounterDeviceItem(item, onClick = remember(onThingClick, item) { { onThingClick(item) } }, modifier = Modifier)
        }
        is GenericMultiReadingDeviceThing -> {
            DeviceCard(device = item, onClick = remember(onThingClick, item) { { onThingClick(item) } }, modifier = Modifier)
        }
        is GenericDeviceThing -> {
            DeviceItem(item, onClick = remember(onThingClick, item) { { onThingClick(item) } }, modifier = Modifier)
        }
    }
    Divider(color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
}
