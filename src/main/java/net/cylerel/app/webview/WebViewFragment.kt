package net.cylerel.app.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.webview.WebViewViewModel

/**
 * The in-app web page (WebViewScreen hosts it): a WebView showing the URL its arguments hold under
 * WEBVIEW_URL, following its links inside the page. [onDismiss] is its way back (setCallback), and
 * [showExternalBrowser] opens the page shown in the browser.
 */
class WebViewFragment : Fragment() {

    /** The page's views. */
    class Binding(val webView: WebView)

    lateinit var binding: Binding

    val viewModel: WebViewViewModel by viewModels()

    @JvmField
    var onDismiss: () -> Unit = {}

    fun setCallback(callback: () -> Unit) {
        onDismiss = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        webView.webViewClient = WebViewClient()
        binding = Binding(webView)
        if (savedInstanceState == null) webView.loadUrl(requireArguments().getString("WEBVIEW_URL").orEmpty())
        else webView.restoreState(savedInstanceState)
        return webView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::binding.isInitialized) binding.webView.saveState(outState)
    }

    fun showExternalBrowser() {
        val url = binding.webView.url ?: return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
