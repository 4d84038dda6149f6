/*
 * Holds shared composable lambdas for the seen-users screen: a title built from the
 * seen_users_empty string, a back icon tinted with the theme's primary color, and a list footer.
 * Each is created once inside an object, so every recomposition hands Compose the same instance.
 * lambda2 refers to the same back icon.
 */
package app.prirenex

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import net.cylerel.app.R

internal object PrireNexComposables {
    val emptyStateLambda: @Composable () -> Unit = {
        Text(text = stringResource(R.string.seen_users_empty))
    }

    val backIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            tint = MaterialTheme.colors.primary
        )
    }

    /** The back icon under the name the compiled back button reads it by (ActionButtonContent). */
    @JvmField
    val lambda2: @Composable () -> Unit = backIconLambda

    /**
     * The spacer is as tall as the bottom navigation-bar inset, so the last row can scroll clear
     * of the system bar; with no bar, its height is zero.
     */
    val footerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(
                WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            )
        )
    }
}
