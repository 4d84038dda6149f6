/*
 * Holds reusable composable lambdas as fields of one object, so call sites can pass them wherever
 * Compose expects slot content: list items, hint text, icons or button labels. Item lambdas run in
 * LazyItemScope and labels in RowScope, so each fits only a slot with the matching receiver. Each
 * is a val created once with the object, so the same lambda instance is passed every time it is
 * used.
 */
package app.telvelia.ui

import android.view.View
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import components.LoadingIndicator
import java.util.Locale
import net.cylerel.app.R

object TelveLiaComposables {
        /** List item showing a loading indicator. */
        val loadingItem: @Composable LazyItemScope.() -> Unit = {
                LoadingIndicator(modifier = Modifier.padding(top = 16.dp))
        }

        /** List item hosting an Android view. */
        val viewItem: @Composable LazyItemScope.() -> Unit = {
                AndroidView(
                        factory = { context -> View(context) },
                        modifier = Modifier.fillMaxSize(),
                        update = { }
                )
        }

        /**
         * Search hint read from the generic_search string resource, so it follows the app's
         * current resource language.
         */
        val hintText: @Composable () -> Unit = {
                Text(text = stringResource(R.string.generic_search))
        }

        /**
         * Back-arrow icon with a null content description, which marks it as decorative for
         * accessibility services; it is tinted with the theme's primary color.
         */
        val icon: @Composable () -> Unit = {
                Icon(
                        painter = painterResource(R.drawable.ic_arrow_back),
                        contentDescription = null,
                        tint = MaterialTheme.colors.primary
                )
        }

        /** Upper-cased text button label. */
        val actionButtonLabel: @Composable RowScope.() -> Unit = {
                Text(
                        text = stringResource(R.string.telvelia_retry).uppercase(Locale.ROOT),
                        color = MaterialTheme.colors.primary
                )
        }

        /**
         * Renders the same retry label as actionButtonLabel; uppercasing with Locale.ROOT keeps
         * the result independent of the device locale's casing rules.
         */
        val secondaryActionButtonLabel: @Composable RowScope.() -> Unit = {
                Text(
                        text = stringResource(R.string.telvelia_retry).uppercase(Locale.ROOT),
                        color = MaterialTheme.colors.primary
                )
        }

        /**
         * Also renders the upper-cased retry label in the theme's primary color.
         */
        val tertiaryActionButtonLabel: @Composable RowScope.() -> Unit = {
                Text(
                        text = stringResource(R.string.telvelia_retry).uppercase(Locale.ROOT),
                        color = MaterialTheme.colors.primary
                )
        }
}
