/*
 * Draws a monitor's icon inside a flat 40.dp circle filled with the primary color. The icon is
 * chosen from the monitor type and progress calculation strategy.
 */
package app.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.configuration.monitor.MonitorType

@Composable
fun MonitorTypeLabel(type: MonitorType, strategy: MonitorProgressCalculationStrategy, modifier: Modifier) {
    // A 40.dp primary-colored circle with no shadow; type and strategy pass unchanged to
    // MonitorIcon, its content.
    Surface(
        modifier.size(40.dp),
        CircleShape,
        MaterialTheme.colors.primary,
        elevation = 0.dp,
    ) {
        // MonitorIcon returns a composable function rather than emitting UI itself. That result is
        // called here at once with the current composer and 0, so the icon is emitted inside this
        // Surface.
        MonitorIcon(type, strategy)(currentComposer, 0)
    }
}
