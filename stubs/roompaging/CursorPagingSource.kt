package roompaging

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/** Decompiler-made name of Room's LimitOffsetPagingSource: the stand-in [x4.CursorPagingSource]. */
abstract class CursorPagingSource<Value : Any>(
    sourceQuery: SupportSQLiteQuery,
    db: RoomDatabase,
    vararg tables: String,
) : x4.CursorPagingSource<Value>(sourceQuery, db, *tables)
