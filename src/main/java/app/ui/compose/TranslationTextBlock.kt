/*
 * Shows translatable text clamped to a line limit, with an expand/collapse label underneath.
 * TranslationTextContent draws the text, and its layout callback reports into isHovering whether
 * the clamped text overflowed. The label appears when the text overflows or while it is expanded.
 * Tapping the label flips isExpanded, which removes the line limit. Both flags are remembered, so
 * they survive recomposition but reset when the block leaves composition.
 */
package app.ui.compose

import B0.stringResource
import G0.ContentColorLocals
import G0.TextComposable
import G0.ThemeTypographyKey
import J1.TextAppearance
import U1.TextAlign
import app.core.translation.TranslatedStringModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import s0.MutableInteractionSource

object TranslationTextBlock {
    @Composable
    fun translatableText(
        text: TranslatedStringModel,
        showOriginal: Boolean,
        onToggleTranslation: () -> Unit,
        modifier: Modifier = Modifier,
        collapsing: Int = 5,
        toggleText: String = stringResource(2131951708),
        shrinkText: String = stringResource(2131951707),
        color1: Long = ContentColorLocals.current.textColor,
        typo: TextAppearance = ThemeTypographyKey.current.bodyText
    ) {
        // Despite its name, isHovering only records whether the last layout overflowed. It starts
        // false, so no label shows until the first layout reports back.
        var isHovering by remember { mutableStateOf(false) }
        var isExpanded by remember { mutableStateOf(false) }

        Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
            // With the default collapsing of 5, the limit is 5 lines while collapsed and
            // Int.MAX_VALUE once expanded, which in practice means no limit.
            val finalCollapsing = if (isExpanded) Int.MAX_VALUE else collapsing

            TranslationTextContent.translatableText(
                text = text,
                showOriginal = showOriginal,
                onToggleTranslation= onToggleTranslation,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                style = null,
                collapsing = finalCollapsing,
                onTextLayout = { layout ->
                    isHovering = layout.didOverflow
                },
                color = color1,
                typography = typo,
            )

            // The isExpanded check keeps the shrink label visible after expanding. Without it, the
            // label would vanish as soon as the unlimited layout stopped overflowing, and the text
            // could not be collapsed again.
            if (isHovering || isExpanded) {
                TextComposable(
                    text =
                    if (isExpanded)
                        shrinkText.uppercase()
                    else
                        toggleText.uppercase(),
                    color = ContentColorLocals.current.accentColor,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = 8.dp, bottom = 4.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) {
                                // Flipping the flag recomposes with the new line limit. The next
                                // layout then updates isHovering to match.
                                isExpanded = !isExpanded
                            },
                    textAlign = TextAlign.Start,
                    typography = typo,
                )
            }
        }
    }
}
