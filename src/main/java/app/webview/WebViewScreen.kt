/*
 * Hosts a web view fragment inside Compose, giving it the URL as fragment arguments along with the
 * back-navigation callback. WebViewScreen only forwards to WebViewScreenContent with the same
 * values.
 */
package app.webview

import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import net.cylerel.app.webview.WebViewFragment

@Composable
fun WebViewScreen(
    url: String,
    navigateBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    WebViewScreenContent(url, navigateBack, modifier)
}

@Composable
fun WebViewScreenContent(
    url: String,
    onNavigateBack: () -> Unit,
    modifier: Modifier,
) {
    // The URL travels under the "WEBVIEW_URL" key, and a new Bundle is built on each
    // recomposition.
    val bundle = Bundle()
    bundle.putString("WEBVIEW_URL", url)
    // Padding covers the top and side system bars but not the bottom. onUpdate reapplies the
    // callback so the fragment keeps the latest lambda.
    AndroidFragment<WebViewFragment>(
        modifier = modifier
            .fillMaxSize()
            .windowInsetsPadding(
                WindowInsets.systemBars.only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal)
            ),
        arguments = bundle,
        onUpdate = { fragment ->
            fragment.setCallback(onNavigateBack)
        },
    )
}
