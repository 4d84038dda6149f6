/*
 * Converts account summaries from WelleToSyncRepository into AccountDomainModel values, either
 * once through syncForms or continuously through observeForms; both paths copy the same five
 * fields, with type becoming accountType.
 */
package app.account

import app.account2.AccountSummary
import app.account2.WelleToSyncRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AccountUseCase(
    private val accountsSource: WelleToSyncRepository
) {
  /**
   * Suspends until syncForms returns; the entries are never null here despite the nullable element
   * type.
   */
  suspend fun getAllAccounts(): List<AccountDomainModel?> {
    return accountsSource.syncForms().map { it: AccountSummary ->
      AccountDomainModel(
          accountId = it.accountId,
          name = it.name,
          parentId = it.parentId,
          accountType = it.type,
          status = it.status,
      )
    }
  }

  fun getAllAccountsFlow(): Flow<List<AccountDomainModel>> {
    return accountsSource.observeForms().map { it: List<AccountSummary> ->
      it.map {
        AccountDomainModel(
          accountId = it.accountId,
          name = it.name,
          parentId = it.parentId,
          accountType = it.type,
          status = it.status,
        )
      }
    }
  }
}
