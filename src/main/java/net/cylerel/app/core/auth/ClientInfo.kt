package net.cylerel.app.core.auth

/**
 * What app/auth2/JwtDecoder reads from an access token: the tenant, its server (cluster), when the
 * token expires, the content URL and the signed-in user's numeric id (the `sub` claim). All null
 * when the token could not be read.
 */
data class ClientInfo(
    val tenantName: String? = null,
    val clusterName: String? = null,
    val expiresAt: Long? = null,
    val contentUrl: String? = null,
    val userId: Long? = null
)
