package app.ui.lambdas

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * `ContentPadding.screenPadding(sides, modifier, extra, composer, defaults)` (the incident details
 * screen): the app's screen insets padding, as `Lc.n_2.a` of the same shape (stubs/NAMES.md).
 */
object ContentPadding {
    fun screenPadding(sides: Int, modifier: Modifier?, extra: PaddingValues?, composer: Composer, defaults: Int): Modifier =
        Lc.n_2.a(sides, modifier, extra, composer, defaults)

    /** The same screen modifier as the seen-by screen names it (`ContentPadding.applyTo(modifier)`). */
    fun applyTo(modifier: Modifier): Modifier = app.ui.screenModifier(0, modifier)
}
