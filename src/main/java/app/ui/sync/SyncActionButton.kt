/*
 * Provides the tile used for each device issue action: a centred icon above centred text on a
 * rounded background. Tapping anywhere on the tile calls onClick, and its result is ignored.
 */
package app.ui.sync

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.actionButtonBackground

/**
 * The caller's modifier is applied first, so a height it sets, such as 100 dp, limits the tile,
 * while fillMaxSize then stretches it to the full available width.
 */
@Composable
fun SyncActionButton(
    text: String,
    icon: Int,
    onClick: () -> Any?,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.actionButtonBackground, RoundedCornerShape(8.dp))
            .clickable { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is fixed at 24 dp and tinted with onSurface, the same colour as the text,
        // whatever colours the drawable has.
        Icon(
            painter = painterResource(icon),
            contentDescription = null, // Decorative
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
        // Fills the tile's width so that TextAlign.Center centres every line, including wrapped
        // ones.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
