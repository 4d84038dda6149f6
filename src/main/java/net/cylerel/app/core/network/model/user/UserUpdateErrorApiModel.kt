/*
 * Holds an optional error code, detail list, message and status code, each defaulting to null when
 * absent from the JSON.
 */
package net.cylerel.app.core.network.model.user

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.networking.UserUpdateErrorCode

@JsonClass(generateAdapter = true)
data class UserUpdateErrorApiModel(
    val errorCode: UserUpdateErrorCode? = null,
    val details: List<UserUpdateErrorDetailApiModel>? = null,
    val message: String? = null,
    val statusCode: Int? = null,
)
