/*
 * Binds an AccountHeaderItem to the view model's headerState with a new AccountHeaderAction(1,
 * onChange, header) on each call. A non-AccountHeaderItem argument makes the cast throw.
 */
package app.ui.lambdas

import app.sensor.search.AccountHeaderAction
import net.cylerel.app.account.AccountHeaderItem

class AccountHeaderBinder(val header: CreatePostViewModel, val onChange: (Long) -> Unit) : Function1<Any, Any?> {
    override fun invoke(binderArg: Any): Any? {
        val headerView = binderArg as AccountHeaderItem
        val state = header
        headerView.bind(
            state.headerState,
            AccountHeaderAction(1, onChange, state)
        )
        return kotlin.Unit
    }
}
