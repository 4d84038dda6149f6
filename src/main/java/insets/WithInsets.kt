package insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Keeps a screen clear of the system bars and the keyboard on the sides [sides] names, in the bits
 * of WindowInsetsSides (16 the top, 32 the bottom, 15 the start and end).
 */
@Composable
fun withInsets(sides: Int, modifier: Modifier): Modifier {
    var mask: WindowInsetsSides? = null
    fun add(side: WindowInsetsSides) {
        mask = mask?.plus(side) ?: side
    }
    if (sides and 16 != 0) add(WindowInsetsSides.Top)
    if (sides and 32 != 0) add(WindowInsetsSides.Bottom)
    if (sides and 15 != 0) add(WindowInsetsSides.Horizontal)
    return mask?.let { modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(it)) } ?: modifier
}

/** Keeps a whole screen (a search screen's scaffold) clear of the system bars and the keyboard on every side. */
@Composable
fun Modifier.screenInsetsPadding(): Modifier = withInsets(63, this)
