/*
 * Draws a vertical timeline of temperature readings, one row per reading, with a time label, a
 * track segment and a horizontal bar whose length is scaled between the lowest and highest values.
 * ReadingsList computes the range once, then stacks a rounded header cap, one ForecastItem per
 * reading and a rounded footer cap so the 24dp track segments join into one column. Each
 * ForecastItem keeps two pieces of layout state, its row size and its label width, and recomposes
 * once layout callbacks update them, so the bar is capped to the space the label leaves.
 */
package app.forecast.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.google.common.collect.q_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.ui.compose.SlotHost
import app.ui.compose.TemperatureBar
import app.ui.compose.TriangleShape
import app.theme.accentColor
import app.theme.levelColor
import app.theme.trackColor
import app.content.firestore.toSimpleDate
import app.things.DeviceThingDataPoint

// Rounded bottom end of the timeline track.
@Composable
fun LoadingPlaceholder(modifier: Modifier) {
  Row(modifier = modifier, verticalAlignment = Alignment.Top) {
    // The 50dp start padding equals the width of the time text in ForecastItem, so this cap sits
    // directly under the track segments.
    Box(
        modifier =
            Modifier.padding(start = 50.dp)
                .fillMaxHeight()
                .width(24.dp)
                .clip(RoundedCornerShape(bottomEnd = 24.dp, bottomStart = 24.dp))
                .background(MaterialTheme.colorScheme.trackColor)
    )
  }
}

@Composable
fun ForecastItem(
    date: Date,
    temp: Int,
    maxTemp: Int,
    minTemp: Int,
    barrelColorGoogle: Color,
    barrelColorHsl: Color,
    barrelColor670: Color,
    barrelColor700: Color,
    barrelColor730: Color,
    barrelColorPyre: Color,
    textColorGoogle: Color,
    textColorHsl: Color,
    textColor670: Color,
    textColor700: Color,
    textColor730: Color,
    textColorPyre: Color,
    modifier: Modifier,
) {
  // A negative range is floored at 0, then raised to 1 on the next line, so the division below
  // never divides by zero.
  val actualMax = maxOf(maxTemp - minTemp, 0).toFloat()
  val modifiedMax = if (actualMax < 1) 1f else actualMax
  // Example from ReadingsList with readings 12 to 20: the max passed in is 30, so the range is 18
  // and a reading of 20 gives (20 - 12) / 18, about 0.44.
  val frac = (temp - minTemp) / modifiedMax

  // side is written by the row's onGloballyPositioned callback and width by the SlotHost callback;
  // both start at zero until the first layout pass reports real sizes.
  val side = remember { mutableStateOf(IntSize.Zero) }
  val width = remember { mutableStateOf(0.dp) }
  val top = remember { mutableStateOf(0.dp) }

  // A reading of exactly 0 swaps the track and pointer colour to barrelColor700, matching the zero
  // case in TemperatureLabel.
  var barrelColor = barrelColor670
  if (temp == 0) {
    barrelColor = barrelColor700
  }
  Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
    val time = date.toSimpleDate().m()
    // Only hours and minutes in the default locale are shown, so readings on different days with
    // the same clock time look identical.
    val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
    val currentDateTime = sdf.format(time)
    Text(
        text = currentDateTime,
        modifier = Modifier.width(50.dp),
        style = MaterialTheme.typography.j,
        color = MaterialTheme.colorScheme.f(),
        textAlign = TextAlign.Start,
    )
    // This segment fills the row's height, so stacked rows form one continuous track.
    Box(modifier = Modifier.background(barrelColor).fillMaxHeight().width(24.dp))
    Row(
        modifier = Modifier.onGloballyPositioned { coordinates -> side.value = coordinates.size },
        verticalAlignment = Alignment.CenterVertically,
    ) {
      Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
        // Measures the label so the bar leaves room for it.
        SlotHost(
            {
              TemperatureLabel(
                  temp,
                  null,
                  textColorGoogle,
                  textColorHsl,
                  textColor670,
                  textColor700,
                  textColor730,
                  textColorPyre,
              )
            }
        ) { measuredWidth ->
          width.value = measuredWidth
        }
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
          Box(
              modifier =
                  Modifier.height(12.dp)
                      .width(8.dp)
                      .clip(TriangleShape())
                      .background(barrelColor)
          )
          // The minimum width reserves room for the label measured above, so a short bar never
          // squeezes the label.
          Row(
              modifier = Modifier.widthIn(min = width.value).fillMaxWidth(1f),
              verticalAlignment = Alignment.CenterVertically,
          ) {
            // The lowest reading, or anything below minTemp, gives frac of 0 or less and draws no
            // bar, only the label.
            if (frac > 0) {
              // The max width is the measured row width minus the label width, and
              // fillMaxWidth(frac) then takes that fraction of what remains.
              TemperatureBar(
                  color = barrelColorPyre,
                  modifier =
                      Modifier.widthIn(
                              max =
                                  with(LocalDensity.current) { side.value.width.toDp() } -
                                      width.value
                          )
                          .fillMaxWidth(frac),
              )
            }
            TemperatureLabel(
                temp,
                null,
                textColorGoogle,
                textColorHsl,
                textColor670,
                textColor700,
                textColor730,
                textColorPyre,
            )
          }
        }
      }
    }
  }
}

