/*
 * Applies one of five actions, chosen by kind, to a single parameter, with target supplying the
 * data or callback. Kinds 0 to 3 cast param to a fragment, a semantics receiver, an effect scope
 * or a header view. Any other kind treats param as a Boolean.
 */
package app.webview

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.jalrotec.SensorDetailsDomainModel
import net.cylerel.app.sensordetails.SensorHeaderItem
import net.cylerel.app.webview.WebViewFragment

/* Anonymous param function */
class WebViewParamLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = param as WebViewFragment
                fragment.setCallback(target as () -> Unit)
            }
            1 -> (param as SemanticsPropertyReceiver).contentDescription = target as String
            2 -> {
                val scope = param as DisposableEffectScope
                val dialog = target as Dialog
                // Showing the dialog on entry and dismissing it in onDispose ties its visibility
                // to the effect's lifetime; the returned result must be handed back to
                // DisposableEffect.
                dialog.show()
                return scope.onDispose { dialog.dismiss() }
            }
            3 -> {
                val view = param as SensorHeaderItem
                val header = (target as SensorDetailsDomainModel).header
                // A null header binds null details rather than skipping the bind.
                view.bind(header?.details)
            }
            else -> {
                val checked = param as Boolean
                (target as (Boolean) -> Unit)(checked)
            }
        }
        return Unit
    }
}
