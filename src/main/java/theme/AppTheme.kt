package theme

import androidx.compose.runtime.Composable
import net.cylerel.app.core.Theme

/** The app's theme (OverCAndroidTheme) under the name the post editors' fragments use. */
@Composable
fun AppTheme(theme: Theme?, content: @Composable () -> Unit) = OverCAndroidTheme(theme, content)
