/*
 * Holds fixed composable lambdas that are built once and reused: an empty slot, two icons tinted
 * with the theme's onSurface colour, and a row item that shows a launcher text.
 */
package app.webview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import net.cylerel.app.R

object WebViewComposableSingletons {
    /**
     * Draws nothing; it fills a composable slot that should stay empty.
     */
    val placeholderLambda: @Composable () -> Unit = {}

    val iconLambdaOne: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.baseline_refresh_24),
            contentDescription = null,
            tint = MaterialTheme.colors.onSurface,
        )
    }

    val iconLambdaTwo: @Composable () -> Unit = {
        Icon(
            painterResource(2131231122),
            contentDescription = null,
            tint = MaterialTheme.colors.onSurface,
        )
    }

    /**
     * The RowScope receiver lets this be passed as row-scoped content, such as the body of a
     * dropdown item.
     */
    val dropdownItemLambda: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.intercom_launcher),
            color = MaterialTheme.colors.onSurface,
        )
    }
}
