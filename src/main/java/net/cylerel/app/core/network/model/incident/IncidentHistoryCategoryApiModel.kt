package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.incident.IncidentAction

/**
 * 历史记录 - 事件分类变更条目描述：
 * - 历史中某一项分类变化的记录
 */
@JsonClass(generateAdapter = true)
data class IncidentHistoryCategoryApiModel(
    val id: Long = 0L,
    val categoryId: Long = 0L,
    val action: IncidentAction = IncidentAction.NONE,
)
