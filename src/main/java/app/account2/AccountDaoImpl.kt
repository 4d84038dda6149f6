/*
 * Serves account rows from AppDatabase_Impl through three queries that share the same column list.
 * observeForms builds a Flow through CoroutinesRoom.createFlow, tied to the table name "account",
 * whose Callable maps cursor rows into AccountSummaryQueryModel. syncForms runs the same SELECT
 * once through CoroutinesRoom.execute with a TemplateListQueryCallable. searchForms binds an id
 * and looks up one active account's name the same way. Each call acquires its own RoomSqlQuery,
 * and only the database reference is shared between them.
 */
package app.account2

import converters.Converters
import app.database.dao6.TemplateListQueryCallable
import app.database.dao6.TemplateQueryCallable
import app.database.query.RoomSqlQuery
import app.database.room.CoroutinesRoom
import app.database.util.CancellationBinder
import androidx.room.util.query
import android.database.Cursor
import android.os.CancellationSignal
import kotlinx.coroutines.flow.Flow
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.account.AccountType
import net.cylerel.app.database.AppDatabase_Impl
import java.util.Locale
import java.util.concurrent.Callable

internal class AccountDaoImpl(
    val database: AppDatabase_Impl,
) : WelleToSyncRepository {

    public override fun observeForms(): Flow<List<AccountSummaryQueryModel>> {
        val _statement: RoomSqlQuery = RoomSqlQuery.acquire(0, """
        SELECT id AS accountId, name, parentId, accountNodeType AS type, status
        FROM account
    """)
        // The table array names "account" for createFlow, and each run of call() queries the same
        // _statement captured here.
        return CoroutinesRoom.createFlow(database, arrayOf("account"), object : Callable<List<AccountSummaryQueryModel>> {
            // The statement is reused by every run of call(), so it is released only when this
            // Callable is garbage-collected, not after each query.
            @Throws(Throwable::class)
            protected fun finalize() {
                _statement.release()
            }

            @Throws(Exception::class)
            override fun call(): List<AccountSummaryQueryModel> {
                val _cursor: Cursor = query(database, _statement, false)
                try {
                    // These indices follow the SELECT list order (accountId 0 through status 4),
                    // so reordering or adding columns in the SQL breaks this mapping.
                    val _cursorIndexOfAccountId: Int = 0
                    val _cursorIndexOfName: Int = 1
                    val _cursorIndexOfParentId: Int = 2
                    val _cursorIndexOfType: Int = 3
                    val _cursorIndexOfStatus: Int = 4
                    // getCount() sizes the list up front; an empty table yields an empty list.
                    val _result: MutableList<AccountSummaryQueryModel> = ArrayList<AccountSummaryQueryModel>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: AccountSummaryQueryModel
                        val _tmpAccountId: Long
                        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpParentId: Long?
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null
                        } else {
                            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
                        }
                        val _tmpType: AccountType
                        // Unlike name and parentId, type is not checked with isNull. The text is
                        // uppercased with Locale.ROOT before valueOf, so stored 'abc' is looked up
                        // as 'ABC', and a value with no matching AccountType constant throws
                        // IllegalArgumentException.
                        _tmpType = AccountType.valueOf(_cursor.getString(_cursorIndexOfType).uppercase(Locale.ROOT))
                        val _tmpStatus: ActivityStatus
                        _tmpStatus = Converters.toActivityStatus(_cursor.getString(_cursorIndexOfStatus))
                        _item = AccountSummaryQueryModel(_tmpAccountId,_tmpName,_tmpParentId,_tmpType,_tmpStatus)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The cursor is closed even when mapping a row throws.
                    _cursor.close()
                }
            }
        })
    }

    public override suspend fun syncForms(): List<AccountSummaryQueryModel> {
        val _statement: RoomSqlQuery = RoomSqlQuery.acquire(0, """
        SELECT id AS accountId, name, parentId, accountNodeType AS type, status
        FROM account
    """)
        // A fresh signal per call, since this query binds no arguments.
        val _cancellationSignal: CancellationSignal? = CancellationSignal()
        return CoroutinesRoom.execute(database, _cancellationSignal, TemplateListQueryCallable(1, this, _statement))
    }

    public override suspend fun searchForms(accountId: Long): String? {
        val _sql: String = """
        SELECT name
        FROM account
        WHERE id = ?
        AND status IS 'ACTIVE'
        LIMIT 1
    """
        // The first argument matches the count of ? placeholders: 1 here, 0 in the two queries
        // above.
        val _statement: RoomSqlQuery = RoomSqlQuery.acquire(1, _sql)
        // Bind positions start at 1, so the id fills the single ? in the WHERE clause.
        var _argIndex: Int = 1
        // binds the account id to the query and creates the cancellation signal
        val _cancellationSignal: CancellationSignal? = CancellationBinder.bind(_statement, _argIndex, accountId)
        // No row comes back when the id is absent or its status is not 'ACTIVE', which the
        // nullable String result allows for; LIMIT 1 caps it at one name.
        return CoroutinesRoom.execute(database, _cancellationSignal, TemplateQueryCallable(2, this, _statement))
    }
}
