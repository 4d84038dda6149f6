/*
 * Shows a TranslatedStringModel as plain text, choosing the translated or the source string per
 * showToggle. When a translation exists, it appends a 20sp language icon as inline content and
 * makes the text tappable to call onToggleTranslation. Font style, weight, color, line limit and
 * overflow go straight to Text, while decoration is applied as a span.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import theme.activeIconColor
import app.core.translation.TranslatedStringModel

/**
 * Must match the key in the inlineContent map below, or the placeholder gets no icon.
 */
private const val TOGGLE_TRANSLATION_INLINE_CONTENT_ID = "toggleTranslationIcon"

@Composable
fun TranslatableText(
    text: TranslatedStringModel,
    showToggle: Boolean,
    onToggleTranslation: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    textStyle: TextStyle
) {
    val hasTranslation = text.hasTranslation
    // The translated text is shown only when a translation exists and it is switched on
    val annotatedText = buildAnnotatedString {
        // Decoration covers only the chosen string, not the space or icon after it.
        withStyle(SpanStyle(textDecoration = textDecoration)) {
            append(
                if (hasTranslation && showToggle) {
                    // A null string on either side renders as empty rather than failing.
                    text.translatedText ?: ""
                } else {
                    text.text ?: ""
                }
            )
        }
        // The space and icon appear whenever a translation exists, whether or not it is shown, so
        // the user can always switch back.
        if (hasTranslation) {
            append(" ")
            appendInlineContent(TOGGLE_TRANSLATION_INLINE_CONTENT_ID)
        }
    }
    Text(
        text = annotatedText,
        modifier = if (hasTranslation) modifier.clickable(
            interactionSource = null,
            indication = null,
        ) {
            // Tapping anywhere in the text toggles, and no ripple is drawn; without a translation
            // the modifier passes through unchanged.
            onToggleTranslation()
        } else {
            modifier
        },
        color = color,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        maxLines = maxLines,
        overflow = overflow,
        onTextLayout = onTextLayout,
        inlineContent = if (hasTranslation) mapOf(TOGGLE_TRANSLATION_INLINE_CONTENT_ID to InlineTextContent(
            Placeholder(20.sp, 20.sp, placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter)) {
            // The placeholder reserves a 20sp square centered on the text line; the tint uses the
            // active color while the translation is displayed and colorScheme.g() otherwise.
            Icon(
                painter = painterResource(R.drawable.ic_language),
                contentDescription = null,
                tint = if (showToggle) {
                    activeIconColor(MaterialTheme.colorScheme)
                } else {
                    MaterialTheme.colorScheme.g()
                }
            )
        }) else mapOf(),
        style = textStyle
    )
}
