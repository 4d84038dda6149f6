/*
 * Draws a padded horizontal row on the theme's surface color. The row holds a report icon in a
 * translucent circle, a one-line label and a bold uppercased action text, all tinted with
 * onSurface. A tap anywhere in the row is forwarded to onClick, with no visual press feedback.
 * Colors and text style are read from MaterialTheme during composition, so the button follows the
 * current theme.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import net.cylerel.app.R

/**
 * Tappable row with a round icon, a single-line label and an uppercase action text.
 */
@Composable
fun HomeActionButton(
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {

  val backgroundColor = MaterialTheme.colors.surface
  // Both texts share this style, so the label and the action text use the same body1 size and line
  // height.
  val textStyle = MaterialTheme.typography.body1

  // OnClick is applied to Row so the entire surface area of the button is tappable
  Row(
    modifier = modifier
      .clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = { onClick() }
      )
      .background(backgroundColor)
      .padding(horizontal = 16.dp, vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The modifiers run in order: size, clip, background, then padding. This fills a 40dp circle
    // with onSurface at 25% alpha and insets the glyph by 8dp on each side, which leaves 24dp for
    // it. There is no content description, so accessibility services announce no label for the
    // icon.
    Icon(
      painter = painterResource(R.drawable.ic_action_report),
      modifier = Modifier
        .size(40.dp)
        .clip(CircleShape)
        .background(MaterialTheme.colors.onSurface.copy(alpha = 0.25f))
        .padding(8.dp),
      contentDescription = null,
      tint = MaterialTheme.colors.onSurface,
    )
    // Weight 1f gives the label the row width left over after the other children, and longer text
    // is cut with an ellipsis.
    Text(
      text = stringResource(R.string.home_action_label),
      modifier = Modifier
        .padding(horizontal = 8.dp)
        .weight(1f),
      color = MaterialTheme.colors.onSurface,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = textStyle
    )
    val actionText = stringResource(R.string.report_title).uppercase()
    Text(
      text = actionText,
      modifier = Modifier.fillMaxWidth(),
      color = MaterialTheme.colors.onSurface,
      fontWeight = FontWeight.Bold,
      fontFamily = FontFamily.SansSerif,
      style = textStyle
    )
  }
}
