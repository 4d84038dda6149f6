/*
 * Holds one optional detail entry with a property string, a detail code and a message, each null
 * when absent.
 */
package net.cylerel.app.core.network.model.user

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.networking.UserUpdateErrorDetailCode

@JsonClass(generateAdapter = true)
data class UserUpdateErrorDetailApiModel(
    val property: String? = null,
    val code: UserUpdateErrorDetailCode? = null,
    val message: String? = null,
)
