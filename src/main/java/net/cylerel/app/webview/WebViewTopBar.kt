/*
 * Draws the web view's top bar action: an icon button plus a dropdown menu, both driven by one
 * MutableState<Boolean>. The button toggles menuExpanded, the menu shows while it is true, and the
 * dismiss handler sets it to false. The same state goes to WebViewMenuContent, so picking the item
 * also closes the menu. All paths that change visibility write this one flag, so there is no other
 * open or closed state to keep in step.
 */
package net.cylerel.app.webview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.internal.ComposableLambdas
import materialui.EditCommentState
import materialui.IconButtons
import app.webview.WebViewComposableSingletons
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.L
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w

class WebViewTopBar(val menuExpanded: MutableState<Boolean>, val fragment2: WebViewFragment): Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p0: RowScope, p1: Composer, p2: Int) {
        if ((p2 and 0x11) == 0x10 && p1.h()) {
            p1.D()
        } else {
            p1.L(-2009784353)
            var onNavigate = p1.w()
            val empty = Composer.Empty
            // The toggle lambda captures only menuExpanded, which is fixed at construction. So it
            // is built once, when w() returns Composer.Empty, and reused after that. A tap turns
            // true into false and false into true.
            if (onNavigate === empty) {
                onNavigate = { menuExpanded.value = menuExpanded.value.not() }
                p1.p(onNavigate)
            }
            p1.F()
            IconButtons.IconButton(onNavigate as () -> Unit, null, false, WebViewComposableSingletons.iconLambdaTwo, p1, 0x6006, 0xE)
            // Read after the button is set up. After a tap, this is the flipped value, and it
            // decides whether the menu shows.
            val expanded = menuExpanded.value
            p1.L(-2009766785)
            var onDismiss = p1.w()
            // Dismissal always writes false instead of toggling, so a dismiss can never reopen the
            // menu.
            if (onDismiss === empty) {
                onDismiss = { menuExpanded.value = false }
                p1.p(onDismiss)
            }
            p1.F()
            // The menu body gets the same menuExpanded, so choosing its item closes this menu
            // through the shared flag.
            EditCommentState.DropdownMenu(expanded, onDismiss as () -> Unit, null, 0L, null, null, ComposableLambdas.rememberComposableLambda(1824454447, WebViewMenuContent(menuExpanded, fragment2), p1), p1, 0x180030, 0x3C)
        }
        return
    }
}
