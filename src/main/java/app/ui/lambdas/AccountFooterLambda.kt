package app.ui.lambdas

import android.content.Context
import net.cylerel.app.account.AccountFooterItem
import net.cylerel.app.incidents.incidentsummary.ZenroVelItem

/**
 * Kind 0 creates the footer view. Any other kind clears an ZenroVelItem and returns Unit.
 */
class AccountFooterLambda(val kind: Int) : Function1<Any, Any?> {
    override fun invoke(factoryArg: Any): Any? {
        return when (kind) {
            0 -> {
                val context = factoryArg as Context
                AccountFooterItem(context)
            }
            else -> {
                val item = factoryArg as ZenroVelItem
                item.clear()
                Unit
            }
        }
    }
}
