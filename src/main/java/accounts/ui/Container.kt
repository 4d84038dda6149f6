/*
 * Holds one account's id, name and type. The id is what a removal reports, and the type picks the
 * chip icon.
 */
package accounts.ui

import net.cylerel.app.core.enums.configuration.account.AccountType

data class Container(
    val id: Long,
    val name: String,
    val accountType: AccountType
)
