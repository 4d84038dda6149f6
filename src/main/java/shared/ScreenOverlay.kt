package shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * What a screen draws over its content (a dialog, a progress veil ...), given as [content]; the
 * decompiled callers pass their composer. Without content it draws nothing.
 */
@Suppress("UNCHECKED_CAST")
fun ScreenOverlay(
    modifier: Modifier?,
    visible: Boolean?,
    content: (@Composable () -> Unit)?,
    onDismiss: (() -> Unit)?,
    composer: Composer,
    changed: Int,
) {
    if (visible != false && content != null) (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
