/*
 * Renders the single item of the web view's dropdown menu. Clicking it calls the fragment's
 * onParentResume, then showExternalBrowser, then closes the menu by setting expandedState to
 * false. WebViewTopBar creates this class and passes in the expandedState it owns.
 */
package net.cylerel.app.webview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import materialui.EditCommentState
import app.webview.WebViewComposableSingletons
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.L
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w
import androidx.compose.runtime.y

class WebViewMenuContent(val expandedState: MutableState<Boolean>, val fragment: WebViewFragment): Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(p0: ColumnScope, p1: Composer, p2: Int) {
        // When p2 masked with 0x11 equals 0x10 and h() returns true, no item is emitted and only
        // D() is called. Every other case draws the item.
        if ((p2 and 0x11) == 0x10 && p1.h()) {
            p1.D()
        } else {
            p1.L(365506454)
            val fragmentChanged = p1.y(fragment)
            var onClick = p1.w()
            // The stored click lambda from w() is reused unless y(fragment) returns true or
            // nothing was stored yet (Composer.Empty). A new fragment instance therefore gets a
            // lambda that captures it.
            if (fragmentChanged || onClick === Composer.Empty) {
                onClick = {
                    fragment.onParentResume()
                    fragment.showExternalBrowser()
                    expandedState.value = false
                }
                p1.p(onClick)
            }
            p1.F()
            // The cast only holds because both branches above leave a () -> Unit in onClick.
            EditCommentState.DropdownMenuItem(onClick as () -> Unit, null, false, null, WebViewComposableSingletons.dropdownItemLambda, p1, 0x30000, 0x1E)
        }
        return
    }
}
