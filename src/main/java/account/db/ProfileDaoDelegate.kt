/*
 * Forwards each AccountDao operation to the DAO of whatever database DatabaseHolder holds at the
 * moment of the call, so callers can keep one AccountDao even when the holder's database is
 * replaced. Parameters and results pass straight through without change. Failures come either from
 * a null database or from the underlying DAO.
 */
package account.db

import app.database2.DatabaseHolder
import kotlinx.coroutines.flow.Flow
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.SearchSortOrder
import java.util.Date

class ProfileDaoDelegate(
    val databaseHolder: DatabaseHolder
) : AccountDao {

    /**
     * The DAO is looked up anew on every call rather than cached, so the next call picks up a
     * replaced database; the !! throws NullPointerException while the holder has no database.
     */
    fun requireDao(): AccountDao =
        databaseHolder.database!!.accountDao()

    override suspend fun findAccountByName(username: String) =
        requireDao().findAccountByName(username)

    override suspend fun findAccountByEmail(email: String) =
        requireDao().findAccountByEmail(email)

    /**
     * Observe methods take their Flow from the DAO present when they are called, so a flow that is
     * already being collected keeps reading that database even if the holder later switches.
     */
    override fun observeAccountById(id: Long) =
        requireDao().observeAccountById(id)

    override suspend fun updateLastActiveAt(id: Long, date: Date) =
        requireDao().updateLastActiveAt(id, date)

    override fun observeAccountCount(): Flow<Int> =
        requireDao().observeAccountCount()

    override fun observeHasAccounts(): Flow<Boolean> =
        requireDao().observeHasAccounts()

    /**
     * Query text, status, sort order and both group-id lists reach the DAO unchanged, so the DAO
     * alone decides how an empty included or excluded list filters.
     */
    override fun pagedAccountsByFilter(
        query: String,
        status: ActivityStatus,
        sortOrder: SearchSortOrder,
        includedGroupIds: List<Long>,
        excludedGroupIds: List<Long>
    ) = requireDao().pagedAccountsByFilter(query, status, sortOrder, includedGroupIds, excludedGroupIds)

    override suspend fun updateAccountPreferences(id: Long) =
        requireDao().updateAccountPreferences(id)

    override fun observeHasPendingSync() =
        requireDao().observeHasPendingSync()

    override fun observeAccountStatus(accountId: Long) =
        requireDao().observeAccountStatus(accountId)

    /**
     * The untyped list is handed on as it is, and only the DAO checks its element types.
     */
    override suspend fun deleteAccounts(accounts: List<*>) =
        requireDao().deleteAccounts(accounts)

    override suspend fun updateAccountPassword(uuid: String) =
        requireDao().updateAccountPassword(uuid)

    override suspend fun updateLastSyncAt(id: Long, date: Date) =
        requireDao().updateLastSyncAt(id, date)

    override fun observeAccountsByTenant(tenantId: Long) =
        requireDao().observeAccountsByTenant(tenantId)

    override suspend fun loadAccountSettings(id: Long) =
        requireDao().loadAccountSettings(id)

    override suspend fun insertAccount(username: String) =
        requireDao().insertAccount(username)

    override suspend fun updateAccountProfile(uuid: String) =
        requireDao().updateAccountProfile(uuid)

    override fun observeAccountsByName(query: String) =
        requireDao().observeAccountsByName(query)

    override suspend fun deleteAccountByName(username: String) =
        requireDao().deleteAccountByName(username)

    override suspend fun refreshAccountToken(uuid: String) =
        requireDao().refreshAccountToken(uuid)

    override fun pagedAccountsByTenant(tenantId: Long) =
        requireDao().pagedAccountsByTenant(tenantId)

    override suspend fun clearAccounts() =
        requireDao().clearAccounts()

    /**
     * This applies the same filter as pagedAccountsByFilter but without the included group list.
     */
    override fun pagedAccountsByStatus(
        query: String,
        status: ActivityStatus,
        sortOrder: SearchSortOrder,
        excludedGroupIds: List<Long>
    ) = requireDao().pagedAccountsByStatus(query, status, sortOrder, excludedGroupIds)

    override fun observeAllAccounts() =
        requireDao().observeAllAccounts()

    override suspend fun updateAccountFlags(accountId: Long) =
        requireDao().updateAccountFlags(accountId)

    override fun observeAccountIds() =
        requireDao().observeAccountIds()

    override fun observeAccountTags(accountId: Long) =
        requireDao().observeAccountTags(accountId)
}
