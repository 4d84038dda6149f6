package G0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// The app's theme locals under the names the decompiled code reads them by (app.ui.compose's
// AsyncImageView): the theme's colours and shapes, and a surface of the theme.

/** The theme's colours where the content is drawn. */
object ContentColorLocals {
    val current: ColorScheme
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme
}

/** The theme's shapes. */
object LocalThemeShapes {
    val current: Shapes
        @Composable @ReadOnlyComposable get() = MaterialTheme.shapes
}

/** A surface of [shape] filled with [color] (a Color's value), raised by [elevation]. */
@Composable
fun ThemedSurface(modifier: Modifier, shape: Shape, color: Long, elevation: Dp, content: @Composable () -> Unit) {
    Surface(modifier = modifier, shape = shape, color = Color(color.toULong()), shadowElevation = elevation, content = content)
}
