/*
 * Shows a centered, square circular progress indicator spanning the full width it is given, with
 * its size and color set by the caller.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Full-width box with a centered progress indicator of the given size.
@Composable
@JvmName("drawBackground")
fun drawBackground(
    modifier: Modifier = Modifier,
    weight: Dp = 48.dp,
    backgroundColor: Color = MaterialTheme.colors.secondary,
) {
    // The caller's modifier comes first, so its padding or height apply to the whole box that the
    // indicator centers in.
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The arguments are positional: backgroundColor becomes the indicator's color and weight
        // sets both its width and height. The stroke is fixed at 4.dp.
        CircularProgressIndicator(Modifier.width(weight).height(weight), backgroundColor, 4.dp)
    }
}
