package devices

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The device settings that keep the app from working as it should, shown above the feed. */
data class DeviceIssueState(val issues: List<DeviceIssue>)

enum class DeviceIssue { NOTIFICATIONS_DISABLED }

class DeviceIssueRepository(private val context: Context) {
    fun observeIssues(): Flow<DeviceIssueState> = flow {
        val issues = buildList {
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) add(DeviceIssue.NOTIFICATIONS_DISABLED)
        }
        emit(DeviceIssueState(issues))
    }
}
