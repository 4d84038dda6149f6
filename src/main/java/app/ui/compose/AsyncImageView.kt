/*
 * Draws a remote image inside a themed surface. The surface takes the caller's modifier, shape and
 * placeholder colour, and RemoteImage draws the url inside it using the placeholder resource and
 * the crossfade and circular flags.
 */
package app.ui.compose

import androidx.compose.ui.graphics.Shape
import G0.ContentColorLocals
import G0.LocalThemeShapes
import G0.ThemedSurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.imagePlaceholder

object AsyncImageView {
    /**
     * The colour and shape defaults are read from the theme locals wherever the composable is
     * called, so each call picks up the surrounding theme.
     */
    @Composable
    fun asyncImage(
        url: String,
        modifier: Modifier = Modifier,
        placeholderRes: Int? = null,
        color: Long = ContentColorLocals.current.imagePlaceholder,
        shape: Shape = LocalThemeShapes.current.small,
        crossfade: Boolean = false,
        circular: Boolean = false,
        alpha: Float = 0f
    ) {
        ThemedSurface(
            modifier = modifier,
            shape = shape,
            color = color,
            elevation = alpha.dp,
        ) {
            RemoteImage(
                placeholderRes = placeholderRes,
                url = url,
                crossfade = crossfade,
                circular = circular,
            )
        }
    }
}
