/*
 * Holds two prebuilt composable lambdas for a button: an uppercase label and a shield icon tinted
 * with the current content color.
 */
package app.permissions

import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.d_2
import app.compose.internal.ComposableLambda
import java.util.Locale
import material.ContentColorLocals
import material.ContentColorValue
import material.Icon
import material.TextComposable
import net.cylerel.app.R
import painter.PainterResources
import text.TextAlignment
import ui.StringResources
import androidx.compose.runtime.D
import androidx.compose.runtime.h
import androidx.compose.runtime.j
import androidx.compose.ui.a_2

object ButtonLambdas {
    val buttonTextComposable = ComposableLambda(-1841810636, false) {
        _: t0_2, composer: i_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.h()) {
            composer.D()
        } else {
            TextComposable.render(
                StringResources.stringResource(R.string.enable, composer)
                    .uppercase(Locale.ROOT),
                j0_2.f(d_2.a_2.a, 4),
                0L, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0,
                0, null, null, composer, 48, 0, 130556
            )
        }
    }


    val iconComposable = ComposableLambda(-1741482314, false) { composer: i_2, changed: Int ->
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            Icon.render(
                PainterResources.painterResource(R.drawable.ic_shield_white, 0, composer),
                null,
                null,
                (composer.j(ContentColorLocals.contentColor) as ContentColorValue).tint(),
                composer, 48, 4)
        }
    }
}
