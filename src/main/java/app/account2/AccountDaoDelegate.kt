/*
 * Forwards each WelleToSyncRepository call unchanged to ueSecondDao() of the database held by
 * DatabaseHolder. The database is read again on every call, and the !! throws NullPointerException
 * while it is null.
 */
package app.account2

import app.database2.DatabaseHolder
import kotlinx.coroutines.flow.Flow

internal class AccountDaoDelegate(
    private val databaseProvider: DatabaseHolder,
) : WelleToSyncRepository {

    override suspend fun searchForms(accountId: Long): String? =
        databaseProvider.database!!.ueSecondDao().searchForms(accountId)

    override fun observeForms(): Flow<List<AccountSummaryQueryModel>> =
        databaseProvider.database!!.ueSecondDao().observeForms()

    override suspend fun syncForms(): List<AccountSummaryQueryModel> =
        databaseProvider.database!!.ueSecondDao().syncForms()
}
