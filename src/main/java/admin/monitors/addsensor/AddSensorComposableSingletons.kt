/*
 * Supplies three fixed composable lambdas as object fields, each wrapped in a
 * ComposableLambdaHolder with its own constant key and tracked set to false. Each block first
 * tests its changed flags together with composer.skipping and skips the group when nothing needs
 * redrawing. Otherwise it emits its content: a text label, an icon tinted with the content color
 * read at composition time, or an upper-cased, padded label built in a RowScope.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package admin.monitors.addsensor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.internal.ComposableLambdaHolder
import material.ContentColorLocals
import material.ContentColorValue
import material.Icon
import material.TextComposables
import painters.PainterResources
import resources.StringResources
import textstyle.TextAlignment
import java.util.Locale

@Suppress("ClassName")
object AddSensorComposableSingletons
{
    /**
     * Text label.
     */
    internal val textComposable: ComposableLambdaHolder =
        ComposableLambdaHolder(
            key = 1379719707,
            tracked = false,
            block = { composer: Composer, changed: Int ->
                if ((changed and 3) == 2 && composer.skipping) {
                    // Inputs are unchanged and the composer allows skipping, so the text emitted
                    // earlier is kept.
                    composer.skipToGroupEnd()
                } else {
                    // Runs on first composition or when the skip test fails, resolving the label
                    // text from string resources through the composer.
                    TextComposables.text(
                        StringResources.getString(2131953010, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
            }
        )

    /**
     * Icon tinted with a theme color.
     */
    internal val iconComposable: ComposableLambdaHolder =
        ComposableLambdaHolder(
            key = 762851897,
            tracked = false,
            block = { composer: Composer, changed: Int ->
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The tint is read from ContentColorLocals here, so the icon follows the
                    // content color of its surroundings.
                    Icon.draw(
                        PainterResources.painter(2131231032, 0, composer),
                        null,
                        null,
                        (composer.consume(ContentColorLocals.local) as ContentColorValue).color(),
                        composer, 48, 4
                    )
                }
            }
        )

    /**
     * Upper-cased button label with centered text.
     */
    internal val buttonComposable: ComposableLambdaHolder =
        ComposableLambdaHolder(
            key = -1493456482,
            tracked = false,
            block = { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    // This RowScope lambda tests mask 0x11 against 16 instead of mask 3 against 2.
                    composer.skipToGroupEnd()
                } else {
                    // Locale.ROOT keeps upper-casing independent of the device locale; the 4dp
                    // padding applies on every side.
                    TextComposables.text(
                        StringResources.getString(2131951728, composer).uppercase(Locale.ROOT),
                        Modifier.padding(4.dp),
                        0L, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, null,
                        composer, 48, 0, 130556
                    )
                }
            }
        )
}
