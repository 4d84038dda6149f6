package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Content of a TextButton that shows [label] as its text. */
fun TextButtonContent(label: String): @Composable RowScope.() -> Unit = {
    Text(text = label, color = Color.Black)
}
