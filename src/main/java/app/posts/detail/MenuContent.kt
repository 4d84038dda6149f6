/*
 * Supplies seven reusable composable bodies: a plain text label, two icons tinted with the current
 * content color, three content-colored texts that take a RowScope, and an uppercased button label.
 * Each body is a stateless singleton object, wrapped once in a ComposableLambda and stored in a
 * field of MenuContent, so callers reuse the same slot instance every time. Every body has the
 * same shape. It tests bits of its flags argument together with composer.h(), emits its content
 * when the test passes, and otherwise calls composer.D() and emits nothing.
 */
package app.posts.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.internal.ComposableLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import graphics.PainterResources
import material.ContentColorLocals
import material.ContentColorValue
import material.IconComposable
import material.TextComposable
import resources.StringResources
import textstyle.TextAlignment
import java.util.Locale
import androidx.compose.runtime.D
import androidx.compose.runtime.h
import androidx.compose.runtime.j

/**
 * Each field is built once, when MenuContent is initialized, and then shared. Because the wrapped
 * objects hold no fields, sharing a slot across call sites carries no per-call state.
 */
object MenuContent {
    @JvmField
    val labelSlot: ComposableLambda =
        ComposableLambda(1440950643, false, LabelLambda)

    @JvmField
    val iconSlot: ComposableLambda =
        ComposableLambda(-349609327, false, ThemedIconLambda)

    @JvmField
    val altIconSlot: ComposableLambda =
        ComposableLambda(-1599230014, false, ThemedIconAltLambda)

    @JvmField
    val firstMenuItemSlot: ComposableLambda =
        ComposableLambda(1406993203, false, FirstMenuItemTextLambda)

    @JvmField
    val secondMenuItemSlot: ComposableLambda =
        ComposableLambda(1367670812, false, SecondMenuItemTextLambda)

    @JvmField
    val thirdMenuItemSlot: ComposableLambda =
        ComposableLambda(2111722012, false, ThirdMenuItemTextLambda)

    @JvmField
    val buttonSlot: ComposableLambda =
        ComposableLambda(1456661329, false, ButtonLabelLambda)

    /**
     * Renders one string resource as text. Every other styling argument stays 0, 0L, null or
     * false, including the third argument, which the menu item texts fill with a color.
     */
    object LabelLambda : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, flags: Int) {
            // Kotlin binds 'and' before '!=', so only the two lowest flag bits are compared. With
            // flags 0 or 3 the body always renders. With flags 2 the result depends on
            // composer.h(). Because '||' short-circuits, h() is called only in that case.
            if (flags and 3 != 2 || !composer.h()) {
                TextComposable.text(
                    StringResources.stringResource(2131953061, composer),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
            } else {
                // Reached only when the low bits equal 2 and h() returned true. Nothing is emitted
                // on this pass.
                composer.D()
            }
        }
    }

    object ThemedIconLambda : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, flags: Int) {
            if (flags and 3 != 2 || !composer.h()) {
                val painter = PainterResources.painterResource(2131230999, 0, composer)
                // The cast throws ClassCastException if the value found for LocalContentColor is
                // not a ContentColorValue. Otherwise the icon takes whatever content color the
                // enclosing scope provides.
                val tintColor = (composer.j(ContentColorLocals.LocalContentColor) as ContentColorValue).color()

                IconComposable.icon(
                    painter,
                    null,
                    null,
                    tintColor,
                    composer,
                    48,
                    4
                )
            } else {
                composer.D()
            }
        }
    }

    /**
     * Differs from ThemedIconLambda only in its drawable resource ID, so a change to tinting or
     * flag handling must be made in both.
     */
    object ThemedIconAltLambda : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, flags: Int) {
            if (flags and 3 != 2 || !composer.h()) {
                val painter = PainterResources.painterResource(2131231122, 0, composer)
                val tintColor = (composer.j(ContentColorLocals.LocalContentColor) as ContentColorValue).color()

                IconComposable.icon(
                    painter,
                    null,
                    null,
                    tintColor,
                    composer,
                    48,
                    4
                )
            } else {
                composer.D()
            }
        }
    }

    /**
     * Receives a RowScope so it can be placed inside a row-scoped slot. The body itself never uses
     * the scope.
     */
    object FirstMenuItemTextLambda : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
            // Three-argument bodies test bits 0 and 4 (mask 17). The else branch is possible only
            // when the masked value is 16 and h() returns true. For example, flags 16 may skip,
            // while flags 17 or 0 always render.
            if (flags and 17 != 16 || !composer.h()) {
                // The current content color is passed explicitly as the third text argument, where
                // LabelLambda passes 0L.
                val color = (composer.j(ContentColorLocals.LocalContentColor) as ContentColorValue).color()

                TextComposable.text(
                    StringResources.stringResource(2131951675, composer),
                    null,
                    color,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131066
                )
            } else {
                composer.D()
            }
        }
    }

    /**
     * Identical to FirstMenuItemTextLambda apart from the string resource ID, so keep all three
     * menu item bodies in step.
     */
    object SecondMenuItemTextLambda : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
            if (flags and 17 != 16 || !composer.h()) {
                val color = (composer.j(ContentColorLocals.LocalContentColor) as ContentColorValue).color()

                TextComposable.text(
                    StringResources.stringResource(2131951670, composer),
                    null,
                    color,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131066
                )
            } else {
                composer.D()
            }
        }
    }

    /**
     * Same structure as the other two menu item texts; only the string resource ID differs.
     */
    object ThirdMenuItemTextLambda : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
            if (flags and 17 != 16 || !composer.h()) {
                val color = (composer.j(ContentColorLocals.LocalContentColor) as ContentColorValue).color()

                TextComposable.text(
                    StringResources.stringResource(2131951694, composer),
                    null,
                    color,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131066
                )
            } else {
                composer.D()
            }
        }
    }

    /**
     * The only text body that passes a modifier and an alignment; the others leave both null.
     */
    object ButtonLabelLambda : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
            // Locale.ROOT keeps the casing independent of the device locale. For example, "i"
            // always becomes "I" rather than the dotted capital a Turkish locale would produce.
            if (flags and 17 != 16 || !composer.h()) {
                val uppercase = StringResources
                    .stringResource(2131951689, composer)
                    .uppercase(Locale.ROOT)

                // This modifier fills the second text argument, which is null in every other body
                // here.
                val padding = j0_2.f(Modifier, 4)
                // Passed as the eighth text argument, which all other text bodies leave null.
                val textAlign = TextAlignment(3)

                TextComposable.text(
                    uppercase,
                    padding,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    textAlign,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    48,
                    0,
                    130556
                )
            } else {
                composer.D()
            }
        }
    }
}
