/*
 * Holds the contents object that an upload response carries.
 */
package net.cylerel.app.core.network.model.content

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadContentResponseApiModel(val contents: UploadContentsApiModel)
