/*
 * Pairs the preview and original content records of one upload.
 */
package net.cylerel.app.core.network.model.content

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadContentsApiModel(
    val preview: UploadContentApiModel,
    val original: UploadContentApiModel
)
