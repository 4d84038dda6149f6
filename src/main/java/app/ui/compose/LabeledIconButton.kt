/*
 * Draws a full-width clickable row with the text at the start and, only while editing, an edit
 * icon at the end. Tapping anywhere on the row calls onClick.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.cylerel.app.R

@Composable
fun LabeledIconButton(text: String, isInEdit: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Clickable comes before the padding, so the 12dp vertical padding is part of the tap target.
    Row(
        modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, Modifier.align(Alignment.CenterVertically), style = MaterialTheme.typography.body1)
        // SpaceBetween pushes the icon to the far end. A null content description means the icon
        // carries no accessibility label of its own.
        if (isInEdit) {
            Icon(painterResource(R.drawable.ic_edit), null, tint = MaterialTheme.colors.secondary)
        }
    }
}
