package devices

import android.content.Context
import deviceinfo.DeviceSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The device settings that keep the app from working as it should, shown above the feed. */
data class DeviceIssueState(val issues: List<DeviceIssue>)

enum class DeviceIssue { NOTIFICATIONS_DISABLED }

class DeviceIssueRepository(private val context: Context) {
    /** Read from the device settings the device issues screen reads (deviceinfo.DeviceSettings). */
    fun observeIssues(): Flow<DeviceIssueState> = flow {
        val settings = DeviceSettings(context).state.value
        val issues = buildList {
            if (!settings.notificationsEnabled) add(DeviceIssue.NOTIFICATIONS_DISABLED)
        }
        emit(DeviceIssueState(issues))
    }
}
