/*
 * Holds seven prebuilt ComposableLambda values that render fixed UI pieces from string resources.
 * The four two-parameter lambdas draw resource text, except passwordFieldLabel, which draws a
 * TextField that embeds passwordField. The three lambdas that also take a t0_2 scope ignore it and
 * draw their resource text uppercased. Every lambda first tests its changed bits together with
 * composer.h(); when that test passes it calls composer.D() instead of drawing anything. The
 * object keeps no mutable state of its own.
 */
package app.password.ui

import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.runtime.i_2
import app.compose.internal.ComposableLambda
import app.compose.material.ContentColorLocals
import app.compose.material.ContentColorValue
import app.compose.material.NoVisualTransformation
import app.compose.material.TextComposable
import app.compose.material.TextFieldComposables
import app.compose.resources.StringResources
import app.compose.text.TextAlignment
import java.util.Locale
import androidx.compose.runtime.D
import androidx.compose.runtime.h
import androidx.compose.runtime.j
import androidx.compose.ui.a_2

object PasswordComposables {
    val titleText: ComposableLambda = ComposableLambda(
        1948761962,
        false,
        { composer: i_2, changed: Int ->
            if ((changed and 3) == 2 && composer.h()) {
                // Taken only when (changed and 3) equals 2 and composer.h() is true. For example,
                // changed = 6 gives 6 and 3 = 2, while changed = 7 gives 3 and falls through to
                // draw the text.
                composer.D()
            } else {
                // The resource text is resolved through StringResources with the current composer
                // on every pass that draws.
                TextComposable.Text(
                    StringResources.stringResource(2131952648, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070,
                )
            }
        },
    )

    val bodyText: ComposableLambda = ComposableLambda(
        252738603,
        false,
        { composer: i_2, changed: Int ->
            if ((changed and 3) == 2 && composer.h()) {
                // Same two-bit test as titleText; only the resource id differs.
                composer.D()
            } else {
                TextComposable.Text(
                    StringResources.stringResource(2131952590, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070,
                )
            }
        },
    )

    val passwordField: ComposableLambda = ComposableLambda(
        -817680903,
        false,
        { composer: i_2, changed: Int ->
            if ((changed and 3) == 2 && composer.h()) {
                // Same two-bit test; this lambda draws plain resource text, not a field.
                composer.D()
            } else {
                TextComposable.Text(
                    StringResources.stringResource(2131953036, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070,
                )
            }
        },
    )

    val passwordFieldLabel: ComposableLambda = ComposableLambda(
        1785180725,
        false,
        { composer: i_2, changed: Int ->
            if ((changed and 3) == 2 && composer.h()) {
                composer.D()
            } else {
                // passwordField is handed in as the TextField's first argument, so changing that
                // lambda changes what this field shows. The color comes from the value composer.j
                // returns for LocalContentColor, cast to ContentColorValue; any other type there
                // throws ClassCastException.
                TextFieldComposables.TextField(
                    passwordField,
                    null,
                    null,
                    null,
                    (composer.j(ContentColorLocals.LocalContentColor) as ContentColorValue).fieldColor(),
                    0L,
                    NoVisualTransformation,
                    composer,
                    6,
                    46,
                )
            }
        },
    )

    val buttonLabel: ComposableLambda = ComposableLambda(
        382104850,
        false,
        { scope: t0_2, composer: i_2, changed: Int ->
            if ((changed and 0x11) == 16 && composer.h()) {
                // With a scope parameter the test masks 0x11 and compares with 16. For example,
                // changed = 16 gives 16 and may skip, while changed = 17 gives 17 and always
                // draws.
                composer.D()
            } else {
                // Locale.ROOT keeps the uppercasing identical on every device locale, so a Turkish
                // locale does not change how 'i' is mapped.
                val text = StringResources.stringResource(2131951719, composer).uppercase(Locale.ROOT)
                // Unlike the two button texts below, this one sets no color and instead passes a
                // modifier from j0_2.f and a TextAlignment.
                TextComposable.Text(
                    text, j0_2.f(androidx.compose.ui.d_2.a_2.a, 4), 0L, 0L, null, null, 0L, TextAlignment(3), 0L, 0,
                    false, 0, 0, null, null, composer, 48, 0, 130556,
                )
            }
        },
    )

    val textButtonCancel: ComposableLambda = ComposableLambda(
        -1675852188,
        false,
        { scope: t0_2, composer: i_2, changed: Int ->
            if ((changed and 0x11) == 16 && composer.h()) {
                composer.D()
            } else {
                val text = StringResources.stringResource(2131951732, composer).uppercase(Locale.ROOT)
                // The color is cast from the LocalContentColor value to ContentColorValue, as in
                // passwordFieldLabel, and uses contentColor() rather than fieldColor().
                TextComposable.Text(
                    text, null, (composer.j(ContentColorLocals.LocalContentColor) as ContentColorValue).contentColor(),
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066,
                )
            }
        },
    )

    val textButtonConfirm: ComposableLambda = ComposableLambda(
        -772931610,
        false,
        { scope: t0_2, composer: i_2, changed: Int ->
            if ((changed and 0x11) == 16 && composer.h()) {
                composer.D()
            } else {
                val text = StringResources.stringResource(2131951664, composer).uppercase(Locale.ROOT)
                // Identical to textButtonCancel apart from the resource id.
                TextComposable.Text(
                    text, null, (composer.j(ContentColorLocals.LocalContentColor) as ContentColorValue).contentColor(),
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066,
                )
            }
        },
    )
}
