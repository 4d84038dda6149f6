/*
 * Holds one Boolean state flow, starting as true, for observers to read.
 */
package app.webview

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class WebViewViewModel: ViewModel() {
    val loadingState = MutableStateFlow(true)
}
