/*
 * Immutable account record built by AccountUseCase, copied field for field from AccountSummary.
 */
package app.account

import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.account.AccountType

data class AccountDomainModel(
  val accountId: Long,
  val name:String?,
  val parentId: Long?,
  val accountType: AccountType,
  val status: ActivityStatus
)
