package app.account

import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.configuration.account.AccountType
import net.cylerel.app.core.network.model.configuration.account.AccountApiModel

/**
 * The accounts (folders and locations, table `account`): stored from the configuration sync
 * (ConfigSyncer), read by the account picker (ContainerSelectorViewModel) and the group form.
 */
class AccountRepository(private val database: RoomDatabase) {

    /** Every stored account, by name. */
    suspend fun getAccounts(): List<AccountDomainModel> = withContext(Dispatchers.IO) {
        database.openHelper.readableDatabase.query(
            "SELECT id, name, parentId, accountNodeType, status FROM account ORDER BY name COLLATE NOCASE",
            emptyArray<Any?>()
        ).use { c ->
            buildList {
                while (c.moveToNext()) {
                    add(
                        AccountDomainModel(
                            accountId = c.getLong(0),
                            name = c.getString(1),
                            parentId = if (c.isNull(2)) null else c.getLong(2),
                            accountType = AccountType.entries.firstOrNull { it.name == c.getString(3) } ?: AccountType.NONE,
                            status = ActivityStatus.entries.firstOrNull { it.name == c.getString(4) } ?: ActivityStatus.NONE,
                        )
                    )
                }
            }
        }
    }

    /** Every stored account (as [getAccounts]), as a flow. */
    fun getAllAccountsFlow(): kotlinx.coroutines.flow.Flow<List<AccountDomainModel>> = kotlinx.coroutines.flow.flow { emit(getAccounts()) }

    /** Stores (or replaces) an account the server sent. */
    suspend fun insertAccount(model: AccountApiModel) = withContext(Dispatchers.IO) {
        database.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO `account` (`id`,`nodeId`,`parentId`,`name`,`uuid`,`creationType`,`accountNodeType`,`description`,`status`) VALUES (?,?,?,?,?,?,?,?,?)",
            arrayOf<Any?>(model.id, model.nodeId, model.parentId, model.name, model.uuid, CreationType.SERVER.name,
                model.accountNodeType.name, model.description, model.status.name)
        )
    }
}
