/*
 * Holds fixed composable lambdas that the all-reports screen reuses: title text, tinted header
 * icon and one embedded view item.
 */
package app.incidents.allreports

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.beacon.create.ActivePeriodItem

internal object ComposableSingletons {
  /**
   * The string is looked up by a literal integer resource id.
   */
  val titleText: @Composable () -> Unit = {
    Text(stringResource(2131953040))
  }

  /**
   * The icon has no content description.
   */
  val headerIcon: @Composable () -> Unit = {
    Icon(painterResource(2131230999), null,
        tint = MaterialTheme.colorScheme.g())
  }

  /**
   * The empty update block means the created view is never rebound after the factory builds it.
   */
  val mediaViewItem: @Composable LazyItemScope.() -> Unit = {
    AndroidView(
        factory = { context -> ActivePeriodItem(context) },
        modifier = Modifier.fillMaxSize(),
        update = {})
  }
}
