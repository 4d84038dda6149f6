/*
 * Holds one comment of a monitor activity period; the period adapter decodes its "comments" array
 * into a list of these, and @JsonClass asks Moshi's code generator for this class's own adapter.
 */
package net.cylerel.app.core.network.model.activity.monitor

import com.squareup.moshi.JsonClass
import java.util.Date
import net.cylerel.app.core.enums.ActivityStatus

/**
 * Every property except message and date has a default, so JSON that omits uuid gives "" and JSON
 * that omits contents gives an empty list.
 */
@JsonClass(generateAdapter = true)
data class MonitorActivityPeriodCommentApiModel(val id: Long = 0L,
                                                val uuid: String = "",
                                                val userId: Long = 0L,
                                                val message: String?,
                                                val date: Date?,
                                                val status: ActivityStatus = ActivityStatus.NONE,
                                                val contents: List<MonitorActivityPeriodCommentContentsApiModel> = emptyList()) {

}
