package app.ui.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The comment editor's loading indicator: the app's (loading.LoadingIndicator). */
@Composable
fun LoadingIndicator(modifier: Modifier) = loading.LoadingIndicator(modifier)
