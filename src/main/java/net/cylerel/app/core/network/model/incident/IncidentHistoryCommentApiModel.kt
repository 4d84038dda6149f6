package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.incident.IncidentAction

/**
 * 历史记录 - 评论变更条目描述：
 * - 记录评论的新增/修改/删除状态
 */
@JsonClass(generateAdapter = true)
data class IncidentHistoryCommentApiModel(
    val uuid: String = "",
    val text: String? = null,
    val action: IncidentAction = IncidentAction.NONE,
    val deleted: Boolean? = null,
)
