package app.formreport.data

import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.content.ContentStatus

/** One content row of a period's report photos; rows of one photo share [groupId] (its uuid). */
data class ReportPhoto(
    val groupId: String,
    val type: ContentItemType,
    val url: String?,
    val mimeType: String?,
    val status: ContentStatus,
    val userId: Long,
)
