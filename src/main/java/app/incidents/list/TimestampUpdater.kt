/*
 * Records the current time. It saves that time through preferences together with the auth token,
 * using an empty string when the token is null, and the last sync time. It then stores the same
 * time into lastUpdated.
 */
package app.incidents.list

import kotlin.jvm.functions.Function0
import java.util.Date

internal data class TimestampUpdater(
    private val viewModel: ForceResetViewModel,
): Function0<Unit> {
    override fun invoke() {
        val time = Date().time
        val authToken = viewModel.preferences.authToken
        viewModel.preferences.saveLocation(
            authToken ?: "", viewModel.preferences.lastSyncTime,
            time
        )
        // Retries compareAndSet until it succeeds, so the time is stored even if another writer
        // changes lastUpdated between the read and the set.
        while (true) {
            val currentValue = viewModel.lastUpdated.value
            if (viewModel.lastUpdated.compareAndSet(
                    currentValue,
                    time
                )
            ) return
        }
    }

}
