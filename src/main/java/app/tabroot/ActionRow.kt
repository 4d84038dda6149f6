/*
 * Draws a full-width tappable row with a title at its start. The status-bar top inset, background
 * colour, padding and click handling are chained on one modifier, and the row is only clickable
 * when a handler is given.
 */
package app.tabroot

import G0.T6_2
import G0.w0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.rowBackground
import G0.c

@Composable
fun ActionRow(title:String, onClick:(()->Unit)?, backgroundColor:Color = rowBackground(w0_2.a_5.current), contentColor: Color = Color(w0_2.a_5.current.c().toULong())){
    // The interaction source is remembered so it survives recomposition, and with a null
    // indication the tap shows no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }
    Row(modifier= Modifier.run{
        // Clickable comes before the inset padding, so the status-bar strip also takes taps. The
        // background comes after the inset, so that strip is not painted with the background
        // colour.
        clickable(interactionSource = interactionSource, indication = null, enabled = onClick != null, onClick = { onClick?.invoke() })
            .windowInsetsPadding(WindowInsets.statusBars.only(WindowInsetsSides.Top))
            .background(backgroundColor)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    }, verticalAlignment = Alignment.CenterVertically){
        // Long titles wrap to at most two lines and then end in an ellipsis instead of growing the
        // row taller.
        Text(text=title, color= contentColor, fontSize = 15.sp, overflow = TextOverflow.Ellipsis, maxLines = 2, style = T6_2.b.current.body1)
        // The weighted spacer takes whatever width the text leaves, which keeps the title against
        // the start edge.
        Spacer(modifier=Modifier.weight(1f))
    }
}
