package x4

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Stand-in for Room's LimitOffsetPagingSource (room-paging, not served here) under the name the
 * readable callers use; the same class as [d_2], whose e is convertRows here.
 */
abstract class CursorPagingSource<Value : Any>(
    sourceQuery: SupportSQLiteQuery,
    db: RoomDatabase,
    vararg tables: String,
) : d_2<Value>(sourceQuery, db, *tables) {

    abstract fun convertRows(cursor: Cursor): List<Value>

    final override fun e(cursor: Cursor): List<Value> = convertRows(cursor)
}
