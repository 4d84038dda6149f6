package accounts.ui

import net.cylerel.app.core.enums.configuration.account.AccountType

/** An account as the edit forms list it: its id, name (empty when it has none) and type. */
data class AccountContainer(val id: Long, val name: String, val accountType: AccountType)
