package scrolling

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The scroll position of a row of chips, kept across recompositions. */
@Composable
fun rememberRowScrollState(): ScrollState = rememberScrollState()

/** Lets a row of chips scroll sideways ([reverse]: from its end). */
fun Modifier.rowScroll(state: ScrollState, reverse: Boolean): Modifier = horizontalScroll(state, reverseScrolling = reverse)
