package net.cylerel.app.core.auth

import com.squareup.moshi.JsonClass

/** The `realm_access` claim of an OAuth JWT: the user's roles (read by RealmAccessJsonAdapter). */
@JsonClass(generateAdapter = true)
data class RealmAccess(
    val roles: List<String>? = null
)
