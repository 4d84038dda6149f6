/*
 * Supplies composable bodies for the forgot-PIN dialog: a sent message, a back-arrow icon and an
 * upper-cased OK label. Each one wraps a function of the Composer and a changed bitmask. That
 * function either skips its group or emits one text or icon call. Content color and typography are
 * read from the composer at draw time.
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
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.compose.internal.ComposableLambda
import net.cylerel.app.R

// Composable bodies of the dialog; each skips drawing when nothing changed and the composer allows it.
object DialogActions {
    val messageContent: ComposableLambda = ComposableLambda(-522108575, false, object : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // changed = 2 gives 2 and 3 = 2, so while the composer is skipping the old output is
            // kept; changed = 3 gives 3 and the text is emitted again.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Looks the string up through the composer on each run that is not skipped.
                TextComposable.text(StringResources.stringResource(R.string.login_forgot_sent_message, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
        }
    })
    val iconButton: ComposableLambda = ComposableLambda(-2036023421, false, object : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Tint comes from the content color provided to the composer, so the arrow follows
                // surrounding content.
                Icon.display(PainterResources.painterResource(R.drawable.ic_arrow_back, 0, composer), null, null, (composer.consume(LocalContentColor) as Color).color(), composer, 48, 4)
            }
        }
    })
    val confirmButton: ComposableLambda = ComposableLambda(-982604299, false, object : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
            // This body also takes a RowScope, so its mask is tested with 0x11: changed = 16 gives
            // 16 and may skip, changed = 17 gives 17 and draws.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Kotlin's uppercase() is locale-invariant, so the casing does not vary with
                // device language.
                val s = StringResources.stringResource(R.string.button_ok, composer).uppercase()
                val i = (composer.consume(ThemeTypographyKey.LocalTypography) as ThemeTypography).buttonStyle
                // Unlike the message text, this call passes the content color and the theme's
                // button style.
                TextComposable.text(s, null, (composer.consume(LocalContentColor) as Color).color(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, i, composer, 0, 0, 65530)
            }
        }
    })
}
