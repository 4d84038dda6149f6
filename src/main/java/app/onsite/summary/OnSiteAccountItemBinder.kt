/*
 * Binds one sensor account summary into an account item view and marks it selected when the screen
 * state's selected account has the same account id.
 */
package app.onsite.summary

import app.onsite.OnSiteSensorAccountSummary
import net.cylerel.app.onsite.summary.OnSiteAccountItem

internal class OnSiteAccountItemBinder(
    private val entry: OnSiteSensorAccountSummary,
    private val state: OnSiteSummaryScreenState,
    private val onSelect: (OnSiteSensorAccountSummary) -> Unit
) : (OnSiteAccountItem) -> Unit {
    override fun invoke(view: OnSiteAccountItem) {
        val selected = state.selectedAccount
        // With no selected account, the item is never marked.
        val isSelected = selected != null && selected.accountId == entry.accountId
        view.bind(entry, false, isSelected, onSelect)
    }
}
