package loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The group details' loading spinner: the shared one (components.LoadingIndicator). */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) = components.LoadingIndicator(modifier)
