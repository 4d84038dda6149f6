package app.startup

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** Takes the back press while the calling screen is shown: [onBack] runs instead of going back. */
@Composable
fun BackHandlerHost(onBack: () -> Unit) = BackHandler(onBack = onBack)
