package app.ui.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The comment editor's scrolling (missing from the first commit, written from its call): the
 * scroll position, and the content scrolled vertically by it when [enabled].
 */
@Composable
fun rememberScrollbarState(): ScrollState = rememberScrollState()

fun Modifier.verticalScrollbar(state: ScrollState, enabled: Boolean): Modifier = verticalScroll(state, enabled)
