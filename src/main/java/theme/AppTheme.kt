package theme

import androidx.compose.runtime.Composable
import net.cylerel.app.core.Theme

/** The app's theme (OverCAndroidTheme) under the name the post editors' fragments use (the admin fragments give no theme: the chosen one). */
@Composable
fun AppTheme(theme: Theme? = null, content: @Composable () -> Unit) = OverCAndroidTheme(theme, content)
