/*
 * Builds a top app bar actions slot with two icon buttons that forward taps to onNavigateUp and
 * onAction. Their icons come from ContentColorValue.
 */
package app.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

fun TopAppBarActionsContent(
  onNavigateUp: () -> Unit,
  onAction: () -> Unit
): @Composable RowScope.() -> Unit = {
  IconButton(onClick = { onNavigateUp() }, content = ContentColorValue.NavigateUp)
  IconButton(onClick = { onAction() }, content = ContentColorValue.Action)
}
