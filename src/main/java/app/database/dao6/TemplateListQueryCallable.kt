/*
 * Runs one Room read or write against a DAO passed in as source, with kind choosing how source and
 * argument are cast and what shape the result takes. Kinds 0 to 3 run the argument query on the
 * DAO's db and map the cursor into a list or a single int. Kind 4 and every other kind write
 * inside a transaction. A kind paired with the wrong source or argument type throws
 * ClassCastException when call runs.
 */
package app.database.dao6

import app.account2.AccountDaoImpl
import app.account2.AccountSummary
import app.monitor.activity2.ActivityMonitorDaoImpl
import app.monitor.activity2.MonitorActivityOnSiteEntryEntity
import app.database.query.RoomSqlQuery as RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import converters.Converters
import app.dynamicentity.data.FormDaoImpl
import app.incident.dao.DalviRoQueriesImpl
import net.cylerel.app.core.enums.configuration.account.AccountType
import app.dynamic.NotificationRoomDao
import java.util.Locale
import java.util.concurrent.Callable

// Runs one of several database queries or updates, chosen by kind.
class TemplateListQueryCallable : Callable<Any?> {
    /**
     * Kinds 0 to 4 each have their own branch, and any other value, negative ones included, falls
     * to the notification update.
     */
    val kind: Int
    val source: Any
    val argument: Any

    constructor(kind: Int, source: Any, argument: Any) {
        this.kind = kind
        this.source = source
        this.argument = argument
    }

    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val daoImpl = source as ReplyTemplateDaoImpl
                val centerId = daoImpl.db
                val sQLiteQuery = argument as RoomSQLiteQuery
                val query = query(centerId, sQLiteQuery, false)
                try {
                    // Columns are looked up by name, so their order in the query does not matter;
                    // a missing id or name column throws before any row is read.
                    val idIndex = getColumnIndexOrThrow(query, "id")
                    val nameIndex = getColumnIndexOrThrow(query, "name")
                    val arrayList = ArrayList<ReplyTemplateEntity?>(query.getCount())
                    while (query.moveToNext()) {
                        val chatId = query.getLong(idIndex)
                        val reply = query.getString(nameIndex)
                        // The Long comes first, so this uses the primary constructor (id, name)
                        // rather than the name-first one.
                        arrayList.add(ReplyTemplateEntity(chatId, reply))
                    }
                    arrayList
                } finally {
                    // Runs even when reading throws, so the cursor is closed and the query
                    // released on every path.
                    query.close()
                    sQLiteQuery.release()
                }
            }
            1 -> {
                val daoImpl = source as AccountDaoImpl
                val centerId = daoImpl.db
                val sQLiteQuery = argument as RoomSQLiteQuery
                val query = query(centerId, sQLiteQuery, false)
                try {
                    val arrayList = ArrayList<AccountSummary>(query.getCount())
                    while (query.moveToNext()) {
                        // Columns are read by position: 0 is the id, 1 is nullable text, 2 is a
                        // nullable number, 3 is the account type text and 4 is the status text.
                        val id = query.getLong(0)
                        val firstName = if (query.isNull(1)) null else query.getString(1)
                        val lastName = if (query.isNull(2)) null else java.lang.Long.valueOf(query.getLong(2))
                        // The stored text is upper-cased with Locale.ROOT before valueOf, so
                        // stored case does not matter and the device locale cannot alter the
                        // letters; text that names no constant throws IllegalArgumentException.
                        val type = AccountType.valueOf(query.getString(3).uppercase(Locale.ROOT))
                        val accountStatus = Converters.toActivityStatus(query.getString(4))
                        val accountSummary = AccountSummary(id, firstName, lastName, type, accountStatus)
                        arrayList.add(accountSummary)
                    }
                    arrayList
                } finally {
                    query.close()
                    sQLiteQuery.release()
                }
            }
            2 -> {
                val daoImpl = source as FormDaoImpl
                val centerId = daoImpl.db
                val sQLiteQuery = argument as RoomSQLiteQuery
                val query = query(centerId, sQLiteQuery, false)
                try {
                    // Only column 0 of the first row is read, and a query with no rows yields 0,
                    // so an empty result and a stored zero look the same to the caller.
                    val firstInt = if (query.moveToFirst()) {
                        query.getInt(0)
                    } else {
                        0
                    }
                    firstInt
                } finally {
                    query.close()
                    sQLiteQuery.release()
                }
            }
            3 -> {
                val daoImpl = source as DalviRoQueriesImpl
                val centerId = daoImpl.db
                val sQLiteQuery = argument as RoomSQLiteQuery
                val query = query(centerId, sQLiteQuery, false)
                try {
                    // Holds one entry per row, taken from column 0 in cursor order.
                    val arrayList = ArrayList<String?>(query.getCount())
                    while (query.moveToNext()) {
                        arrayList.add(query.getString(0))
                    }
                    arrayList
                } finally {
                    query.close()
                    sQLiteQuery.release()
                }
            }
            4 -> {
                val daoImpl = source as ActivityMonitorDaoImpl
                val db = daoImpl.db
                // If the adapter call throws, setTransactionSuccessful is skipped, and
                // endTransaction then rolls the write back while the exception propagates.
                db.beginTransaction()
                try {
                    val longValue =
                        daoImpl.onSiteEntryInsertAdapter.f(argument as MonitorActivityOnSiteEntryEntity)
                    db.setTransactionSuccessful()
                    longValue
                } finally {
                    db.endTransaction()
                }
            }
            else -> {
                val daoImpl = source as NotificationRoomDao
                val roomStatementPool = daoImpl.preparedStatement
                val db = daoImpl.db
                // Binding happens before the transaction starts, and the outer finally hands the
                // statement back to the pool whether the update succeeds or throws.
                val acquire = roomStatementPool.acquire()

                acquire.bindString(1, argument as String)
                try {
                    db.beginTransaction()
                    try {
                        // The result is the number of rows the bound statement changed, so 0 means
                        // nothing matched the bound string.
                        val executeUpdateDelete = acquire.executeUpdateDelete()
                        db.setTransactionSuccessful()
                        executeUpdateDelete
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    roomStatementPool.release(acquire)
                }
            }
        }
    }
}
