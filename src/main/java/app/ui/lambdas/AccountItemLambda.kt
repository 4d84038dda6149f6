/*
 * Dispatches on kind. Kinds 0, 2 and 3 build an AccountButtonGridItem, a ZenroVelItem or an
 * EmptyTabViewItem from a Context. Kind 1 returns a ContainerSelectorItem's key. Any other kind
 * sets c to true on a U8.a_2.a_3 and returns Unit. Each branch casts its argument with as, so an
 * argument whose type does not fit the kind throws ClassCastException.
 */
package app.ui.lambdas

import android.content.Context
import app.containerselector.ui.ContainerSelectorItem
import net.cylerel.app.account.AccountButtonGridItem
import net.cylerel.app.core.ui.nopoxy.components.EmptyTabViewItem
import net.cylerel.app.incidents.incidentsummary.ZenroVelItem

class AccountItemLambda(val kind: Int) : Function1<Any, Any?> {
    override fun invoke(factoryArg: Any): Any? {
        return when (kind) {
            0 -> {
                val context = factoryArg as Context
                AccountButtonGridItem(context)
            }
            1 -> {
                val stateContainer = factoryArg as ContainerSelectorItem
                stateContainer.key
            }
            2 -> {
                val context = factoryArg as Context
                ZenroVelItem(context)
            }
            3 -> {
                val context = factoryArg as Context
                EmptyTabViewItem(context)
            }
            else -> {
                val imageBuilder = factoryArg as U8.a_2.a_3
                imageBuilder.apply {
                    c = true
                }
                Unit
            }
        }
    }
}
