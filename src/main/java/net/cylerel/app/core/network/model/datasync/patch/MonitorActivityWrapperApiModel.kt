/*
 * Pairs an activity kind with an optional monitor activity payload. type defaults to
 * ActivityType.NONE, and Moshi handles the JSON form through
 * MonitorActivityWrapperApiModelJsonAdapter.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.activity.ActivityType
import net.cylerel.app.core.network.model.activity.monitor.MonitorActivityApiModel

@JsonClass(generateAdapter = true)
data class MonitorActivityWrapperApiModel(
    val type: ActivityType = ActivityType.NONE,
    val activity: MonitorActivityApiModel? = null
)
