/* Renamed name (UserProfileScreen): Modifier.paddingValues() is the screens' scaffold modifier,
 * app.layout.screenModifier. */
package app.ui.lambdas

import androidx.compose.ui.Modifier

fun Modifier.paddingValues(): Modifier = app.layout.screenModifier(0, this)
