/*
 * Kind 0 turns a Context into a new AccountHeaderItem, which is how AccountHeaderComposable uses
 * it. Every other kind casts its argument to U8.a_2.a_3, sets its c to true and returns Unit.
 */
package app.ui.lambdas

import android.content.Context
import net.cylerel.app.account.AccountHeaderItem

class AccountHeaderLambda(val kind: Int) : Function1<Any, Any?> {
    override fun invoke(factoryArg: Any): Any? {
        return when (kind) {
            0 -> {
                val context = factoryArg as Context
                AccountHeaderItem(context)
            }
            else -> {
                val builder = factoryArg as U8.a_2.a_3
                builder.apply {
                    c = true
                }
                Unit
            }
        }
    }
}
