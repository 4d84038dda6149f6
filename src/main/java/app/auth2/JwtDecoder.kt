/*
 * Decodes the middle, URL-safe Base64 segment of a three-part dot-separated token into JSON and
 * reads either role names or client details from it. The OAUTH_JWT runtime flag is checked on
 * every call and picks which payload shape is parsed: OAuthJWTPayload when enabled, otherwise
 * JWTPayload. An IllegalArgumentException during decoding is logged and yields null authorities or
 * an empty ClientInfo instead of propagating.
 */
package app.auth2

import android.util.Base64
import app.featureflags.AnalyticsDefaults
import app.featureflags.RuntimeBehaviour
import app.network.api.MoshiJson
import net.cylerel.app.core.auth.ClientInfo
import net.cylerel.app.core.auth.JWTPayload
import net.cylerel.app.core.auth.OAuthJWTPayload
import timber.log.Timber

class JwtDecoder(
    private val flags: RuntimeBehaviour
) {

    /** The runtime flags this decoder reads (MapUrlTokenAppender checks the JWT layout flag). */
    val featureFlags: RuntimeBehaviour get() = flags


    fun getAuthorities(token: String): List<String>? {
        var authorities: List<String>? = null
        val parts = token.split(".")
        // Any other segment count, such as "a.b" or "a.b.c.d", skips decoding and returns null.
        if (parts.size == 3) {
            val (_, body, _) = parts
            if (body.isNotEmpty()) {
                try {
                    val json = String(Base64.decode(body, Base64.URL_SAFE or Base64.NO_WRAP))

                    // The OAuth layout takes roles from realmAccess, while the other layout reads
                    // the authorities field; a null anywhere in either chain yields null.
                    authorities = if (flags.isFeatureEnabled(AnalyticsDefaults.OAUTH_JWT)) {
                        MoshiJson.fromJson(OAuthJWTPayload::class.java, json)?.realmAccess?.roles
                    } else {
                        MoshiJson.fromJson(JWTPayload::class.java, json)?.authorities
                    }
                } catch (e: IllegalArgumentException) {
                    Timber.e(e, "toAuthorities getPayload")
                }
            }
        }
        return authorities
    }

    fun getClientInfo(token: String): ClientInfo {
        // Token format header.payload.signature, take payload
        val parts = token.split(".")
        if (parts.size == 3) {
            val body = parts[1] // token payload
            if (body.isNotEmpty()) {
                try {
                    val json = String(Base64.decode(body, Base64.URL_SAFE or Base64.NO_WRAP))

                    if (flags.isFeatureEnabled(AnalyticsDefaults.OAUTH_JWT)) {
                        val payload = MoshiJson.fromJson(OAuthJWTPayload::class.java, json)
                        // userId is parsed from subject with toLongOrNull, so a subject of "abc"
                        // gives null; clusterName is filled from clusterUrl.
                        return ClientInfo(
                            tenantName = payload?.tenantDetails?.tenantName,
                            clusterName = payload?.tenantDetails?.clusterUrl,
                            expiresAt = payload?.expiresAt,
                            contentUrl = payload?.tenantDetails?.contentUrl,
                            userId = payload?.subject?.toLongOrNull()
                        )
                    } else {
                        // A null parse result becomes an empty ClientInfo, so callers never
                        // receive null.
                        return MoshiJson.fromJson(JWTPayload::class.java, json)?.clientInfo
                            ?: ClientInfo()
                    }
                } catch (e: IllegalArgumentException) {
                    Timber.e(e, "getPayload")
                }
            }
        }
        // Something went wrong, return null object instead of nullable type
        return ClientInfo()
    }
}
