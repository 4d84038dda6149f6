package app.ui.design

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The app's screen frame: a top bar over the content, the content in the given colour. */
@Composable
fun IncidentScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
    contentColor: Color = LocalContentColor.current,
) {
    Scaffold(modifier = modifier, topBar = topBar, contentColor = contentColor, content = content)
}

/** A screen's content colour, as `LocalContentColorValue.current.color` reads it. */
class ContentColorValue(val color: Color)

/** The content colour of the screens that set none: the theme's (material's LocalContentColor). */
object LocalContentColorValue {
    val current: ContentColorValue
        @Composable get() = ContentColorValue(LocalContentColor.current)
}
