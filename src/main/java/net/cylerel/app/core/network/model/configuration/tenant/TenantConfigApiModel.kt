/*
 * Carries one tenant's configuration between JSON and code; every property has a default, so keys
 * missing from the JSON fall back to 0, empty strings, null avatars or ActivityStatus.NONE.
 */
package net.cylerel.app.core.network.model.configuration.tenant

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.network.model.content.ContentsApiModel

@JsonClass(generateAdapter = true)
data class TenantConfigApiModel(
	val id: Long = 0,
	val name: String = "",
	val tenantIdentifier: String = "",
	val uuid: String = "",
	val countryCode: String = "",
	val languageCode: String = "",
	val mobileAvatars: ContentsApiModel? = null,
	val status: ActivityStatus = ActivityStatus.NONE
)
