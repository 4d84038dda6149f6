/*
 * Binds one AccountEntity to a prepared insert into the account table. Each field goes to the
 * column at the same position in the query. Null fields are bound as NULL. The three enums are
 * stored as strings: two through Converters and one upper-cased by hand.
 */
package app.account.data

import C4.SupportSQLiteStatement
import converters.Converters
import java.util.Locale
import net.cylerel.app.database.AppDatabase_Impl
import v4.EntityInsertionAdapter

class AccountEntityInsertionAdapter(
    private val database: AccountDao_Impl,
    impl: AppDatabase_Impl,
) : EntityInsertionAdapter<AccountEntity>(impl) {
    /**
     * OR REPLACE means a row with an existing id overwrites the stored row rather than failing on
     * the primary key.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `account` (`id`,`nodeId`,`parentId`,`name`,`uuid`,`creationType`,`accountNodeType`,`description`,`status`) VALUES (?,?,?,?,?,?,?,?,?)"

    /**
     * Indexes are 1-based and must match the column order of createQuery, so adding a column means
     * shifting every later index.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: AccountEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.nodeId)
        if (entity.parentId == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, entity.parentId)
        }
        if (entity.name == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.name)
        }
        if (entity.uuid == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.uuid)
        }
        val tmp = database.converters.let { Converters.creationTypeName(entity.creationType) }
        statement.bindString(6, tmp)
        // Locale.ROOT keeps the upper-casing independent of the device locale, so the same enum
        // always yields the same stored text.
        statement.bindString(7, entity.accountNodeType.toString().uppercase(Locale.ROOT))
        if (entity.description == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, entity.description)
        }
        val tmp_1 = Converters.statusName(entity.status)
        statement.bindString(9, tmp_1)
    }
}
