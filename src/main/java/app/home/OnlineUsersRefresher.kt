package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import timber.log.Timber
import java.util.Date
import org.joda.time.LocalDateTime
import kotlin.time.Duration.Companion.seconds

/**
 * Refreshes the online users every 30 seconds while [scope] is active, unless the last
 * successful refresh is still recent.
 */
class OnlineUsersRefresher(val scope: CoroutineScope, val viewModel: HomeViewModel) {

    suspend fun run() {
        Timber.d("startOnlineUsers")

        // The loop ends once the scope is cancelled. delay() also stops on cancellation.
        while (scope.isActive) {
            Timber.d("Checking refreshOnlineUsers")
            val lastOnlineRefresh = viewModel.lastOnlineRefresh

            // The deadline is the current time moved back by 90 seconds.
            if (lastOnlineRefresh == null || lastOnlineRefresh.before(LocalDateTime().minusSeconds(90).toDate())) {
                Timber.d("refreshOnlineUsers")

                // Only a successful refresh records the time. After a failure the old stamp stays,
                // and the next pass retries.
                if (viewModel.repository.refreshOnlineUsers()) {
                    Timber.d("refreshOnlineUsers success")

                    viewModel.lastOnlineRefresh = Date()
                }
            }

            // The wait follows both refreshed and skipped checks.
            delay(30.seconds)
        }

    }

}
