package screen

import androidx.compose.runtime.Composable
import net.cylerel.app.core.Theme
import theme.OverCAndroidTheme

/** The app's theme around an old admin fragment's Compose content, under the name those fragments call. */
@Composable
fun ScreenContainer(theme: Theme?, content: @Composable () -> Unit) = OverCAndroidTheme(theme, content)
