/*
 * Draws one collapsible sensor section, a clickable header with a drop-down body. The header
 * colour depends on the alert and warning flags. The header shows the sensor icon and name, the
 * main value with an optional trend icon, and a second line whose wording depends on the reading's
 * type. When isExpanded is true the body shows a skeleton while loading, then ReadingsList, or a
 * no-data message when readings is null or empty. SectionContent keeps no expansion state of its
 * own; a click only calls onSectionClick, so the caller must flip isExpanded for the section to
 * open or close.
 */
package app.forecast.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.common.collect.q_2

import app.sensors.display.SensorUiMapper
import app.theme.dashboard_alert_red
import app.theme.dashboard_warning_yellow
import app.things.AirQualityReading
import app.things.DeviceReadingV2
import app.things.NoiseLevelReading
import app.ui.compose.HeaderSkeletonBox

@Composable
internal fun SectionContent(
    isAlert: Boolean,
    isWarningState: Boolean,
    reading: DeviceReadingV2,
    loading: Boolean,
    readings: q_2<DeviceReadingV2>?,
    showEye: Boolean,
    isExpanded: Boolean,
    onSectionClick: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        // Alert takes precedence over warning, so a reading flagged as both gets the red
        // background.
        val contentColor = when {
            isAlert -> dashboard_alert_red
            isWarningState -> dashboard_warning_yellow
            else -> MaterialTheme.colors.surface
        }

        // The title colour only tells alert apart from the rest; warning and normal states both
        // use onSurface.
        val titleColor = when {
            isAlert -> MaterialTheme.colors.onPrimary
            isWarningState -> MaterialTheme.colors.onSurface
            else -> MaterialTheme.colors.onSurface
        }

        val trendIcon = SensorUiMapper.trendIconRes(reading)
        val centralValue = SensorUiMapper.mainValue(reading)
        // The second header line is chosen by reading type. Noise shows its min and max values.
        // Air quality shows a quality label. Any other type shows a relative phrase, or null,
        // which drops the line entirely.
        val extremesText = when (reading) {
            is NoiseLevelReading -> stringResource(R.string.dashboard_chart_s_k_wa, SensorUiMapper.formatValue(reading, reading.min), SensorUiMapper.formatMaxValue(reading, reading.max))
            is AirQualityReading -> stringResource(SensorUiMapper.qualityLabelRes(reading))
            else -> {
                val secondary = SensorUiMapper.secondaryValue(reading)
                if (centralValue != null) {
                    // When there is no secondary value the main value stands in for it, so the
                    // relative formatter gets the same number twice.
                    val sec = secondary ?: centralValue
                    // The sign of the main value picks both the string resource and the formatter.
                    // For example, -2.0 uses dashboard_chart_s_n_wa with formatValueRelative,
                    // while 0.0 and above use dashboard_chart_s_n_r with formatMaxValueRelative.
                    // The unit is appended to the formatted value in both cases.
                    if (centralValue < 0.0) {
                        stringResource(R.string.dashboard_chart_s_n_wa, SensorUiMapper.formatValueRelative(reading, centralValue, sec) + SensorUiMapper.unit(reading))
                    } else {
                        stringResource(R.string.dashboard_chart_s_n_r, SensorUiMapper.formatMaxValueRelative(reading, centralValue, sec) + SensorUiMapper.unit(reading))
                    }
                } else {
                    null
                }
            }
        }

        // The whole header surface is the click target, and clicking it only reports the tap
        // through onSectionClick.
        Surface(
            modifier = Modifier.clickable { onSectionClick() },
            color = contentColor,
            elevation = 0.dp
        ) {
            // IntrinsicSize.Min sizes the row's height from its children's intrinsic heights
            // instead of letting it grow unbounded.
            Row(Modifier.padding(8.dp).height(IntrinsicSize.Min), verticalAlignment = Alignment.CenterVertically) {
                Icon(painter = painterResource(id = getSensorIconRes(reading)), null, tint = titleColor, modifier = Modifier.size(20.dp))
                Text(stringResource(SensorUiMapper.nameRes(reading)).uppercase(), style = MaterialTheme.typography.body2, color = titleColor, modifier = Modifier.padding(start = 8.dp))
                // The weighted spacer takes all the free width, which pushes the value column and
                // eye icon to the end of the row.
                Spacer(Modifier.weight(1f))
                Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.End) {
                    // With no main value the value row is left out, and the trend icon is left out
                    // with it.
                    if (centralValue != null) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            if (trendIcon != null) {
                                Icon(painter = painterResource(id = trendIcon), null, tint = titleColor, modifier = Modifier.size(20.dp).padding(end = 4.dp))
                            }
                            // The weight with fill = false lets the value text take at most the
                            // width left beside the trend icon, without stretching when it is
                            // short.
                            Text(SensorUiMapper.formatValue(reading, centralValue) + SensorUiMapper.unit(reading), style = MaterialTheme.typography.h6, color = titleColor, fontSize = 20.sp, modifier = Modifier.weight(1f, fill = false))
                        }
                    }
                    if (extremesText != null) Text(extremesText, style = MaterialTheme.typography.body2, color = titleColor)
                }
                if (showEye) {
                    // The eye icon mirrors the current state: ic_show while expanded and ic_hide
                    // while collapsed.
                    Icon(painter = painterResource(id = if (isExpanded) R.drawable.ic_show else R.drawable.ic_hide), null, tint = titleColor, modifier = Modifier.padding(start = 8.dp).size(30.dp))
                }
            }
        }

        // A collapsed section draws nothing below the header, even while loading, so loading and
        // readings only matter once the section is expanded.
        if (isExpanded) {
            if (loading) HeaderSkeletonBox(Modifier.padding(4.dp), 30.dp)
            else if (!readings.isNullOrEmpty()) ReadingsList(readings = readings, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp))
            else Text(text = stringResource(R.string.dashboard_chart_no_data), modifier = Modifier.fillMaxWidth().padding(4.dp), textAlign = androidx.compose.ui.text.style.TextAlign.Center, style = MaterialTheme.typography.body1, color = MaterialTheme.colors.onPrimary)
        }
    }
}
