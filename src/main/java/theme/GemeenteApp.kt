package theme

import androidx.compose.runtime.Composable
import net.cylerel.app.core.Theme

/** The app's theme around an incident fragment's Compose content, under the name those fragments call. */
@Composable
fun GemeenteApp(theme: Theme?, content: @Composable () -> Unit) = OverCAndroidTheme(theme, content)

/** The theme chosen in the settings (the comment fragment calls it with its content alone). */
@Composable
fun OCTheme(content: @Composable () -> Unit) = OverCAndroidTheme(null, content)