@Composable
fun TemperatureLabel(
    height: Int,
    highlightTemp: Int?,
    textColorGoogle: Color,
    textColorHsl: Color,
    textColor670: Color,
    textColor700: Color,
    textColor730: Color,
    textColorPyre: Color,
    modifier: Modifier = Modifier,
) {
  // Highlighting needs a non-null highlightTemp and a strictly greater value; both callers here
  // pass null, so it stays off.
  val isHighlighted = if (highlightTemp != null && height > highlightTemp) true else false
  // Colours are chosen in priority order: highlighted uses textColor730 on textColorPyre, then a
  // value of 0 uses textColor670 with textColor700, and anything else uses textColorGoogle with
  // textColorHsl.
  Text(
      height.toString(),
      style = MaterialTheme.typography.i,
      modifier =
          Modifier.then(modifier)
              .clip(RoundedCornerShape(30))
              .background(
                  if (isHighlighted) textColor730
                  else if (height == 0) textColor670 else textColorGoogle
              )
              .padding(12.dp, 4.dp),
      color =
          if (isHighlighted) textColorPyre
          else if (height == 0) textColor700 else textColorHsl,
      textAlign = TextAlign.Center,
  )
}

@Composable
fun ReadingsList(readings: q_2<DeviceThingDataPoint>, modifier: Modifier) {

  val maxTemp = readings.maxOf { temp -> temp.value }
  // Adding 10 to the maximum keeps every range at least 10 wide, so the highest reading's bar
  // stops short of the full width.
  val maxTempModified = maxTemp + 10
  val minTemp = readings.minOf { temp -> temp.value }

  Column(modifier = Modifier.then(modifier.fillMaxSize())) {
    ForecastHeader(Modifier.fillMaxWidth(1f).height(20.dp))
    // All colour arguments are positional, so their order must match ForecastItem's parameter list
    // exactly.
    readings.forEach { x ->
      ForecastItem(
          x.date,
          x.value,
          maxTempModified,
          minTemp,
          MaterialTheme.colorScheme.accentColor,
          MaterialTheme.colorScheme.trackColor,
          MaterialTheme.colorScheme.g(),
          MaterialTheme.colorScheme.trackColor,
          MaterialTheme.colorScheme.b(),
          MaterialTheme.colorScheme.levelColor,
          MaterialTheme.colorScheme.g(),
          MaterialTheme.colorScheme.e(),
          MaterialTheme.colorScheme.trackColor,
          MaterialTheme.colorScheme.e(),
          MaterialTheme.colorScheme.b(),
          MaterialTheme.colorScheme.e(),
          Modifier.fillMaxWidth(1f).height(60.dp),
      )
    }
    // The footer cap comes last so the rounded end closes the track below the final reading.
    LoadingPlaceholder(Modifier.fillMaxWidth(1f).height(20.dp))
  }
}

// Rounded top end of the timeline track.
@Composable
fun ForecastHeader(modifier: Modifier) {
  Row(modifier = modifier, verticalAlignment = Alignment.Bottom) {
    // Same 50dp offset as the footer, with the rounding on the top corners so the track opens
    // above the first reading.
    Box(
        modifier =
            Modifier.padding(start = 50.dp)
                .fillMaxHeight()
                .width(24.dp)
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(MaterialTheme.colorScheme.trackColor)
    )
  }
}
