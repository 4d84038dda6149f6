/*
 * Runs as a WorkManager coroutine job that resolves a ConnectivityChecker from Koin on first use,
 * passes it the worker's context and reports success once check returns.
 */
package net.cylerel.app.core.connectivity

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import connectivity.ConnectivityChecker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class ConnectivityWorker(private val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), KoinComponent {

    /**
     * Resolved once, on first access, under a lock.
     */
    private val lazyChecker: Lazy<ConnectivityChecker> =
        inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)


    override suspend fun doWork(): Result {
        Timber.d("ConnectivityWorker doWork running...")

        lazyChecker.value.check(context)

        return Result.success()

    }
}
