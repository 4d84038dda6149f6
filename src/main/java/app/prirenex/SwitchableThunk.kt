/*
 * Runs one action on the held value, chosen by dispatchKind: pop a voyager Navigator, call a tab
 * callback with OnSiteTab, uppercase a title, or get a Koin scope.
 */
package app.prirenex

import display.TitledItem
import display.text
import net.cylerel.app.OnSiteTab
import cafe.adriel.voyager.navigator.Navigator
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.ScopeService
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName

// Several lambdas merged into one class; dispatchKind selects which one runs.
internal class SwitchableThunk(
    private val value: Any,
    private val dispatchKind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (dispatchKind) {
        0 -> run {
            (value as Navigator).pop()
            Unit
        }
        1 -> run {
            @Suppress("UNCHECKED_CAST")
            (value as (OnSiteTab) -> Unit).invoke(OnSiteTab)
            Unit
        }
        // When the title text is null, the result is an empty string rather than null.
        2 -> run { ((value as TitledItem).title.text(true)?.uppercase() ?: "") }
        else -> run {
            val scopeService = value as ScopeService
            val koin = scopeService.getKoin()
            // An existing scope with this id is reused; a new one, sourced from the service, is
            // created only when none exists.
            koin.getScopeOrNull(scopeService.getScopeId())
                ?: koin.createScope(scopeService.getScopeId(), scopeService.getScopeName(), scopeService)
        }
    }
}
