package app.home

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import net.cylerel.app.R

// The home screen's decompiled Kotlin code calls composables the way the Compose compiler lays them
// out, with the composer and its change bits; these hand the calls on to the composables.

/** Runs [content] in [composer]. */
@Suppress("UNCHECKED_CAST")
internal fun composeIn(composer: Composer, content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/** The top bar's two actions: scan (left) and search. */
object ContentColorValue {
    val NavigateUp: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.baseline_tune_24), contentDescription = stringResource(R.string.home_scan))
    }
    val Action: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.baseline_sticky_note_2_24), contentDescription = stringResource(R.string.home_search))
    }
}
