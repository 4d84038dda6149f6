/*
 * Forwards account loads and inserts to the account DAO of the holder's database, which must
 * already be set or the call throws.
 */
package app.account.data

import app.database2.DatabaseHolder

class AccountDaoImpl(
    private val holder: DatabaseHolder,
) : AccountDao {
    override suspend fun loadById(id: Long): AccountEntity? = holder.database!!.accountDao().loadById(id)
    override suspend fun insert(account: AccountEntity?) = holder.database!!.accountDao().insert(account)
}
