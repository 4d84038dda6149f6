package x4

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in for Room's LimitOffsetPagingSource (room-paging, not served here); d_2 is its R8-renamed
 * name and e its renamed convertRows. It pages the rows of [sourceQuery] by LIMIT/OFFSET, counts
 * them first, and invalidates itself when one of [tables] changes. The subclass turns a page of
 * cursor rows into items.
 */
abstract class d_2<Value : Any>(
    private val sourceQuery: SupportSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    private val itemCount = AtomicInteger(-1)
    private val registered = AtomicBoolean(false)
    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    /** convertRows: the rows of one page. */
    abstract fun e(cursor: Cursor): List<Value>

    override val jumpingSupported: Boolean get() = true

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            if (registered.compareAndSet(false, true)) {
                @Suppress("RestrictedApi")
                db.invalidationTracker.addWeakObserver(observer)
            }
            // Counts the rows again on every load, outside any transaction, and reads the page in
            // a separate query; Room's LimitOffsetPagingSource counts only on the first load, in
            // one transaction with that page, and later loads reuse the stored count.
            val count = countItems()
            itemCount.set(count)
            val key = params.key ?: 0
            val limit = when (params) {
                is LoadParams.Prepend -> if (key < params.loadSize) key else params.loadSize
                else -> params.loadSize
            }
            val offset = when (params) {
                is LoadParams.Prepend -> if (key < params.loadSize) 0 else key - params.loadSize
                is LoadParams.Append -> key
                is LoadParams.Refresh -> if (key >= count) maxOf(0, count - params.loadSize) else key
            }
            val data = queryPage(limit, offset)
            val nextPosition = offset + data.size
            val result: LoadResult<Int, Value> = LoadResult.Page(
                data = data,
                prevKey = if (offset <= 0 || data.isEmpty()) null else offset,
                nextKey = if (data.isEmpty() || data.size < limit || nextPosition >= count) null else nextPosition,
                itemsBefore = offset,
                itemsAfter = maxOf(0, count - nextPosition),
            )
            if (invalid) LoadResult.Invalid() else result
        }

    /** The query's own arguments first, then the extra ones. */
    private fun derived(sql: String, vararg extra: Long): RoomSQLiteQuery {
        val argCount = sourceQuery.argCount
        val query = RoomSQLiteQuery.acquire(sql, argCount + extra.size)
        val source = sourceQuery
        when (source) {
            is RoomSQLiteQuery -> query.copyArgumentsFrom(source)
            is v4.r_2 -> query.copyArgumentsFrom(source.query)
            else -> source.bindTo(query)
        }
        extra.forEachIndexed { i, value -> query.bindLong(argCount + 1 + i, value) }
        return query
    }

    private fun countItems(): Int {
        val query = derived("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )")
        val cursor = db.query(query)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    private fun queryPage(limit: Int, offset: Int): List<Value> {
        val query = derived("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", limit.toLong(), offset.toLong())
        val cursor = db.query(query)
        try {
            return e(cursor)
        } finally {
            cursor.close()
            query.release()
        }
    }
}
