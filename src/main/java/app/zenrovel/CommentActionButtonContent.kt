/*
 * Draws the label of the comment screen's action button. Text from the send-label resource is
 * upper-cased, given a colour that depends on whether the comment is blank, and passed to J6_2.b
 * with that colour.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.zenrovel

import B0.w0_2
import G0.J6_2
import androidx.compose.material.Colors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.theme.ThemeColors
import G0.g
import net.cylerel.app.R

class CommentActionButtonContent(
    val state: CommentViewState
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        it: RowScope,
        composer: Composer,
        changed: Int
    ) {
        //actionButtonContent
        if ((((changed and 17)) != 16 || !composer.skipping)) {
            var text =
                w0_2.k(R.string.incident_comment_send, composer)
            text =
                text.uppercase()
            val color: Long
            // Each colour branch sits in its own replace group with a fixed key, so switching
            // between blank and non-blank keeps their slots apart. For example, a comment of "  "
            // is blank and takes the disabledContentColor branch.
            if (!state.comment.isBlank()) {
                composer.startReplaceGroup(-1162976485)
                color = (composer.consume(G0.w0_2.a_5) as Colors).g()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1162879083)
                color =
                    ThemeColors.disabledContentColor(composer.consume(G0.w0_2.a_5) as Colors)
                composer.endReplaceGroup()
            }
            J6_2.b(
                text,
                null,
                color
                ,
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
            composer.skipToGroupEnd()
        }
    }
}
