/*
 * Builds four shared composable lambdas for a list's empty, loading, error and retry states, kept
 * on one object so callers can reuse the same instances. The first three draw plain text or a
 * tinted icon; the retry one embeds an Android view through AndroidView.
 */
package app.device.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.di.ViewUpdate
import core.ext.locale.ViewFactory

object ThingsListComposables {
    val emptyIconContent = composableLambdaInstance(
        207196323, false, @Composable { Text(stringResource(R.string.textNoResults)) })

    val loadingContent = composableLambdaInstance(
        1158018753, false,
        @Composable { Icon(painterResource(R.drawable.spinner), null, tint = MaterialTheme.colorScheme.g) })

    val errorContent = composableLambdaInstance(
        -1937388174, false,
        @Composable { Icon(painterResource(R.drawable.ic_error), null, tint = MaterialTheme.colorScheme.g) })

    val retryContent = composableLambdaInstance(
        -954001158, false,
        @Composable fun LazyItemScope.() {
            // remember keeps the factory and updater across recompositions, so AndroidView
            // receives the same instances instead of new ones on each pass.
            val viewFactory = remember { ViewFactory(3) }
            val viewUpdate = remember { ViewUpdate(4) }

            // The embedded view spans the full width of the list item.
            AndroidView(viewFactory, Modifier.fillMaxWidth(), viewUpdate)
        })
}
