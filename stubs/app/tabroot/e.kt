// R8-renamed name: `e` in app/tabroot/IncidentsTabScreen.kt is androidx.activity.compose's
// BackHandlerKt; e.a(enabled, onBack) = BackHandler(enabled, onBack).
package app.tabroot

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

object e {
    @Composable
    fun a(enabled: Boolean, onBack: () -> Unit) = BackHandler(enabled, onBack)
}
