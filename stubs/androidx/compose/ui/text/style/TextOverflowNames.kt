// Stand-in (not project code): TextOverflow.MiddleEllipsis is Compose 1.8; the served 1.7.6 has no
// middle ellipsis, so the text ends in an ellipsis instead.
package androidx.compose.ui.text.style

val TextOverflow.Companion.MiddleEllipsis: TextOverflow get() = TextOverflow.Ellipsis
