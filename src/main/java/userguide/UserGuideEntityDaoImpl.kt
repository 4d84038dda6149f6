/*
 * Reads and writes user_guide rows through Room. Both reads go through readGuides, which runs its
 * SQL through Room's coroutine executor and maps each row to a UserGuideEntity. Both writes run
 * inside a database transaction. The insert adapter and the update statement are built once per
 * DAO and reused on every call.
 */
package userguide

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.userguide.UserGuideEntity
import app.userguide.UserGuideEntityDao
import net.cylerel.app.database.AppDatabase_Impl
import java.util.concurrent.Callable

/**
 * Room implementation of [UserGuideEntityDao] (table user_guide), built by
 * AppDatabase_Impl.userGuideEntityDao(). The queries are the DAO's own @Query text.
 */
class UserGuideEntityDaoImpl(private val database: AppDatabase_Impl) : UserGuideEntityDao {

    /**
     * OR ABORT makes a constraint conflict, such as a duplicate key, abort the statement, and the
     * insert then throws.
     */
    private val insertAdapter = object : EntityInsertionAdapter<UserGuideEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `user_guide` (`id`,`complete`,`showPrompt`) VALUES (?,?,?)"

        // Values are bound by position in the column order above. Booleans are stored as 1 or 0,
        // which readGuides turns back into true when the value is not 0.
        override fun bind(statement: SupportSQLiteStatement, entity: UserGuideEntity) {
            statement.bindString(1, entity.id)
            statement.bindLong(2, if (entity.complete) 1L else 0L)
            statement.bindLong(3, if (entity.showPrompt) 1L else 0L)
        }
    }

    /**
     * Compiled once and shared: each call acquires it and must release it. Placeholder 1 is the
     * new complete value and 2 is the id.
     */
    private val updateCompletionStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = """
            UPDATE user_guide 
            SET complete = ?
            WHERE id = ?
        """
    }

    /**
     * Without ORDER BY, LIMIT 1 yields whichever row SQLite returns first; an empty table gives
     * null.
     */
    override suspend fun getGuide(): UserGuideEntity? =
        readGuides("""
            SELECT * FROM user_guide
            LIMIT 1
        """).firstOrNull()

    /**
     * Only rows whose showPrompt is set; none gives an empty list.
     */
    override suspend fun getAllGuides(): List<UserGuideEntity> =
        readGuides("""
            SELECT * FROM user_guide
            WHERE showPrompt = 1
        """)

    /**
     * Returns the count of changed rows: 0 when no row has this id.
     */
    override suspend fun updateCompletion(id: String, completed: Boolean): Int =
        CoroutinesRoom.execute(database, true, Callable {
            // The outer finally releases the shared statement even if the update throws, so later
            // calls can acquire it again.
            val statement = updateCompletionStatement.acquire()
            statement.bindLong(1, if (completed) 1L else 0L)
            statement.bindString(2, id)
            try {
                // setTransactionSuccessful runs only after the update returns. endTransaction then
                // commits, or rolls back if an exception skipped that call.
                database.beginTransaction()
                try {
                    val updated = statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                    updated
                } finally {
                    database.endTransaction()
                }
            } finally {
                updateCompletionStatement.release(statement)
            }
        })

    override suspend fun insertGuide(guide: UserGuideEntity) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                insertAdapter.insert(guide)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /**
     * The query has no arguments (0). It comes from Room's pool, and the finally block returns it
     * together with closing the cursor.
     */
    private suspend fun readGuides(sql: String): List<UserGuideEntity> {
        val query = RoomSQLiteQuery.acquire(sql, 0)
        // The cancellation signal lets a cancelled coroutine also cancel the running query.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            val cursor = query(database, query, false, null)
            try {
                // Column indices are looked up once before the loop. If a column is absent from
                // the result, this throws.
                val id = getColumnIndexOrThrow(cursor, "id")
                val complete = getColumnIndexOrThrow(cursor, "complete")
                val showPrompt = getColumnIndexOrThrow(cursor, "showPrompt")
                // Sized to the row count up front, so the list is not grown while rows are added.
                val result = ArrayList<UserGuideEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(UserGuideEntity(cursor.getString(id), cursor.getInt(complete) != 0, cursor.getInt(showPrompt) != 0))
                }
                result
            } finally {
                cursor.close()
                query.release()
            }
        })
    }
}
