package theme

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.prefs.AppPreferences
import net.cylerel.app.core.Theme
import org.koin.compose.koinInject

/**
 * The app's theme around a fragment screen's Compose content: [theme], or the one chosen in the
 * settings when null, for both the Material and the Material 3 components the screens use.
 */
@Composable
fun OverCAndroidTheme(theme: Theme?, content: @Composable () -> Unit) {
    val dark = (theme ?: koinInject<AppPreferences>().getTheme()) == Theme.DARK
    androidx.compose.material.MaterialTheme(colors = if (dark) darkColors() else lightColors()) {
        androidx.compose.material3.MaterialTheme(
            colorScheme = if (dark) darkColorScheme() else lightColorScheme(),
            content = content,
        )
    }
}

/** The same theme, under the name the later fragment screens call. */
@Composable
fun OvercTheme(theme: Theme?, content: @Composable () -> Unit) = OverCAndroidTheme(theme, content)

/** The same theme, under the name the on-site fragment screens call. */
@Composable
fun OCTheme(theme: Theme?, content: @Composable () -> Unit) = OverCAndroidTheme(theme, content)

/** The theme with a full-window surface under the fragment's content. */
@Composable
fun ContentScaffoldHost(theme: Theme?, content: @Composable () -> Unit) = OverCAndroidTheme(theme) {
    Surface(modifier = Modifier.fillMaxSize(), content = content)
}

/** The app's theme as the old sensor overview fragment names it (null: the one chosen in the settings). */
@Composable
fun OAAppTheme(theme: Theme?, content: @Composable () -> Unit) = OverCAndroidTheme(theme, content)
