package net.cylerel.app.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.tabroot.TabShellViewModel
import app.webview.WebViewContentCoroutine
import app.webview.WebViewScreen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import org.koin.compose.koinInject

/**
 * The in-app web page of [url] (WebViewScreen). Its content effect (WebViewContentCoroutine)
 * hides the tab bar while it shows; its way back pops it.
 */
@Parcelize
data class WebViewDestination(val url: String) : ParcelableScreen {

    override val key: String
        get() = "WebViewDestination:$url"

    @Composable
    override fun Content() {
        val shell = koinInject<TabShellViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        LaunchedEffect(Unit, WebViewContentCoroutine(shell, null))
        WebViewScreen(url = url, navigateBack = { navigator.pop() })
    }
}
