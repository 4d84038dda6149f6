package backpress

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** Runs [onBack] on the system back press while the screen is shown. */
@Composable
fun BackPressEffect(onBack: () -> Unit) = BackHandler(onBack = onBack)
