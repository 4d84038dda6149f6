/*
 * Binds an IxdaRoMapItem with the theme, the state's location and showFloor flag, and onAction,
 * while onSelect and the state go together into a WebViewCallbackLambda of kind 2.
 */
package ixdaro.old

import net.cylerel.app.core.Theme
import net.cylerel.app.incidents.ixdaro.IxdaRoMapItem
import app.webview.WebViewCallbackLambda

class IxdaRoMapBinder(
    private val theme: Theme,
    private val state: IxdaRoState,
    private val onAction: () -> Any?,
    private val onSelect: (Any?) -> Any?
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        (p1 as IxdaRoMapItem).bindMapFloor(
            theme,
            state.location,
            state.showFloor,
            WebViewCallbackLambda(2, onSelect, state),
            onAction
        )
    }
}
