package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Same resources, casing and color as DialogButtonSlots; editing one object leaves the other
 * unchanged.
 */
object AlertButtonSlots {
    val primaryLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131951702).uppercase(), color = MaterialTheme.colors.secondary)
    }

    @JvmField
    val secondaryLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131951657).uppercase(), color = MaterialTheme.colors.secondary)
    }
}
