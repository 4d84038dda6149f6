/*
 * Renders a user's device states as a Compose column, with a header row showing the user's name
 * followed by one card per device-state entry. The class keeps the model it was built with and is
 * called like a function during composition, reading the name and list from that model.
 */
package app.devicestate.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.cylerel.app.core.network.model.devicestate.UserDeviceStateApiModel

/**
 * The model is fixed at construction, so showing another user's data needs a new instance.
 */
class DeviceStateContent(private val userDeviceState: UserDeviceStateApiModel) {
  @Composable
  operator fun invoke() {
    // The background is applied before the padding, so the colored area also covers the 12dp
    // inset.
    Column(Modifier.fillMaxWidth(1f).background(MaterialTheme.colorScheme.onSecondaryContainer).padding(12.dp),
        /* verticalArrangement = */ Arrangement.Top,
        /* horizontalAlignment = */ Alignment.Start) {
      // Header row with the user's name
      Row(Modifier.fillMaxWidth(1f),
          /* horizontalArrangement = */ Arrangement.Start,
          /* verticalAlignment = */ Alignment.CenterVertically) {
        // A null name is shown as an empty string, so the header row is still laid out rather than
        // skipped.
        Text(userDeviceState.name ?: "", Modifier.padding(start = 6.dp),
            color = MaterialTheme.colorScheme.secondary, fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.headlineSmall)
      }
      // Cards follow list order; an empty list leaves only the header.
      userDeviceState.deviceStates.forEach { device ->
        DeviceStateScreens.DeviceStateCard(device)
      }
    }
  }
}
