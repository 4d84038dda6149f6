/*
 * Holds the uid and token read from an authentication response.
 */
package net.cylerel.app.core.network.model.firebase

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirebaseAuthResponseApiModel(
    val uid: String,
    val token: String
)
