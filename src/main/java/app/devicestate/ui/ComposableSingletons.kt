/*
 * Holds three composable lambdas that are built once and then reused: a title text, a back icon,
 * and an uppercase retry label for a button row.
 */
package app.devicestate.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.cylerel.app.R
import java.util.Locale

internal object ComposableSingletons {
  internal val textLambda: @Composable () -> Unit = {
    Text(text = stringResource(R.string.device_states))
  }


  /**
   * The icon has no content description, so accessibility services skip it. Its tint comes from
   * the theme's secondaryVariant color.
   */
  internal val iconLambda: @Composable () -> Unit = {
    Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            tint = MaterialTheme.colors.secondaryVariant
    )
  }


  /**
   * The receiver is RowScope, which matches a button's content slot. Locale.ROOT keeps the
   * uppercasing the same whatever the device locale is.
   */
  internal val buttonLabelLambda: @Composable RowScope.() -> Unit = {
    Text(
            text = stringResource(R.string.retry).uppercase(Locale.ROOT),
            modifier = Modifier.padding(4.dp),
            textAlign = TextAlign.Center
    )
  }
}
