/*
 * Kind 0 just runs onClick; any other kind casts p1 to AccountFooterItem and binds it to a
 * resource string plus a fixed suffix and onClick.
 */
package app.sensor.search

import net.cylerel.app.account.AccountFooterItem

class AccountFooterAction(
    val kind: Int,
    val onClick: () -> Unit,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (this.kind) {
            0 -> {
                this.onClick()
            }

            else -> {
                val item = p1 as AccountFooterItem
                item.bind(item.context.getString(2131952982) + " v6.7.151", this.onClick)
            }
        }
        return Unit
    }
}
