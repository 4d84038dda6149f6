/*
 * Supplies composable bodies for the forgot-PIN toolbar and its buttons: a back-arrow icon, two
 * upper-cased OK labels and an upper-cased cancel label. Each one wraps a function of the Composer
 * and a changed bitmask. When the tested bits show nothing changed and the composer is skipping,
 * it jumps to its group end; otherwise it emits one icon or text call. The OK labels take the
 * content color and button style from the composer at draw time. The cancel label passes neither.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.login.forgotpin

import app.compose.resources.StringResources
import app.compose.graphics.PainterResources
import androidx.compose.material.LocalContentColor
import androidx.compose.ui.graphics.Color
import app.compose.material.buttonStyle
import app.compose.material.color
import app.compose.material.Icon
import app.compose.material.TextComposable
import app.compose.material.ThemeTypography
import app.compose.material.ThemeTypographyKey
import app.compose.style.TextAlign
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.internal.ComposableLambda
import net.cylerel.app.R

object ToolbarActions {
    /**
     * Same back-arrow icon as in the dialog, tinted with the current content color.
     */
    val iconContent: ComposableLambda = ComposableLambda(703901396, false, object : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // changed = 2 keeps the previous icon when skipping is allowed; changed = 3 redraws
            // it.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Icon.display(PainterResources.painterResource(R.drawable.ic_arrow_back, 0, composer), null, null, (composer.consume(LocalContentColor) as Color).color(), composer, 48, 4)
            }
        }
    })
    /**
     * Renders the OK string, not a cancel string, so its output is identical to dismissButton's.
     */
    val cancelButton: ComposableLambda = ComposableLambda(-1214062262, false, object : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
            // Row-scoped bodies test 0x11: changed = 16 gives 16 and may skip, changed = 17 gives
            // 17 and draws.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val s = StringResources.stringResource(R.string.button_ok, composer).uppercase()
                val i = (composer.consume(ThemeTypographyKey.LocalTypography) as ThemeTypography).buttonStyle
                TextComposable.text(s, null, (composer.consume(LocalContentColor) as Color).color(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, i, composer, 0, 0, 65530)
            }
        }
    })
    val buttonLabel: ComposableLambda = ComposableLambda(-2071813191, false, object : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // This is the only label here built from button_cancel. Instead of the content
                // color and button style used by the OK labels, it is given a modifier and
                // TextAlign(3).
                val s = StringResources.stringResource(R.string.button_cancel, composer).uppercase()
                // Vertically padded label with alignment value 3
                TextComposable.text(s, j0_2.h(Modifier, 0.0F, 4F, 1), 0L, 0L, null, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130556)
            }
        }
    })
    val dismissButton: ComposableLambda = ComposableLambda(-446474262, false, object : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val s = StringResources.stringResource(R.string.button_ok, composer).uppercase()
                // Typography is read through the composer, so the style follows the theme in
                // effect at this point of the composition.
                val i = (composer.consume(ThemeTypographyKey.LocalTypography) as ThemeTypography).buttonStyle
                TextComposable.text(s, null, (composer.consume(LocalContentColor) as Color).color(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, i, composer, 0, 0, 65530)
            }
        }
    })
}
