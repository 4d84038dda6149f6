/*
 * Holds fixed composable lambdas, each built once as a field of one object so every caller shares
 * the same instance. Each lambda first checks the changed flags and the composer's skipping state
 * and, when both allow, jumps to the group end; otherwise it emits its content. The plain ones
 * take a Composer and flags and draw a string resource as text. The button ones also take a
 * RowScope, uppercase their string and tint it with the current content colour. One lambda draws a
 * painter resource as an icon in that colour.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.incidents.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.compose.internal.ComposableLambda
import material.ContentColorLocals
import material.ContentColorValue
import material.Icon
import material.TextComposable
import painters.PainterResources
import resources.StringResources
import java.util.Locale

object ComposableSingletons {

    @JvmField
    @Suppress("ktlint:standard:property-naming")
    val textBodyLambda1: ComposableLambda =
        ComposableLambda(
            822776059,
            false,
            { composer: Composer, changed: Int ->
                // Nothing to redraw when the inputs are unchanged and the composer may skip.
                if ((changed and 3) == 2 && composer.skipping) {
                    // Skipping leaves the previously emitted text in place, and the string
                    // resource is not read again on this pass.
                    composer.skipToGroupEnd()
                } else {
                    // Only the text is set here; the colour and the other options are passed as
                    // null or zero, unlike the button lambdas, which pass the current content
                    // colour.
                    TextComposable.text(
                        StringResources.stringResource(2131953018, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070,
                    )
                }
            },
        )

    @JvmField
    @Suppress("ktlint:standard:property-naming")
    val iconLambda1: ComposableLambda =
        ComposableLambda(
            -1675706855,
            false,
            { composer: Composer, changed: Int ->
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The tint is read from ContentColorLocals.local during composition, so the
                    // icon takes the colour provided around it; the cast throws ClassCastException
                    // if that local holds anything other than a ContentColorValue.
                    Icon.icon(
                        PainterResources.painterResource(2131231032, 0, composer),
                        null,
                        null,
                        (composer.consume(ContentColorLocals.local) as ContentColorValue).color(),
                        composer,
                        48,
                        4,
                    )
                }
            },
        )

    @JvmField
    @Suppress("ktlint:standard:property-naming")
    val confirmButtonLambda1: ComposableLambda =
        ComposableLambda(
            861017730,
            false,
            { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    // With a RowScope parameter the test masks 0x11 and expects 16: changed = 16
                    // while the composer is skipping takes this branch, but changed = 17, or a
                    // composer that is not skipping, draws the label again.
                    composer.skipToGroupEnd()
                } else {
                    // Locale.ROOT gives the same uppercase result on every device locale, so the
                    // label keeps its letters under locales with special case rules such as
                    // Turkish.
                    val uppercase =
                        StringResources.stringResource(2131951732, composer)
                            .uppercase(Locale.ROOT)
                    // The third argument passes the content colour read from the composition, so
                    // the label matches the colour provided around its row.
                    TextComposable.text(
                        uppercase,
                        null,
                        (composer.consume(ContentColorLocals.local) as ContentColorValue).color(),
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131066,
                    )
                }
            },
        )

    @JvmField
    @Suppress("ktlint:standard:property-naming")
    val dismissButtonLambda1: ComposableLambda =
        ComposableLambda(
            1205845892,
            false,
            { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same steps as confirmButtonLambda1, with a different string resource.
                    val uppercase =
                        StringResources.stringResource(2131951664, composer)
                            .uppercase(Locale.ROOT)
                    TextComposable.text(
                        uppercase,
                        null,
                        (composer.consume(ContentColorLocals.local) as ContentColorValue).color(),
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131066,
                    )
                }
            },
        )

    @JvmField
    @Suppress("ktlint:standard:property-naming")
    val subtitleTextLambda1: ComposableLambda =
        ComposableLambda(
            -622674424,
            false,
            { composer: Composer, changed: Int ->
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reads the same string resource as retryTextLambda1, so both show identical
                    // text.
                    TextComposable.text(
                        StringResources.stringResource(2131952654, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070,
                    )
                }
            },
        )

    @JvmField
    @Suppress("ktlint:standard:property-naming")
    val titleTextLambda1: ComposableLambda =
        ComposableLambda(
            -450260343,
            false,
            { composer: Composer, changed: Int ->
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposable.text(
                        StringResources.stringResource(2131952596, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070,
                    )
                }
            },
        )

    @JvmField
    @Suppress("ktlint:standard:property-naming")
    val cancelButtonLambda1: ComposableLambda =
        ComposableLambda(
            -1115843980,
            false,
            { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Uses the same string resource as confirmButtonLambda1, so the two buttons
                    // carry identical labels.
                    val uppercase =
                        StringResources.stringResource(2131951732, composer)
                            .uppercase(Locale.ROOT)
                    TextComposable.text(
                        uppercase,
                        null,
                        (composer.consume(ContentColorLocals.local) as ContentColorValue).color(),
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131066,
                    )
                }
            },
        )

    @JvmField
    @Suppress("ktlint:standard:property-naming")
    val okButtonLambda1: ComposableLambda =
        ComposableLambda(
            288025206,
            false,
            { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Follows the same uppercase-and-tint path as the other button lambdas, with
                    // its own string resource.
                    val uppercase =
                        StringResources.stringResource(2131951657, composer)
                            .uppercase(Locale.ROOT)
                    TextComposable.text(
                        uppercase,
                        null,
                        (composer.consume(ContentColorLocals.local) as ContentColorValue).color(),
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131066,
                    )
                }
            },
        )

    @JvmField
    @Suppress("ktlint:standard:property-naming")
    val retryTextLambda1: ComposableLambda =
        ComposableLambda(
            1438844666,
            false,
            { composer: Composer, changed: Int ->
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposable.text(
                        StringResources.stringResource(2131952654, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070,
                    )
                }
            },
        )
}
