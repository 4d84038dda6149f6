package persistence

import android.os.CancellationSignal
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Decompiler-made name of Room's androidx.room.CoroutinesRoom for Kotlin DAO code: createFlow is not
 * in a transaction, execute with a signal is a read.
 */
object QueryRunner {
    @Suppress("UNCHECKED_CAST")
    fun <R> createFlow(db: RoomDatabase, tableNames: Array<String>, callable: Callable<*>): Flow<R> =
        androidx.room.CoroutinesRoom.createFlow(db, false, tableNames, callable as Callable<R>)

    @Suppress("UNCHECKED_CAST")
    suspend fun <R> execute(db: RoomDatabase, signal: CancellationSignal?, callable: Callable<*>): R =
        androidx.room.CoroutinesRoom.execute(db, false, signal, callable as Callable<R>)
}
