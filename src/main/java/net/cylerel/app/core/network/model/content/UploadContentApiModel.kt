package net.cylerel.app.core.network.model.content

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.content.ContentStatus

/** One rendition of uploaded content (read by UploadContentApiModelJsonAdapter; all required). */
@JsonClass(generateAdapter = true)
data class UploadContentApiModel(
    val id: Int,
    val fullUrl: String,
    val mimeType: String,
    val contentStatus: ContentStatus
)
