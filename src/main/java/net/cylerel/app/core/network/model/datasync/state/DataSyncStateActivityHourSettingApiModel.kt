/*
 * Holds an hour count, an optional ActivityType and a disable flag, each defaulted for absent
 * input.
 */
package net.cylerel.app.core.network.model.datasync.state

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.activity.ActivityType

@JsonClass(generateAdapter = true)
data class DataSyncStateActivityHourSettingApiModel(
    val hoursToSync: Int = 0,
    val activityType: ActivityType? = null,
    val disable: Boolean = false
)
