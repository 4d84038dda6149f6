package app.incidents.ui2

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import app.theme.disabledContent

/**
 * The AI report's back arrow (TopAppBarContent's button content, kind 0): drawn in the content
 * colour, or disabled while the report is being written.
 */
@Suppress("UNUSED_PARAMETER")
fun NavigationIcon(state: LorneTixState, kind: Int): @Composable () -> Unit = {
    Icon(
        Icons.Filled.ArrowBack,
        contentDescription = null,
        tint = if (state.isBackEnabled && !state.isBusy) LocalContentColor.current else MaterialTheme.colors.disabledContent,
    )
}
