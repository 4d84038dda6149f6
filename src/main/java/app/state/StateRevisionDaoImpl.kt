/*
 * Reads and writes db_state_revision rows through Room. saveState writes a whole row with
 * insertAdapter inside a transaction. findState and getStates run one-shot queries through read,
 * which releases each query afterwards. observeState returns a Flow that re-runs its query
 * whenever the table changes. All reads go through rows, which converts NULL columns to null
 * revisions, epoch milliseconds to dates via Converters, and processedConfigTypes from a JSON list
 * of names.
 */
package app.state

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import converters.Converters
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import net.cylerel.app.core.enums.ConfigEntityType
import net.cylerel.app.database.AppDatabase_Impl

/**
 * Room implementation of [StateRevisionRepository] (table db_state_revision), built by
 * AppDatabase_Impl.stateDao(). processedConfigTypes is stored as a JSON list of constant names.
 */
class StateRevisionDaoImpl(private val database: AppDatabase_Impl) : StateRevisionRepository {

    /**
     * One adapter serves both bind and types. The stored names must match ConfigEntityType
     * constants, or reading the row fails.
     */
    private val typesAdapter = Moshi.Builder().build()
        .adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))

    private val insertAdapter = object : EntityInsertionAdapter<StateRevisionEntity>(database) {
        // With INSERT OR REPLACE, a row that conflicts on a key is replaced whole, so the caller
        // must pass every field, not only the changed ones.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `db_state_revision` (`id`,`tenantId`,`userId`,`lookupRevision`,`globalRevision`,`configRevision`,`activityRevision`,`eventRevision`,`statusRevision`,`incidentRevision`,`incidentDataRevision`,`processedConfigTypes`,`lastActivitySyncDate`,`lastIncidentSyncDate`,`lastStatusSyncDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // The placeholder indices follow the column list: 1 id, 2 tenantId, 3 userId, 4 to 11 the
        // eight revisions, 12 the types, 13 to 15 the dates.
        override fun bind(statement: SupportSQLiteStatement, entity: StateRevisionEntity) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.tenantId)
            statement.bindLong(3, entity.userId)
            val revisions = listOf(
                entity.lookupRevision, entity.globalRevision, entity.configRevision, entity.activityRevision,
                entity.eventRevision, entity.statusRevision, entity.incidentRevision, entity.incidentDataRevision
            )
            // The i-th revision binds at index 4+i, so incidentDataRevision (i = 7) goes to 11. A
            // null revision is stored as NULL, not 0.
            revisions.forEachIndexed { i, value ->
                if (value == null) statement.bindNull(4 + i) else statement.bindLong(4 + i, value.toLong())
            }
            // Only the constant names are stored, so two processed types are written as a JSON
            // array of their two names.
            statement.bindString(12, typesAdapter.toJson(entity.processedConfigTypes.map { it.name }))
            listOf(entity.lastActivitySyncDate, entity.lastIncidentSyncDate, entity.lastStatusSyncDate)
                .forEachIndexed { i, date ->
                    val millis = Converters.toTimestamp(date)
                    // Dates bind at 13+i, so lastStatusSyncDate (i = 2) goes to 15. A date that
                    // Converters maps to null is stored as NULL.
                    if (millis == null) statement.bindNull(13 + i) else statement.bindLong(13 + i, millis)
                }
        }
    }

    override suspend fun findState(id: Long, tenantId: String): StateRevisionEntity? {
        // Both id and tenantId must match; when no row matches, firstOrNull gives null.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM db_state_revision WHERE id = ? AND tenantId = ?", 2)
        query.bindLong(1, id)
        query.bindString(2, tenantId)
        return read(query).firstOrNull()
    }

    override suspend fun getStates(): List<StateRevisionEntity> =
        read(RoomSQLiteQuery.acquire("SELECT * FROM db_state_revision", 0))

    override suspend fun saveState(state: StateRevisionEntity) {
        // The explicit transaction means that if insert throws, endTransaction runs without
        // setTransactionSuccessful and the write is rolled back.
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                insertAdapter.insert(state)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override fun observeState(tenantId: String, userId: Long): Flow<StateRevisionEntity?> {
        // The query is acquired and bound once, and Room calls call again on every change to
        // db_state_revision. LIMIT 1 returns a single row even if several share the tenant and
        // user.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM db_state_revision WHERE tenantId = ? AND userId = ? LIMIT 1", 2)
        query.bindString(1, tenantId)
        query.bindLong(2, userId)
        return CoroutinesRoom.createFlow(database, false, arrayOf("db_state_revision"), object : Callable<StateRevisionEntity?> {
            override fun call(): StateRevisionEntity? = rows(query).firstOrNull()

            // The flow may re-run the query many times, so it is released only when the callable
            // itself is finalized.
            protected fun finalize() {
                query.release()
            }
        })
    }

    /**
     * Each query passed here is released after its single run and must not be used again.
     */
    private suspend fun read(query: RoomSQLiteQuery): List<StateRevisionEntity> =
        CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            try {
                rows(query)
            } finally {
                query.release()
            }
        })

    private fun rows(query: RoomSQLiteQuery): List<StateRevisionEntity> {
        val cursor = query(database, query, false, null)
        try {
            val result = ArrayList<StateRevisionEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // These helpers turn SQL NULL into null. id and userId are unwrapped with !!, so a
                // NULL in either column throws.
                fun int(name: String): Int? = getColumnIndexOrThrow(cursor, name).let { if (cursor.isNull(it)) null else cursor.getInt(it) }
                fun long(name: String): Long? = getColumnIndexOrThrow(cursor, name).let { if (cursor.isNull(it)) null else cursor.getLong(it) }
                result.add(
                    StateRevisionEntity(
                        id = long("id")!!,
                        tenantId = cursor.getString(getColumnIndexOrThrow(cursor, "tenantId")),
                        userId = long("userId")!!,
                        lookupRevision = int("lookupRevision"),
                        globalRevision = int("globalRevision"),
                        configRevision = int("configRevision"),
                        activityRevision = int("activityRevision"),
                        eventRevision = int("eventRevision"),
                        statusRevision = int("statusRevision"),
                        incidentRevision = int("incidentRevision"),
                        incidentDataRevision = int("incidentDataRevision"),
                        processedConfigTypes = types(cursor),
                        lastActivitySyncDate = Converters.fromTimestamp(long("lastActivitySyncDate")),
                        lastIncidentSyncDate = Converters.fromTimestamp(long("lastIncidentSyncDate")),
                        lastStatusSyncDate = Converters.fromTimestamp(long("lastStatusSyncDate")),
                    )
                )
            }
            return result
        } finally {
            cursor.close()
        }
    }

    /**
     * A JSON null becomes an empty list. A name that matches no ConfigEntityType constant makes
     * valueOf throw IllegalArgumentException.
     */
    private fun types(cursor: Cursor): List<ConfigEntityType> =
        (typesAdapter.fromJson(cursor.getString(getColumnIndexOrThrow(cursor, "processedConfigTypes"))) ?: emptyList())
            .map { ConfigEntityType.valueOf(it) }
}
