package net.cylerel.app.forcereset

import com.squareup.moshi.JsonClass

/** A forced password/PIN reset (ApiService.putForceReset; password/ui/ForceResetRepository). */
@JsonClass(generateAdapter = true)
data class ForceResetRequestModel(
    val lastSync: Long? = null,
    val encryptedPassword: String? = null,
    val encryptedPinCode: String? = null,
    val required: Boolean? = null,
    val invalidated: Boolean? = null
)
