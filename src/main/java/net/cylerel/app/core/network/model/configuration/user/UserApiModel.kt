/*
 * Carries one user's account data in either direction between JSON and code. Every property is
 * nullable and defaults to null, so any subset of keys decodes. Decoding modifiedDate needs a
 * java.util.Date adapter registered on the Moshi instance, because Moshi has none built in.
 */
package net.cylerel.app.core.network.model.configuration.user

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.network.model.content.ContentsApiModel
import java.util.Date

@JsonClass(generateAdapter = true)
data class UserApiModel(
	val id: Long? = null,
	val uuid: String? = null,
	val firstName: String? = null,
	val lastName: String? = null,
	val login: String? = null,
	val nfcBadge: String? = null,
	val email: String? = null,
	val phone: String? = null,
	val jobTitle: String? = null,
	val status: ActivityStatus? = null,
	val password: String? = null,
	val mobilePin: String? = null,
	val sendPasswordResetOnCreate: Boolean? = null,
	val forcePinCodeReset: Boolean? = null,
	val forcePasswordReset: Boolean? = null,
	val contents: ContentsApiModel? = null,
	val groupIds: List<Long>? = null,
	val nodeId: Long? = null,
	val modifiedDate: Date? = null,
	val onlyByAccountVisibility: Boolean? = null
)
